/*
 * Holds five text values that Gson fills from JSON: a title, description, caption, a list of notes
 * and submit button text. It is Parcelable so it can travel between Android components.
 * writeToParcel and Creator.createFromParcel handle the fields in the same fixed order, and that
 * order must stay in step.
 */
package com.valdetia.passenger.data.response.loading

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemTemplatesInfo(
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

    /**
     * Zero means no special flags, since none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemTemplatesInfo> {
        override fun createFromParcel(parcel: Parcel): ItemTemplatesInfo {
            return ItemTemplatesInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString())
        }

        /**
         * Called when a Parcel rebuilds an array of these objects; every slot starts out null.
         */
        override fun newArray(size: Int): Array<ItemTemplatesInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTemplatesInfo> = Creator()
    }
}
