/*
 * Gson adapter for nullable strings: reading accepts null, booleans and string-like tokens as
 * text, and writing emits the phone-normalized value, falling back to the raw value when
 * normalization yields null.
 */
package json.adapters

import app.util.normalizePhone
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NormalizedStringAdapter : TypeAdapter<String?>() {
    override fun read(input: JsonReader): String? {
        return when (input.peek()) {
            // The null token must still be consumed before returning null.
            JsonToken.NULL -> input.nextNull().let { null }
            JsonToken.BOOLEAN -> input.nextBoolean().toString()
            else -> input.nextString()
        }
    }

    override fun write(out: JsonWriter, value: String?) {
        out.value(value.normalizePhone() ?: value)
    }
}
