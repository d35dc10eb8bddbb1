/*
 * Pairs a title with a Long value read from JSON so it can be shown in a selection list and passed
 * in a Parcel. As a selectable item it shows its title and hands back the whole model as the
 * chosen value.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import app.bottomsheet.model.SelectableItem
import com.google.gson.annotations.SerializedName

data class TitleLongValueModel(
    @SerializedName("title")
    val title: String? = "",

    @SerializedName("value")
    val value: Long = 0L,

    ) : Parcelable, SelectableItem<TitleLongValueModel> {

    /**
     * The order here must match writeToParcel: the title string first, then the long value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeLong(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleLongValueModel> {
        override fun createFromParcel(parcel: Parcel): TitleLongValueModel {
            return TitleLongValueModel(parcel)
        }

        override fun newArray(size: Int): Array<TitleLongValueModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun getGeneralSelectableTitle(): String  {
        // A null title shows as an empty string, so the list never displays null.
        return title?:""
    }

    override fun getGeneralSelectableValue(): TitleLongValueModel {
        // Returning this lets the caller read both title and value of the picked item.
        return this
    }
}
