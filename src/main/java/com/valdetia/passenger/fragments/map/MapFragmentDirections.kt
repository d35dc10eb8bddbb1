/*
 * Describes each navigation action that leaves the map screen as a NavDirections object, pairing
 * an action id from ViewIds with a Bundle of arguments. Callers get these objects from the
 * companion factories, and the navigation library reads getActionId and getArguments to move to
 * the target and hand over the values. For each object argument, a class check decides whether it
 * is stored as Parcelable or as Serializable. The receiving screen must read the same key strings
 * used here.
 */
package com.valdetia.passenger.fragments.map

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.FavoriteAddress
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.Store
import java.io.Serializable

class MapFragmentDirections {
  /**
   * Data class, so two instances with equal location and flag compare equal.
   */
  data class NavigateMapToSearch(
    val location: Location?,
    val isForDestination: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_map_to_search

    override fun getArguments(): Bundle {
        val result = Bundle()
        // android.location.Location implements Parcelable, so this branch runs and the throw below
        // is not reached for this type.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          // A null location is stored as a null entry under "location", not left out.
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

  data class ActionMapToSaleFragment(
    val storeList: Array<Store>?,
    val merchandise: Merchandise? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_map_to_saleFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The cast needs Store to be Parcelable: a Store[] only casts to Parcelable[] if Store is
        // a subtype, otherwise it throws ClassCastException. A null list is stored as null.
        result.putParcelableArray("storeList", this.storeList as Array<out Parcelable>?)
        // Unlike NavigateMapToSearch, there is no throwing else branch here, so if Merchandise
        // were neither Parcelable nor Serializable, the "merchandise" key would simply be absent.
        if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java)) {
          result.putParcelable("merchandise", this.merchandise as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
          result.putSerializable("merchandise", this.merchandise as Serializable?)
        }
        return result
      }
  }

  data class NavigateMapToDrariZa(
    val address: FavoriteAddress? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_map_to_add_favorite_address

    /**
     * With the default null address, the bundle still holds an "address" key mapped to null.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        return result
      }
  }

  data class NavigateMapToOngoing(
    val tabType: String? = null,
    val createdOrder: OrderResponseModel? = null,
    val forceToTracking: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_map_to_ongoing

    override fun getArguments(): Bundle {
        val result = Bundle()
        // putString accepts null, so a missing tabType still creates the key.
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

  data class NavigateMapToTrackingFromOngoing(
    val tabType: String? = null,
    val createdOrder: OrderResponseModel? = null,
    val forceToTracking: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_map_to_tracking_from_ongoing

    /**
     * Builds the same three keys as NavigateMapToOngoing; only the action id differs, so a change
     * to one bundle layout likely needs the same change here.
     */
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

  companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument bundle, so this target gets no values.
     */
    fun actionMapToMain(): NavDirections = ActionOnlyNavDirections(ViewIds.action_map_to_main)

    fun navigateMapToSideMenu(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_map_to_side_menu)

    /**
     * isForDestination defaults to false, so callers that only pass a location still produce a
     * bundle containing the flag.
     */
    fun navigateMapToSearch(location: Location?, isForDestination: Boolean = false):
        NavDirections = NavigateMapToSearch(location, isForDestination)

    fun actionMapToSaleFragment(storeList: Array<Store>?, merchandise: Merchandise? = null):
        NavDirections = ActionMapToSaleFragment(storeList, merchandise)

    fun navigateMapToDrariZa(address: FavoriteAddress? = null): NavDirections =
        NavigateMapToDrariZa(address)

    /**
     * Each factory just forwards its parameters to the matching data class, and the default values
     * match those of the constructors.
     */
    fun navigateMapToOngoing(
      tabType: String? = null,
      createdOrder: OrderResponseModel? = null,
      forceToTracking: Boolean = false
    ): NavDirections = NavigateMapToOngoing(tabType, createdOrder, forceToTracking)

    fun navigateMapToTrackingFromOngoing(
      tabType: String? = null,
      createdOrder: OrderResponseModel? = null,
      forceToTracking: Boolean = false
    ): NavDirections = NavigateMapToTrackingFromOngoing(tabType, createdOrder, forceToTracking)
  }
}
