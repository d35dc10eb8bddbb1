/*
 * Provides helpers for straight-line distance between two coordinates and for getting the device's
 * GPS provider switched on. The distance functions are pure math, and the meter version builds on
 * the kilometer one. The location-off checks read LocationManager. Context and Fragment overloads
 * return false when no answer is available. Activity.enableLocation replaces a single client held
 * at file level, connects it, and asks the location settings API whether high-accuracy updates can
 * be served. If not, it may open the system dialog that lets the user turn location on.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * Shared by every enableLocation call: each call disconnects the previous client before building a
 * new one, and a suspended connection reconnects whichever client is current.
 */
private var googleApiClient: GoogleApiClient? = null
const val REQUEST_LOCATION = 199

/**
 * @return km
 */
fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // Multiplying degrees by this factor turns them into radians.
    val p = 0.017453292519943295 // Math.PI / 180

    // Haversine term, using 1 - cos(x) = 2·sin²(x/2). For one degree of longitude along the
    // equator, a ≈ 0.0000762, asin(sqrt(a)) ≈ 0.008727, and times 12742 that is about 111.19 km.
    val a = 0.5 - cos((lat2 - lat1) * p) / 2 +
        cos(lat1 * p) * cos(lat2 * p) * (1 - cos((lon2 - lon1) * p)) / 2
    return 12742 * asin(sqrt(a)) // 2 * radius of the earth (6371 km)
}

/**
 * Kilometers times 1000, so it carries the same spherical-earth approximation.
 */
fun distanceM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    return distanceKm(lat1, lon1, lat2, lon2) * 1000
}

/**
 * True only when a GPS provider exists and is disabled; a missing LocationManager yields false.
 */
fun Context.checkLocationIsOff(): Boolean {

    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false && hasGPSDevice()) {
        return true
    }

    return false
}

/**
 * A fragment that is not attached to an activity reports false rather than throwing.
 */
fun Fragment.checkLocationIsOff(): Boolean {
    activity?.let { activity ->
        return activity.checkLocationIsOff()
    }
    return false
}

/**
 * Returns null when the fragment has no activity, otherwise Unit.
 */
fun Fragment.enableLocation(): Unit? =
    activity?.let { fragActivity ->
        fragActivity.enableLocation()
    }

fun Activity.enableLocation() {
    googleApiClient?.disconnect()
    googleApiClient = GoogleApiClient.Builder(this)
        .addApi(LocationServices.API)
        .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(bundle: Bundle?) {
                Log.d("LEE", "onConnected")
            }

            override fun onConnectionSuspended(i: Int) {
                googleApiClient?.connect()
            }
        })
        .addOnConnectionFailedListener { connectionResult -> logConnectionError(connectionResult) }
        .build()
    googleApiClient?.connect()
    val locationRequest = LocationRequest.create()
    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    // Both values are milliseconds: updates every 30 s, never faster than every 5 s.
    locationRequest.interval = (30 * 1000).toLong()
    locationRequest.fastestInterval = (5 * 1000).toLong()
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)

    builder.setAlwaysShow(true)

    val result = LocationServices.SettingsApi
        .checkLocationSettings(googleApiClient, builder.build())
    // Only RESOLUTION_REQUIRED acts, opening the system dialog with request code 1000, so the
    // answer comes back through this activity's result callback. A failure to send that intent is
    // swallowed.
    result.setResultCallback { locationSettingsResult ->
        val status = locationSettingsResult.status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> Unit // All location settings are satisfied.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                // Show the dialog by calling startResolutionForResult()
                status.startResolutionForResult(this, 1000)
            } catch (e: IntentSender.SendIntentException) {
                // Ignore the error.
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Unit // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
        }
    }
}

private fun logConnectionError(connectionResult: ConnectionResult) {
    Log.d("Location error", "Location error " + connectionResult.errorCode)
}

fun Context.hasGPSDevice(): Boolean {
    // A null manager or provider list counts as having no GPS hardware.
    val mgr = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
    val providers = mgr.allProviders ?: return false
    return providers.contains(LocationManager.GPS_PROVIDER)
}
