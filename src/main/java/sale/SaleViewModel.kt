/*
 * Runs store creation and editing for the screen: each call starts a coroutine in viewModelScope,
 * awaits the repository result and publishes that Resource on the call's own SingleLiveEvent.
 */
package sale

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.Store
import kotlinx.coroutines.launch

class SaleViewModel : BaseViewModel() {

    val createStoreLiveData = SingleLiveEvent<Resource<Store>>()
    val editStoreLiveData = SingleLiveEvent<Resource<Store>>()

    fun createStore(store: Store) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            createStoreLiveData.value = userRepo.createStore(store)
        }
    }

    fun editStore(store: Store) {
        viewModelScope.launch {
            editStoreLiveData.value = userRepo.editStore(store)
        }
    }
}
