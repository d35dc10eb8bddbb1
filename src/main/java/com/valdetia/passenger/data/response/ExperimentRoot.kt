/*
 * Top level of the experiment response: an optional enable flag and optional ExperimentData. Each
 * value is written to a Parcel after its own presence int and read back in that same order.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExperimentRoot(
        @SerializedName("enable")
        var enable: Boolean?,

        @SerializedName("data")
        val data: ExperimentData?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExperimentRoot> {
        override fun createFromParcel(parcel: Parcel): ExperimentRoot {
            // The nullable boolean takes up to two ints: null is 0, true is 1 then 1, and false is
            // 1 then 0.
            val enable = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            val data   = parcel.readInt().let {
                if (it == 0) null else ExperimentData.createFromParcel(parcel)
            }
            return ExperimentRoot(enable, data)
        }

        override fun newArray(size: Int): Array<ExperimentRoot?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (enable == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (enable!!) 1 else 0)
        }

        if (data == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Present data with a null list is written as 1 followed by the nested 0.
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0
}
