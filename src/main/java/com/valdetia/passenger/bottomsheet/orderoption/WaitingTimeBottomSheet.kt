/*
 * Lets the user pick an order waiting time from the options of the selected delivery category,
 * shown in a NumberPicker. onViewCreated builds two parallel arrays of option titles and values,
 * keeping the same order so one index points into both. In edit mode it drops the options before
 * the backup order's time. The picker's 1-based position maps to index position minus one in those
 * arrays when submitWaitingTime writes the choice to the shared order view model. The arrays are
 * lateinit, so findWaitingTimeIndex and submitWaitingTime need onViewCreated to have run first.
 */
package com.valdetia.passenger.bottomsheet.orderoption

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import app.base.TargetScope
import app.databinding.WaitingTimeBottomSheetBinding
import app.emqx.GatewayManager
import app.fragment.observeNullable
import app.repository.UserRepository
import app.resources.KoinHolder
import resources.R
import app.solvavio.BaseOrderOptionVM
import app.solvavio.EditOrderVM
import app.solvavio.FavoriteAddressOrderOptions
import app.solvavio.baseOrderVM
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.BaseBottomSheet.FooterItem
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.viewmodel.EmptyViewModel

class WaitingTimeBottomSheet : BaseBottomSheet<WaitingTimeBottomSheetBinding, EmptyViewModel>() {

    /**
     * Returns the 1-based picker position of waitingTime in waitingTimesValue, or one past the
     * last position when waitingTime is null or absent; for values [5, 10, 15], 10 gives 2 and
     * null gives 4.
     */
    fun findWaitingTimeIndex(waitingTime: Int?): Int {
        var index = 1
        for (time in waitingTimesValue) {
            if (waitingTime != null && time == waitingTime) {
                return index
            }
            index++
        }
        return index
    }


    override fun getStickyViews(): Array<FooterItem> =
        arrayOf(FooterItem(binding.footer))

    override fun getViewModelScope(): TargetScope = TargetScope.Activity

    val sharedVM: BaseOrderOptionVM by baseOrderVM()
    val editVM: EditOrderVM?
        get() = sharedVM as? EditOrderVM
    private lateinit var waitingTimesDisplay: Array<String>
    private lateinit var waitingTimesValue: Array<Int>

    val selectedDeliveryCategory: DeliveryCategoriesItem?
        get() = viewModel.orderRepo.createOrderData.value?.selectedDeliveryCategory

    val userRepo by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.inject<UserRepository>()
    /**
     * Read once when the sheet is constructed, not when it is shown.
     */
    val isEdit = FavoriteAddressOrderOptions.orderOptionIsEdit

    override fun layout(): Int {
        return R.layout.box_bottomsheet_waiting_time
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning Waiting time Possible values and their Display values to arrays
        waitingTimesDisplay =  selectedDeliveryCategory?.waitingTimes?.map { it.title ?: "" }?.toTypedArray() ?: emptyArray()
        // A missing title becomes "" and a missing value becomes 0, so both arrays keep the same
        // length as waitingTimes.
        waitingTimesValue =  selectedDeliveryCategory?.waitingTimes?.map { it.value ?: 0 }?.toTypedArray() ?: emptyArray()

        // Runs only when sharedVM is an EditOrderVM with a backup waiting time. With values [5,
        // 10, 15] and backup 10, one item is dropped and [10, 15] remains. A backup not in the
        // list drops every item.
        editVM?.getBackupOrder()?.waitingTime?.let {
            val hiddenItemsCount = findWaitingTimeIndex(it) - 1
            //Handle disabled items in waitingTimesDisplay - when in Edit mode
            waitingTimesDisplay = waitingTimesDisplay.copyOfRange(hiddenItemsCount, waitingTimesDisplay.size)
            waitingTimesValue = waitingTimesValue.copyOfRange(hiddenItemsCount, waitingTimesValue.size)
        }

        binding.itemPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        binding.itemPicker.minValue = 1
        binding.itemPicker.maxValue = waitingTimesDisplay.size
        binding.itemPicker.displayedValues = waitingTimesDisplay
        binding.itemPicker.wrapSelectorWheel = false
        //Handle default value for picker
        binding.itemPicker.value  = findWaitingTimeIndex(sharedVM.orderData.value?.waitingTime)
    }


    override fun registerObservers() {
        // Only edit mode watches live order events, closing the sheet once the order is delivered
        // or cancelled.
        if(isEdit) {
            observeNullable(GatewayManager.orderEvents) { it ->
                it?.let { order ->
                    if(order.status == OrderStatus.DELIVERED || order.status == OrderStatus.CANCELLED) hide()
                }
            }
        }
    }

    fun submitWaitingTime() {
        // The picker is 1-based, so subtract one; a position outside the arrays closes the sheet
        // without saving.
        val selectedItemIndex = binding.itemPicker.value - 1
        if (selectedItemIndex !in waitingTimesValue.indices) {
            hide()
            return
        }
        val value = waitingTimesValue[selectedItemIndex]
        val display  = waitingTimesDisplay[selectedItemIndex]

        tracker.append("Order checkout")
            .append(if (isEdit) "Edit Order options" else "Order options")
            .append(if (isEdit) "Add waiting from Edit" else "Add waiting from Create")
            .append("$value Min - $display")
            .appendCustomerId()
            .send()

        // The choice is logged before it is stored, and the sheet closes after both.
        sharedVM.setWaitingTime(value,display)
        hide()
    }
}
