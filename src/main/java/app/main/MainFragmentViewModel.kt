/*
 * Passes two LiveData objects straight through from the inherited orderRepo. It also starts the
 * "van" loading-assistant request inside viewModelScope, so the coroutine is cancelled when the
 * view model is cleared.
 */
package app.main

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.City
import kotlinx.coroutines.launch

class MainFragmentViewModel : BaseViewModel() {

    /**
     * The getter returns orderRepo's own object on every access, so observers see updates posted
     * by anyone holding the repository.
     */
    val currentCity: MutableLiveData<Resource<City>> get() = orderRepo.currentCity

    val deliveryCategoryRequest: MutableLiveData<Location> get() = orderRepo.deliveryCategoryRequest
    
    fun getLoadingAssistant() {
        viewModelScope.launch {
            orderRepo.getLoadingAssistant("van")
        }
    }

}
