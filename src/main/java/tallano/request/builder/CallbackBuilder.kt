/*
 * Builds a callback-style request from a JSON request description: inputs are validated first,
 * then the sync call factory builds a Retrofit call, which is wrapped with the response class and
 * the request's custom parser.
 */
package tallano.request.builder

import app.network2.CallbackRequest
import app.network2.JsonMediaType
import cab.snapp.snappnetwork.model.BaseRequest
import network.request.NetworkRequest
import network.request.RequestValidator
import okhttp3.ResponseBody
import request.SyncCallFactory
import retrofit2.Call

class CallbackBuilder<E : BaseRequest> @JvmOverloads constructor(
    private val requestBuilder: JsonMediaType<E>,
    private val responseModel: Class<E>,
    private val callApiServiceBuilder: SyncCallFactory<E> = SyncCallFactory(),
    private val validator: RequestValidator = NetworkRequest(requestBuilder)
) {
    fun build(): CallbackRequest<E>? {
        // A true result from validateInputs means no call is built and the caller gets null.
        if (validator.validateInputs()) {
            return null
        }

        val call: Call<ResponseBody> = callApiServiceBuilder.build(requestBuilder)

        return CallbackRequest(call, responseModel, requestBuilder.customParser)
    }
}
