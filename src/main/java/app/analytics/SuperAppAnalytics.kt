package app.analytics

import app.util.GsonUtils
import com.google.gson.JsonElement
import superapp.AnalyticsType

/** The host app's analytics, present when its Application implements this. */
interface SuperAppAnalytics {
    fun sendEvent(types: Array<AnalyticsType>, eventName: String, params: Map<String, Any>)
}

/** An event's JSON as the map the host's analytics takes; null when it is a bare value. */
@Suppress("UNCHECKED_CAST")
fun toEventMap(json: JsonElement): Map<String, Any>? =
    if (json.isJsonObject) GsonUtils.gson.fromJson(json, Map::class.java) as Map<String, Any> else null
