/*
 * Holds the sale screen's two navigation arguments, a nullable Store array and an optional
 * Merchandise, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "storeList" and "merchandise". The two writers put both values in, and the two readers take them
 * back out. The readers throw when "storeList" is absent and fall back to a null merchandise when
 * its key is absent. How merchandise is stored depends on a runtime reflection check of whether
 * Merchandise implements Parcelable or Serializable.
 */
package sale

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.Store
import java.io.Serializable

data class SaleFragmentArgs(
    val storeList: Array<Store>?,
    val merchandise: Merchandise? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when storeList is null, so a null list still passes the presence
        // check in fromBundle.
        result.putParcelableArray("storeList", this.storeList)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, no merchandise key is written and readers get the
        // null default.
        if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java)) {
            result.putParcelable("merchandise", this.merchandise as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
            result.putSerializable("merchandise", this.merchandise as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("storeList", this.storeList)
        if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java)) {
            result.set("merchandise", this.merchandise as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
            result.set("merchandise", this.merchandise as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's Store and Merchandise
            // classes.
            bundle.classLoader = SaleFragmentArgs::class.java.classLoader
            val __storeList : Array<Store>?
            if (bundle.containsKey("storeList")) {
                // getParcelableArray yields Parcelable elements, so each one is cast to Store and
                // copied into a new typed array; a non-Store element throws ClassCastException.
                __storeList = bundle.getParcelableArray("storeList")?.map { it as Store }
                    ?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"storeList\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("merchandise")) {
                val merchandise : Merchandise?
                if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java) ||
                            Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
                    // Either interface reads back through the untyped get plus a cast, and a
                    // stored null stays null.
                    merchandise = bundle.get("merchandise") as Merchandise?
                } else {
                    throw UnsupportedOperationException(Merchandise::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return SaleFragmentArgs(__storeList, merchandise)
            } else {
                return SaleFragmentArgs(__storeList)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaleFragmentArgs {
            val __storeList : Array<Store>?
            if (savedStateHandle.contains("storeList")) {
                // Same element-by-element cast as fromBundle, because the handle holds the array
                // under its stored element type.
                __storeList = savedStateHandle.get<Array<Parcelable>>("storeList")?.map { it as
                        Store }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"storeList\" is missing and does not have an android:defaultValue")
            }
            // An absent key is not the same as a stored null; only an absent key leaves the
            // constructor default in place.
            if (savedStateHandle.contains("merchandise")) {
                val merchandise : Merchandise?
                if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java) ||
                            Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
                    merchandise = savedStateHandle.get<Merchandise?>("merchandise")
                } else {
                    throw UnsupportedOperationException(Merchandise::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return SaleFragmentArgs(__storeList, merchandise)
            } else {
                return SaleFragmentArgs(__storeList)
            }
        }
    }
}
