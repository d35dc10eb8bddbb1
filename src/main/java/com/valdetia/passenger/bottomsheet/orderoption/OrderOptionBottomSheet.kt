/*
 * Bottom sheet for order options such as a return trip, paying at drop-off, waiting time and extra
 * destinations, backed by one activity-scoped view model that may be an EditOrderVM or a
 * MapAndOrderSharedVM. onCreate marks the options as visible and may hand off to the terminals
 * editor, onCreateView wires the switches so each change is checked before it reaches the view
 * model, and registerObservers mirrors pricing, update results and gateway events into the layout.
 * Closing goes through handleCloseRequest or submitClicked: in edit mode with pending changes the
 * user must confirm, and discarding calls revert. onDestroy clears the visibility flags that
 * onCreate set.
 */
package com.valdetia.passenger.bottomsheet.orderoption

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import app.base.TargetScope
import app.common.SnackbarHelper2
import app.databinding.OrderOptionBottomSheetBinding
import app.emqx.GatewayManager
import app.fragment.observe
import app.fragment.observeNullable
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.solvavio.BaseOrderOptionViewModel
import app.solvavio.EditOrderVM
import app.solvavio.FavoriteAddressOrderOptions
import app.solvavio.MapAndOrderSharedVM
import app.solvavio.baseOrderVM
import app.util.strRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.TerminalStatus
import com.valdetia.passenger.viewmodel.EmptyViewModel

open class OrderOptionBottomSheet : BaseBottomSheet<OrderOptionBottomSheetBinding, EmptyViewModel>() {

    /**
     * Resolved through baseOrderVM(); getViewModelScope returns Activity, so the sheet and the
     * screens around it share this instance.
     */
    val sharedVM: BaseOrderOptionViewModel by baseOrderVM()

    /**
     * These safe casts give null when the shared model is the other type, so each caller acts only
     * for the flow it belongs to.
     */
    val editVM: EditOrderVM? get() = sharedVM as? EditOrderVM
    val mapAndOrderSharedVM: MapAndOrderSharedVM? get() = sharedVM as? MapAndOrderSharedVM

    /**
     * Read once when the sheet is constructed; a later change to orderOptionIsEdit does not affect
     * a sheet that already exists.
     */
    val isEdit = FavoriteAddressOrderOptions.orderOptionIsEdit
    /**
     * Stays true until the first pricing emission has been handled in registerObservers, then
     * becomes false.
     */
    var onCreate = true

    /**
     * When not editing, or when containChanges is unset or false, the sheet reverts and closes at
     * once; otherwise a confirmation sheet offers accept, which reverts and dismisses, or cancel.
     */
    private fun handleCloseRequest() {
        val containChanges = (sharedVM as? EditOrderVM)?.containChanges?.value ?: false
        if (!isEdit || !containChanges) {
            revertAndDismiss()
            return
        }

        GeneralMessageBottomSheet().apply {
            config(DrawableIds.box_ic_circle_close,
                    strRes(StringResources.box_order_option_cancel_title),
                    strRes(StringResources.box_order_option_cancel_msg),
                    GeneralMessageBottomSheet.ButtonConfig(
                            this@OrderOptionBottomSheet.requireActivity(),
                            StringResources.box_accept,
                            ColorRes2.box_error_red,
                            null,
                            {
                                hide()
                                revertAndDismiss()
                            },
                            DrawableIds.box_bottomsheet_cancel_background_selector),
                    GeneralMessageBottomSheet.ButtonConfig(
                            this@OrderOptionBottomSheet.requireActivity(),
                            StringResources.box_cancel,
                            ColorRes2.box_carbon_gray,
                            null,
                            {
                                hide()
                            },
                            DrawableIds.box_bottomsheet_return_background_selector))
            // parentFragmentManager throws when the fragment is not attached, so the prompt is
            // skipped in that case.
            if (this@OrderOptionBottomSheet.isAdded)
                show(this@OrderOptionBottomSheet.parentFragmentManager)
        }
    }

    fun editOtherDestinationsClicked() {
        // Becomes false only when order data exists and the model's edited order is CASH with
        // payByReceiver true; every other case, including a non-edit model, allows adding a
        // destination.
        val needBoolean = if (sharedVM.orderData.value != null &&
                (sharedVM as? EditOrderVM)?.getOrder()?.value?.paymentType == PaymentType.CASH &&
                (sharedVM as? EditOrderVM)?.getOrder()?.value?.payByReceiver == true) false else true

        if (!needBoolean) {
            showSnackBar(strRes(StringResources.box_cannot_add_destination_when_pay_by_receiver))
            return
        }

        // A missing terminal list counts as 0. With at most two terminals, e.g. a pickup and one
        // drop, the request flag is raised and the observer in registerObservers hides this sheet;
        // with three or more, the terminals editor opens instead.
        if ((sharedVM.orderData.value?.terminals?.size ?: 0) <= 2) {
            FavoriteAddressOrderOptions.addDestinationRequest.value = true
        } else {
            if (isAdded)
                EditTerminalsBottomSheet().show(parentFragmentManager)
        }

    }

    override fun getStickyViews(): Array<FooterItem>? = arrayOf(FooterItem(binding.footerContainer))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In edit mode, outside taps and back do not dismiss the sheet directly; back is routed to
        // the confirmation in onCreateDialog.
        isCancelable = !isEdit
        (sharedVM as? EditOrderVM)?.isOrderOptionVisible?.value = true
        (sharedVM as? MapAndOrderSharedVM)?.isOrderOptionVisible?.value = true
        // With more than two terminals and a valid currentIndex, the index moves one past the last
        // entry, e.g. 3 terminals and index 1 become 3, before the terminals editor opens.
        if (sharedVM.terminalsCount > 2 && sharedVM.currentIndex in 0 until sharedVM.terminalsCount) {
            sharedVM.currentIndex = sharedVM.terminalsCount
            if (isAdded)
                EditTerminalsBottomSheet().show(parentFragmentManager)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isEdit) {
            // Back press while editing asks before discarding changes
            dialog.setOnKeyListener { dialog, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && event.flags and KeyEvent.FLAG_CANCELED == 0) {
                    handleCloseRequest()
                    return@setOnKeyListener true
                }

                return@setOnKeyListener false
            }
        }
        return dialog
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        binding.view = this

        binding.sbHasReturn.setOnCheckedChangeListener { _, isChecked ->
            sharedVM.setHasReturn(isChecked)
            // Every change reaches the view model, but the event is tracked only when the return
            // option is turned on.
            if (isChecked) {
                tracker
                        .append("Order checkout")
                        .append(if (isEdit) "Edit Order options" else "Order options")
                        .append("Add return : $isChecked")
                        .appendCustomerId()
                        .send()
            }
        }

        // Turning pay-at-drop-off off is rejected once the edited order's pickup terminal is
        // PICKED_UP; toggle() restores the switch, which calls this listener again with the
        // restored value.
        binding.payByReceiver.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && sharedVM.orderData.value?.payByReceiver == true &&
                    (sharedVM as? EditOrderVM)?.getOrder()?.value?.getPickupTerminal()?.status == TerminalStatus.PICKED_UP
            ) {
                SnackbarHelper2.showErrorSnackbar(binding.rootAli, strRes(StringResources.box_cannot_change_pay_by_receiver_after_picked_up), 0)
                binding.payByReceiver.toggle()
                return@setOnCheckedChangeListener
            }

            val terminals = sharedVM.orderData.value?.terminals?.size ?: 0
            // With more than two terminals, pay-at-drop-off is forced to false in the view model,
            // and the switch is flipped back.
            if (terminals > 2) {
                binding.payByReceiver.toggle()
                sharedVM.setPayByReceiver(false)
                SnackbarHelper2.showErrorSnackbar(binding.rootAli, strRes(StringResources.box_cannot_change_pay_by_receiver), 0)
                return@setOnCheckedChangeListener
            }
            tracker
                    .append("Order checkout")
                    .append(if (isEdit) "Edit Order options" else "Order options")
                    .append("Pay at drop off")
                    .appendCustomerId()
                    .send()
            sharedVM.setPayByReceiver(isChecked)
        }

        // Credit orders under edit get the drop-off payment switch disabled through the binding.
        if ((sharedVM as? EditOrderVM)?.getOrder()?.value?.paymentType == PaymentType.CREDIT) {
            binding.disablePayByReceiver = true
        }
    }

    override fun onDestroy() {
        // Clears the flags set in onCreate so the shared model knows the options are no longer
        // shown.
        super.onDestroy()
        (sharedVM as? EditOrderVM)?.isOrderOptionVisible?.value = false
        (sharedVM as? MapAndOrderSharedVM)?.isOrderOptionVisible?.value = false
    }

    fun onWaitingTimeClicked() {
        if (isAdded)
            WaitingTimeBottomSheet().show(parentFragmentManager)
    }

    override fun registerObservers() {
        // Raised by editOtherDestinationsClicked; the sheet closes so that destinations can be
        // added elsewhere.
        observe(FavoriteAddressOrderOptions.addDestinationRequest) {
            if (it == true) hide()
        }

        observe(sharedVM.orderData) {}

        observe(sharedVM.pricingResponse) {
            // On the first emission a present finalCustomerFare is shown directly; otherwise, and
            // on every later emission, the full response goes to pricingResponseObserver.
            if (onCreate) {
                val data = sharedVM.pricingResponse.value?.data?.finalCustomerFare
                if (data == null) {
                    binding.countingPrice.pricingResponseObserver(it)
                } else {
                    binding.countingPrice.setPrice(data)
                }
                onCreate = false
            } else {
                binding.countingPrice.pricingResponseObserver(it)
            }
        }

        // Only an EditOrderVM supplies this event. While loading, the submit button animates;
        // success closes the sheet and an error shows a snackbar.
        observe((sharedVM as? EditOrderVM)?.getUpdateOrderResponseEvent()) {
            binding.loading = it.isLoading
            if (it.isLoading) {
                binding.btnSubmit.startAnimating()
            } else {
                binding.btnSubmit.stopAnimating()
            }
            if (it.isSuccess) {
                hide()
            } else if (it.isError) {
                showErrorSnackbar(it)
            }
        }

        // While an order is being edited, a DELIVERED or CANCELLED gateway event closes the sheet.
        if (isEdit) {
            observeNullable(GatewayManager.orderEvents) {
                if (it?.status == OrderStatus.DELIVERED || it?.status == OrderStatus.CANCELLED) {
                    hide()
                }
            }
        }

        observe(sharedVM.containChanges) {
            binding.containChanges = it
        }
    }

    fun revertAndDismiss() {
        // Only edit mode rolls back the view model; for a new order the selections remain after
        // hiding.
        if (isEdit) sharedVM.revert()
        hide()
    }

    fun submitClicked() {
        val containChanges = (sharedVM as? EditOrderVM)?.containChanges?.value ?: false
        // Same shortcut as handleCloseRequest; with real changes the sheet stays open, and for an
        // EditOrderVM it closes when the update event reports success.
        if (!isEdit || !containChanges) {
            revertAndDismiss()
            return
        }

        sharedVM.orderOptionsAccepted()
    }

    override fun getViewModelScope(): TargetScope {
        return TargetScope.Activity
    }

    override fun fillSolvaVio() {
        binding.sharedVM = sharedVM
    }

    override fun onGlobalLayoutChanged() {
        super.onGlobalLayoutChanged()
        // Runs on every layout change, so the sheet is kept expanded and never rests in the
        // collapsed state.
        getBottomSheetBehavior()?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun layout(): Int = LayoutIds.box_bottomsheet_order_option
}
