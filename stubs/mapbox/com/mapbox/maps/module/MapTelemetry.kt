// Stand-in for the Mapbox Maps SDK v10 (not the real one): the telemetry module interface that the
// project's MapboxTelemetryClient implements. Nothing is sent anywhere.
package com.mapbox.maps.module

import android.os.Bundle

interface MapTelemetry {
    fun onAppUserTurnstileEvent()
    fun setUserTelemetryRequestState(enabledTelemetry: Boolean)
    fun getUserTelemetryRequestState(): Boolean
    fun disableTelemetrySession()
    fun setDebugLoggingEnabled(debugLoggingEnabled: Boolean)
    fun setSessionIdRotationInterval(interval: Int): Boolean
    fun onPerformanceEvent(data: Bundle?)
}
