/*
 * Collects contact details (name and phone) and an optional package type and value for the shared
 * view model's current terminal, then confirms that terminal. A contact can come from the system
 * phone picker: the returned URI is queried and the name and number are written into
 * sharedVM.currentTerminal. When an existing terminal is being edited, onViewCreated first copies
 * its fields into currentTerminal. The submit button stays enabled only while both text fields
 * pass validation, and the sheet hides itself when sharedVM.terminalAdded emits.
 */
package com.valdetia.passenger.bottomsheet.detailcompletion

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base.TargetScope
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.generalitemselector.OrderAwareItemSelectorBottomSheet
import app.bottomsheet.model.GeneralSelectableItemInfo
import app.common.SnackbarHelper2
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.TitleLongValueModel
import app.databinding.DetailCompletionBottomSheetBinding
import app.fragment.observe
import app.resources.LayoutIds
import app.resources.StringResources
import app.solvavio.BaseOrderOptionVM
import app.solvavio.MapAndOrderSharedVM
import app.solvavio.baseOrderVM
import app.util.hideKeyboard
import app.util.isValidCityPhoneNumber
import app.util.isValidPhoneNumber
import app.util.normalizePhone
import app.util.strRes
import app.util.toTerminalName
import com.valdetia.passenger.viewmodel.EmptyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The data being edited lives in sharedVM.currentTerminal, not in this sheet's own EmptyViewModel.
 */
class DetailCompletionBottomSheet(val merchandise: Merchandise? = null) :
    BaseBottomSheet<DetailCompletionBottomSheetBinding, EmptyViewModel>() {

    val sharedVM: BaseOrderOptionVM by baseOrderVM()

    override fun getViewModelScope() = TargetScope.Activity

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    val contactPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onContactPicked(it) }

    private fun onContactPicked(result: ActivityResult) {
        // A cancelled pick (any non-OK code) is ignored silently; an OK result with no URI, or
        // with a blank name or phone, shows the error snackbar.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.data != null) {
                val uri = result.data!!.data
                val contact = readContact(uri, requireActivity())
                if (contact == null || contact.first.isNullOrBlank() || contact.second.isNullOrBlank()) {
                    showSnackBar(getString(StringResources.box_select_contact_error))
                } else {
                    sharedVM.currentTerminal.contactName = contact.first
                    // invalidateAll only schedules a rebind, so the phone number assigned on the
                    // next line is still seen when the rebind runs.
                    binding.invalidateAll()
                    sharedVM.currentTerminal.contactPhoneNumber = contact.second
                }
            } else showSnackBar(getString(StringResources.box_select_contact_error))
        }
    }

    // Reads the picked contact as (display name, normalized phone number)
    fun readContact(uri: Uri?, activity: Activity): Pair<String?, String?>? {
        var cursor: Cursor? = null
        try {
            // These are the raw column names for a phone data row: data1 holds the number and
            // display_name the contact's name.
            val projection = arrayOf("data1", "display_name")
            cursor = uri?.let { activity.contentResolver.query(it, projection, null, null, null) }
            if (cursor != null && cursor.moveToFirst()) {
                val phoneNumber = cursor.getString(cursor.getColumnIndex("data1"))
                // Spaces and dashes are stripped before normalizePhone, e.g. "0912 345-6789"
                // becomes "09123456789".
                val withoutSpaces = phoneNumber.replace(Regex("\\s+"), "")
                val normalized = withoutSpaces.replace(Regex("-"), "").normalizePhone()
                val nameIndex = cursor.getColumnIndex("display_name")
                val name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                cursor.close()
                return Pair(name, normalized)
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            cursor?.close()
        }
        return null
    }

    override fun layout() = LayoutIds.box_bottomsheet_detail_completion

    override fun getStickyViews() = arrayOf(FooterItem(binding.btnSubmitContainer))

    fun title(): String {
        // Falls back to an empty string while the sheet has no context.
        return context?.let { sharedVM.currentIndex.toTerminalName(it) } ?: ""
    }

    override fun fillSolvaVio() {
        binding.sharedVM = sharedVM
    }

    override fun shouldUseKeyboardPadding() = true

    override fun shouldDim() = false

    override fun registerObservers() {
        // Closing the sheet is driven by the shared view model, not by the submit button directly.
        observe(sharedVM.terminalAdded) {
            hide()
        }
    }

    private fun updateSubmitButton() {
        val mobile = binding.etMobile.text.toString()
        val name = binding.etName.text.toString()
        // The name needs at least three characters, e.g. "Al" keeps the button disabled even with
        // a valid number; the mobile field may hold either a mobile or a city number.
        binding.btnSubmit.isEnabled =
            name.length > 2 && (mobile.isValidPhoneNumber() || mobile.isValidCityPhoneNumber())
    }

    /**
     * The text argument is unused; both fields are re-read on every change.
     */
    fun onMobileTextChanged(text: CharSequence) {
        updateSubmitButton()
    }

    fun onNameTextChanged(text: CharSequence) {
        updateSubmitButton()
    }

    /**
     * Redrawing on resume lets values set while another screen was in front, such as the contacts
     * picker, appear in the sheet.
     */
    override fun onResume() {
        super.onResume()
        refreshSheet()
    }

    /** Redraws the sheet from the current terminal. */
    private fun refreshSheet() = binding.invalidateAll()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val indexToEdit = sharedVM.selectedTerminalIndexForEdit
        // A non-null index means an existing terminal is being edited. Its fields are read only
        // when sharedVM is a MapAndOrderSharedVM; otherwise, the five fields are set to null.
        if (indexToEdit != null) {
            val terminalsToEdit = (sharedVM as? MapAndOrderSharedVM)?.getCreateOrderData()?.value?.terminals
            val terminalToEdit = terminalsToEdit?.get(indexToEdit)
            val currentTerminal = sharedVM.currentTerminal
            currentTerminal.contactName = terminalToEdit?.contactName
            currentTerminal.contactPhoneNumber = terminalToEdit?.contactPhoneNumber
            currentTerminal.plate = terminalToEdit?.plate
            currentTerminal.unit = terminalToEdit?.unit
            currentTerminal.comment = terminalToEdit?.comment
        }
        updateSubmitButton()
        refreshSheet()
    }

    fun selectContact() {
        // Picking from Phone.CONTENT_URI returns a phone data row URI, which is what readContact's
        // data1 and display_name columns expect.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        contactPickerLauncher.launch(intent)
    }

    /**
     * Returns null and shows nothing when no insurance config exists. A missing packageTypes list
     * becomes an empty list. The chosen value is stored on currentTerminal, and the sheet is
     * rebound.
     */
    fun selectPackageType(): Unit? =
        viewModel.prefs.config?.staticConfig?.insuranceConfig?.let {
            val sheet = OrderAwareItemSelectorBottomSheet<TitleLongValueModel>().apply {
                dataInfo = GeneralSelectableItemInfo(
                    it.packageTypes ?: arrayListOf(),
                    it.defaultPackageTypeIndex,
                    titleString = strRes(StringResources.box_insurance_package_type_hint)
                )

                onItemSelected = { _, _, selectedValue ->
                    sharedVM.currentTerminal.packageType = selectedValue
                    binding.invalidateAll()
                }
            }
            // parentFragmentManager throws when the fragment is not attached, so showing is
            // skipped then.
            if (isAdded) sheet.show(parentFragmentManager)
        }


    /**
     * Mirrors selectPackageType, but for packageValues and currentTerminal.packageValue.
     */
    fun selectPackageValue(): Unit? =
        viewModel.prefs.config?.staticConfig?.insuranceConfig?.let {
            val sheet = OrderAwareItemSelectorBottomSheet<TitleLongValueModel>().apply {
                dataInfo = GeneralSelectableItemInfo(
                    it.packageValues ?: arrayListOf(),
                    it.defaultPackageValueIndex,
                    titleString = strRes(StringResources.box_insurance_package_value_hint)
                )

                onItemSelected = { _, _, selectedValue ->
                    sharedVM.currentTerminal.packageValue = selectedValue
                    binding.invalidateAll()
                }
            }
            if (isAdded) sheet.show(parentFragmentManager)
        }

    fun terminalDetailsConfirmed() {
        // Index 0 is tracked as the origin; any other index is tracked as a destination and
        // reports its index.
        if (sharedVM.currentIndex == 0) tracker.append("Set origin")
            .append("Submit origin detail")
            .append("I am not in origin").appendCustomerId().send()
        else tracker.append("Set destination")
            .append("Submit destination detail")
            .append("${sharedVM.currentIndex}").appendCustomerId().send()
        binding.root.hideKeyboard()
        // This coroutine is not tied to the sheet's lifecycle, so the work still runs 200 ms later
        // on the main thread even if the sheet has closed.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            onOriginFlagChanged(sharedVM.currentIndex == 0)
            sharedVM.terminalDetailsConfirmed()
            // Pay by receiver isn't allowed with more than one destination
            if (sharedVM.orderData.value?.payByReceiver == true && (sharedVM.orderData.value?.terminals?.size
                    ?: 0) > 2
            ) {
                sharedVM.setPayByReceiver(false)
                // requireActivity throws once the sheet is detached, which can happen during the
                // delay, hence the isAdded guard.
                if (isAdded) SnackbarHelper2.showErrorSnackbar(
                    requireActivity().findViewById(android.R.id.content), strRes(
                        StringResources.box_err_extra_destination_with_pay_by_receiver
                    ), 0
                )
            }
        }
    }

    /**
     * Receives true when the confirmed terminal is the origin (index 0); the body here is empty.
     */
    fun onOriginFlagChanged(value: Boolean) {
    }

}
