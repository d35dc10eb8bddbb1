/*
 * Carries a from/to integer pair and a case string read from JSON, with a hand-written Parcelable
 * whose field order must match on both sides.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Seed(
    @SerializedName("from")
    val from: Int,
    @SerializedName("to")
    val to: Int,
    @SerializedName("case")
    val case: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (from, to, case) is the order createFromParcel reads them, argument by
     * argument, left to right.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(from)
        out.writeInt(to)
        out.writeString(case)
    }

    companion object CREATOR : Parcelable.Creator<Seed> {
        override fun createFromParcel(parcel: Parcel): Seed {
            // readString() returns String?, so !! throws NullPointerException if the parcel held
            // null there, because case is non-null.
            return Seed(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Seed?> {
            return arrayOfNulls(size)
        }
    }
}
