package network.request

import android.util.Log
import app.network2.JsonMediaType
import model.BaseRequest
import okhttp3.RequestBody

class NetworkRequest<in E : BaseRequest>(private val networkRequestBuilder: JsonMediaType<E>) : RequestValidator {

    companion object {

    }

    /**
     * Returns true when the request has no url. Otherwise gives body-carrying requests
     * without a body an empty JSON body, adds the auth header when needed and returns false.
     */
    override fun validateInputs(): Boolean {
        // A missing url is the only case reported as invalid. The body and header steps below run
        // only once a url exists.
        if (networkRequestBuilder.requestUrl == null) {
            Log.e("TallanoNetworkRequest", "Network request build error - no url path defined!")
            return true
        }

        // verbs 4, 2 and 3 are the ones that carry a request body
        if ((networkRequestBuilder.verb == 4 ||
                    networkRequestBuilder.verb == 2 ||
                    networkRequestBuilder.verb == 3)
            && networkRequestBuilder.requestBody == null
            && networkRequestBuilder.formBody == null
            && networkRequestBuilder.multipartBody == null
        ) {
            Log.e("TallanoNtwrkReqValidator", "===============================")
            Log.e("TallanoNtwrkReqValidator", "POST request without any body?!")
            Log.e("TallanoNtwrkReqValidator", "===============================")
            // Verbs 4, 2 and 3 with no request, form or multipart body get "{}" with the JSON
            // media type.
            networkRequestBuilder.requestBody =
                RequestBody.create(JsonMediaType.JSON, "{}")
        }
        // The header is set only when auth is needed and a token exists. Otherwise no
        // Authorization header is added here.
        if (networkRequestBuilder.needAuth && networkRequestBuilder.networkModule.getAccessToken() != null) {
            networkRequestBuilder.headers.put(
                "Authorization",
                "Bearer ${networkRequestBuilder.networkModule.getAccessToken()}"
            )
        }
        return false
    }
}
