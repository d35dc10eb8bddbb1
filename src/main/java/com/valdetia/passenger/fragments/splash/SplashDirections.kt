/*
 * Builds the navigation actions that leave the splash screen, each pairing an action id from
 * ViewIds with the arguments its destination reads. Callers go through the companion factories,
 * which return NavDirections. The two data classes turn their fields into a Bundle only when
 * getArguments is called, and the login action carries no arguments. Each Bundle key is spelled
 * the same as its property, so the receiving screen must read exactly these string keys.
 */
package com.valdetia.passenger.fragments.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class SplashDirections {
  /**
   * Arguments for opening the map. Every field defaults to null, so callers pass only what
   * applies. As a data class, two instances with equal fields compare equal.
   */
  data class NavigateSplashToMap(
    val recreateOrder: OrderResponseModel? = null,
    val deliveryCategoryKey: String? = null,
    val receivedLocation: LatLng? = null,
    val merchandise: Merchandise? = null,
    val deliveryCategory: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_splash_to_map

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen by the declared class, not by the runtime value: Parcelable is
        // tried first, then Serializable. If OrderResponseModel is neither, no recreateOrder key
        // is written at all. A null field still writes the key, with a null value.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putParcelable("recreateOrder", this.recreateOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          result.putSerializable("recreateOrder", this.recreateOrder as Serializable?)
        }
        result.putString("deliveryCategoryKey", this.deliveryCategoryKey)
        // LatLng from Play Services implements Parcelable, so this first branch is the one taken.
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
   * forceToTracking is a plain Boolean, so it is written on every call and the receiver always
   * finds it, false unless set.
   */
  data class NavigateSplashToOngoing(
    val tabType: String? = null,
    val createdOrder: OrderResponseModel? = null,
    val forceToTracking: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_splash_to_ongoing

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
    fun navigateSplashToMap(
      recreateOrder: OrderResponseModel? = null,
      deliveryCategoryKey: String? = null,
      receivedLocation: LatLng? = null,
      merchandise: Merchandise? = null,
      deliveryCategory: String? = null
    ): NavDirections =
        NavigateSplashToMap(recreateOrder, deliveryCategoryKey, receivedLocation, merchandise,
        deliveryCategory)

    fun navigateSplashToOngoing(
      tabType: String? = null,
      createdOrder: OrderResponseModel? = null,
      forceToTracking: Boolean = false
    ): NavDirections = NavigateSplashToOngoing(tabType, createdOrder, forceToTracking)

    /**
     * Login needs no arguments, so a bare action id is enough.
     */
    fun navigateSplashToLogin(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_splash_to_login)
  }
}
