/*
 * Moves three navigation arguments for a fragment between a Bundle, a SavedStateHandle and this
 * typed data class. toBundle and toSavedStateHandle write each field under a fixed string key.
 * fromBundle and fromSavedStateHandle read the same keys back and fall back to the constructor
 * defaults when a key is absent, so the key strings must match across all four methods.
 * createdOrder is stored as Parcelable or Serializable, depending on which interface
 * OrderResponseModel implements, checked by reflection at run time.
 */
package app.order.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdetia.passenger.data.response.OrderResponseModel
import java.io.Serializable

data class ParentOrderListFragmentArgs(
        val tabType: String? = null,
        val createdOrder: OrderResponseModel? = null,
        val forceToTracking: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tabType", this.tabType)
        // The Parcelable check runs first, so a type implementing both interfaces is written as
        // Parcelable. If it implements neither, no createdOrder key is written at all, and reading
        // it back yields null.
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result.putParcelable("createdOrder", this.createdOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result.putSerializable("createdOrder", this.createdOrder as Serializable?)
        }
        result.putBoolean("forceToTracking", this.forceToTracking)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["tabType"] = this.tabType
        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result["createdOrder"] = this.createdOrder as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
            result["createdOrder"] = this.createdOrder as Serializable?
        }
        result["forceToTracking"] = this.forceToTracking
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentOrderListFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel
            // OrderResponseModel using the app's own classes.
            bundle.classLoader = ParentOrderListFragmentArgs::class.java.classLoader
            return ParentOrderListFragmentArgs(
                    if (bundle.containsKey("tabType")) {
                        bundle.getString("tabType")
                    } else {
                        null
                    },
                    if (bundle.containsKey("createdOrder")) {
                        // The UnsupportedOperationException is thrown only when the key is
                        // present. A missing key yields null without any type check.
                        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
                                Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                            bundle.get("createdOrder") as OrderResponseModel?
                        } else {
                            throw UnsupportedOperationException(OrderResponseModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    },
                    if (bundle.containsKey("forceToTracking")) {
                        bundle.getBoolean("forceToTracking")
                    } else {
                        false
                    }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParentOrderListFragmentArgs {
            return ParentOrderListFragmentArgs(
                    if (savedStateHandle.contains("tabType")) {
                        savedStateHandle["tabType"]
                    } else {
                        null
                    },
                    if (savedStateHandle.contains("createdOrder")) {
                        if (Parcelable::class.java.isAssignableFrom(OrderResponseModel::class.java) ||
                                Serializable::class.java.isAssignableFrom(OrderResponseModel::class.java)) {
                            savedStateHandle["createdOrder"]
                        } else {
                            throw UnsupportedOperationException(OrderResponseModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    },
                    if (savedStateHandle.contains("forceToTracking")) {
                        // Unlike fromBundle, a stored null here throws, because forceToTracking is
                        // a non-null Boolean. An absent key still gives false.
                        savedStateHandle["forceToTracking"] ?: throw IllegalArgumentException("Argument \"forceToTracking\" of type boolean does not support null values")
                    } else {
                        false
                    }
            )
        }
    }
}
