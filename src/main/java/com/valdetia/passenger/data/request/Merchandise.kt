package com.valdetia.passenger.data.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Goods sold through a store, carried on a terminal (TerminalsItem.merchandise) and passed
 * between the sale and map screens as a Parcelable.
 */
@Parcelize
data class Merchandise(
    @SerializedName("storeId")
    var storeId: String? = null,
    @SerializedName("cost")
    var cost: Long? = null,
    @SerializedName("description")
    var description: String? = null,
) : Parcelable
