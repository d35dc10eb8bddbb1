/*
 * Supplies the navigation actions that leave the OTP screen: one to the ongoing-orders destination
 * and one to the map. Each data class pairs a fixed action id from ViewIds with a Bundle built in
 * getArguments. In that Bundle, each argument is stored under its own property name so the
 * receiving destination can read it by that key. Object arguments are stored as Parcelable or
 * Serializable, depending on what their class implements, checked at runtime. Callers get
 * instances through the companion factories, and the private outer constructor keeps OtpDirections
 * itself from being instantiated.
 */
package com.valdetia.passenger.fragments.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

class OtpDirections private constructor() {

    data class NavigateOtpToOngoing(val tabType: String? = null, val createdOrder: OrderResponseModel? = null,  val forceToTracking:Boolean = false) : NavDirections {
        override fun getActionId(): Int = ViewIds.navigate_otp_to_ongoing

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tabType", this.tabType)
                // The check is made on the class, not the value, so a null createdOrder still
                // takes the Parcelable branch and is stored as a null entry. If OrderResponseModel
                // were neither Parcelable nor Serializable, no createdOrder key would be written
                // at all.
                if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    result.putParcelable("createdOrder", this.createdOrder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    result.putSerializable("createdOrder", this.createdOrder as Serializable?)
                }

                // forceToTracking is always written, false by default, so the key exists even when
                // the caller omits it.
                result.putBoolean("forceToTracking", this.forceToTracking)
                return result
            }
    }

    data class ActionOtpToMap(val recreateOrder: OrderResponseModel? = null, val deliveryCategoryKey: String? = null, val receivedLocation: LatLng? = null, val merchandise: Merchandise? = null, val deliveryCategory: String? = null) : NavDirections {
        override fun getActionId(): Int = ViewIds.action_otp_to_map

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    result.putParcelable("recreateOrder", this.recreateOrder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    result.putSerializable("recreateOrder", this.recreateOrder as Serializable?)
                }

                result.putString("deliveryCategoryKey", this.deliveryCategoryKey)
                // LatLng from the Maps SDK implements Parcelable, so receivedLocation goes through
                // putParcelable.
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

    companion object {
        /**
         * The declared return type is NavDirections, so callers see only the interface and not the
         * data class.
         */
        fun navigateOtpToOngoing(tabType: String? = null, createdOrder: OrderResponseModel? = null, forceToTracking: Boolean = false): NavDirections = NavigateOtpToOngoing(tabType, createdOrder, forceToTracking)

        fun actionOtpToMap(recreateOrder: OrderResponseModel? = null, deliveryCategoryKey: String? = null, receivedLocation: LatLng? = null, merchandise: Merchandise? = null, deliveryCategory: String? = null): NavDirections = ActionOtpToMap(recreateOrder, deliveryCategoryKey, receivedLocation, merchandise, deliveryCategory)
    }
}
