package app.network2

import okhttp3.ResponseBody
import retrofit2.Call

/** The session side of [ClientAuthenticator]: the tokens, the refresh call and its outcome. */
interface RefreshTokenAuthenticator {
    fun isAuthenticated(): Boolean

    fun getAccessToken(): String?

    fun getRefreshTokenRequest(): Call<ResponseBody>?

    fun onTokenRefreshed(jsonBody: String)

    fun onRefreshTokenError(statusCode: Int)
}
