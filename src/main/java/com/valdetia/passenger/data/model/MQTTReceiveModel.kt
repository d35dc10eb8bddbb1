/*
 * Gson-mapped message that pairs an order payload with a type string; both stay null when absent.
 */
package com.valdetia.passenger.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.response.OrderResponseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MQTTReceiveModel(
    @SerializedName("data") var data: OrderResponseModel? = null,
    @SerializedName("type") var type: String? = null
) : Parcelable
