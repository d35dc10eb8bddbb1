/*
 * Holds five text values that Gson fills from JSON: a title, description, caption, a list of notes
 * and submit button text. It implements Parcelable so the values can be passed between Android
 * components. Fields are written and read in declaration order, and notes sits in the middle, so
 * reordering a write without its matching read would shift every later value.
 */
package com.valdetia.passenger.data.response.loading

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemServicesInfo(
        @SerializedName("title") var title: String? = "",
        @SerializedName("description") var description: String? = "",
        @SerializedName("caption") var caption: String? = "",
        @SerializedName("notes") var notes: MutableList<String>? = null,
        @SerializedName("submitButtonText") var submitButtonText: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(caption)
        parcel.writeStringList(notes)
        parcel.writeString(submitButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemServicesInfo> {
        override fun createFromParcel(parcel: Parcel): ItemServicesInfo {
            // The argument order mirrors writeToParcel, and the fourth argument uses
            // createStringArrayList to match the writeStringList call.
            return ItemServicesInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ItemServicesInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemServicesInfo> = Creator()
    }
}
