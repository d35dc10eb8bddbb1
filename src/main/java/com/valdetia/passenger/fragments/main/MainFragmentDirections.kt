/*
 * Builds the NavDirections for the three actions that leave the main screen. The map and ongoing
 * actions are data classes that pack their fields into a Bundle under fixed key names. The
 * side-menu action carries only its id. Each object-typed argument goes in as Parcelable if its
 * class implements Parcelable, otherwise as Serializable, and is left out if neither applies. The
 * check looks at the declared class, not the value.
 */
package com.valdetia.passenger.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class MainFragmentDirections {
    companion object {
        /**
         * Every argument defaults to null, so MainFragment's no-argument call sends a bundle whose
         * keys hold null values.
         */
        fun actionMainToMap(
            recreateOrder: OrderResponseModel? = null,
            deliveryCategoryKey: String? = null,
            receivedLocation: LatLng? = null,
            merchandise: Merchandise? = null,
            deliveryCategory: String? = null
        ): NavDirections {
            return ActionMainToMap(
                recreateOrder,
                deliveryCategoryKey,
                receivedLocation,
                merchandise,
                deliveryCategory
            )
        }

        /**
         * Defaults give no tab, no order, and forceToTracking false.
         */
        fun actionMainToOngoing(
            tabType: String? = null,
            createdOrder: OrderResponseModel? = null,
            forceToTracking: Boolean = false
        ): NavDirections {
            return ActionMainToOngoing(tabType, createdOrder, forceToTracking)
        }

        fun actionMainToSideMenu(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_main_to_sideMenu)
        }
    }

    /**
     * Being a data class, two instances with equal arguments compare equal.
     */
    data class ActionMainToOngoing(
        val tabType: String? = null,
        val createdOrder: OrderResponseModel? = null,
        val forceToTracking: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_main_to_ongoing
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                // putString stores the key even when tabType is null, so the receiver sees a
                // present key with a null value.
                bundle.putString("tabType", this.tabType)
                // The test is on OrderResponseModel's class, so a null createdOrder still goes
                // under "createdOrder" through the matching branch. If the class is neither
                // Parcelable nor Serializable, the key is missing entirely.
                if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    bundle.putParcelable("createdOrder", this.createdOrder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    bundle.putSerializable("createdOrder", this.createdOrder as Serializable?)
                }

                bundle.putBoolean("forceToTracking", this.forceToTracking)
                return bundle
            }
    }

    data class ActionMainToMap(
        val recreateOrder: OrderResponseModel? = null,
        val deliveryCategoryKey: String? = null,
        val receivedLocation: LatLng? = null,
        val merchandise: Merchandise? = null,
        val deliveryCategory: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_main_to_map
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                // The same class-based choice as in ActionMainToOngoing, applied here to
                // recreateOrder.
                if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    bundle.putParcelable(
                        "recreateOrder",
                        this.recreateOrder as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    bundle.putSerializable("recreateOrder", this.recreateOrder as Serializable?)
                }

                bundle.putString("deliveryCategoryKey", this.deliveryCategoryKey)
                // LatLng from Google Play services maps implements Parcelable, so the first branch
                // is the one taken.
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    bundle.putParcelable("receivedLocation", this.receivedLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    bundle.putSerializable("receivedLocation", this.receivedLocation as Serializable?)
                }

                // Merchandise follows the same rule: Parcelable first, Serializable second,
                // otherwise omitted.
                if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java)) {
                    bundle.putParcelable("merchandise", this.merchandise as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
                    bundle.putSerializable("merchandise", this.merchandise as Serializable?)
                }

                // Both deliveryCategory and deliveryCategoryKey are plain strings and are stored
                // even when null.
                bundle.putString("deliveryCategory", this.deliveryCategory)
                return bundle
            }
    }
}
