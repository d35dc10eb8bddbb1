/*
 * Carries the single required order argument for the rating screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "order". The writing methods and the reading
 * factories make the same runtime check on OrderResponseModel, so a value written by toBundle or
 * toSavedStateHandle can be read back by fromBundle or fromSavedStateHandle. A missing or null
 * order never yields an instance, because reading throws IllegalArgumentException. If the model
 * type is neither Parcelable nor Serializable, every method throws UnsupportedOperationException.
 */
package rating2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

data class RatingFragmentArgs(
  val order: OrderResponseModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the instance; if the class implements both
    // interfaces, the Parcelable branch is taken.
    if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.putParcelable("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.putSerializable("order", this.order as Serializable)
    } else {
      throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.set("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
      result.set("order", this.order as Serializable)
    } else {
      throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RatingFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the stored order with this app's
      // classes before get reads it.
      bundle.setClassLoader(RatingFragmentArgs::class.java.getClassLoader())
      val __order : OrderResponseModel?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          // A non-null value of another type stored under "order" makes this cast throw
          // ClassCastException.
          __order = bundle.get("order") as OrderResponseModel?
        } else {
          throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return RatingFragmentArgs(__order)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RatingFragmentArgs {
      val __order : OrderResponseModel?
      if (savedStateHandle.contains("order")) {
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
          // The same rules as fromBundle apply here: an absent key or a null value ends in
          // IllegalArgumentException rather than a default.
          __order = savedStateHandle.get<OrderResponseModel?>("order")
        } else {
          throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return RatingFragmentArgs(__order)
    }
  }
}
