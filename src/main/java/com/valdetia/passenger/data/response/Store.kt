/*
 * Holds a store's identity and bank details, mapped from JSON by Gson names and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: id, name, phoneNumber, nationalCode, ibanNumber.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("id") var id: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("phoneNumber") var phoneNumber: String? = "",
    @SerializedName("nationalCode") var nationalCode: String? = "",
    @SerializedName("ibanNumber") var ibanNumber: String? = ""
) : Parcelable {

    /**
     * Removes every occurrence of "IR" from the IBAN, so "IR12AB" gives "12AB". It throws
     * NullPointerException when ibanNumber is null.
     */
    fun getIbanWithoutIdentity(): String {
        return ibanNumber!!.replace("IR", "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(nationalCode)
        parcel.writeString(ibanNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // The fields are read back by position, and a null from readString is accepted by the
            // nullable constructor parameters.
            return Store(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }


}
