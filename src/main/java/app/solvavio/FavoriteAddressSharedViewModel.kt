package app.solvavio

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.FavoriteAddress
import kotlinx.coroutines.launch

class FavoriteAddressSharedViewModel : BaseViewModel() {

    var address : FavoriteAddress? = null
    var favoriteAddressToServer = FavoriteAddress()
    val drariZaResponse : SingleLiveEvent<Resource<FavoriteAddress>> = SingleLiveEvent()
    val updateFavoriteAddressResponse : SingleLiveEvent<Resource<FavoriteAddress>> = SingleLiveEvent()
    private val hasAddressId get() = address?.id.isNullOrEmpty().not()




    fun favoriteTerminalDetailsConfirmed() {
        // Update or add is chosen by address's id, but the update sends favoriteAddressToServer
        // under its own id, or under address's id when it has none.
        if (hasAddressId) {
            // Loading is posted synchronously, before the coroutine starts.
            updateFavoriteAddressResponse.value = Resource.loading(null)
            viewModelScope.launch {
                (favoriteAddressToServer.id ?: address?.id)?.let {id ->
                    updateFavoriteAddressResponse.value = userRepo.updateFavoriteAddress(id,favoriteAddressToServer)
                }
                userRepo.fetchConfig()
            }
        } else {
            drariZaResponse.value = Resource.loading(null)
            viewModelScope.launch {
                drariZaResponse.value = userRepo.drariZa(favoriteAddressToServer)
                userRepo.fetchConfig()
            }
        }
        // The config (whose favourites the order form lists) is refetched once the add or update has finished.
    }
}

/** The name the favourite-address screens give it. */
typealias FavoriteAddressSharedVM = FavoriteAddressSharedViewModel
