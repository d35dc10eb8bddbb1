/*
 * Holds the favourite-address list screen's state: attaching loads the list, and deleting an
 * address posts its result and then refetches the user config; each call posts a loading Resource
 * before the repository's result.
 */
package ui.favoriteaddresslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.FavoriteAddress
import kotlinx.coroutines.launch
import retrofit2.Response

class FavoriteAddressListViewModel : BaseViewModel() {

    val favoriteAddressListResponse : MutableLiveData<Resource<ArrayList<FavoriteAddress>>> = MutableLiveData()
    val deleteAddressResponse : SingleLiveEvent<Resource<Response<Unit>>> = SingleLiveEvent()

    override fun attach() {
        super.attach()
        reloadAddressList()
    }

    fun deleteAddress(addressId : String) = viewModelScope.launch {
        deleteAddressResponse.value = Resource.loading(null)
        deleteAddressResponse.value = userRepo.deleteAddress(addressId)
        // Refetching the config does not reload this list; reloadAddressList must be called for
        // that.
        userRepo.fetchConfig()
    }

    fun reloadAddressList() = viewModelScope.launch {
        favoriteAddressListResponse.value = Resource.loading()
        favoriteAddressListResponse.value = userRepo.getFavoriteAddresses()

    }

}
