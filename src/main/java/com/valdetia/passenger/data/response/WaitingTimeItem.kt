/*
 * Makes a Gson-parsed waiting-time entry Parcelable by hand, writing title, a presence flag, then
 * the value, in the order createFromParcel reads them.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WaitingTimeItem(
    @SerializedName("title") val title: String? = "",
    @SerializedName("value") val value: Int? = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A leading flag marks whether the value is present
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaitingTimeItem> {
        override fun createFromParcel(parcel: Parcel): WaitingTimeItem {
            // Kotlin evaluates arguments left to right, so the flag is read before the value:
            // title, 1, 5 yields value 5, while a flag of 0 gives null.
            return WaitingTimeItem(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<WaitingTimeItem?> {
            return arrayOfNulls(size)
        }
    }
}
