/*
 * Tracks the device location through the fused location provider and exposes it as LiveData, and
 * forwards geo search and reverse lookups to GeoServiceChain as success resources. start registers
 * periodic high-accuracy updates and also fetches the last known location; both paths post into
 * liveLocation, and stop removes the updates. isRequestingUpdates makes repeated start or stop
 * calls return false without touching the provider.
 */
package app.repository

import android.app.Application
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.geo.GeoSearchItem
import app.geo.GeoServiceChain
import app.resources.KoinHolder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.valdetia.passenger.data.model.Resource

object LocationRepository {

    private val TAG = "LocationRepository"

    /**
     * Resolved from Koin on first access; fusedClient is built from it only when first needed.
     */
    val app by KoinHolder.koinApplication.koin.inject<Application>()

    private val fusedClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(app)
    }

    private val locationRequest by lazy {
        LocationRequest().apply {
            interval = updateInterval
            // Qualified because inside apply the bare name would mean LocationRequest's own
            // fastestInterval.
            fastestInterval = this@LocationRepository.fastestInterval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Milliseconds: a new location is asked for every 10000 ms.
     */
    private val updateInterval: Long get() = 10000

    /**
     * 90% of the interval, so 10000 ms gives 9000 ms as the fastest accepted rate.
     */
    private val fastestInterval: Long get() = (updateInterval * 0.9).toLong()

    /**
     * Set only after requestLocationUpdates returns without a SecurityException, and reset only by
     * a successful stop.
     */
    private var isRequestingUpdates: Boolean = false

    private val locationCallback = LocationUpdateCallback()

    val liveLocation = LocationLiveData()

    /**
     * Null until the first location arrives; afterwards it stays non-null because liveLocation
     * drops null values.
     */
    val lastKnownLocation: Location? get() = liveLocation.value


    private fun publishLocation(location: Location?) {
        Log.i(TAG, "New location: $location")
        // postValue hands the value to the main thread, so this works from whichever thread the
        // callback runs on.
        liveLocation.postValue(location)
    }


    /**
     * A successful task with no known location has a null result and posts nothing.
     */
    private val onLastLocationComplete = OnCompleteListener<Location> { task ->
        if (task.isSuccessful) {
            task.result?.let { location ->
                liveLocation.postValue(location)
            }
        } else {
            Log.w(TAG, "Failed to get location.")
        }
    }


    fun requestLastLocation() {
        try {
            fusedClient?.lastLocation?.addOnCompleteListener(onLastLocationComplete)

        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission.$unlikely")
        }
    }


    //*************************************************************************************************************
    /* GEO-PACKAGE */
    //*************************************************************************************************************

    suspend fun reverseLocation(latitude: Double, longitude: Double): Resource<String> =
        Resource.success(GeoServiceChain.reverseGeo(latitude, longitude))

    /**
     * The result is always wrapped as success; an exception from GeoServiceChain propagates to the
     * caller instead of becoming an error resource.
     */
    suspend fun searchLocation(query: String, latitude: Double, longitude: Double): Resource<List<GeoSearchItem>> =
        Resource.success(GeoServiceChain.getSearch(query, latitude, longitude))

    //*************************************************************************************************************
    /* SYSTEM-LOCATION-MANAGER */
    //*************************************************************************************************************

    fun start(): Boolean {
        if (isRequestingUpdates) {
            return false
        }

        try {
            // Updates are delivered on the looper of the thread that calls start.
            fusedClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
            isRequestingUpdates = true

        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission. Could not request updates. $unlikely")
        }


        // Runs even when the update request threw, and start still returns true in that case.
        requestLastLocation()

        return true
    }


    /**
     * Returns true only when updates were removed; if the permission is gone the flag stays true
     * and false is returned.
     */
    fun stop(): Boolean {
        if (!isRequestingUpdates) {
            return false
        }

        Log.i(TAG, "Removing location updates")
        try {
            fusedClient?.removeLocationUpdates(locationCallback)
            isRequestingUpdates = false
            return true
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission. Could not remove updates. $unlikely")
        }

        return false
    }


    //*************************************************************************************************************
    /* CALLBACKS */
    //*************************************************************************************************************

    class LocationUpdateCallback : LocationCallback() {

        /**
         * Only the newest location in each batch is published.
         */
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult?.lastLocation?.let {
                publishLocation(it)
            }
        }
    }


    // Ignores null values so observers only ever see real locations
    class LocationLiveData : MutableLiveData<Location>(null) {

        /**
         * postValue also ends here on the main thread, so nulls posted by publishLocation or the
         * last-location listener are dropped too.
         */
        override fun setValue(location: Location?) {
            if (location != null) {
                super.setValue(location)
            }
        }

    }


}
