/*
 * Bottom sheet that shows one delivery category, taken from the fragment arguments and set on the
 * layout binding, with the footer pinned as a sticky view.
 */
package com.valdetia.passenger.bottomsheet.deliveryCategoryInfo

import android.os.Bundle
import android.view.View
import app.databinding.BottomsheetDeliveryCategoryInfoBinding
import app.resources.LayoutIds
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.BaseBottomSheet.BottomSheetStickyViewPair
import com.valdetia.passenger.data.response.DeliveryCategoriesItem

class DeliveryCategoryInfoBottomSheet :
    BaseBottomSheet<BottomsheetDeliveryCategoryInfoBinding, DeliveryCategoryInfoBottomSheetVM>() {

    override fun getStickyViews(): Array<BottomSheetStickyViewPair?> =
        arrayOf(BottomSheetStickyViewPair(binding.footer))

    override fun layout(): Int = LayoutIds.box_bottomsheet_delivery_category_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, deliveryCategory stays unset on the binding. The key must match the
        // one used when the argument bundle is built.
        arguments?.run {
            binding.deliveryCategory = getParcelable<DeliveryCategoriesItem>("DeliveryCategoriesItem")
        }
    }
}
