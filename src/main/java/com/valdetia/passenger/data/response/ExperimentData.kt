/*
 * Wraps the optional experiment list and makes it Parcelable by hand. writeToParcel writes a
 * presence flag, then the size, then each Experiment in its own format. createFromParcel reads in
 * the same order, so both sides must change together.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExperimentData(
        @SerializedName("experiments")
        val experiments: ArrayList<Experiment>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExperimentData> {
        override fun createFromParcel(parcel: Parcel): ExperimentData {
            val nullable = parcel.readInt()
            // A flag of 0 means null, which keeps null distinct from an empty list. An empty list
            // is written as 1 then 0.
            val experiments: ArrayList<Experiment>? = if (nullable == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Experiment>(size).also { list ->
                    repeat(size) {
                        list.add(Experiment.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ExperimentData(experiments)
        }

        override fun newArray(size: Int): Array<ExperimentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (experiments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For two experiments the stream is 1, then 2, then both experiments' fields in list
            // order.
            out.writeInt(experiments.size)
            experiments.forEach { exp ->
                exp.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0
}
