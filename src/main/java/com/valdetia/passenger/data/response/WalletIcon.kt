/*
 * Wraps a wallet's icon URL, taken from the JSON pngUrl field.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class WalletIcon (

   @SerializedName("pngUrl")
   var url: String? = null

)
