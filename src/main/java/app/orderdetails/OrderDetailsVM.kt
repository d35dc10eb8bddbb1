/*
 * Holds order details screen state and loads an order by id into orderResponse.
 */
package app.orderdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.OrderResponseModel
import kotlinx.coroutines.launch
import app.base.BaseViewModel

class OrderDetailsVM : BaseViewModel() {
    var requestForRate: Boolean = false
    val orderResponse = MutableLiveData<Resource<OrderResponseModel>>()
    var order: OrderResponseModel? = null

    fun getOrder(orderId: String) {
        // viewModelScope cancels the load if the ViewModel is cleared first; otherwise the
        // repository result replaces orderResponse's value.
        viewModelScope.launch {
            orderResponse.value = orderRepo.order(orderId)
        }
    }
}
