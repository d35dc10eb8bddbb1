package response

import com.google.gson.annotations.SerializedName

/** A push payload: its type and the object it carries. */
data class ResponseWrapper<T>(
    @SerializedName("type") var type: String? = null,
    @SerializedName("data") var data: T? = null
)
