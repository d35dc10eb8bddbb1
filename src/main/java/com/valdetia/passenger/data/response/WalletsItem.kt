/*
 * Models a wallet from a server response and presents it as a PaymentMethod, mapping JSON fields
 * onto the interface's balance, name and unavailable texts.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.PaymentMethod

data class WalletsItem(

   @SerializedName("image")
   var image: String? = "",

   @SerializedName("default")
   var default: Boolean? = false,

   @SerializedName("balance")
   override var balance: Long? = 0,

   @SerializedName("name")
   override var name: String? = "",

   @SerializedName("description")
   var description: String? = "",

   @SerializedName("type")
   var type: String? = "",

   @SerializedName("status")
   var status: WalletStatus?,

   @SerializedName("alternativeName")
   var alternativeName: String? = "",

   @SerializedName("unavailableText")
   override var unavailableText: String? = "",

   @SerializedName("unavailableTitle")
   override var unavailableTitle: String? = "",

   @SerializedName("icon")
   var icon: WalletIcon?


) : PaymentMethod {
   /**
    * Every wallet reports the CREDIT payment type whatever its type string, which is exposed
    * separately as walletType.
    */
   override val paymentType: PaymentType
      get() = PaymentType.CREDIT
   override val walletType: String?
      get() = type
   /**
    * Reads always return null and writes are discarded.
    */
   override var payByReceiver: Boolean?
      get() = null
      set(value) {}
   /**
    * Nothing in this class assigns it, so isCash() returns false.
    */
   private var isCash = false
   override fun isCash(): Boolean {
      return isCash
   }
   override val walletStatus: WalletStatus?
      get() = status
}
