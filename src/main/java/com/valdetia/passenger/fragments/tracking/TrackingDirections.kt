/*
 * Builds the navigation actions that leave the tracking screen, toward the map, ongoing orders,
 * search and the side menu. Each is a NavDirections holding an action id from ViewIds and, where
 * needed, a Bundle of arguments. The map and ongoing actions use the same fields and keys as their
 * splash counterparts, so those destinations read one set of keys whichever screen they came from.
 * The companion factories are the entry points, and each data class builds its Bundle only inside
 * getArguments.
 */
package com.valdetia.passenger.fragments.tracking

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class TrackingDirections {
  /**
   * Every field is optional, and the map screen receives null for any field that is not passed.
   */
  data class NavigateTrackingToMap(
    val recreateOrder: OrderResponseModel? = null,
    val deliveryCategoryKey: String? = null,
    val receivedLocation: LatLng? = null,
    val merchandise: Merchandise? = null,
    val deliveryCategory: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_tracking_to_map

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage type follows the declared class: Parcelable first, then Serializable. A type
        // that is neither leaves the key out silently, unlike the search action below, which
        // throws.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putParcelable("recreateOrder", this.recreateOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("recreateOrder", this.recreateOrder as Serializable?)
        }
        result.putString("deliveryCategoryKey", this.deliveryCategoryKey)
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("receivedLocation", this.receivedLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("receivedLocation", this.receivedLocation as Serializable?)
        }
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
   * forceToTracking is always written, defaulting to false. tabType and createdOrder may be stored
   * as null.
   */
  data class NavigateTrackingToOngoing(
    val tabType: String? = null,
    val createdOrder: OrderResponseModel? = null,
    val forceToTracking: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_tracking_to_ongoing

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tabType", this.tabType)
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putParcelable("createdOrder", this.createdOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("createdOrder", this.createdOrder as Serializable?)
        }
        result.putBoolean("forceToTracking", this.forceToTracking)
        return result
      }
  }

  /**
   * location is nullable but has no default, so every caller must pass it explicitly, even when
   * the value is null.
   */
  data class NavigateTrackingToSearch(
    val location: Location?,
    val isForDestination: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_tracking_to_search

    override fun getArguments(): Bundle {
        val result = Bundle()
        // android.location.Location implements Parcelable, so this branch runs. The exception
        // below fires only for a type that fits neither interface, and it would surface when
        // getArguments is called, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isForDestination", this.isForDestination)
        return result
      }
  }

  companion object {
    fun navigateTrackingToMap(
      recreateOrder: OrderResponseModel? = null,
      deliveryCategoryKey: String? = null,
      receivedLocation: LatLng? = null,
      merchandise: Merchandise? = null,
      deliveryCategory: String? = null
    ): NavDirections =
        NavigateTrackingToMap(recreateOrder, deliveryCategoryKey, receivedLocation, merchandise,
        deliveryCategory)

    fun navigateTrackingToOngoing(
      tabType: String? = null,
      createdOrder: OrderResponseModel? = null,
      forceToTracking: Boolean = false
    ): NavDirections = NavigateTrackingToOngoing(tabType, createdOrder, forceToTracking)

    /**
     * This is the only factory here whose first parameter has no default value.
     */
    fun navigateTrackingToSearch(location: Location?, isForDestination: Boolean = false):
        NavDirections = NavigateTrackingToSearch(location, isForDestination)

    /**
     * The side menu takes no arguments, so a bare action id is returned.
     */
    fun navigateTrackingToSidemenu(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_tracking_to_sidemenu)
  }
}
