/*
 * Bottom sheet for entering, submitting or removing a voucher code on an order. The typed code
 * lives in its own VoucherViewModel, while the applied voucher and request results live in the
 * shared order view model; onViewCreated copies an already applied code into the input. The first
 * submit starts observing voucherCodeEvent, which drives loading, cancelability, error display and
 * closing. In edit mode the sheet also flags the voucher as visible on the EditOrderVM from
 * onCreate until onDestroy, and closes once the update-order response succeeds.
 */
package com.valdetia.passenger.bottomsheet.voucher

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import app.databinding.BottomsheetVoucherBinding
import app.fragment.observe
import app.resources.LayoutIds
import app.solvavio.BaseOrderOptionViewModel
import app.solvavio.EditOrderVM
import app.solvavio.FavoriteAddressOrderOptions
import app.solvavio.baseOrderVM
import app.util.getCustomErrorMessage
import app.util.showKeyboard
import app.voucher.VoucherViewModel
import com.google.android.material.snackbar.Snackbar
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.data.model.Resource

class VoucherBottomSheet : BaseBottomSheet<BottomsheetVoucherBinding, VoucherViewModel>() {

    /**
     * Kept so a later non-error state can dismiss the snackbar shown for an earlier error.
     */
    private var errorSnackbar: Snackbar? = null

    /**
     * Never reset, so repeated submits on one instance register only one voucherCodeEvent
     * observer.
     */
    private var isVoucherCodeEventObserved = false

    override fun layout(): Int = LayoutIds.box_bottomsheet_voucher
    override fun getStickyViews(): Array<BottomSheetStickyViewPair> =
        arrayOf(BottomSheetStickyViewPair(binding.footer))

    override fun shouldUseKeyboardPadding(): Boolean = true

    override fun shouldDim(): Boolean {
        return false
    }

    override fun onSheetHidden() {
        super.onSheetHidden()
    }

    private val sharedVMDelegate = baseOrderVM()
    val sharedVM: BaseOrderOptionViewModel by sharedVMDelegate

    /**
     * Read once when the sheet is constructed, so later changes to orderOptionIsEdit do not affect
     * this instance.
     */
    private val isEditMode = FavoriteAddressOrderOptions.orderOptionIsEdit

    fun isEdit(): Boolean = isEditMode

    /**
     * Null when the shared model is not an EditOrderVM, which turns the edit-only safe calls below
     * into no-ops.
     */
    fun getEditVM(): EditOrderVM? = sharedVM as? EditOrderVM

    override fun fillSolvaVio() {
        binding.shareVm = sharedVM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onDestroy, which sets the same flag back to false.
        getEditVM()?.isVoucherVisible()?.value = true
    }

    override fun onDestroy() {
        super.onDestroy()
        getEditVM()?.isVoucherVisible()?.value = false
    }

    override fun onResume() {
        super.onResume()
        disableDragging()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Handler(Looper.getMainLooper()).postDelayed({
            focusVoucherInput()
        }, 500)

        // Only a successful applied code prefills the input; a loading or failed result leaves the
        // typed text unchanged.
        if (sharedVM.voucherCode.value?.isSuccess == true) {
            viewModel.voucherCode.value =
                sharedVM.voucherCode.value?.data.orEmpty()
        }

        disableDragging()
    }

    /**
     * Shows the keyboard for the voucher input.
     */
    private fun focusVoucherInput() {
        binding.etVoucher.showKeyboard()
    }

    /**
     * Determines if the input field is editable.
     */
    fun isEditable(): Boolean {
        val isDataAvailable =
            sharedVM.voucherCode.value?.isSuccess == true && !sharedVM.voucherCode.value?.data
                .isNullOrBlank()
        // False only in edit mode with a non-blank applied code: edit mode with applied "ABC"
        // gives !(true && true) || false = false; outside edit mode the right operand makes it
        // always true.
        return !(isEditMode && isDataAvailable) || !isEditMode
    }

    /**
     * Registers observers for LiveData.
     */
    override fun registerObservers() {
        observe(
            this,
            FavoriteAddressOrderOptions.addDestinationRequest,
            AddDestinationObserver
        )
        observe(this, sharedVM.orderData, OrderDataObserver)
        observe(this, sharedVM.pricingResponse, PricingResponseObserver)

        // The update-order response is observed only in edit mode.
        if (isEdit())
            observe(this, getEditVM()?.getUpdateOrderResponseEvent()) { resource ->
                binding.loading = resource.isLoading
                // The sheet cannot be dismissed by the user while a request is loading.
                isCancelable = !resource.isLoading
                handleResourceState(resource)

                if (resource.isSuccess) {
                    binding.etVoucher.isVisible = true

                    // Posting defers hide() until after this observer callback has returned.
                    binding.root.post {
                        hide()
                    }

                } else if (resource.isError) {

                }
            }
    }


    /**
     * Handles resource state changes.
     */
    fun handleResourceState(resource: Resource<*>?) {
        // An error shows a new snackbar and stores it; any other state, including null, dismisses
        // the stored one.
        if (resource?.isError == true)
            errorSnackbar =
                showErrorSnackbar(resource)
        else
            errorSnackbar?.dismiss()

        // Set for every state, not only errors, so the shown message is refreshed when the state
        // changes.
        binding.errorMessage = getCustomErrorMessage(resource)
    }


    /**
     * Clears the voucher code, then accepts the order options in edit mode or closes the bottom sheet.
     */
    fun deleteVoucher() {
        sharedVM.setVoucher("")
        // In edit mode the cleared voucher is applied through orderOptionsAccepted; otherwise the
        // sheet just closes.
        if (isEdit())
            sharedVM.orderOptionsAccepted()
        else hide()
    }

    /**
     * Submits the voucher code and handles the response.
     */
    fun submitVoucher() {
        val vc = sharedVM.voucherCodeEvent.value
        // Nothing is resent when the last event succeeded and the typed code equals the applied
        // one: applied "ABC" with input "ABC" closes, input "XYZ" resubmits.
        if (vc?.isSuccess == true && viewModel.voucherCode.value == sharedVM.voucherCode.value?.data) {
            hide()
        } else {
            sharedVM.setVoucher(viewModel.voucherCode.value)
            // Marks the shared code as loading right after the new code is set.
            sharedVM.voucherCode.value = Resource.loading()
            // The observer is registered on the first submit, not in registerObservers.
            if (!isVoucherCodeEventObserved) {
                isVoucherCodeEventObserved = true
                observeVoucherCodeEvent()
            }
        }
    }

    /**
     * Observes voucher code events and updates UI accordingly.
     */
    fun observeVoucherCodeEvent() {
        // Same loading, cancelability and error handling as the update-order observer; success
        // accepts the order options in edit mode, otherwise shows the input and closes the sheet.
        observe(this, sharedVM.voucherCodeEvent) { resource ->
            binding.loading = resource.isLoading
            isCancelable = !resource.isLoading
            handleResourceState(resource)

            if (resource.isSuccess) {
                if (isEdit())
                    sharedVM.orderOptionsAccepted()
                else {
                    binding.etVoucher.isVisible = true

                    binding.root.post {
                        hide()
                    }
                }

            } else if (resource.isError) {

            }
        }
    }
}
