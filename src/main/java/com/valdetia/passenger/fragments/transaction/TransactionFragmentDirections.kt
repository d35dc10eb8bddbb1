/*
 * Navigation directions from the transaction list to order details. The companion factory builds
 * an action whose argument bundle carries an optional order under "order" and an optional id under
 * "orderId", both defaulting to null.
 */
package com.valdetia.passenger.fragments.transaction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class TransactionFragmentDirections private constructor() {
    companion object {
        fun navigateTransactionListToOrderDetails(
                order: OrderResponseModel? = null,
                orderId: String? = null
        ): NavDirections = NavigateTransactionListToOrderDetails(
                order = order, orderId = orderId)
    }

    data class NavigateTransactionListToOrderDetails(
            val order: OrderResponseModel? = null,
            val orderId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = ViewIds.navigate_transaction_list_to_order_details

        override fun getArguments(): Bundle = Bundle().apply {
            // Whether the order is written with putParcelable or putSerializable is decided at
            // runtime by the interface OrderResponseModel implements; if it implements neither, no
            // "order" key is written.
            if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                putParcelable("order", this@NavigateTransactionListToOrderDetails.order)
            } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                putSerializable("order", this@NavigateTransactionListToOrderDetails.order as
                        Serializable?)
            }
            // The id is always written, so "orderId" is present in the bundle even when its value
            // is null.
            putString("orderId", this@NavigateTransactionListToOrderDetails.orderId)
        }
    }
}
