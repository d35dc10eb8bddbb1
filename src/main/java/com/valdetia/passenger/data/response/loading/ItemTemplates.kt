/*
 * Carries one template entry that Gson builds from JSON: an optional numeric id, five strings and
 * a list of delivery categories. It implements Parcelable so an entry survives being placed in a
 * Bundle or Intent. writeToParcel writes the id as a presence flag plus value and then the
 * remaining six fields in order. Creator.createFromParcel must read the same sequence, because a
 * Parcel has no field names to realign a mismatched read.
 */
package com.valdetia.passenger.data.response.loading

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemTemplates(
        @SerializedName("id") var id: Long?,
        @SerializedName("type") var type: String? = "",
        @SerializedName("description") var description: String? = "",
        @SerializedName("imageUrl") var imageUrl: String? = "",
        @SerializedName("fullDescription") var fullDescription: String? = "",
        @SerializedName("unit") var unit: String? = "",
        @SerializedName("deliveryCategories") var deliveryCategories: MutableList<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value for the nullable id
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(fullDescription)
        parcel.writeString(unit)
        parcel.writeStringList(deliveryCategories)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemTemplates> {
        override fun createFromParcel(parcel: Parcel): ItemTemplates {
            // The first readInt consumes the presence flag, and a long is read only when that flag
            // is nonzero, so a null id still leaves the next read starting at type.
            return ItemTemplates(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ItemTemplates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTemplates> = Creator()
    }
}
