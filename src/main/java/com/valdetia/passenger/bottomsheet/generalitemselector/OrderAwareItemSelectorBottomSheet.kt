/*
 * Item selector that, in favorite-address edit mode, observes order events and calls hide() when
 * one reports DELIVERED or CANCELLED. Edit mode is read once, when observers are registered.
 */
package com.valdetia.passenger.bottomsheet.generalitemselector

import com.valdetia.passenger.data.response.OrderStatus
import app.fragment.observeNullable
import app.emqx.GatewayManager as OrderEventBus
import app.solvavio.FavoriteAddressOrderOptions

open class OrderAwareItemSelectorBottomSheet<T> : GeneralItemSelectorBottomSheet<T>() {

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    fun isEdit() = FavoriteAddressOrderOptions.orderOptionIsEdit!!

    override fun registerObservers() {
        super.registerObservers()
        if (isEdit()) {
            observeNullable(OrderEventBus.orderEvents) {
                // A null event fails both checks and keeps the sheet open.
                if (it?.status == OrderStatus.DELIVERED || it?.status == OrderStatus.CANCELLED)
                    hide()
            }
        }
    }
}
