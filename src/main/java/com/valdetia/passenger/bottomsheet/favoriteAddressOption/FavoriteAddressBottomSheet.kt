/*
 * Lets the user create or edit a favorite address (title, contact name and phone, plate, unit,
 * comment) and delete an existing one. onViewCreated puts the argument address into an
 * activity-scoped FavoriteAddressSharedVM and picks create or edit mode by whether it has an id.
 * Each text callback writes into that VM's favoriteAddressToServer and reruns validateInputs,
 * which gates btnSubmit; title, comment and name edits also set change flags that, together with
 * validity, gate the update button. A contact picker fills name and phone, and observers on both
 * shared VMs react to a successful create, update or delete by showing a snackbar, reloading the
 * list and closing the sheet.
 */
package com.valdetia.passenger.bottomsheet.favoriteAddressOption

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.data.response.FavoriteAddress

import app.snackbar.TallanoSnackbar
import app.databinding.FavoriteAddressBottomSheetBinding
import app.fragment.observe
import app.util.strRes
import app.util.normalizePhone
import app.util.isValidPhoneNumber
import app.util.isValidCityPhoneNumber
import app.analytics.onOpenContactClickEvent
import resources.R
import drariza.DrariZaFragmentVM
import app.solvavio.FavoriteAddressSharedVM
import app.solvavio.SharedVMDelegate
import ui.favoriteaddresslist.FavoriteAddressListViewModel as FavoriteAddressListFragmentVM

import kotlin.reflect.KProperty

class FavoriteAddressBottomSheet :
    BaseBottomSheet<FavoriteAddressBottomSheetBinding, DrariZaFragmentVM>() {

    override fun layout() = R.layout.box_bottomsheet_favorite_address_title
    override fun shouldDim() = false
    override fun shouldUseKeyboardPadding() = true

    //region Properties
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set only by onTitleAddressChanged; it is ORed with commentChanged and nameChanged in
     * updateSubmitState.
     */
    private var titleChanged = false
    private var commentChanged = false
    private var nameChanged = false

    // Vars التي تخزن القيم الأصلية
    private var initialTitle: String = ""
    /**
     * Captured once in onViewCreated and never changed afterwards, so the change flags always
     * compare against the values the sheet opened with.
     */
    private var initialComment: String = ""
    private var initialContactName: String = ""

    /**
     * With by, getValue runs on every access and resolves through the host activity's
     * ViewModelProvider, so each access gets the activity's single instance.
     */
    private val favoriteAddressSharedVM by FavoriteAddressSharedVmDelegate(this@FavoriteAddressBottomSheet)
    private val sharedVM by SharedVmDelegate(this@FavoriteAddressBottomSheet)
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // registerForActivityResult has to run before the fragment reaches STARTED, which is why
        // it is called here and not inside selectContact.
        super.onCreate(savedInstanceState)
        // اشتراك تشغيل التقاط جهة الاتصال
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onContactResult(result)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the callback registered in onCreate; the field keeps the launcher object.
        resultLauncher?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoriteAddressSharedVM.apply {

            // If the "Address" argument is missing, address is null, all three initial values
            // become empty strings and the sheet opens in create mode.
            val address = arguments?.getParcelable<FavoriteAddress>("Address")
            initialTitle = address?.name ?: ""
            initialComment = address?.comment ?: ""
            initialContactName = address?.contactName ?: ""

            this.address = address
            // An address without an id opens in create mode. In edit mode favoriteAddressToServer
            // starts as a copy of it, and unit, plaque and address stay locked.
            if (this.address?.id == null) {
                binding.isEdit = false
            } else {
                // A data-class copy, so reassigning fields on favoriteAddressToServer leaves
                // address untouched. In create mode favoriteAddressToServer keeps whatever the
                // shared VM already holds.
                favoriteAddressToServer = this.address!!.copy()
                binding.isEdit = true
                binding.etUnit.isEnabled = false
                binding.etPlaque.isEnabled = false
                binding.tilAddress.isEnabled = false
            }
        }
        // Set after address and mode are assigned, so the layout's first bound values come from
        // the filled VM.
        binding.sharedVM = favoriteAddressSharedVM
        setupToolbar()
        disableDragging()
        // Stays disabled until updateSubmitState sees a title, comment or name change that also
        // passes validateInputs.
        binding.favoriteAddressDetailsUpdateButton.isEnabled = false
    }
    //endregion

    //region UI Setup & Navigation
    private fun setupToolbar() {
        binding.favoriteAddressDetailsToolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        hide()
    }
    //endregion

    //region Actions
    fun submitTitle() {
        // This does not wait for a result; success is handled by the observers in
        // registerObservers.
        favoriteAddressSharedVM.favoriteTerminalDetailsConfirmed()
    }

    fun onMobileTextChanged(text: CharSequence) {
        // Phone, plate, unit and address edits have no change flag. They refresh btnSubmit through
        // validateInputs but never call updateSubmitState.
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            contactPhoneNumber = text.toString()
        }
        validateInputs()
    }

    fun onPlaqueChanged(text: CharSequence) {
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            this.plate = text.toString()
        }
        validateInputs()
    }

    fun onUnitChanged(text: CharSequence) {
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            this.unit = text.toString()

        }
        validateInputs()
    }

    fun onAddressChanged(text: CharSequence) {
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            this.address = text.toString()
        }
        validateInputs()
    }

    fun onTitleAddressChanged(text: CharSequence) {
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            this.name = text.toString()
        }
        validateInputs()
        // Both comparisons must differ. For example, with name "Home", typing "Home" gives false
        // and "Homes" gives true.
        titleChanged = favoriteAddressSharedVM.address?.name != text.toString() && initialTitle !=text.toString()
        updateSubmitState()
    }

    fun selectContact() {
        // The event is logged even when resultLauncher is null and no picker opens.
        tracker.onOpenContactClickEvent()
        resultLauncher?.run {
            // ACTION_PICK on Phone.CONTENT_URI returns a URI to a single phone row, which is what
            // lets readContact read NUMBER and DISPLAY_NAME from it.
            launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }
    }

    fun onNameTextChanged(text: CharSequence) {
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            contactName = text.toString()
        }
        validateInputs()
        // Compared against the contact name the sheet opened with, which stays fixed even when a
        // picked contact overwrites address.contactName.
        nameChanged = initialContactName !=text.toString()
        updateSubmitState()
    }

    fun onCommentChanged(text: CharSequence) {
        favoriteAddressSharedVM.favoriteAddressToServer.apply {
            this.comment = text.toString()
        }
        validateInputs()
        // Same double comparison as the title: true only when the text differs from both the
        // current address comment and initialComment.
        commentChanged = favoriteAddressSharedVM.address?.comment != text.toString() && initialComment !=text.toString()
        updateSubmitState()
    }

    private fun updateSubmitState() {

        binding.favoriteAddressDetailsUpdateButton.apply {
            // validateInputs also updates btnSubmit as a side effect. A title of "Ab" fails
            // because length must exceed 2, so the button stays off even when titleChanged is
            // true.
            isEnabled = (titleChanged || commentChanged || nameChanged) && validateInputs()
        }
    }

    private fun onContactResult(result: ActivityResult) {
        // A cancelled picker is ignored without any message.
        if (result.resultCode == Activity.RESULT_OK) {
            val contactData = result.data?.data ?: run {
                val contactError = getString(R.string.box_select_contact_error)
                showSnackBar(contactError)
                return
            }
            val phone: Pair<String?, String?>? = readContact(contactData, requireActivity())
            // Rejected unless both name and phone are non-blank; a contact with no display name
            // column ends up here.
            if (phone == null || phone.first.isNullOrBlank() || phone.second.isNullOrBlank()) {
                val contactError = getString(R.string.box_select_contact_error)
                showSnackBar(contactError)
                return
            }
            // Writes to address, not favoriteAddressToServer. invalidateAll makes data binding
            // re-evaluate every expression so the fields show the picked values.
            favoriteAddressSharedVM.address?.contactName = phone.first
            favoriteAddressSharedVM.address?.contactPhoneNumber = phone.second
            binding.invalidateAll()
        }
    }

    /**
     * Returns (display name, normalized number) from the first row of the picked URI, or null when
     * the URI is null, no row exists or any exception is thrown.
     */
    private fun readContact(uri: Uri?, activity: Activity): Pair<String?, String?>? {
        var cursor: Cursor? = null
        try {
            var receiverMobile: String? = null
            val projection: Array<String> =
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            if (uri != null) {
                cursor = activity.contentResolver.query(uri, projection, null, null, null)
            }
            if (cursor != null && cursor.moveToFirst()) {
                // We found the contact with a phone number
                var system_number =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Whitespace and dashes are removed before normalizePhone; for example "0912
                // 345-6789" becomes "09123456789".
                system_number = system_number.replace("\\s+".toRegex(), "") //remove spaces
                system_number = system_number.replace("-".toRegex(), "") //remove "-"
                receiverMobile = system_number.normalizePhone()
                val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                // getColumnIndex returns -1 for a missing column, which gives a null name here.
                val contactName = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                // The cursor is closed on every path: found, empty and exception.
                cursor.close()
                return Pair(contactName, receiverMobile)
            } else {
                // contact has no phone number
                if (cursor != null) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            cursor?.close()
            // The exception is only printed; returning null makes onContactResult show the error
            // snackbar.
            e.printStackTrace()
        }
        return null
    }

    fun validateInputs(): Boolean {
        // Validation reads the views, not favoriteAddressToServer.
        val mobileNumber = binding.etMobile.text.toString()
        val contactName = binding.etName.text.toString()
        val title = binding.etAddressTitle.text.toString()

        // Title and name each need at least 3 characters, and the phone may match either the
        // mobile or the city format. For example, title "Work", name "Al" and a valid mobile gives
        // false because of the name.
        binding.btnSubmit.isEnabled = (
                title.length > 2 &&
                        contactName.length > 2 &&
                        (mobileNumber.isValidPhoneNumber() || mobileNumber.isValidCityPhoneNumber())
                )
        return binding.btnSubmit.isEnabled
    }
    //endregion

    //region Helpers
    fun displayDeleteDialog() {
        // The dialog observes the same deleteAddressResponse as this sheet; on success it reloads
        // the list and hides itself, while this sheet's own observer hides the sheet.
        val deleteDialog = GeneralMessageBottomSheet { me ->
            me.observe(sharedVM.deleteAddressResponse) {
                when {
                    // Written null-safe, so a null response just falls through.
                    it?.isSuccess == true -> {
                        sharedVM.reloadAddressList()
                        me.hide()
                    }
                }
            }
        }
        deleteDialog.config(
            icon = R.drawable.box_ic_circle_close,
            title = strRes(R.string.box_delete_favorite_address_title),
            message = strRes(R.string.box_delete_favorite_address_confirm_message),
            yesBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                R.string.box_remove,
                R.color.box_error_red,
                null,
                ::onDeleteClick,
                R.drawable.box_bottomsheet_cancel_background_selector
            ),
            noBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                R.string.box_Cancel,
                R.color.box_carbon_gray,
                null,
                { onCancelClick(deleteDialog, it) },
                R.drawable.box_bottomsheet_return_background_selector
            ),
        )
        // parentFragmentManager throws when the fragment is not attached, hence the isAdded check.
        if (isAdded) {
            deleteDialog.show(parentFragmentManager)
        }
    }

    private fun onDeleteClick(view: View) {
        // In create mode the address has no id, so Remove sends nothing.
        favoriteAddressSharedVM.address?.id?.let {
            sharedVM.deleteAddress(it)
        }
    }

    override fun registerObservers() {
        super.registerObservers()
        observe(sharedVM.deleteAddressResponse) {
            when {
                it.isSuccess -> {
                    hide()
                    TallanoSnackbar.make(requireView(), strRes(R.string.box_favorite_address_remove_success), 0).show()
                }
            }
        }
        // dismissAllowingStateLoss lets the sheet close even if the activity state has already
        // been saved.
        observe(favoriteAddressSharedVM.updateFavoriteAddressResponse) {
            when {
                it.isSuccess -> {
                    TallanoSnackbar.make(requireView(), strRes(R.string.box_favorite_address_update_success), 0).show()
                    sharedVM.reloadAddressList()
                    dismissAllowingStateLoss()
                }
            }
        }

        // Create success does the same as update, then also calls navigateUp.
        observe(favoriteAddressSharedVM.drariZaResponse) {
            when {
                it.isSuccess -> {
                    TallanoSnackbar.make(requireView(), strRes(R.string.box_favorite_address_create_success), 0).show()
                    sharedVM.reloadAddressList()
                    dismissAllowingStateLoss()
                    navigateUp()
                }
            }
        }
    }

    /**
     * btnSubmit is the sticky footer; validateInputs controls whether it is enabled.
     */
    override fun getStickyViews(): Array<BaseBottomSheet.FooterItem> =
        arrayOf(BaseBottomSheet.FooterItem(binding.btnSubmit))

    private fun onCancelClick(sheet: GeneralMessageBottomSheet, view: View) {
        sheet.hide()
    }
    //endregion

    //region ViewModel Delegates
    class FavoriteAddressSharedVmDelegate(private val fragment: Fragment) : SharedVMDelegate<FavoriteAddressSharedVM>() {
        /**
         * Throws when the fragment has no activity, so neither delegated property may be read
         * before attach or after detach.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): FavoriteAddressSharedVM {
            return fragment.activity?.let {
                ViewModelProvider(it).get(FavoriteAddressSharedVM::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }

    class SharedVmDelegate(private val fragment: Fragment) : SharedVMDelegate<FavoriteAddressListFragmentVM>() {
        /**
         * Any fragment in the same activity that asks for this class gets this same instance, and
         * reloadAddressList and deleteAddress are called on it.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): FavoriteAddressListFragmentVM {
            return fragment.activity?.let {
                ViewModelProvider(it).get(FavoriteAddressListFragmentVM::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }
    //endregion
}
