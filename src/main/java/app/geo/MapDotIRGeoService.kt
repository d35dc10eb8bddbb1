/*
 * Queries one geo provider's HTTP API for place search and reverse geocoding, using host and key
 * settings taken from the user repository. Each method builds a request, sends it through apiCall,
 * and turns a failed call into an empty list or null rather than an error.
 */
package app.geo

import app.repository.UserRepository
import app.repository.RepositoryHelper.apiCall
import app.resources.KoinHolder
import com.valdetia.passenger.data.response.GeoProvider
import com.valdetia.passenger.data.response.mapDotIR.MapDotIRRequestLocation
import com.valdetia.passenger.data.response.mapDotIR.MapDotIRSearchRequestModel

class MapDotIRGeoService : GeoService {

    // The root scope is resolved eagerly, the repository itself on first use.
    val userRepo: UserRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<UserRepository>() }
    }

    /**
     * Read once at construction, so the repository is resolved when an instance is created, and
     * later changes to the provider settings are not seen by this instance.
     */
    val provider: GeoProvider? = userRepo.getGeoProviderInfoByKey(ProviderKey.MAP_DOT_IR)

    override suspend fun getSearch(
        query: String,
        lat: Double,
        lng: Double
    ): ArrayList<GeoSearchItem> {
        val location = mutableListOf(lat, lng)
        // The request coordinates go longitude first, then latitude.
        val locationNormal = arrayListOf(lng, lat)

        val model = MapDotIRSearchRequestModel(
            text = query,
            location = MapDotIRRequestLocation(
                coordinates = locationNormal
            )
        )

        val result = apiCall { api ->
            val mapDotIRSearchEndPoint = provider?.forwardHost + "search/autocomplete"
            api.mapDotIRSearch(
                url = mapDotIRSearchEndPoint,
                apiKey = provider?.apiKey,
                request = model
            )
        }

        val list = arrayListOf<GeoSearchItem>()
        if (result.isSuccess) {
            val searchResponse = result.data
            // Each response value maps to exactly one search item, in response order.
            val items = searchResponse?.values?.flatMap {
                listOf(it.toGeoSearchItem())
            }

            items?.forEach { list.add(it) }
        }

        return list
    }

    override suspend fun reverseGeo(lat: Double, lng: Double): String? {
        val result = apiCall { api ->
            val mapDotIRReverseEndPoint = provider?.reverseHost + "fast-reverse"
            api.mapDotIRReverse(
                url = mapDotIRReverseEndPoint,
                apiKey = provider?.apiKey,
                lat = lat,
                lon = lng
            )
        }

        // Returning null on failure lets GeoServiceChain skip to its next provider.
        return if (result.isSuccess) {
            result.data?.addressCompact
        } else null
    }
}
