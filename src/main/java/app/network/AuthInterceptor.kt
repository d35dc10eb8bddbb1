/*
 * Adds the app's headers to outgoing requests and recovers from a 401 or 403 by refreshing the
 * token once. intercept decorates the request from session values and AppConfig and sends it. On
 * 401/403 it takes the lock, synchronously calls refreshToken with session.tallanoToken, stores
 * the returned token in session.token and resends the request with it. With no refresh token, or a
 * failed refresh, the original error response is returned.
 */
package app.network

import android.net.Uri
import android.util.Log
import app.common.AppConfig
import app.common.SessionPrefs
import app.resources.KoinHolder
import app.resources.inject
import com.valdetia.passenger.api.AppApi
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

class AuthInterceptor : Interceptor {
    val session: SessionPrefs by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    val api: AppApi by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Serializes token refreshes, so concurrent 401/403 responses run their refresh calls one
     * after another.
     */
    private val lock: Lock = ReentrantLock()

    /**
     * Writes the body into a fresh buffer and reads it as UTF-8. A null body gives an empty
     * string, and an IOException gives a fixed message instead of throwing.
     */
    fun bodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            body?.writeTo(buffer) ?: return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * Buffers the whole body and reads a clone of that buffer, so the source is not consumed and
     * the caller can still read the body. A null body gives null.
     */
    fun responseBodyToString(body: ResponseBody?): String? {
        val source: BufferedSource? = body?.source()
        source?.request(Long.MAX_VALUE)
        return source?.buffer?.clone()?.readString(Charset.forName("UTF-8"))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalHttpUrl = original.url
        val builder = original.newBuilder()
        val url = originalHttpUrl.toString()
        // map provider requests are sent without the app's headers
        if(!url.contains("map.ir") && !url.contains("cedarmaps.streets")){
            // A null token sends no authorization header.
            session.token?.let {
                builder.addHeader("authorization", it)
            }
            builder.addHeader("appVersion","2500")
            builder.addHeader("clientType", if(AppConfig.isStandAlone()) "native" else "jek-native")
            builder.addHeader("platform", "android")
            builder.addHeader("tallanoServiceId", session.tallanoServiceId ?: "11")
            // Sent only when not standalone, the same case in which clientType is jek-native.
            if(!AppConfig.isStandAlone()){
                builder.addHeader("tallanoVersion", session.tallanoVersion ?: "unKnown")
            }

        }
        val request = builder.build()

        var response = chain.proceed(request)
        if (response.code / 100 != 2) {
            val requestString =
                request.body?.let { bodyToString(it) } ?:""
            val responseString =
                response.body?.let { responseBodyToString(it) }
            val endpoint = request.url.toString()

            try {
                Uri.parse(endpoint)
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
        // The refresh call itself passes through here too: its own 401/403 is returned as it is.
        if ((response.code == 403 || response.code == 401) && !url.endsWith("auth/token")) {
            lock.lock()
            try {
                val refreshToken = session.tallanoToken
                if (refreshToken != null) {
                    val refreshTokenRequest = hashMapOf(
                        "token" to refreshToken
                    )
                    // execute() runs the refresh synchronously on this thread while the lock is
                    // held.
                    val apiResponse = api.refreshToken(refreshTokenRequest).execute()
                    if (apiResponse.code() == 200 && !apiResponse.body()?.token.isNullOrEmpty()) {
                        val newToken = apiResponse.body()?.token
                        session.token = newToken
                        // Builds from the request that got the 401/403, so the retry keeps all its
                        // headers and only authorization is swapped.
                        val newRequest = response.request.newBuilder()
                        newRequest.removeHeader("authorization")
                        newRequest.addHeader("authorization", newToken!!)
                        // Closed before proceeding again so the failed response releases its
                        // connection.
                        response.close()
                        response = chain.proceed(newRequest.build())
                        // The retry's result is returned as it is, with no second refresh.
                        return response
                    }
                    // Reached on a non-200 reply or an empty token. The lock is released and the
                    // original 401/403 response is returned.
                    Log.d("AuthInterceptor", "logout navigate to login")
                }
            } finally {
                lock.unlock()
            }
        }
        return response
    }
}
