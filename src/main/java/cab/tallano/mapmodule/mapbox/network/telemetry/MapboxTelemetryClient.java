/*
 * Implements the map library's telemetry hook with no-ops: logging, session and event calls are
 * ignored, and only the user opt-in state is read, from TelemetryOptIn.
 */
package cab.tallano.mapmodule.mapbox.network.telemetry;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.mapbox.maps.module.MapTelemetry;

import telemetry.TelemetryOptIn;

@Keep
public final class MapboxTelemetryClient implements MapTelemetry {

    @Override
    public void setDebugLoggingEnabled(boolean enabled) {
    }

    @Override
    public void disableTelemetrySession() {
    }

    @Override
    public boolean setSessionIdRotationInterval(int intervalInMilliseconds) {
        // Reports success without storing the interval.
        return true;
    }

    @Override
    public void setUserTelemetryRequestState(boolean state) {
    }

    @Override
    public boolean getUserTelemetryRequestState() {
        return TelemetryOptIn.getUserTelemetryRequestState(this);
    }

    @Override
    public void onPerformanceEvent(Bundle performanceEventData) {
    }

    @Override
    public void onAppUserTurnstileEvent() {
    }
}
