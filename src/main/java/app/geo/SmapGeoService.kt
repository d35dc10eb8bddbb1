/*
 * Queries the provider registered under ProviderKey.SMAPP for place autocomplete and reverse
 * geocoding. Each method builds its endpoint URL from the provider's hosts and routes the call
 * through apiCall. Failed or empty responses come back as an empty list or null rather than as an
 * error.
 */
package app.geo

import app.repository.UserRepository
import app.repository.RepositoryHelper.apiCall
import app.resources.KoinHolder
import com.valdetia.passenger.data.response.GeoProvider

class SmapGeoService : GeoService {

    /**
     * The root scope is resolved when the object is built, while the repository itself is fetched
     * on first access; LazyThreadSafetyMode.NONE adds no locking around that first lookup.
     */
    private val userRepoLazy: Lazy<UserRepository> =
        KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
            lazy(LazyThreadSafetyMode.NONE) { rootScope.get<UserRepository>() }
        }

    val userRepo: UserRepository get() = userRepoLazy.value

    /**
     * Read once at construction, which already forces the lazy repository lookup, so later
     * provider changes are not picked up.
     */
    val provider: GeoProvider? = userRepo.getGeoProviderInfoByKey(ProviderKey.SMAPP)

    override suspend fun getSearch(query: String, lat: Double, lng: Double): ArrayList<GeoSearchItem> {
        val response = apiCall {
            val url = StringBuilder().append(provider?.forwardHost)
                .append("v1/maps/api/place/autocomplete/json")
                .toString()
            // Location bias is only sent when both coordinates are non-zero
            val locationBias = if (lat != 0.0 && lng != 0.0) "$lat,$lng" else ""
            it.sMapForwardGeo(url, query, locationBias)
        }
        val items = arrayListOf<GeoSearchItem>()
        if (response.isSuccess) {
            response.data?.predictions?.forEach {
                items.add(it.toGeoSearchItem())
            }
        }
        return items
    }

    override suspend fun reverseGeo(lat: Double, lng: Double): String? {
        val response = apiCall {
            val url = StringBuilder().append(provider?.reverseHost)
                .append("reverse/v1")
                .toString()
            it.sMapReverse(
                provider?.reverseApiKey,
                userRepo.customerId,
                url,
                lat,
                lng,
                "biker"
            )
        }
        // Stays null when the call fails or the result has no display name.
        var arrival: String? = null
        if (response.isSuccess) {
            arrival = response.data?.result?.displayName
        }
        return arrival
    }
}
