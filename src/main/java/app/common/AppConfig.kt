package app.common

import android.app.Application
import app.analytics.SuperAppAnalytics
import app.resources.KoinHolder
import app.resources.inject
import app.util.getMetaData

/**
 * Resolved from Koin on first read and then cached; null when the Application does not implement
 * SuperAppAnalytics.
 */
val superAppAnalytics: SuperAppAnalytics? by lazy {
    val application: Application by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    application as? SuperAppAnalytics
}

/** Lazy for load once */
val isStandAlone: Boolean by lazy {
    val application: Application by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    // A missing meta-data bundle or a missing key yields false.
    application.getMetaData()?.getBoolean("isStandAlone") ?: false
}

/**
 * Evaluated once, on first use of this file; the when has no else, so any new Environment must be
 * given a key here. The keys are placeholders of the shape the SDK checks (a UUID; it throws on
 * anything else) until real keys are set.
 */
val metricaKey: String = when (ServerConfig.currentEnvironment) {
    ServerConfig.Environment.Staging101, ServerConfig.Environment.Stage -> "00000000-0000-0000-0000-000000000001"
    ServerConfig.Environment.Production -> "00000000-0000-0000-0000-000000000002"
    ServerConfig.Environment.Staging102, ServerConfig.Environment.Staging103, ServerConfig.Environment.Staging105, ServerConfig.Environment.Staging104, ServerConfig.Environment.Staging100 -> "00000000-0000-0000-0000-000000000001"
}

// Constants

const val API_VERSION = "v2/"

const val KEY_TOKEN = "token"
const val KEY_LOCALE = "locale"
const val KEY_APP_VERSION = "app_version"
const val KEY_PAYLOAD = "payload"
const val KEY_DEEP_LINK = "deep_link"
const val KEY_SERVICE_ID = "service_id"

const val PLATFORM_VALUE = "android"

const val TerminalMarkerPrefix = "TerminalMarkerPrefix-"

const val DEFAULT_ZOOM_LEVEL = 15.5f
const val MinMapZoomToShowVehicles = 14.0f
const val MinMoveDistanceToCallReverse = 25.0

/** The name the callers give this file's values: `AppConfig.isStandAlone()`, `AppConfig.metricaKey`. */
object AppConfig {
    @JvmStatic
    fun isStandAlone(): Boolean = app.common.isStandAlone

    fun getSuperAppAnalytics(): SuperAppAnalytics? = superAppAnalytics

    val metricaKey: String get() = app.common.metricaKey
}
