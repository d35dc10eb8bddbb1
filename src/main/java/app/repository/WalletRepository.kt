/*
 * Exposes three wallet operations as suspend functions, each handing its request object straight
 * to a call inside apiCall and returning the Resource that apiCall produces. The class keeps no
 * state, so its methods need no call order.
 */
package app.repository

import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.BatchUpdatePay
import com.valdetia.passenger.data.request.ChargeRequestModel
import com.valdetia.passenger.data.request.EnableWalletRequest
import com.valdetia.passenger.data.response.ActiveWalletResponse
import com.valdetia.passenger.data.response.BatchUpdatePayResponse
import com.valdetia.passenger.data.response.ChargeResponseModel

class WalletRepository {
    suspend fun activeWallet(request: EnableWalletRequest): Resource<ActiveWalletResponse> = apiCall {
        activeWallet(request)
    }

    suspend fun batchUpdatePay(pay: BatchUpdatePay): Resource<BatchUpdatePayResponse> = apiCall {
        batchUpdatePay(pay)
    }

    /**
     * Unlike the other two methods, this one calls charge rather than a function with its own
     * name.
     */
    suspend fun chargeWallet(model: ChargeRequestModel): Resource<ChargeResponseModel> = apiCall {
        charge(model)
    }
}
