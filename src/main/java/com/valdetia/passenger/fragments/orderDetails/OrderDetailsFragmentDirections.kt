/*
 * Builds the navigation action from order details to rating and places the order in the argument
 * Bundle under the key "order".
 */
package com.valdetia.passenger.fragments.orderDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class OrderDetailsFragmentDirections private constructor() {
	data class NavigateOrderDetailsToRating(val order: OrderResponseModel) :
		NavDirections {
		override fun getActionId(): Int = ViewIds.navigate_orderDetails_to_rating

		@Suppress("CAST_NEVER_SUCCEEDS")
		override fun getArguments(): Bundle {
				val result = Bundle()
				// The check runs on the declared class, not the instance. Parcelable is tried
				// before Serializable, and a type that implements neither throws when the
				// arguments are read, not when the direction is created.
				if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
					result.putParcelable("order", this.order as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
					result.putSerializable("order", this.order as Serializable)
				} else {
					throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	companion object {
		/**
		 * Called by OrderDetailsFragment.addReview and returns the data class typed as
		 * NavDirections.
		 */
		fun navigateOrderDetailsToRating(order: OrderResponseModel): NavDirections =
			NavigateOrderDetailsToRating(
				order
			)
	}
}
