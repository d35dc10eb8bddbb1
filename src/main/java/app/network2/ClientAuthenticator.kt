/*
 * Implements an OkHttp Authenticator that returns either a retry request or null, where null lets
 * OkHttp deliver the 401. A request without an Authorization header is passed through untouched.
 * Otherwise, when the authenticator reports an authenticated session, it runs the refresh request
 * synchronously, hands the body to onTokenRefreshed, and rebuilds the original request with the
 * new Bearer token.
 */
package app.network2

import android.util.Log
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * This is used for checking requests that got a 401 response. If so, it asks the
 * refresh token authenticator for a new access token and retries the request with it.
 */
class ClientAuthenticator(private val refreshTokenAuthenticator: RefreshTokenAuthenticator?) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Log.d("TallanoClientAuth", "isRequestNeedAuth: ${response.request.header("Authorization") != null}")

        // Requests without an Authorization header get no refresh and no error callback.
        if (!response.hasAuthorizationHeader()) {
            Log.d("TallanoClientAuth", "Request don't have any auth header, so don't need to refresh any token")
            return null
        }

        if (refreshTokenAuthenticator?.isAuthenticated() == true) {
            Log.e("TallanoClientAuth", "authenticate: got 401! need to refresh the access token!")
            // With no refresh request available, it returns without calling onRefreshTokenError.
            val refreshTokenRequest = refreshTokenAuthenticator.getRefreshTokenRequest() ?: return null
            val refreshResponse = refreshTokenRequest.execute()
            if (refreshResponse?.isSuccessful!! && refreshResponse.body() != null) {
                Log.e("TallanoClientAuth", "got new refresh token, try to refresh access token of request")
                // The body string is read once here, before the new token is read back from the
                // authenticator.
                refreshResponse.body()?.string()?.let { jsonBody ->
                    refreshTokenAuthenticator.onTokenRefreshed(jsonBody)
                }
                // If the new token is null or empty, the retry carries no Authorization header, so
                // a second 401 stops at the header check above.
                return response.request.newBuilder()
                        .removeHeader("Authorization").also {
                            refreshTokenAuthenticator.getAccessToken()?.takeIf { t -> t.isNotEmpty() }?.let { t ->
                                it.addHeader("Authorization", "Bearer $t")
                            }
                        }.build()
            }
        }
        // This is reached when the session is not authenticated or the refresh did not succeed,
        // and it reports the status code, for example 401.
        refreshTokenAuthenticator?.apply {
            Log.e("TallanoClientAuth", "There was an error in authenticator")
            onRefreshTokenError(response.code)
        }
        return null
    }

    companion object {
        /**
         * Returns true only if the request has at least one Authorization header. A null receiver
         * or any exception yields false.
         */
        fun Response?.hasAuthorizationHeader() =
                try {
                    this?.request?.headers("Authorization").isNullOrEmpty().not()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
    }
}
