/*
 * Carries the order details screen's two optional arguments, a whole order or just its id, and
 * converts them to and from a Bundle or SavedStateHandle under the keys order and orderId. Each
 * direction checks at runtime whether OrderResponseModel is Parcelable or Serializable to choose
 * how order is stored. Example: (orderId = "42") passed through toBundle and fromBundle comes back
 * as (null, "42").
 */
package app.orderdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

data class OrderDetailsFragmentArgs(
  val order: OrderResponseModel? = null,
  val orderId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the model is neither type, order is left out, and fromBundle then reads it as null.
    if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.putParcelable("order", this.order as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.putSerializable("order", this.order as Serializable?)
    }
    // orderId is always written, even when null, and getString then returns null.
    result.putString("orderId", this.orderId)
    return result
  }

  /**
   * Mirrors toBundle, storing the same keys in a new handle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.set("order", this.order as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.set("order", this.order as Serializable?)
    }
    result.set("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
      // Lets a Parcelable order be unmarshalled with this app's classes.
      bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
      val __order : OrderResponseModel?
      if (bundle.containsKey("order")) {
        // A present order key with a model of neither type is rejected instead of cast.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          __order = bundle.get("order") as OrderResponseModel?
        } else {
          throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __order = null
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        __orderId = null
      }
      return OrderDetailsFragmentArgs(__order, __orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailsFragmentArgs {
      val __order : OrderResponseModel?
      if (savedStateHandle.contains("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          __order = savedStateHandle.get<OrderResponseModel?>("order")
        } else {
          throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __order = null
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle.get<String?>("orderId")
      } else {
        __orderId = null
      }
      return OrderDetailsFragmentArgs(__order, __orderId)
    }
  }
}
