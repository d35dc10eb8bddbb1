/*
 * Builds the navigation action from the address list to the add-address screen, packing the
 * optional address into the argument Bundle.
 */
package com.valdetia.passenger.fragments.favoriteAddressList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.valdetia.passenger.data.response.FavoriteAddress
import java.io.Serializable

class FavoriteAddressListFragmentDirections private constructor() {
  companion object {
    fun navigateAddressListToAddAddress(address: FavoriteAddress? = null): NavDirections =
        NavigateAddressListToAddAddress(address = address)
  }

  data class NavigateAddressListToAddAddress(
    val address: FavoriteAddress? = null
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_address_list_to_add_address

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle method is picked by a runtime type check; if FavoriteAddress is neither
      // Parcelable nor Serializable the Bundle stays empty, and a null address is stored as null
      // under the address key.
      if (Parcelable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FavoriteAddress::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      }
      return result
    }
  }
}
