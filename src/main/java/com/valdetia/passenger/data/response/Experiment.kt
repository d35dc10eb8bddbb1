/*
 * Describes one named, versioned experiment with its seeds. It is written to a Parcel as name,
 * version, seed count, then each Seed in turn, and the creator reads the values back in that same
 * order. The companion also holds the key and values that ExperimentType compares.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Experiment(
    @SerializedName("name")
    var name: String,

    @SerializedName("version")
    var version: Int = 0,

    @SerializedName("seeds")
    var seeds: List<Seed> = emptyList(),
) : Parcelable {
    companion object {
        const val WAITING_STATUS = "waitingStatus"
        const val WAITING_FRAGMENT = "waiting"
        const val ONGOING_FRAGMENT = "ongoing"

        @JvmField
        val CREATOR: Parcelable.Creator<Experiment> = object : Parcelable.Creator<Experiment> {
            override fun createFromParcel(parcel: Parcel): Experiment {
                // A name written as null makes this throw, since name is not nullable.
                val name = parcel.readString()!!
                val version = parcel.readInt()
                val seedSize = parcel.readInt()
                // The count read just before sets how many Seed records are consumed, so a count
                // of 2 reads two.
                val seeds = MutableList(seedSize) { Seed.CREATOR.createFromParcel(parcel) }
                return Experiment(name, version, seeds)
            }
            override fun newArray(size: Int) = arrayOfNulls<Experiment>(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(version)
        out.writeInt(seeds.size)
        for (seed in seeds) seed.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0
}
