/*
 * Carries one delivery category icon URL, read from the JSON field pngUrl, and makes it
 * Parcelable. The secondary constructor and writeToParcel each handle the same single string, so
 * they must change together.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryCategoryIcon(
    @SerializedName("pngUrl")
    var icon: String? = "",
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null icon is written as a null string and is read back as null, not as the empty
        // default.
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryCategoryIcon> = object : Parcelable.Creator<DeliveryCategoryIcon> {
            override fun createFromParcel(parcel: Parcel): DeliveryCategoryIcon {
                return DeliveryCategoryIcon(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryCategoryIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
