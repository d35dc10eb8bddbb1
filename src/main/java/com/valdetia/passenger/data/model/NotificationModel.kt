/*
 * Parcelable Gson wrapper around a single nullable "data" string.
 */
package com.valdetia.passenger.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationModel(@SerializedName("data") var data: String? = null) : Parcelable
