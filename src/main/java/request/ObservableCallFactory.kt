/*
 * Turns a configured JsonMediaType request into an Observable of the raw ResponseBody. It picks
 * the matching retrofitClient call from the numeric verb and the kind of body the request carries.
 * build reads the client first, then adds dynamic headers, then dispatches. Any case that matches
 * no route yields null instead of throwing.
 */
package request

import model.BaseRequest
import app.network2.JsonMediaType
import okhttp3.ResponseBody
import reactive.Observable

class ObservableCallFactory<E : BaseRequest> {

  fun build(reqBuilder: JsonMediaType<E>): Observable<ResponseBody>? {
    // Without a client nothing can be sent, so this returns early, before the dynamic headers are
    // added.
    val retrofitClient = reqBuilder.retrofitClient ?: return null
    // This has to run before dispatch, because every branch below passes reqBuilder.headers to the
    // client.
    reqBuilder.addDynamicHeaderToRequest()
    // verb codes: 1 GET, 2 POST, 3 PUT, 4 PATCH, 5 DELETE
    return when (reqBuilder.verb) {
      // GET sends only the URL, headers and query parameters, even if a body is set.
      1 -> {
        retrofitClient.performGetRequestObservable(
          reqBuilder.requestUrl, reqBuilder.headers, reqBuilder.queryParameter
        )
      }
      2 -> {
        // Bodies are checked in a fixed order: requestBody, then formBody, then multipart. With
        // both requestBody and formBody set, only requestBody is sent.
        when {
          reqBuilder.requestBody != null    ->
            retrofitClient.performPostRequestObservable(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.requestBody!!, reqBuilder.queryParameter
            )
          // notEncoded picks the client's NotEncoded variant; otherwise the form goes through the
          // same method name as requestBody.
          reqBuilder.formBody != null      ->
            if (reqBuilder.notEncoded)
              retrofitClient.performPostRequestObservableNotEncoded(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
            else retrofitClient.performPostRequestObservable(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.formBody!!, reqBuilder.queryParameter
            )
          // Multipart is reached only when neither requestBody nor formBody is set, and it needs
          // both multipart fields. If only one is present, the result is null.
          reqBuilder.multipartBody != null &&
          reqBuilder.multipartRequestBody != null ->
            retrofitClient.performFilePostRequestObservable(
              reqBuilder.requestUrl, reqBuilder.headers, reqBuilder.multipartRequestBody!!,
              reqBuilder.multipartBody!!, reqBuilder.queryParameter
            )
          else                             -> null
        }
      }
      3 -> {
        // PUT has no multipart branch, so a request carrying only multipart parts yields null
        // here.
        when {
          reqBuilder.requestBody != null ->
            retrofitClient.performPutRequestObservable(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.requestBody!!, reqBuilder.queryParameter
            )
          reqBuilder.formBody != null   ->
            if (reqBuilder.notEncoded)
              retrofitClient.performPutRequestObservableNotEncoded(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
            else
              retrofitClient.performPutRequestObservable(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
          else                          -> null
        }
      }
      4 -> {
        // PATCH follows the same order as PUT: requestBody, then formBody, otherwise null.
        when {
          reqBuilder.requestBody != null ->
            retrofitClient.performPatchRequestObservable(
              reqBuilder.requestUrl, reqBuilder.headers,
              reqBuilder.requestBody!!, reqBuilder.queryParameter
            )
          reqBuilder.formBody != null   ->
            if (reqBuilder.notEncoded)
              retrofitClient.performPatchRequestObservableNotEncoded(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
            else
              retrofitClient.performPatchRequestObservable(
                reqBuilder.requestUrl, reqBuilder.headers,
                reqBuilder.formBody!!, reqBuilder.queryParameter
              )
          else                          -> null
        }
      }
      // DELETE, like GET, never passes a body to the client.
      5 -> {
        retrofitClient.performDeleteRequestObservable(
          reqBuilder.requestUrl, reqBuilder.headers, reqBuilder.queryParameter
        )
      }
      else                       -> null
    }
  }
}
