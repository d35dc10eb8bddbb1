/*
 * The coordinate pair of one fleet item as Gson reads it; both values default to 0.0.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class FleetItem(@SerializedName("latitude") var latitude: Double? = 0.0,
					@SerializedName("longitude") var longitude: Double? = 0.0)
