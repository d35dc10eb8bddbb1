/*
 * Holds one delivery order as the server sends it, and lets the same object travel between
 * screens, act as order form state and serve as a list item that can be compared for changes. Gson
 * fills the constructor properties by their serialized names. writeToParcel and the Parcel
 * constructor copy the fields in one fixed order. equals, hashCode and the diff checks all compare
 * through the stem field list, and pricing checks use stemPricing. Several getters derive values
 * from terminals; some of them sort that list in place or set isLast flags on shared items. The
 * allocation countdown needs ensureTargetSeconds to run before timeProgress is read.
 */
package com.valdetia.passenger.data.response

import android.os.Parcel
import android.os.Parcelable
import app.common.PersianDateUtils
import app.common.SessionPrefs
import app.util.AmountFormatter as NumberFormatter
import app.repository.UserRepository
import app.resources.KoinHolder
import app.resources.R
import app.solvavio.OrderFormState
import app.ui.adapter.DiffItem
import app.util.getDeliveryCategoryWithKey
import app.util.isApproximatelyZero
import app.util.shallowCopy
import app.util.waitingTimeDisplay
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Stem
import json.adapters.NormalizedStringAdapter

/**
 * Because equals and hashCode are written out below, they replace the data-class versions, while
 * copy() still carries only these constructor properties.
 */
data class OrderResponseModel(
    @SerializedName("createdAtJalali")
    var createdAtJalali: String? = "",

    @SerializedName("owner")
    var owner: Boolean? = false,

    @SerializedName("paymentParty")
    var paymentParty: Int?= 0,


    @JsonAdapter(NormalizedStringAdapter::class)
    @SerializedName("customerPhonenumber")
    var customerPhonenumber: String? = "",

    @SerializedName("waitingTime")
    override var waitingTime: Int = 0,

    @SerializedName("voucherCode")
    override var voucher: String? = null,

    @SerializedName("terminals")
    override var terminals: MutableList<TerminalsItem> = arrayListOf(),

    @SerializedName("customerName")
    var customerName: String? = "",

    @SerializedName("paymentType")
    override var paymentType: PaymentType? = null,

    @SerializedName("cancelledBy")
    var cancelledBy: CancelledByType? = null,

    @SerializedName("remainAllocationSeconds")
    var remainAllocationSeconds: Double = 0.0,

    @SerializedName("allocationTtl")
    var totalAllocationSeconds: Double = 0.0,

    @SerializedName("hasDriver")
    var hasDriver: Boolean? = false,

    @SerializedName("acceptedAtJalali")
    var acceptedAtJalali: String? = "",

    @SerializedName("createdAt")
    var createdAt: String? = "",

    @SerializedName("deliveryCategory")
    var deliveryCategory: String? = "",

    @SerializedName("ongoing")
    var ongoing: Boolean? = false,

    @SerializedName("hasReturn")
    override var hasReturn: Boolean = false,

    @SerializedName("driverImageUrl")
    var driverImageUrl: String? = "",

    @SerializedName("driverName")
    var driverName: String? = "",

    @SerializedName("driverPhoneNumber")
    var driverPhoneNumber: String? = "",

    @SerializedName("driverPlateNumber")
    var driverPlateNumber: String? = "",

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("driverRating")
    var driverRating: Float? = 0F,

    @SerializedName("deliveryFare")
    var deliveryFare: Long? = 0,

    @SerializedName("status")
    var status: OrderStatus? = null,

    @SerializedName("orderRating")
    var orderRating: Float? = null,

    @SerializedName("acceptedAt")
    var acceptedAt: String? = "",

    @SerializedName("statusText")
    override var statusText: String? = "",

    @SerializedName("paymentSummary")
    override var paymentSummary: String? = "",

    @SerializedName("activeTerminalIndex")
    var activeTerminalIndex: Int = 0,

    @SerializedName("canCancel")
    var canCancel: Boolean = false,

    @SerializedName("canEdit")
    override var canEdit: Boolean = false,

    @SerializedName("returning")
    var returning: Boolean = false,

    @SerializedName("walletType")
    override var walletType: String? = null,

    @SerializedName("driverLatitude")
    var driverLatitude: Double? = 0.0,

    @SerializedName("driverLongitude")
    var driverLongitude: Double? = 0.0,

    @SerializedName("commentTitle")
    var commentTitle: String? = null,

    @SerializedName("commentDescription")
    var commentDescription: String? = null,

    @SerializedName("commentSeverity")
    var commentSeverity: CommentSeverity? = null,

    @SerializedName("trackingUrl")
    var trackingUrl: String? = null,

    @SerializedName("trackingShareText")
    var trackingShareText: String? = null,

    @SerializedName("notificationTitle")
    var notificationTitle: String? = null,

    @SerializedName("deepLink")
    var deepLink: String? = null
) : Parcelable, OrderFormState, DiffItem {
    // Reads values in exactly the order writeToParcel writes them. Enums come back by indexing
    // values() with the stored ordinal, so reordering enum constants changes what a stored ordinal
    // means. trackingUrl, trackingShareText, notificationTitle and deepLink are not in the parcel
    // and get their defaults; isSingleOrder and targetSeconds also reset to false and -1.
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readInt(),
        source.readString(),
        source.createTypedArrayList(TerminalsItem.CREATOR) ?: arrayListOf(),
        source.readString(),
        source.readValue(Int::class.java.classLoader)?.let { PaymentType.values()[it as Int] },
        source.readValue(Int::class.java.classLoader)?.let { CancelledByType.values()[it as Int] },
        source.readDouble(),
        source.readDouble(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readInt() == 1,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Float::class.java.classLoader) as Float?,
        source.readValue(Int::class.java.classLoader) as Long?,
        source.readValue(Int::class.java.classLoader)?.let { OrderStatus.values()[it as Int] },
        source.readValue(Float::class.java.classLoader) as Float?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt() == 1,
        source.readInt() == 1,
        source.readInt() == 1,
        source.readString(),
        source.readDouble(),
        source.readDouble(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader)?.let { CommentSeverity.values()[it as Int] }
    )

    // This is declared in the body, so it is left out of the parcel, the stem equality and copy().
    var isSingleOrder: Boolean = false

    // Transient keeps Gson from reading or writing this field. The -1 start value marks the
    // deadline as not yet fixed.
    @Transient
    var targetSeconds = -1.0
    // Gives the elapsed share of the allocation window. Example: total 120 s with 60 s left until
    // targetSeconds gives 1 - 60/120 = 0.5. A zero total gives 1.0 instead of dividing by zero.
    val timeProgress: Double
        get() = if (totalAllocationSeconds.isApproximatelyZero()) 1.0
            else 1 - (((targetSeconds - System.currentTimeMillis() / 1000.0) / totalAllocationSeconds))

    // Fixes the allocation deadline (in epoch seconds) the first time it is needed
    fun ensureTargetSeconds() {
        // Any value at or below a tiny positive number, including the initial -1, counts as unset,
        // so later calls keep the first deadline.
        if (targetSeconds <= 1e-323) {
            // Example: now 1000 s and 90 s remaining gives a deadline of 1090.
            targetSeconds = System.currentTimeMillis() / 1000.0 + remainAllocationSeconds
        }
    }

    // One terminal is taken as the pickup, as in dropOffCount, so more than two terminals means at
    // least two drop-offs.
    val isMoreThanOneDropOff get() = terminals.size > 2

    // Counts extra order options. Example: 4 terminals, receiver pays, no return, waitingTime 5
    // gives 2 + 1 + 0 + 1 = 4.
    val orderOptionBadgeCount: Int
        get() {
            var count = 0
            if (terminals.size > 2) count += terminals.size - 2
            if (payByReceiver) count++
            if (hasReturn) count++
            if (waitingTime > 0) count++
            return count
        }

    // paymentParty 1 means the sender pays, 2 means the receiver pays
    override var payByReceiver: Boolean
        get() = paymentParty != 1
        set(value) {
            // The setter only ever stores 1 or 2. The getter treats any other value, including the
            // default 0 or null, as the receiver paying.
            paymentParty = if (value) 2 else 1
        }

    // Chooses the payment message resource. CASH with paymentParty 1 gives the pickup text, and
    // any other paymentParty gives the drop-off text. CREDIT has its own text, and null or other
    // types fall back to the pickup cash text.
    fun getPaymentTypeMessage(): Int = when (paymentType) {
        PaymentType.CASH -> if (paymentParty == 1) R.string.box_payment_cash_in_pickup
            else R.string.box_payment_cash_in_drop_off
        PaymentType.CREDIT -> R.string.box_payment_credit_pickup
        else -> R.string.box_payment_cash_in_pickup
    }

    // Formats the fare and appends a fixed unit suffix. A null fare gives an empty string.
    fun deliveryFareFormatted() = deliveryFare?.let { NumberFormatter.formatLong(it) + " \u0631\u06cc\u0627\u0644 " }.orEmpty()

    // Returns true when the pricing fields listed in stemPricing do not compare equal to the given
    // model's.
    fun containsPricingChange(model: OrderResponseModel?) = !stemPricing.eq(model)

    // Looks up the category by the deliveryCategory key in the repository's list. Assigning to it
    // has no effect.
    override var selectedDeliveryCategory: DeliveryCategoriesItem?
        get() = UserRepository.deliveryCategoryList[deliveryCategory]
        set(value) {}

    // Always derived from waitingTime, and the setter discards its value.
    override var waitingTimeDisplay: String
        get() = waitingTimeDisplay(waitingTime)
        @Suppress("UNUSED_PARAMETER")
        set(value) {}

    // Counts every terminal except one as a drop-off, so an empty list gives -1.
    val dropOffCount: Int
        get() = terminals.size - 1

    val orderTrackingLink get() = "cpanel.delivery.example/orders/${this.id}"

    fun String.isMotorcycle(): Boolean =
        deliveryCategory == "bike" || deliveryCategory == "bike-without-box"

    // Formats acceptedAt, which is parsed with the ISO-style pattern given here.
    val getDetailsFormatDate: String
        get() = PersianDateUtils.getOrderDetailsFormatedDate(acceptedAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    // Picks the first PENDING terminal, else the last one. With an empty terminals list, last()
    // throws NoSuchElementException.
    val currentTerminal: TerminalsItem?
        get() = terminals.find { it.status == TerminalStatus.PENDING } ?: terminals.last()

    val plateNumberParts: Array<String>
        get() {
            // Splits the plate on dashes. For example, "12-A-345" gives three parts. A null plate
            // gives a one-item array holding an empty string.
            return driverPlateNumber?.split("-")?.toTypedArray() ?: arrayOf("")
        }

    // Equality and hash use only the stem list. Two orders that differ in commentDescription,
    // commentSeverity, tracking or notification fields, deepLink, isSingleOrder, targetSeconds or
    // fractional allocation seconds still compare equal.
    override fun equals(other: Any?) = stem.eq(other)
    override fun hashCode() = stem.hc()

    // Two orders are the same list item when their ids match. Other DiffItem types fall back to
    // equals.
    override fun areItemsTheSame(other: DiffItem) = if (other is OrderResponseModel) this.id == other.id else this == other

    override fun areContentsTheSame(other: DiffItem) = this == other

    val deliveryCategoryDisplayTitle get() = getDeliveryCategoryWithKey(deliveryCategory)?.name

    // Returns a new list that holds the same item objects, and marks the final one isLast. Flags
    // already set on earlier items are not cleared.
    val allTerminals: ArrayList<TerminalsItem> get() {
        val allTerminals = arrayListOf<TerminalsItem>()
        terminals.forEachIndexed { index, item ->
            if (terminals.size - 1 == index) item.isLast = true
            allTerminals.add(item)
        }
        return allTerminals
    }

    // Formats createdAt with the same pattern that getDetailsFormatDate uses for acceptedAt.
    val computedDate: String get() =
        PersianDateUtils.getOrderListFormatedDate(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    // Gives a whole-number percentage of time used. Example: 30 s remaining of 120 gives 100 - 25
    // = 75.
    fun getProgress() =
        100 - ((remainAllocationSeconds / totalAllocationSeconds) * 100).toInt()

    // Returns the first terminal with sequence number 1, or null if there is none.
    fun getPickupTerminal() =
        terminals.find { it.sequenceNumber == 1 }

    val dropOffTerminal: TerminalsItem? get() {
        // Sorts the terminals list itself by sequence number, so every caller sees the new order.
        terminals.sortWith(compareBy { it.sequenceNumber })
        // When there are two or more terminals, exactly one must have sequence number 2, or
        // single() throws.
        return if (terminals.size > 1) terminals.single { it.sequenceNumber == 2 } else null
    }

    val dropOffTerminals: ArrayList<TerminalsItem> get() {
        val dropOffTerminals = arrayListOf<TerminalsItem>()
        // Sorting first makes the index check below find the terminal with the highest sequence
        // number.
        terminals.sortWith(compareBy { it.sequenceNumber })
        terminals.forEachIndexed { index, item ->
            if (item.isDropOffTerminalType()) {
                // A drop-off is flagged isLast only if it sits at the final index after sorting.
                if (terminals.size - 1 == index) item.isLast = true
                dropOffTerminals.add(item)
            }
        }
        return dropOffTerminals
    }

    fun getMapUrl(): String {
        // An empty list returns before the Koin lookup is ever resolved.
        if (terminals.isEmpty()) return ""

        var pickUp = ""
        var dropOff = ""

        var dropOffCount = 0

        // The last PICKUP seen becomes the origin. Only the first two DROPOFF terminals are used,
        // joined by ";" with longitude first. Example: drop-offs at lon 51.3/lat 35.6 and lon
        // 51.5/lat 35.8 give "51.3,35.6;51.5,35.8".
        terminals.forEach {
            when(it.type){
                "PICKUP" -> pickUp = "${it.longitude},${it.latitude}"
                "DROPOFF" -> if (dropOffCount <= 1) {
                    val seperator = if (dropOff == "") "" else ";"
                    dropOff += "$seperator${it.longitude},${it.latitude}"

                    dropOffCount++
                }
            }
        }

        // The delegate resolves SessionPrefs from the shared Koin container on first read of
        // staticMapUrl.
        val sessionData: SessionPrefs by KoinHolder.koinApplication.koin.inject()

        return sessionData.staticMapUrl +
                "api/v1/photo/ride?height=280&width=600&style=tallano-style" +
                "&language=fa&origin=$pickUp&destinations=$dropOff"
    }

    // Lists the values that equals and hashCode compare. The allocation seconds are cut to whole
    // seconds, and waiting time is compared through its display text.
    val stem
        get() = Stem(
            this,
            { createdAtJalali },
            { owner },
            { paymentParty },
            { customerPhonenumber },
            { waitingTimeDisplay },
            { voucher },
            { terminals },
            { customerName },
            { paymentType },
            { cancelledBy },
            { remainAllocationSeconds.toInt() },
            { totalAllocationSeconds.toInt() },
            { hasDriver },
            { acceptedAtJalali },
            { createdAt },
            { deliveryCategory },
            { ongoing },
            { hasReturn },
            { driverImageUrl },
            { driverName },
            { driverPhoneNumber },
            { driverPlateNumber },
            { id },
            { driverRating },
            { deliveryFare },
            { status },
            { orderRating },
            { acceptedAt },
            { statusText },
            { paymentSummary },
            { activeTerminalIndex },
            { canCancel },
            { canEdit },
            { returning },
            { walletType },
            { driverLatitude },
            { driverLongitude },
            { commentTitle },
        )

    // Lists only the fields that affect pricing, for use by containsPricingChange.
    val stemPricing
        get() = Stem(
            this,
            { deliveryCategory },
            { remainAllocationSeconds.toInt() },
            { paymentType },
            { paymentParty },
            { hasReturn },
            { waitingTime },
            { voucher },
        )

    fun shallowCopy() = shallowCopy(CREATOR)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the Parcel constructor's read order entry for entry.
        with(dest) {
            writeString(createdAtJalali)
            writeValue(owner)
            writeValue(paymentParty)
            writeString(customerPhonenumber)
            writeInt(waitingTime)
            writeString(voucher)
            writeTypedList(terminals)
            writeString(customerName)
            // Enums are written as their ordinal through writeValue, so a null enum stays null
            // when read back.
            writeValue(paymentType?.ordinal)
            writeValue(cancelledBy?.ordinal)
            writeDouble(remainAllocationSeconds)
            writeDouble(totalAllocationSeconds)
            writeValue(hasDriver)
            writeString(acceptedAtJalali)
            writeString(createdAt)
            writeString(deliveryCategory)
            writeValue(ongoing)
            // Non-null booleans are written as 1 or 0, and the constructor reads them back with ==
            // 1.
            writeInt(if (hasReturn) 1 else 0)
            writeString(driverImageUrl)
            writeString(driverName)
            writeString(driverPhoneNumber)
            writeString(driverPlateNumber)
            writeString(id)
            writeValue(driverRating)
            writeValue(deliveryFare)
            writeValue(status?.ordinal)
            writeValue(orderRating)
            writeString(acceptedAt)
            writeString(statusText)
            writeString(paymentSummary)
            writeInt(activeTerminalIndex)
            writeInt(if (canCancel) 1 else 0)
            writeInt(if (canEdit) 1 else 0)
            writeInt(if (returning) 1 else 0)
            writeString(walletType)
            // A null coordinate is written as 0.0, so it comes back as 0.0 rather than null.
            writeDouble(driverLatitude ?: 0.0)
            writeDouble(driverLongitude ?: 0.0)
            writeString(commentTitle)
            writeString(commentDescription)
            writeValue(commentSeverity?.ordinal)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderResponseModel> {
            override fun createFromParcel(source: Parcel): OrderResponseModel = OrderResponseModel(source)

            override fun newArray(size: Int): Array<OrderResponseModel?> = arrayOfNulls(size)
        }
    }
}
