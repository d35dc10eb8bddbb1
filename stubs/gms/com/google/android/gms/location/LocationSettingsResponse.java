// Stand-in for Google Play services location (not the real one): a successful settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Response;

public class LocationSettingsResponse extends Response<LocationSettingsResult> {
    LocationSettingsResponse(LocationSettingsResult result) {
        super(result);
    }
}
