/*
 * Carries an optional FavoriteAddress to a fragment and converts it to and from a Bundle or a
 * SavedStateHandle under the key "address". Each direction checks at runtime whether
 * FavoriteAddress is Parcelable or Serializable and uses the matching call. When reading, a
 * missing key gives a null address.
 */
package drariza

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdetia.passenger.data.response.FavoriteAddress
import java.io.Serializable

/**
 * The address defaults to null, so a destination reached without arguments can still build its
 * args.
 */
data class DrariZaFragmentArgs(
        val address: FavoriteAddress? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. If
        // it implements neither, nothing is stored and an empty bundle comes back without error.
        if (Parcelable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
            result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
            result.putSerializable("address", this.address as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
            result.set("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
            result.set("address", this.address as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrariZaFragmentArgs {
            // The class loader is set before any read so that a parcelled FavoriteAddress can be
            // rebuilt from this app's classes.
            bundle.classLoader = DrariZaFragmentArgs::class.java.classLoader
            val __address : FavoriteAddress?
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(FavoriteAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
                    // If the key is present but holds null, the result is a null address, the same
                    // as when the key is absent.
                    __address = bundle.get("address") as FavoriteAddress?
                } else {
                    // The throw happens only when the key is present; an absent key still yields
                    // null even if the type is unsupported.
                    throw UnsupportedOperationException(FavoriteAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __address = null
            }
            return DrariZaFragmentArgs(__address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DrariZaFragmentArgs {
            val __address : FavoriteAddress?
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(FavoriteAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
                    __address = savedStateHandle.get<FavoriteAddress?>("address")
                } else {
                    throw UnsupportedOperationException(FavoriteAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __address = null
            }
            return DrariZaFragmentArgs(__address)
        }
    }
}
