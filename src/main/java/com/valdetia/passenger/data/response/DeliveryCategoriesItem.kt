/*
 * Holds one delivery category as Gson reads it from JSON, plus list UI state (selected, active,
 * shimmer) kept outside the constructor. updateSelected sets the selection, and
 * deliveryCategoryIcon then picks which icon URL or name to show. The class also writes itself to
 * a Parcel and reads itself back: the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and requirement enums travel as ordinals. The DiffItem methods match
 * items by key and treat data fields plus selected and active as content.
 */
package com.valdetia.passenger.data.response

import app.ui.adapter.DiffItem
import android.os.Parcel
import android.os.Parcelable
import app.resources.DrawableIds
import app.util.readBool
import app.util.writeBool
import com.google.gson.annotations.SerializedName

data class DeliveryCategoriesItem(

        @SerializedName("name")
        var name: String? = "",

        @SerializedName("description")
        var description: String? = "",

        @SerializedName("key")
        var key: String? = "",

        @SerializedName("defaultIcon")
        var defaultIcon: DeliveryCategoryIcon? = null,

        @SerializedName("selectedIcon")
        var selectedIcon: DeliveryCategoryIcon? = null,

        @SerializedName("disabledIcon")
        var disabledIcon: DeliveryCategoryIcon? = null,

        @SerializedName("markerIcon")
        var markerIcon: DeliveryCategoryIcon? = null,

        @SerializedName("insuranceActive")
        var insuranceActive: Boolean = false,

        @SerializedName(value = "loadAssistance")
        var loadAssistanceRequirementType: DeliveryCategoryOptionRequirement? = DeliveryCategoryOptionRequirement.DISABLED,

        @SerializedName(value = "loadAssistanceActive")
        var loadAssistanceActive: Boolean = false,

        @SerializedName(value = "loadAssistanceTitle")
        var loadAssistanceTitle: String? = null,

        @SerializedName("schedule")
        var scheduleConfig: ScheduleConfig? = null,

        @SerializedName(value = "scheduling")
        var schedulingRequirementType: DeliveryCategoryOptionRequirement? = DeliveryCategoryOptionRequirement.DISABLED,

        @SerializedName(value = "schedulingTimeInterval")
        var schedulingTimeInterval: Long = 0L,

        @SerializedName("schedulingTimeWindow")
        var schedulingTimeWindow: List<TimeWindow>? = null,

        @SerializedName("waitingTimeTitle")
        var waitingTimeTitle: String? = null,

        @SerializedName("waitingTimes")
        var waitingTimes: List<WaitingTimeItem>? = null
) : Cloneable, Parcelable, DiffItem {

    // Gson's default settings skip transient fields. The flag is also outside data-class equality
    // and is not written to the Parcel.
    @Transient
    var isShimmer = false

    // Because selected and active are declared in the body, equals, hashCode and copy ignore them
    // and writeToParcel does not store them. An unparceled item comes back unselected and active.
    var selected = false

    var active: Boolean = true

    // Returns this so the call can be chained, for example inside a map over a list.
    fun updateSelected(selected: Boolean = true): DeliveryCategoriesItem {
        this.selected = selected
        return this
    }

    // A null selectedKey leaves the current selection untouched rather than clearing it. Otherwise
    // the item is selected only when its key equals selectedKey, so a null key never matches a
    // non-null one.
    fun updateSelected(selectedKey: String?): DeliveryCategoriesItem {
        if (selectedKey != null) {
            this.selected = this.key == selectedKey
        }
        return this
    }

    val deliveryCategoryNormalIconItem: String
        get() {
            return defaultIcon?.icon.orEmpty()
        }

    val deliveryCategorySelectedIconItem: String
        get() {
            return selectedIcon?.icon.orEmpty()
        }

    val deliveryCategoryDisableIconItem: String
        get() {
            return disabledIcon?.icon.orEmpty()
        }

    val deliveryCategoryIcon: String
        get() {
            // Selection wins over the active state. For example, selected=false with active=false
            // picks disabledIcon, and selected=true picks selectedIcon even when the item is
            // inactive. A missing icon gives an empty string.
            val selectedIcon = if (selected) selectedIcon else if (active) defaultIcon else disabledIcon
            return selectedIcon?.icon.orEmpty()
        }

    val deliveryCategoryMarker: Int
        get() = getDeliveryCategoryMarker(key)

    fun waitingTimeHintOrDefault(default: String): String {
        return waitingTimeTitle ?: default
    }

    companion object {

        /**
         * Any key not listed here, including null, falls back to the same bike marker that
         * BikeWithoutBox uses.
         */
        fun getDeliveryCategoryMarker(category: String?): Int {
            return when (category) {
                TallanoServiceType.BikeWithoutBox.deliveryCategoryKey -> DrawableIds.box_ic_marker_bike
                TallanoServiceType.Bike.deliveryCategoryKey -> DrawableIds.box_ic_marker_box
                TallanoServiceType.Van.deliveryCategoryKey -> DrawableIds.box_ic_marker_light_truck
                TallanoServiceType.VanHeavy.deliveryCategoryKey -> DrawableIds.box_ic_marker_heavy_truck
                else -> DrawableIds.box_ic_marker_bike
            }
        }

        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks it up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryCategoriesItem> {
            override fun createFromParcel(source: Parcel): DeliveryCategoriesItem = DeliveryCategoriesItem(source)
            override fun newArray(size: Int): Array<DeliveryCategoriesItem?> = arrayOfNulls(size)
        }
    }

    // Object.clone makes a shallow copy, so the clone shares icon objects and lists with the
    // original but has its own selected, active and isShimmer values.
    override public fun clone(): Any {
        return super.clone()
    }

    // Identity is by key alone, so two items whose keys are both null count as the same item.
    override fun areItemsTheSame(o: DiffItem): Boolean {
        return if (o is DeliveryCategoriesItem) {
            this.key == o.key
        } else {
            false
        }
    }

    override fun areContentsTheSame(o: DiffItem): Boolean {
        return if (o is DeliveryCategoriesItem) {
            // Data-class equality ignores selected and active, so they are compared here to make a
            // selection or active change count as a content change.
            this == o && this.selected == o.selected && this.active == o.active
        } else {
            // Data-class equality requires the same class, so this branch yields false for other
            // DiffItem types.
            this == o
        }
    }

    // Reads must mirror writeToParcel field by field; one out-of-order read shifts every later
    // value. getOrNull turns an unknown ordinal into null instead of throwing. Lists are read into
    // fresh ArrayLists, so a list that was null when written comes back empty.
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<DeliveryCategoryIcon?>(DeliveryCategoryIcon::class.java.classLoader),
            source.readParcelable<DeliveryCategoryIcon?>(DeliveryCategoryIcon::class.java.classLoader),
            source.readParcelable<DeliveryCategoryIcon?>(DeliveryCategoryIcon::class.java.classLoader),
            source.readParcelable<DeliveryCategoryIcon?>(DeliveryCategoryIcon::class.java.classLoader),
            source.readBool(),
            DeliveryCategoryOptionRequirement.values().getOrNull(source.readInt()),
            source.readBool(),
            source.readString(),
            source.readParcelable<ScheduleConfig?>(ScheduleConfig::class.java.classLoader),
            DeliveryCategoryOptionRequirement.values().getOrNull(source.readInt()),
            source.readLong(),
            ArrayList<TimeWindow>().apply { source.readList(this, TimeWindow::class.java.classLoader) },
            source.readString(),
            ArrayList<WaitingTimeItem>().apply { source.readList(this, WaitingTimeItem::class.java.classLoader) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(description)
            writeString(key)
            writeParcelable(defaultIcon, 0)
            writeParcelable(selectedIcon, 0)
            writeParcelable(disabledIcon, 0)
            writeParcelable(markerIcon, 0)
            writeBool(insuranceActive)
            // A null requirement is stored as DISABLED, so a null field comes back as DISABLED
            // rather than null. Stored ordinals depend on the enum's declaration order, so
            // reordering its constants changes what parceled data means.
            writeInt((loadAssistanceRequirementType ?: DeliveryCategoryOptionRequirement.DISABLED).ordinal)
            writeBool(loadAssistanceActive)
            writeString(loadAssistanceTitle)
            writeParcelable(scheduleConfig, 0)
            writeInt((schedulingRequirementType ?: DeliveryCategoryOptionRequirement.DISABLED).ordinal)
            writeLong(schedulingTimeInterval)
            // Nullable lists are passed straight to writeList, which writes a null marker that the
            // constructor's readList reads as no elements.
            writeList(schedulingTimeWindow)
            writeString(waitingTimeTitle)
            writeList(waitingTimes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
