package app.repository

import android.app.Application
import android.location.Location
import app.resources.KoinHolder
import app.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * A cache that maps the city name to a location.
 */
object CityLocationCache {

    /**
     * The root scope is fetched when the object initializes; the Application itself only on first
     * use.
     */
    private val appLazy: Lazy<Application> = KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) { rootScope.get<Application>(Application::class, null, null) }
    }

    private var locationCache: HashMap<String, Location>? = null

    private fun loadCities(): Array<HardcodeCity>? {
        val str = readStringFile("citylist.json")
        val ty = object : TypeToken<Array<HardcodeCity>>() {}.type
        return GsonUtils.fromJson<Array<HardcodeCity>>(str, ty)
    }

    /**
     * Looks up a city's location from the bundled city list.
     * @param cityName name of city
     */
    @Synchronized
    fun hardcodedLocationForCity(cityName: String): Location? {
        if (locationCache == null) {
            //load hardcoded data into memory cache when requested for first time
            val cityLocations = HashMap<String, Location>(1023)
            // Assigned before filling, so later calls never reload, even if the list came back
            // null.
            locationCache = cityLocations
            loadCities()?.forEach { hardCodeCity ->
                if (hardCodeCity.toLocation() != null) {
                    // Cities without a name are stored under the empty key; a repeated name keeps
                    // the last entry.
                    cityLocations[hardCodeCity.city
                            ?: ""] = hardCodeCity.toLocation()!!
                }
            }
        }
        return locationCache?.get(cityName)
    }

    fun readStringFile(fileName: String): String {
        return getApp().assets.open(fileName).bufferedReader().use { it.readText() }
    }

    fun getApp() = appLazy.value
}
