/*
 * Carries one service entry that Gson builds from JSON, mapping each @SerializedName key onto a
 * property, and makes it Parcelable so it can be passed in a Bundle or Intent. writeToParcel
 * writes the five fields in a fixed order, and Creator.createFromParcel reads them back in that
 * same order, so any change to one must be matched in the other.
 */
package com.valdetia.passenger.data.response.loading

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemServices(
        @SerializedName("id") var id: Long?,
        @SerializedName("name") var name: String? = "",
        @SerializedName("serviceType") var serviceType: String? = "",
        @SerializedName("measuringUnitText") var measuringUnitText: String? = "",
        @SerializedName("deliveryCategories") var deliveryCategories: MutableList<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the value for the nullable id
        val id = this.id
        // For example, an id of 42 is written as 1 followed by 42, while a null id is written as a
        // lone 0 with no long after it.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(serviceType)
        parcel.writeString(measuringUnitText)
        // A null list is written as a marker that createStringArrayList turns back into null, not
        // into an empty list.
        parcel.writeStringList(deliveryCategories)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemServices> {
        override fun createFromParcel(parcel: Parcel): ItemServices {
            return ItemServices(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ItemServices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemServices> = Creator()
    }
}
