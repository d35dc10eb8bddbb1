/*
 * Builds typed JSON requests bound to this client. Each verb method wraps a path and a response
 * class in a JsonMediaType with a numeric method code, and then applyDefaults attaches the default
 * headers and any custom parser. The base URL and header setters drop rejected values, so the last
 * accepted value stays in place. Token and RestClient access is delegated to the NetworkClient.
 */
package app.network2

import android.util.Log
import app.callback.DynamicHeader
import app.network2.entity.BaseRequest
import app.network2.rest.RestClient

class ApiClient(
    private val networkClient: NetworkClient,
    baseUrl: String,
    defaultHeaders: Map<String, String> = emptyMap()
) {
    var baseUrl: String? = baseUrl
        set(value) {
            val result = when {
                (value == null) -> null
                (value.isNotEmpty() && value.startsWith("http")) -> value
                else -> null
            }
            result?.apply { field = this } ?: Log.e("TallanoNetwork", "Base url for module has some errors")
        }

    var defaultHeaders: Map<String, String>? = defaultHeaders
        set(value) {
            // Assigning null is ignored, so the previous map stays.
            value?.let {
                field = it
            }
        }

    private var customParser: ResponseParser? = null
    var dynamicHeader: DynamicHeader? = null

    fun setCustomParser(customParser: ResponseParser) {
        this.customParser = customParser
    }

    /**
     * The parser is read when the request is built, so setCustomParser must run before the verb
     * call. Requests built earlier keep no parser.
     */
    fun <E : BaseRequest> applyDefaults(request: JsonMediaType<E>): JsonMediaType<E> {
        return request.addHeaders(defaultHeaders).apply {
            this@ApiClient.customParser?.apply {
                setCustomParser(this)
            }
        }
    }


    fun <E : app.network2.entity.BaseRequest> POST(responseModel: Class<E>) = POST("", responseModel)

    fun <E : app.network2.entity.BaseRequest> GET(responseModel: Class<E>) = GET("", responseModel)

    fun <E : app.network2.entity.BaseRequest> PUT(responseModel: Class<E>) = PUT("", responseModel)

    fun <E : app.network2.entity.BaseRequest> PATCH(responseModel: Class<E>) = PATCH("", responseModel)

    fun <E : app.network2.entity.BaseRequest> DELETE(responseModel: Class<E>) = DELETE("", responseModel)

    /**
     * The method codes passed here are 2 for POST, 1 for GET, 3 for PUT, 4 for PATCH and 5 for
     * DELETE.
     */
    fun <E : app.network2.entity.BaseRequest> POST(path: String, responseModel: Class<E>) = applyDefaults(JsonMediaType(this, 2, path, responseModel))

    fun <E : app.network2.entity.BaseRequest> GET(path: String, responseModel: Class<E>) = applyDefaults(JsonMediaType(this, 1, path, responseModel))

    fun <E : app.network2.entity.BaseRequest> PUT(path: String, responseModel: Class<E>) = applyDefaults(JsonMediaType(this, 3, path, responseModel))

    fun <E : app.network2.entity.BaseRequest> PATCH(path: String, responseModel: Class<E>) = applyDefaults(JsonMediaType(this, 4, path, responseModel))

    fun <E : app.network2.entity.BaseRequest> DELETE(path: String, responseModel: Class<E>) = applyDefaults(JsonMediaType(this, 5, path, responseModel))

    /**
     * This is null when the NetworkClient has no refresh token authenticator.
     */
    val accessToken: String?
        get() = networkClient.getRefreshTokenAuthenticator()?.getAccessToken()

    /**
     * Each read asks the NetworkClient again, and !! throws if it returns null. The same holds for
     * the two getters below.
     */
    val restClientWithNoCertificate: RestClient
        get() = networkClient.getRestClientWithoutCertificate()!!

    val restClient: RestClient
        get() = networkClient.getRestClientWithCertificate()!!

    val restClientWithTrustCertificate: RestClient
        get() = networkClient.getRestClientWithTrustedCertificate()!!

}
