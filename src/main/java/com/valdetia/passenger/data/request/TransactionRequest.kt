/*
 * Holds the paging and customer fields that Gson serializes for a transaction listing.
 */
package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * By default it asks for page 1 with 20 entries and sets the wallet flag to true.
 */
data class TransactionRequest(
    @SerializedName(value = "pageNumber")
    var pageNumber: Int? = 1,
    @SerializedName(value = "pageSize")
    var pageSize: Int? = 20,
    @SerializedName(value = "includeAsanPardakhtWallet")
    var includeAsanPardakhtWallet: Boolean? = true,
    @SerializedName(value = "customerId")
    var customerId: String? = "",
)
