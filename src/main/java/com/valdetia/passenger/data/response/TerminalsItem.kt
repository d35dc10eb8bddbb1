/*
 * Models one pickup or drop-off stop of a trip, mapped from JSON by Gson field annotations and
 * passed between Android components as a Parcelable. On every construction the init block reads
 * the session config through Koin and fills in a missing insurance package type and value.
 * Equality and hashing go through a lazily created Stem helper that is cached on the instance.
 * writeToParcel and the Parcel constructor must keep the same 28-field order, because the
 * constructor reads values back by position.
 */
package com.valdetia.passenger.data.response

import json.adapters.NormalizedStringAdapter
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Stem
import com.valdetia.passenger.data.model.StemSkip
import com.valdetia.passenger.data.request.Merchandise
import app.resources.KoinHolder
import app.resources.inject
import app.util.shallowCopy
import app.common.SessionPrefs

data class TerminalsItem(
    @field:SerializedName("sequenceNumber")
    var sequenceNumber: Int? = 0,

    @field:SerializedName("arrivedAtJalali")
    var arrivedAtJalali: String? = "",

    @field:SerializedName("address")
    var address: String? = "",

    @field:SerializedName("leftAtJalali")
    var leftAtJalali: String? = "",

    @field:SerializedName("contactName")
    var contactName: String? = "",

    @field:SerializedName("latitude")
    var latitude: Double? = 0.0,

    @field:SerializedName("cashOnPickup")
    var cashOnPickup: Int? = 0,

    @field:SerializedName("cashOnDelivery")
    var cashOnDelivery: Int? = 0,

    @field:SerializedName("plate")
    var plate: String? = "",

    @field:StemSkip
    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("leftAt")
    var leftAt: String? = "",

    @field:SerializedName("paymentType")
    var paymentType: String? = "",

    @field:SerializedName("unit")
    var unit: String? = "",

    @field:SerializedName("collectCash")
    var collectCash: String? = "",

    @field:SerializedName("isHub")
    var isHub: String? = null,

    @field:SerializedName("arrivedAt")
    var arrivedAt: String? = "",

    @field:SerializedName("contactPhoneNumber")
    @field:JsonAdapter(NormalizedStringAdapter::class)
    var contactPhoneNumber: String? = "",

    @field:SerializedName("comment")
    var comment: String? = "",

    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("status")
    var status: TerminalStatus? = null,

    @field:SerializedName("longitude")
    var longitude: Double? = 0.0,

    @field:SerializedName("packageHandlerName")
    var packageHandlerName: String? = "",

    @field:SerializedName("packageHandlerSignatureUrl")
    var packageHandlerSignatureUrl: String? = "",

    @field:SerializedName("statusText")
    var statusText: String? = "",

    @field:SerializedName("verboseAddress")
    var verboseAddress: String? = "",

    @Expose(serialize = false, deserialize = false)
    @field:SerializedName("packageType")
    var packageType: TitleLongValueModel? = null,

    @Expose(serialize = false, deserialize = false)
    @field:SerializedName("packageValue")
    var packageValue: TitleLongValueModel? = null,

    @field:SerializedName("merchandise")
    var merchandise: Merchandise? = null
) : Parcelable {

    // Kotlin @Transient makes Gson skip this field by default, and writeToParcel never writes it,
    // so it resets to false after a parcel round trip.
    @Expose(serialize = false, deserialize = false)
    @field:StemSkip
    @field:Transient
    var confirmed = false

    // Not transient, so Gson still sees it, but it is not parceled and comes back false after a
    // parcel round trip.
    @field:StemSkip
    var isLast = false

    // Holds the Stem returned by stem(); it is transient so Gson does not try to serialize a
    // helper that refers back to this object.
    @Expose(serialize = false, deserialize = false)
    @field:StemSkip
    @field:Transient
    var stemField: Stem<TerminalsItem>? = null

    // The Parcel constructor delegates to the primary constructor, so this block also runs on
    // every unparceling and can fill a packageType that was parceled as null.
    init {
        // The injection is lazy with no synchronization, and config on the next line forces it, so
        // Koin must be started before any TerminalsItem is built.
        val sessionPrefs: SessionPrefs by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
        // Fill missing insurance package type and value with the configured defaults
        val config = sessionPrefs.config
        if (config != null) {
            val staticConfig = config.staticConfig
            if (staticConfig != null) {
                val insuranceConfig = staticConfig.insuranceConfig
                if (insuranceConfig != null) {
                    // getOrNull keeps a bad index from throwing: with three package types and
                    // defaultPackageTypeIndex 5, packageType simply stays null.
                    if (packageType == null) packageType = insuranceConfig.packageTypes?.getOrNull(insuranceConfig.defaultPackageTypeIndex)
                    if (packageValue == null) packageValue = insuranceConfig.packageValues?.getOrNull(insuranceConfig.defaultPackageValueIndex)
                }
            }
        }
    }

    // Creates the Stem on first call and then reuses it; the check-then-assign is not
    // synchronized.
    fun stem(): Stem<TerminalsItem> {
        stemField = stemField ?: Stem(this)
        return stemField!!
    }

    // Replaces the data-class equals and hashCode, so comparisons follow Stem rather than the
    // constructor properties.
    override fun equals(other: Any?) = stem().eq(other)

    override fun hashCode() = stem().hc()

    fun shallowCopy(): TerminalsItem = shallowCopy(CREATOR)

    // Matching is case-sensitive: "PICKUP" and "pickup" qualify, but "Pickup" matches neither
    // pickup check.
    fun isPickUpTerminalType() = type == "PICKUP" || isLocalPickUpTerminalType()

    fun isLocalPickUpTerminalType() = type == "pickup"

    // Both "DROPOFF" and "drop" count here, while needShowSignature accepts only "DROPOFF".
    fun isDropOffTerminalType() = type == "DROPOFF" || type == "drop"

    // A null status, or any status other than PICKED_UP and DELIVERED, counts as not processed.
    fun terminalProcessed() = status == TerminalStatus.PICKED_UP || status == TerminalStatus.DELIVERED


    /**
     * The signature is shown only for a delivered drop-off terminal
     * that has a `packageHandlerSignatureUrl`.
     */
    fun needShowSignature() =
        type == "DROPOFF" && status == TerminalStatus.DELIVERED && !packageHandlerSignatureUrl.isNullOrEmpty()


    fun hasContact() = contactPhoneNumber.isNullOrEmpty().not()

    fun hasComment() = comment.isNullOrEmpty().not()

    // Reads the 28 values in exactly the order writeToParcel writes them; inserting or moving a
    // field on one side only shifts every later value into the wrong property.
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        (source.readValue(Int::class.java.classLoader) as Int?)?.let {
            // The status is restored by ordinal, so reordering TerminalStatus constants changes
            // what old parcels decode to; an ordinal of 2 always becomes the third constant, and a
            // null ordinal stays null.
            TerminalStatus.values()[it]
        },
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable(TitleLongValueModel::class.java.classLoader),
        source.readParcelable(TitleLongValueModel::class.java.classLoader),
        source.readParcelable(Merchandise::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeValue stores a type tag with the value, which lets a null Int or Double come
            // back as null instead of 0.
            writeValue(sequenceNumber)
            writeString(arrivedAtJalali)
            writeString(address)
            writeString(leftAtJalali)
            writeString(contactName)
            writeValue(latitude)
            writeValue(cashOnPickup)
            writeValue(cashOnDelivery)
            writeString(plate)
            writeString(type)
            writeString(leftAt)
            writeString(paymentType)
            writeString(unit)
            writeString(collectCash)
            writeString(isHub)
            writeString(arrivedAt)
            writeString(contactPhoneNumber)
            writeString(comment)
            writeValue(id)
            // The ordinal is written, not the name; the constructor indexes
            // TerminalStatus.values() with it.
            writeValue(status?.ordinal)
            writeValue(longitude)
            writeString(packageHandlerName)
            writeString(packageHandlerSignatureUrl)
            writeString(statusText)
            writeString(verboseAddress)
            // The three nested parcelables are written with flags 0 and read back with their own
            // class loaders.
            writeParcelable(packageType, 0)
            writeParcelable(packageValue, 0)
            writeParcelable(merchandise, 0)
        }
    }

    // Returns 0, since no file descriptors are written into the parcel.
    override fun describeContents() = 0

    companion object {
        @field:StemSkip
        @JvmField
        val CREATOR: Parcelable.Creator<TerminalsItem> = object : Parcelable.Creator<TerminalsItem> {
            override fun createFromParcel(source: Parcel): TerminalsItem = TerminalsItem(source)

            // Gives Android a typed array of nulls for unparceling lists of terminals.
            override fun newArray(size: Int): Array<TerminalsItem?> = arrayOfNulls(size)
        }
    }
}
