/*
 * Runs a version check through apiCall, passing the last known location, and returns the Resource
 * that apiCall produces.
 */
package app.repository

import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.CheckVersionResponse

object VersionRepository {
    fun getLocationRepo(): LocationRepository = LocationRepository

    suspend fun checkVersion(): Resource<CheckVersionResponse> {
        // If no location is known yet, both coordinates fall back to 0.0, so the check is still
        // made rather than skipped.
        val location = LocationRepository.lastKnownLocation

        return apiCall {
            checkVersion(
                2500,
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
        }
    }
}
