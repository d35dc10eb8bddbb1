/*
 * Carries a date and its display text read from JSON, and can be passed between Android components
 * inside a Parcel.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimeWindow(
    @SerializedName("date")
    var date: String? = null,

    @SerializedName("displayDate")
    var displayDate: String? = null

) : Parcelable {

    /**
     * Reads the two strings in the same order writeToParcel writes them; changing either order
     * would swap date and displayDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(displayDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name to rebuild TimeWindow instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TimeWindow> {
        override fun createFromParcel(parcel: Parcel): TimeWindow {
            return TimeWindow(parcel)
        }

        override fun newArray(size: Int): Array<TimeWindow?> {
            return arrayOfNulls(size)
        }
    }
}
