package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of v2/wallet/active: the type of the wallet to activate.
 */
data class EnableWalletRequest(
    @SerializedName("walletType")
    var walletType: String? = "",
)
