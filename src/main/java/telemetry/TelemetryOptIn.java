package telemetry;

import com.mapbox.maps.module.MapTelemetry;

/** The user's answer to Mapbox telemetry: the app never opts in, so nothing is collected. */
public final class TelemetryOptIn {

    private TelemetryOptIn() {
    }

    public static boolean getUserTelemetryRequestState(MapTelemetry telemetry) {
        return false;
    }
}
