// Stand-in for Google Play services location (not the real one): the location settings check,
// answered from Android's LocationManager. A high-accuracy request needs the GPS provider on, any
// other needs GPS or network; when off, the task fails with a ResolvableApiException whose
// resolution opens the system location settings (as Play services offers its dialog).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        Status status = check(context, request);
        if (status.isSuccess()) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(status)));
        }
        return Tasks.forException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
    }

    static Status check(Context context, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean hasGps = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean hasNetwork = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        if (!hasGps && !hasNetwork) {
            return new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "No location provider");
        }
        boolean highAccuracy = false;
        for (LocationRequest locationRequest : request.requests) {
            highAccuracy |= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        boolean gpsOn = hasGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = hasNetwork && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsOn || (!highAccuracy && networkOn)) {
            return new Status(LocationSettingsStatusCodes.SUCCESS);
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution);
    }
}
