package com.valdetia.passenger.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.safeLet
import app.geo.GeoSearchItem
import com.valdetia.passenger.data.model.Location

@Entity
data class CommonLocation(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo var latitude: Double? = 0.0,
    var longitude: Double? = 0.0,
    var title: String?,
    var address: String = "",
    var type: String,
    var userId: String? = ""
) {
    /**
     * Builds the item's Location from latitude and longitude through safeLet; title and address
     * pass through unchanged, and the last argument is always null.
     */
    fun toUiModel(): GeoSearchItem {
        return GeoSearchItem(
            safeLet(latitude, longitude) { lat, lon ->
                Location(lat, lon)
            },
            title,
            address,
            null
        )
    }
}
