/*
 * Builds the navigation directions that leave the side menu. Most routes are bare action ids
 * wrapped in ActionOnlyNavDirections with no arguments. Only the ongoing-orders route carries
 * data: the NavigateSideMenuToOngoing data class packs its three fields into a Bundle under the
 * keys tabType, createdOrder and forceToTracking. Callers go through the companion's factory
 * functions.
 */
package com.valdetia.passenger.fragments.sideMenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class SideMenuDirections {
  data class NavigateSideMenuToOngoing(
    val tabType: String? = null,
    val createdOrder: OrderResponseModel? = null,
    val forceToTracking: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_side_menu_to_ongoing

      @Suppress("CAST_NEVER_SUCCEEDS")
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tabType", this.tabType)
        // The branch depends on the class of OrderResponseModel, not on the value. A Parcelable
        // class stores the order as a parcelable and a Serializable one as a serializable; if it
        // is neither, the createdOrder key is left out. A null order or tabType is still stored as
        // null under its key.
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

    fun actionSideMenuToSplash(): NavDirections = ActionOnlyNavDirections(ViewIds.action_sideMenu_to_splash)

    fun navigateSideMenuToAddress(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_side_menu_to_address)

    fun navigateSideMenuToOngoing(
      tabType: String? = null,
      createdOrder: OrderResponseModel? = null,
      forceToTracking: Boolean = false
    ): NavDirections = NavigateSideMenuToOngoing(tabType = tabType,
        createdOrder = createdOrder,
        forceToTracking = forceToTracking)

    fun navigateSideMenuToProfile(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_side_menu_to_profile)

    fun navigateSideMenuToTopup(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_side_menu_to_topup)

    fun navigateSideMenuToTransaction(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_side_menu_to_transaction)
  }
}
