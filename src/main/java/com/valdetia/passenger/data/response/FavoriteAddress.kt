/*
 * Holds a saved address that Gson reads from JSON and that Android components pass to each other
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the same eleven fields in
 * the same order. Both leave out icon and type, and so does JSON, so after either round trip those
 * two fall back to their defaults. Helper methods turn the address into a TerminalsItem or a
 * Location, and mapUrl builds a static map image URL from a base read out of SessionPrefs.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.common.SessionPrefs
import app.resources.KoinHolder
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Location
import com.valdetia.passenger.data.model.StemSkip
import json.adapters.NormalizedStringAdapter

/**
 * Every property has a default, so the class can be built with no arguments; among the JSON fields
 * only id defaults to null, while strings start empty and coordinates start at 0.0.
 */
data class FavoriteAddress(
        @SerializedName("unit") var unit: String? = "",
        @SerializedName("address") var address: String? = "",
        @SerializedName("contactName") var contactName: String? = "",
        @SerializedName("latitude") var latitude: Double? = 0.0,
        @SerializedName("name") var name: String? = "",
        @SerializedName("customerId") var customerId: String? = "",
        @SerializedName("contactPhoneNumber") @JsonAdapter(NormalizedStringAdapter::class)
        var contactPhoneNumber: String? = "",
        @SerializedName("plate") var plate: String? = "",
        @SerializedName("comment") var comment: String? = "",
        @SerializedName("id") var id: String? = null,
        @SerializedName("longitude") var longitude: Double? = 0.0,
        @StemSkip @Transient @DrawableRes var icon: Int? = null,
        @StemSkip @Transient var type : FavoriteType? = FavoriteType.FAVORITE
) : Parcelable {
    /**
     * FAVORITE is the default for new instances and is also the value after unparcelling, because
     * type is never written to a Parcel.
     */
    enum class FavoriteType{ADD , FAVORITE}

    fun mapUrl(): String {
        // Resolved lazily from the root Koin scope
        val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
        // The delegate is local to each call, so SessionPrefs is looked up again on every mapUrl
        // call; NONE skips locking because the value never leaves this call.
        val sessionPrefs: SessionPrefs by lazy(LazyThreadSafetyMode.NONE) {
            rootScope.get<SessionPrefs>(SessionPrefs::class, null, null)
        }
        // Coordinates go in longitude-first order: longitude 51.4 and latitude 35.7 give
        // "here=51.4,35.7". The base is joined as is, so it must end with a slash for the path to
        // attach.
        return sessionPrefs.staticMapUrl +
                "api/v1/photo/ride?height=280&width=508&style=tallano-style&language=fa&here=$longitude,$latitude"
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue returns null for a
     * Double written as null, so missing coordinates stay null.
     */
    constructor(parcel: Parcel) : this(
            unit = parcel.readString(),
            address = parcel.readString(),
            contactName = parcel.readString(),
            latitude = parcel.readValue(Double::class.java.classLoader) as Double?,
            name = parcel.readString(),
            customerId = parcel.readString(),
            contactPhoneNumber = parcel.readString(),
            plate = parcel.readString(),
            comment = parcel.readString(),
            id = parcel.readString(),
            longitude = parcel.readValue(Double::class.java.classLoader) as Double?
    )

    fun toTerminalItem(): TerminalsItem {
        // name, customerId and id are not carried over; unit and comment carry over as they are.
        return TerminalsItem(address = this.address,
                latitude = this.latitude,
                longitude = this.longitude,
                contactName = this.contactName,
                contactPhoneNumber = this.contactPhoneNumber,
                comment = this.comment,
                plate = this.plate,
                unit = this.unit)
    }

    /**
     * The Doubles use writeValue because writeDouble cannot carry null; any change here needs the
     * same change at the matching position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unit)
        dest.writeString(address)
        dest.writeString(contactName)
        dest.writeValue(latitude)
        dest.writeString(name)
        dest.writeString(customerId)
        dest.writeString(contactPhoneNumber)
        dest.writeString(plate)
        dest.writeString(comment)
        dest.writeString(id)
        dest.writeValue(longitude)
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoriteAddress> {
            override fun createFromParcel(parcel: Parcel): FavoriteAddress {
                return FavoriteAddress(parcel)
            }

            override fun newArray(size: Int): Array<FavoriteAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Latitude and longitude are passed through unchanged, including null.
     */
    fun toLocation(): Location {
        return Location(latitude, longitude)
    }
}
