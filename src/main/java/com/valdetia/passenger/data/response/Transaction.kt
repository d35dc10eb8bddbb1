/*
 * Describes one wallet transaction as parsed by Gson, including amount, balance, reference and
 * wallet details. It also formats the createdAt timestamp into Shamsi date and time strings
 * through PersianDateUtils.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName
import app.common.PersianDateUtils

data class Transaction(

    @SerializedName("id")
    var id: Long? = 0,

    @SerializedName("amount")
    var amount: Long? = 0,

    @SerializedName("type")
    var type: TransactionType?,

    @SerializedName("balanceAfterTransaction")
    var balanceAfterTransaction: Long?,

    @SerializedName("externalRefType")
    var externalRefType: TransactionRefType?,

    @SerializedName("externalRefId")
    var externalRefId: Long?,

    @SerializedName("comment")
    var comment: String?,

    @SerializedName("createdAt")
    var createdAt: String?,

    @SerializedName("createdAtJalali")
    var createdAtJalali: String?,

    @SerializedName("walletType")
    var walletType: TransactionWalletType?,

    @SerializedName("walletName")
    var walletName: String?,

    @SerializedName("walletImage")
    var walletImage: String?

) {

    /**
     * createdAt must follow the pattern yyyy-MM-dd HH:mm:ss for PersianDateUtils to parse it;
     * createdAtJalali is not used here.
     */
    fun getShamsiDate(): String?{
        return PersianDateUtils.getFormatedShamsiDate(createdAt,"yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Uses the same input pattern as getShamsiDate but returns the time through
     * getFormatedShortShamsiTime.
     */
    fun getShamsiTime(): String?{
        return PersianDateUtils.getFormatedShortShamsiTime(createdAt,"yyyy-MM-dd HH:mm:ss")
    }


}
