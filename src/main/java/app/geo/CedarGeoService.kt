/*
 * Runs forward and reverse geocoding against a provider whose hosts and API key come from the user
 * repository, and turns the responses into app types. Each call builds a URL from the provider
 * fields and runs the request through RepositoryHelper.apiCall. A failed call gives an empty list
 * from search and null from reverse lookup.
 */
package app.geo

import android.text.TextUtils
import app.repository.RepositoryHelper
import app.repository.UserRepository
import app.resources.KoinHolder
import app.util.getUrlEncoded

class CedarGeoService : GeoService {

    /**
     * Resolved from the Koin root scope with no locking, but the provider initializer below reads
     * it, so it is resolved when the service is built.
     */
    val userRepo: UserRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) { rootScope.get<UserRepository>() }
    }

    /**
     * Read only once, at construction, so this instance does not see later changes to the provider
     * info.
     */
    val provider = userRepo.getGeoProviderInfoByKey(ProviderKey.CEDAR)

    override suspend fun getSearch(query: String, lat: Double, lon: Double): ArrayList<GeoSearchItem> {

        // Joins the coordinates as the search centre, e.g. 35.7 and 51.4 give "35.7,51.4".
        val latLng = "$lat,$lon"
        val resource = RepositoryHelper.apiCall {
            val url =
                "${provider?.forwardHost}v1/geocode/cedarmaps.streets/${query.getUrlEncoded()}.json"
            cedarSearch(url, provider?.apiKey, 20, latLng)
        }

        val list = arrayListOf<GeoSearchItem>()
        if (resource.isSuccess) {
            resource.data?.result?.forEach { item ->
                list.add(item.toGeoSearchItem())
            }
        }
        return list
    }

    override suspend fun reverseGeo(lat: Double, lon: Double): String? {
        val resource = RepositoryHelper.apiCall {
            val url = "${provider?.reverseHost}v1/geocode/cedarmaps.streets/$lat,$lon.json"
            cedarReverse(url, provider?.apiKey)
        }

        var address: String? = null
        if (resource.isSuccess) {
            val result = resource.data?.result
            address = result?.address
            if (result != null) {
                // The linked set keeps the order province, city, locality, address and drops
                // duplicates. If city equals province, e.g. "Tehran", "Tehran", "X", "Y", the
                // result is "Tehran، X، Y". If every part is empty, the result is an empty string,
                // not null.
                address = linkedSetOf(
                    result.province,
                    result.city,
                    result.locality,
                    result.address
                ).filterNot { it.isNullOrEmpty() }.let {
                    TextUtils.join("، ", it)
                }
            }
        }
        return address
    }
}
