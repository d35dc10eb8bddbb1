package app.geo

/** A forward (search) and reverse geocoding provider. */
interface GeoService {
    suspend fun getSearch(query: String, lat: Double, lng: Double): ArrayList<GeoSearchItem>

    suspend fun reverseGeo(lat: Double, lng: Double): String?
}
