/*
 * Holds one page of transactions plus the total page count used for paging.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TransactionListResponse (

    @SerializedName("transactionList")
    var transactionList: ArrayList<Transaction>?,

    @SerializedName("totalPageCount")
    var totalPageCount: Int?

)
