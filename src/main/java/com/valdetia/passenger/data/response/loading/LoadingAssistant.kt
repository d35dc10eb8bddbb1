/*
 * Carries a loading-assistance response that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed
 * order. The CREATOR companion rebuilds an instance by reading them back in exactly that order.
 * Both sides hand nested items and info objects to those types' own writeToParcel and CREATOR. Any
 * change to field order or encoding on one side must be matched on the other, or every later field
 * is read from the wrong position.
 */
package com.valdetia.passenger.data.response.loading

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key in its SerializedName, so the JSON array
 * "itemTemplates" lands in the property url.
 */
data class LoadingAssistant(
        @SerializedName("itemTemplates")
        var url: List<ItemTemplates>? = null,
        @SerializedName("itemServices")
        var itemServices: List<ItemServices>? = null,
        @SerializedName("orderLevelServices")
        var orderLevelServices: List<String>? = null,
        @SerializedName("instruction")
        var instruction: String? = "",
        @SerializedName("messages")
        var messages: List<String>? = null,
        @SerializedName("itemTemplatesInfo")
        var itemTemplatesInfo: ItemTemplatesInfo? = null,
        @SerializedName("itemServicesInfo")
        var itemServicesInfo: ItemServicesInfo? = null
):Parcelable {

        /**
         * Prints every constructor property in declaration order; null lists print as "null" and
         * others through each element's own toString.
         */
        override fun toString(): String {
                return "LoadingAssistant(url=$url, itemServices=$itemServices, " +
                        "orderLevelServices=$orderLevelServices, instruction=$instruction, " +
                        "messages=$messages, itemTemplatesInfo=$itemTemplatesInfo, " +
                        "itemServicesInfo=$itemServicesInfo)"
        }

        /**
         * Nothing here writes file descriptors, so no content flags are reported.
         */
        override fun describeContents(): Int {
                return 0
        }

        // Nullable values are prefixed with a 0/1 presence flag; lists also carry their size.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Copying the var into a local val lets the compiler smart-cast it to non-null and
                // keeps the size and the loop on the same list.
                val templates = url
                if (templates == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The size goes before the elements so the reader knows how many nested
                        // records to consume; for example, two templates write 1, 2, then two
                        // template payloads.
                        parcel.writeInt(templates.size)
                        for (template in templates) {
                                // Each template appends its own fields, and ItemTemplates.CREATOR
                                // must read back exactly those.
                                template.writeToParcel(parcel, flags)
                        }
                }
                val services = itemServices
                if (services == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(services.size)
                        for (service in services) {
                                service.writeToParcel(parcel, flags)
                        }
                }
                // Android writes -1 for a null String list and createStringArrayList returns null
                // for it, so these lists need no separate presence flag; writeString likewise
                // handles a null instruction.
                parcel.writeStringList(orderLevelServices)
                parcel.writeString(instruction)
                parcel.writeStringList(messages)
                // Single nested objects use the same 0/1 flag but no size.
                val templatesInfo = itemTemplatesInfo
                if (templatesInfo == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        templatesInfo.writeToParcel(parcel, flags)
                }
                val servicesInfo = itemServicesInfo
                if (servicesInfo == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        servicesInfo.writeToParcel(parcel, flags)
                }
        }

        companion object CREATOR : Parcelable.Creator<LoadingAssistant> {
                override fun createFromParcel(parcel: Parcel): LoadingAssistant {
                        // Mirrors writeToParcel step by step: presence flag, then size, then that
                        // many templates.
                        val templates: ArrayList<ItemTemplates>?
                        if (parcel.readInt() == 0) {
                                templates = null
                        } else {
                                val size = parcel.readInt()
                                templates = ArrayList(size)
                                repeat(size) {
                                        templates.add(ItemTemplates.CREATOR.createFromParcel(parcel))
                                }
                        }
                        val services: ArrayList<ItemServices>?
                        if (parcel.readInt() == 0) {
                                services = null
                        } else {
                                val size = parcel.readInt()
                                services = ArrayList(size)
                                repeat(size) {
                                        services.add(ItemServices.CREATOR.createFromParcel(parcel))
                                }
                        }
                        // These three reads must stay between the services block and the info
                        // flags, matching the write order.
                        val orderLevelServices = parcel.createStringArrayList()
                        val instruction = parcel.readString()
                        val messages = parcel.createStringArrayList()
                        val templatesInfo = if (parcel.readInt() == 0) null
                                else ItemTemplatesInfo.CREATOR.createFromParcel(parcel)
                        // This is the same flag test as above, written the other way round: any
                        // nonzero flag means an ItemServicesInfo follows.
                        val servicesInfo = if (parcel.readInt() != 0)
                                ItemServicesInfo.CREATOR.createFromParcel(parcel) else null
                        // The arguments are positional in constructor order, so templates goes
                        // into url.
                        return LoadingAssistant(templates, services, orderLevelServices, instruction, messages,
                                templatesInfo, servicesInfo)
                }

                /**
                 * Returns an array of the requested length with every slot null, as
                 * Parcelable.Creator requires.
                 */
                override fun newArray(size: Int): Array<LoadingAssistant?> {
                        return arrayOfNulls(size)
                }
        }
}
