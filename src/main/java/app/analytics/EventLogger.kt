/*
 * Collects string segments for one analytics event, turns them into nested JSON and passes them to
 * AppMetrica, either directly or through the super app analytics bridge. Segments build up through
 * append, invoke and appendCustomerId. send then dispatches and clears them, so one instance can
 * be reused for successive events.
 */
package app.analytics

import android.util.Log
import app.common.AppConfig
import app.common.SessionPrefs
import app.resources.KoinHolder
import app.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.yandex.metrica.YandexMetrica
import superapp.AnalyticsType

class EventLogger {
    private var entries: ArrayList<String> = ArrayList()
    private var eventName: String = "CourierApp"
    /**
     * Resolved from the Koin root scope only when appendCustomerId first needs the session's
     * customer id.
     */
    private val customerInfo: Lazy<SessionPrefs> = KoinHolder.koinApplication.koin._scopeRegistry.rootScope.inject()
    operator fun invoke(str: String): EventLogger {
        return append(str)
    }

    fun addedEventName(eventName: String) : EventLogger{
        this.eventName=eventName
        return this
    }

    operator fun invoke(obj: Any): EventLogger {
        return append(obj)
    }

    fun append(str: String): EventLogger {
        entries.add(str)
        return this
    }

    private fun getCustomerInfo() = customerInfo.value

    /**
     * An object is stored as its Gson JSON text, taking one entry.
     */
    fun append(obj: Any): EventLogger {
        val toJson = Gson().toJson(obj)
        return append(toJson)
    }

    fun appendCustomerId(): EventLogger {
        val uuid = getCustomerInfo().customerId
        entries.add(uuid ?: "N/A")
        return this
    }

    // Each entry becomes a key nested in the one before; the last entry is the innermost value.
    val jsonObj: JsonElement
        get() {
            if (entries.size == 0) {
                return JsonPrimitive("")
            }
            if (entries.size == 1) {
                return JsonPrimitive(entries[0])
            }
            val json = JsonObject()
            var parent = json
            // For entries A, B, C, the loop makes A an object and puts B: C inside it, giving
            // {"A":{"B":"C"}}.
            for (i in 0 until entries.size - 1) {
                if (i + 2 == entries.size) {
                    parent.add(entries[i], JsonPrimitive(entries[i + 1]))
                } else {
                    val child = JsonObject()
                    parent.add(entries[i], child)
                    parent = child
                }
            }
            return json
        }

    fun reportFragmentViewCreated(visibility: String?) {
        append("Fragment visibility").append(visibility ?: "N/A").appendCustomerId().send()
    }

    fun send() {
        sendEvent(this)
    }

    fun sendEvent(log: EventLogger) {
        Log.d("EVENT_LOGGER", "EventLogger:$log.jsonObj.json")
        if (AppConfig.isStandAlone()){
            Log.d("SEND_EVENT", "LIST_Size: ${entries.size}")
            // Standalone mode needs at least one entry. The first is removed and used as the event
            // name, so only the remaining entries form the JSON parameters.
            val nameOfEvent = entries[0]
            Log.d("SEND_EVENT", "Event name: $nameOfEvent")
            entries.removeFirst()
            Log.d("SEND_EVENT", "LIST_Size after remove: ${entries.size}")
            YandexMetrica.reportEvent(nameOfEvent, GsonUtils.getJson(log.jsonObj))
        }else{
            // Here the event name is eventName, which is "CourierApp" unless addedEventName
            // changed it, and the map is built from every entry.
            val map: Map<String, Any>? = toEventMap(log.jsonObj)
            if (map != null) {
                AppConfig.getSuperAppAnalytics()
                    ?.sendEvent(arrayOf(AnalyticsType.APP_METRICA), eventName, map)
            }
        }
        // Clearing runs after either path, so the next event starts empty.
        entries.clear()
    }

    override fun toString(): String {
        return jsonObj.toString()
    }
}
