/*
 * Offers the same search and reverse contract as the SMAPP service for the provider under
 * ProviderKey.VALDETIA, using v2 endpoints. Each call first checks that its host is non-blank and
 * otherwise returns an empty list or null without making any request.
 */
package app.geo

import app.repository.UserRepository
import app.repository.RepositoryHelper.apiCall
import app.resources.KoinHolder
import com.valdetia.passenger.data.response.GeoProvider

class ValdeTiaGeoService : GeoService {

    private val userRepoLazy: Lazy<UserRepository> =
        KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
            lazy(LazyThreadSafetyMode.NONE) { rootScope.get<UserRepository>() }
        }

    val userRepo: UserRepository get() = userRepoLazy.value

    /**
     * Looked up once when the service is created, so the host checks below see the provider as it
     * was then.
     */
    val provider: GeoProvider? = userRepo.getGeoProviderInfoByKey(ProviderKey.VALDETIA)

    override suspend fun getSearch(query: String, lat: Double, lng: Double): ArrayList<GeoSearchItem> {
        val result = arrayListOf<GeoSearchItem>()
        if (provider?.forwardHost.isNullOrBlank()) {
            return result
        }
        val response = apiCall {
            it.valdeTiaForwardGeo(
                forwardSearchUrl(),
                query,
                lat,
                lng
            )
        }
        if (response.isSuccess) {
            response.data?.items?.forEach {
                result.add(it.toGeoSearchItem())
            }
        }
        return result
    }

    override suspend fun reverseGeo(lat: Double, lng: Double): String? {
        if (provider?.reverseHost.isNullOrBlank()) {
            return null
        }
        val response = apiCall {
            it.valdeTiaReverse(reverseUrl(), lat, lng)
        }
        var result: String? = null
        // Any failed call or missing address leaves the result null.
        if (response.isSuccess) {
            result = response.data?.address
        }
        return result
    }

    /**
     * The host is joined to the path with no separator, so it must carry its own trailing slash.
     */
    fun forwardSearchUrl(): String = StringBuilder().append(provider?.forwardHost)
        .append("v2/geo/forward")
        .toString()

    fun reverseUrl(): String = StringBuilder().append(provider?.reverseHost)
        .append("v2/geo/reverse").toString()
}
