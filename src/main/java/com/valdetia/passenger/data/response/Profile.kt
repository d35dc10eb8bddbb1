/*
 * Holds profile fields read from JSON by Gson, each nullable with an empty-string default.
 * getCustomerIdOrId picks which identifier to use.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("postalCode")
    var postalCode: String? = "",
    @SerializedName("customerId")
    var customerId: String? = "",
    @SerializedName("id")
    var id: String? = "") {

    /**
     * Falls back to id when customerId is null or empty. For example, customerId "" and id "42"
     * gives "42". The result is still null if both are unset.
     */
    fun getCustomerIdOrId(): String? {
        return if (customerId.isNullOrEmpty())
            this.id
        else
            customerId
    }
}
