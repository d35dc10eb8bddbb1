/*
 * Turns an API JSON object into a `SnappResponse` carrying a status and a parsed model. If the
 * object has "data", the status comes from "status" (default 200). The data is parsed as the
 * configured class when the status is 200–300 and as `ErrorResponse` otherwise. An object with
 * "error_description" becomes an `ErrorResponse` with status 401. Any other object is parsed whole
 * as the configured class with status 200. The model's raw JSON text is stored in `rawResponse`.
 */
package cab.tallano.snappnetwork.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import model.BaseRequest
import model.ErrorDescriptionResponse
import model.ErrorResponse
import model.SnappResponse
import app.network2.GsonProvider

class TallanoResponseTypeAdapter(private val tallanoResponseModelClass: Class<out BaseRequest>) : JsonDeserializer<SnappResponse> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SnappResponse {
        val type = SnappResponse()
        // Throws IllegalStateException if the body is not a JSON object.
        val jsonObject = json.asJsonObject;

        // A key whose value is JSON null still passes this check; Gson then parses that null into
        // a null model.
        if (jsonObject.get("data") != null) {
            val status: Int
            if (jsonObject.get("status") != null) {
                status = jsonObject.get("status").asInt;
            } else {
                status = 200;
            }
            var data = jsonObject.get("data")
            var model: BaseRequest? = null
            if (data != null) {
                // Both ends are inclusive: 204 and 300 parse as the model class, while 199 or 404
                // parse as `ErrorResponse`.
                model = if (status >= 200 && status <= 300) {
                    GsonProvider.provideGson().fromJson(data, tallanoResponseModelClass);
                } else {
                    GsonProvider.provideGson().fromJson(data, ErrorResponse::class.java);
                }
                // The safe call covers a null model parsed from a JSON null "data".
                model?.rawResponse = data.toString();
            }
            type.setTallanoApiStatus(status)
            type.setTallanoResponseModel(model)
        } else if (jsonObject.get("error_description") != null) {
            val errorResponse = GsonProvider.provideGson().fromJson<ErrorDescriptionResponse>(jsonObject, ErrorDescriptionResponse::class.java);
            var data = ErrorResponse(errorResponse.errorDescription)
            data.rawResponse = jsonObject.toString();
            // Always 401 in this shape, whatever the payload holds.
            type.setTallanoApiStatus(401)
            type.tallanoResponseModel = data
        } else {
            // For example, `{"id":1}` with neither key is parsed directly as the model class.
            var data = GsonProvider.provideGson().fromJson(jsonObject, tallanoResponseModelClass);
            data.rawResponse = jsonObject.toString();
            type.setTallanoResponseModel(data)
            type.setTallanoApiStatus(200)
        }
        return type;
    }
}
