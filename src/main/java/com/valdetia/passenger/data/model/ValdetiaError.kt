/*
 * Gson-mapped server error body; Resource fills responseCode from the HTTP status after parsing.
 */
package com.valdetia.passenger.data.model

import com.google.gson.annotations.SerializedName

data class ValdetiaError(@SerializedName("api_status") var apiStatus: String?, @SerializedName("status_code") var statusCode: String?, @SerializedName("message") var message: String?, var responseCode: Int?)
