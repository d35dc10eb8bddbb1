/*
 * Builds a retrofit2 Call of the raw ResponseBody from a configured JsonMediaType request. The
 * caller still has to execute or enqueue the Call. It first requires a client, then adds dynamic
 * headers, then maps the numeric verb and the body kind to one client method. Any case it cannot
 * route returns null.
 */
package request

import model.BaseRequest
import app.network2.JsonMediaType
import okhttp3.ResponseBody
import retrofit2.Call

class SyncCallFactory<E : BaseRequest> {

  fun build(reqBuilder: JsonMediaType<E>): Call<ResponseBody>? {
    // A request without a client yields null before the dynamic headers are added.
    val retrofitClient = reqBuilder.retrofitClient ?: return null
    // Headers are added first because each branch reads reqBuilder.headers when it builds the
    // Call.
    reqBuilder.addDynamicHeaderToRequest()

    // verb codes: 1 GET, 2 POST, 3 PUT, 4 PATCH, 5 DELETE
    return when (reqBuilder.verb) {
      // GET takes no body, so any requestBody or formBody on the request is ignored.
      1 -> {
        retrofitClient.performGetRequest(
          reqBuilder.requestUrl, reqBuilder.headers, reqBuilder.queryParameter
        )
      }
      2 -> {
        // requestBody wins over formBody. For example, a POST with both set calls
        // performPostRequest with requestBody. There is no multipart branch here, so a
        // multipart-only POST gives null.
        when {
          reqBuilder.requestBody != null ->
            retrofitClient.performPostRequest(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.requestBody!!, reqBuilder.queryParameter
            )
          reqBuilder.formBody != null   ->
            if (reqBuilder.notEncoded)
              retrofitClient.performPostRequestNotEncoded(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
            else retrofitClient.performPostRequest(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.formBody!!, reqBuilder.queryParameter
            )
          else                          -> null
        }
      }
      3 -> {
        // PUT checks requestBody before formBody; with neither set, no Call is built.
        when {
          reqBuilder.requestBody != null ->
            retrofitClient.performPutRequest(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.requestBody!!, reqBuilder.queryParameter
            )
          reqBuilder.formBody != null   ->
            if (reqBuilder.notEncoded)
              retrofitClient.performPutRequestNotEncoded(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
            else
              retrofitClient.performPutRequest(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
          else                          -> null
        }
      }
      4 -> {
        // PATCH follows the same order as PUT, and null means no body was set.
        when {
          reqBuilder.requestBody != null ->
            retrofitClient.performPatchRequest(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.requestBody!!, reqBuilder.queryParameter
            )
          reqBuilder.formBody != null   ->
            if (reqBuilder.notEncoded)
              retrofitClient.performPatchRequestNotEncoded(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
            else
              retrofitClient.performPatchRequest(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
          else                          -> null
        }
      }
      // DELETE, like GET, is built from the URL, headers and query parameters only.
      5 -> {
        retrofitClient.performDeleteRequest(
          reqBuilder.requestUrl, reqBuilder.headers, reqBuilder.queryParameter
        )
      }
      else                       -> null
    }
  }
}
