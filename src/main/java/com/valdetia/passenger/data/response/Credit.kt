/*
 * Gson model holding a nullable balance; the 0 default applies only when built from Kotlin.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class Credit(
        @SerializedName("balance") var balance: Long? = 0
)
