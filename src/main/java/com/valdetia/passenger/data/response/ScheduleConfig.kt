/*
 * Holds a minimum and maximum availableHour pair from JSON and implements Parcelable by hand, so
 * the write and read orders must match.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduleConfig(
    @SerializedName("availableHourMin")
    var availableHourMin : Long = 0L,
    @SerializedName("availableHourMax")
    var availableHourMax : Long = 0L) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes min then max. createFromParcel reads them back in this same order, so reordering
     * either side would swap the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(availableHourMin)
        out.writeLong(availableHourMax)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleConfig> {
        override fun createFromParcel(parcel: Parcel): ScheduleConfig {
            // The positional arguments bind in field order: the first long read becomes
            // availableHourMin and the second becomes availableHourMax.
            return ScheduleConfig(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ScheduleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
