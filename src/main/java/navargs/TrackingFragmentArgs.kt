/*
 * Rebuilds the tracking screen's arguments from a navigation Bundle; only orderId is required.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valdetia.passenger.data.response.OrderResponseModel

/** The tracking screen's arguments, with the keys `TrackingDirections` and `OrderListDirections` write. */
data class TrackingFragmentArgs(
    val orderId: String,
    val order: OrderResponseModel? = null,
    val showOrderOptions: Boolean = false,
    val showOrderPayment: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingFragmentArgs {
            // The class loader must be set before getParcelable, so the order's Parcelable class
            // can be found when it is unparcelled.
            bundle.classLoader = TrackingFragmentArgs::class.java.classLoader
            // A missing orderId throws IllegalArgumentException; a missing order reads as null,
            // and missing booleans read as false.
            return TrackingFragmentArgs(
                bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is missing"),
                bundle.getParcelable("order"),
                bundle.getBoolean("showOrderOptions"),
                bundle.getBoolean("showOrderPayment")
            )
        }
    }
}
