/*
 * Version-check result that Gson reads and that can be passed through a Parcel. @Parcelize
 * generates the parcel code from the constructor properties, and nextAppUrl and message have no
 * defaults.
 */
package com.valdetia.passenger.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckVersionData(

    @SerializedName("nextAppUrl")
    val nextAppUrl: String?,
    @SerializedName("nextAppVersion")
    var nextAppVersion: Int? = 0,
    @SerializedName("isAppVersionSupported")
    var isAppVersionSupported: Boolean? = false,
    @SerializedName("message")
    var message: String?,

) : Parcelable
