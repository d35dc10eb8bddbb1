package model

import com.google.gson.annotations.SerializedName

/** Base of the request builder's response models; keeps the JSON text it was parsed from. */
open class BaseRequest {
    var rawResponse: String? = null
}

/** The model an error body parses into. */
class ErrorResponse(var message: String? = null) : BaseRequest()

/** An OAuth-style error body: `{"error_description": ...}`. */
class ErrorDescriptionResponse(
    @SerializedName("error_description")
    val errorDescription: String? = null
) : BaseRequest()
