/*
 * Carries five optional arguments for the map screen and converts them to and from a Bundle or a
 * SavedStateHandle. Each object-typed field is stored as Parcelable or Serializable, chosen at
 * runtime by asking with isAssignableFrom which interface its class implements, while the two
 * strings are stored directly. Reading mirrors writing: each value is looked up under the same
 * literal key, and an absent key becomes null, so an all-default instance round-trips to all
 * nulls. The key strings in the writers and the readers must stay identical, or values written on
 * one side are silently lost on the other.
 */
package app.map2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so the screen can be opened with any subset of
 * arguments; being a data class also gives value equality and copy.
 */
data class MapFragmentArgs(
    val recreateOrder: OrderResponseModel? = null,
    val deliveryCategoryKey: String? = null,
    val receivedLocation: LatLng? = null,
    val merchandise: Merchandise? = null,
    val deliveryCategory: String? = null,
) : NavArgs {
    /**
     * The casts below are flagged by the compiler, but at runtime only the branch whose
     * isAssignableFrom check passed runs, so only the matching cast is performed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Keys are written even when the value is null, so on reading, containsKey is true and the
        // value comes back as null.
        val result = Bundle()
        // If OrderResponseModel implements neither interface, no "recreateOrder" key is written at
        // all, and fromBundle then yields null for it.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result.putParcelable("recreateOrder", this.recreateOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result.putSerializable("recreateOrder", this.recreateOrder as Serializable?)
        }
        // putString accepts null, so a null category key is stored as an explicit null entry.
        result.putString("deliveryCategoryKey", this.deliveryCategoryKey)
        // LatLng from Play Services implements Parcelable, so the first branch is the one taken
        // here.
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
        // Same null handling as deliveryCategoryKey.
        result.putString("deliveryCategory", this.deliveryCategory)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // The keys are the same strings as in toBundle, so fromSavedStateHandle can read what this
        // writes.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result.set("recreateOrder", this.recreateOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result.set("recreateOrder", this.recreateOrder as Serializable?)
        }
        // SavedStateHandle.set stores null values too, so contains() still reports the key.
        result.set("deliveryCategoryKey", this.deliveryCategoryKey)
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("receivedLocation", this.receivedLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("receivedLocation", this.receivedLocation as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java)) {
            result.set("merchandise", this.merchandise as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
            result.set("merchandise", this.merchandise as Serializable?)
        }
        // The handle is returned new each call and shares no state with this instance.
        result.set("deliveryCategory", this.deliveryCategory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __recreateOrder : OrderResponseModel?
            if (bundle.containsKey("recreateOrder")) {
                // Only the declared class is checked here; the stored value is then cast, so a
                // value of another type under this key throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    __recreateOrder = bundle.get("recreateOrder") as OrderResponseModel?
                } else {
                    // The exception is thrown only when the key is present and the type supports
                    // neither interface; an absent key simply yields null.
                    throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key maps to the constructor default of null.
                __recreateOrder = null
            }
            val __deliveryCategoryKey : String?
            if (bundle.containsKey("deliveryCategoryKey")) {
                // getString returns null for an explicit null entry, matching what toBundle writes
                // for a null field.
                __deliveryCategoryKey = bundle.getString("deliveryCategoryKey")
            } else {
                __deliveryCategoryKey = null
            }
            val __receivedLocation : LatLng?
            if (bundle.containsKey("receivedLocation")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    // Example: a Bundle from toBundle with receivedLocation = LatLng(1.0, 2.0)
                    // returns an equal LatLng here.
                    __receivedLocation = bundle.get("receivedLocation") as LatLng?
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __receivedLocation = null
            }
            val __merchandise : Merchandise?
            if (bundle.containsKey("merchandise")) {
                if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java) ||
                        Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
                    __merchandise = bundle.get("merchandise") as Merchandise?
                } else {
                    throw UnsupportedOperationException(Merchandise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __merchandise = null
            }
            val __deliveryCategory : String?
            if (bundle.containsKey("deliveryCategory")) {
                __deliveryCategory = bundle.getString("deliveryCategory")
            } else {
                __deliveryCategory = null
            }
            // Arguments are passed positionally in constructor order: order, key, location,
            // merchandise, category.
            return MapFragmentArgs(__recreateOrder, __deliveryCategoryKey, __receivedLocation, __merchandise, __deliveryCategory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MapFragmentArgs {
            // Mirrors fromBundle, but without a class loader step, since the handle holds values
            // in memory.
            val __recreateOrder : OrderResponseModel?
            if (savedStateHandle.contains("recreateOrder")) {
                if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                    // get returns the stored value, including an explicit null, cast to the
                    // requested type.
                    __recreateOrder = savedStateHandle.get<OrderResponseModel?>("recreateOrder")
                } else {
                    throw UnsupportedOperationException(OrderResponseModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __recreateOrder = null
            }
            val __deliveryCategoryKey : String?
            if (savedStateHandle.contains("deliveryCategoryKey")) {
                __deliveryCategoryKey = savedStateHandle.get<String?>("deliveryCategoryKey")
            } else {
                __deliveryCategoryKey = null
            }
            val __receivedLocation : LatLng?
            if (savedStateHandle.contains("receivedLocation")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    // The same type guard applies; for LatLng it always passes because LatLng is
                    // Parcelable.
                    __receivedLocation = savedStateHandle.get<LatLng?>("receivedLocation")
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __receivedLocation = null
            }
            val __merchandise : Merchandise?
            if (savedStateHandle.contains("merchandise")) {
                if (Parcelable::class.java.isAssignableFrom(Merchandise::class.java) ||
                        Serializable::class.java.isAssignableFrom(Merchandise::class.java)) {
                    __merchandise = savedStateHandle.get<Merchandise?>("merchandise")
                } else {
                    throw UnsupportedOperationException(Merchandise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __merchandise = null
            }
            val __deliveryCategory : String?
            if (savedStateHandle.contains("deliveryCategory")) {
                __deliveryCategory = savedStateHandle.get<String?>("deliveryCategory")
            } else {
                __deliveryCategory = null
            }
            // With an empty handle, every contains() check fails and the result equals
            // MapFragmentArgs() with all fields null.
            return MapFragmentArgs(__recreateOrder, __deliveryCategoryKey, __receivedLocation, __merchandise, __deliveryCategory)
        }
    }
}
