package places

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.response.sMap.SmapLocation

/** A place of a Smapp search result. */
data class Place(
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("distance") var distance: Double? = null,
    @SerializedName("location") var location: SmapLocation? = null
)
