/*
 * Shows a number picker whose rows are the titles of dataInfo's items, preselects
 * dataInfo.defaultIndex, and on submit hands the chosen item to onItemSelected. Both properties
 * are read in onViewCreated and submit, so callers set them before the view is created.
 */
package com.valdetia.passenger.bottomsheet.generalitemselector

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.annotation.LayoutRes
import app.R
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import app.databinding.GeneralItemSelectorBottomSheetBinding
import app.bottomsheet.model.GeneralSelectableItemInfo

typealias DataBinding = GeneralItemSelectorBottomSheetBinding
typealias ViewModel = GeneralItemSelectorBottomSheetVM

open class GeneralItemSelectorBottomSheet<T> : BaseBottomSheet<DataBinding, ViewModel>() {

    override fun getStickyViews() = arrayOf(
            BottomSheetStickyViewPair(binding.footer)
        )

    @LayoutRes override fun layout(): Int = R.layout.box_bottomsheet_general_item_selector

    var dataInfo: GeneralSelectableItemInfo<T> = GeneralSelectableItemInfo()
    var onItemSelected: (GeneralSelectableItemInfo<T>, Int, T) -> Unit = { _, _, _ -> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Setup number picker */
        binding.itemPicker.run {
            // Blocks focus on the picker's inner text field, so the value changes by scrolling,
            // not typing.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = dataInfo.items.size - 1
            // Gives one title per index: three items give the range 0..2 and three labels.
            this.displayedValues = dataInfo.items.map { it.getGeneralSelectableTitle() }.toTypedArray()
            this.wrapSelectorWheel = false
            this.value = dataInfo.defaultIndex
        }
    }

    fun submit() {
        val index = binding.itemPicker.value
        // Passes the info, the picker index and the value of the item at that index.
        onItemSelected(dataInfo, index, dataInfo.items[index].getGeneralSelectableValue())
        hide()
    }
}
