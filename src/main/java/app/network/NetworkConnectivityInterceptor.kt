/*
 * Fails a call before it reaches the network when the device reports no connection.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import app.resources.KoinHolder
import app.resources.inject
import app.view.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor: Interceptor {
    val context: Context by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            // Its default code -1001 maps to ResourceMapper's no-network-access message. Being an
            // IOException, it surfaces like any other failed call.
            throw NoNetworkException()
        }
        return chain.proceed(chain.request())
    }

    @SuppressLint("MissingPermission")
    fun isConnected(): Boolean {
        return NetworkUtils.isUserConnectedToNetwork(context)
    }
}
