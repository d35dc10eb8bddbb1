package app.util

import com.google.gson.Gson
import java.lang.reflect.Type

/** One shared Gson for the app's own JSON (prefs, events, MQTT payloads). */
object GsonUtils {
    val gson: Gson = Gson()

    fun getJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)
}
