/*
 * Builds the navigation requests that leave the order list screen. Each nested data class pairs a
 * fixed action id from ViewIds with a Bundle that getArguments builds fresh on each call. Callers
 * use the companion factories, which return the plain NavDirections interface. Object arguments
 * are stored as Parcelable or Serializable, depending on which interface the declared class
 * implements, checked by reflection at each call. No state is shared between the direction
 * objects.
 */
package com.valdetia.passenger.fragments.ongoing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

/**
 * Has no members of its own and is never instantiated here; it only namespaces the direction
 * classes and the companion factories.
 */
class OrderListDirections {
  data class NavigateOrderListToOrderTracking(
    val orderId: String,
    val order: OrderResponseModel? = null,
    val showOrderOptions: Boolean = false,
    val showOrderPayment: Boolean = false
  ) : NavDirections {
    /**
     * Only orderId is required; the three other arguments keep their defaults when omitted.
     */
    override fun getActionId(): Int = ViewIds.navigate_order_list_to_order_tracking

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The Parcelable check comes first, so a class implementing both interfaces is always
        // written as Parcelable. If it implements neither, the order key is silently left out of
        // the bundle rather than failing.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          // A null order is still written under the key, as a null value, so the key is present
          // even when no order was given. For example, orderId "A1" with all defaults yields
          // orderId "A1", order null and both flags false.
          result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("order", this.order as Serializable?)
        }
        result.putBoolean("showOrderOptions", this.showOrderOptions)
        result.putBoolean("showOrderPayment", this.showOrderPayment)
        return result
      }
  }

  data class NavigateOrderListToRating(
    val order: OrderResponseModel
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_order_list_to_rating

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Unlike the nullable order arguments elsewhere in this class, this order is non-null, so
        // the casts carry no question mark.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          // Only this direction throws when OrderResponseModel implements neither interface; the
          // nullable variants skip the key instead.
          throw UnsupportedOperationException(OrderResponseModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class NavigateOrderListToMap(
    val recreateOrder: OrderResponseModel? = null,
    val deliveryCategoryKey: String? = null,
    val receivedLocation: LatLng? = null,
    val merchandise: Merchandise? = null,
    val deliveryCategory: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_order_list_to_map

    /**
     * Every argument is nullable and defaults to null, so an instance built with no arguments
     * still returns a bundle with all five keys present: three null objects and two null strings.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putParcelable("recreateOrder", this.recreateOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("recreateOrder", this.recreateOrder as Serializable?)
        }
        result.putString("deliveryCategoryKey", this.deliveryCategoryKey)
        // Applies the same Parcelable-then-Serializable choice to LatLng as to the order types.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("receivedLocation", this.receivedLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("receivedLocation", this.receivedLocation as Serializable?)
        }
        // Merchandise follows the same rule; if it implements neither interface, the merchandise
        // key is absent from the bundle.
        if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java)) {
          result.putParcelable("merchandise", this.merchandise as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
          result.putSerializable("merchandise", this.merchandise as Serializable?)
        }
        result.putString("deliveryCategory", this.deliveryCategory)
        return result
      }
  }

  /**
   * Both arguments are optional, so the bundle can carry an order, an id, both, or neither.
   */
  data class NavigateOrderListToOrderDetails(
    val order: OrderResponseModel? = null,
    val orderId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_order_list_to_order_details

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("order", this.order as Serializable?)
        }
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object {
    /**
     * Only the first four parameters reach the directions object; the two suppressed flags are
     * accepted so callers can pass them, and are then dropped.
     */
    fun navigateOrderListToOrderTracking(
      orderId: String,
      order: OrderResponseModel? = null,
      showOrderOptions: Boolean = false,
      showOrderPayment: Boolean = false,
      // isOngoing and isPreSearch (OrderListFragment.showOrderOptions) are not tracking arguments
      @Suppress("UNUSED_PARAMETER") isOngoing: Boolean = false,
      @Suppress("UNUSED_PARAMETER") isPreSearch: Boolean = false
    ): NavDirections = NavigateOrderListToOrderTracking(orderId, order, showOrderOptions,
        showOrderPayment)

    fun navigateOrderListToRating(order: OrderResponseModel): NavDirections =
        NavigateOrderListToRating(order)

    fun navigateOrderListToMap(
      recreateOrder: OrderResponseModel? = null,
      deliveryCategoryKey: String? = null,
      receivedLocation: LatLng? = null,
      merchandise: Merchandise? = null,
      deliveryCategory: String? = null
    ): NavDirections = NavigateOrderListToMap(recreateOrder, deliveryCategoryKey, receivedLocation,
        merchandise, deliveryCategory)

    fun navigateOrderListToOrderDetails(order: OrderResponseModel? = null,
        orderId: String? = null): NavDirections = NavigateOrderListToOrderDetails(order, orderId)

    /**
     * Carries no arguments, so the navigation framework receives an empty bundle for this action.
     */
    fun navigateOrderListToSideMenu(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_order_list_to_side_menu)
  }
}
