/*
 * Reports each non-2xx response to analytics as a NetworkError event carrying the request's event
 * tag, the status code and a one-line curl rendering of the request. The response itself passes
 * back unchanged.
 */
package app.network

import app.analytics.EventLogger
import app.common.SessionPrefs
import app.curl.CurlCommandBuilder
import app.curl.CurlOptions
import app.resources.KoinHolder
import app.resources.inject
import app.util.RequestHelper
import okhttp3.Interceptor
import okhttp3.Response

class ErrorLogInterceptor : Interceptor {
    val analytics: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    private val session: SessionPrefs by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Computed for every response. Requests not built by Retrofit give UNKNOWN.
        val eventId = response.request.getEventTag()

        if (!response.isSuccessful) {
            try {
                val request = response.request.newBuilder().build()
                val url = request.url.toString()
                // Works on a copy without the authorization header, and cuts the body to 0 bytes,
                // so neither the token nor the request's data reaches the analytics payload.
                val copy = RequestHelper.copy(request)
                    .newBuilder().removeHeader("authorization").build()
                val requestBody: String? = CurlCommandBuilder(
                    copy,
                    0L,
                    emptyList(),
                    CurlOptions.EMPTY
                ).build()
                // Falls back to the URL when the builder yields null, then flattens the text to
                // one line and replaces each double quote with QT, so -H "a: b" becomes -H QTa:
                // bQT.
                val payload: String =
                    (requestBody ?: url).trim().replace("\n", " ").replace("\"", "QT")

                analytics.append("NetworkError")
                    .append(eventId)
                    .append(response.code.toString())
                    .append(payload).send()

            } catch (ex: Exception) {
                // Failures while building or sending the event are only printed, so logging never
                // replaces the response.
                ex.printStackTrace()
            }
        }
        return response
    }
}
