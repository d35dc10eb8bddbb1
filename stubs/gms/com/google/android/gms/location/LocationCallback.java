// Stand-in for Google Play services location (not the real one): receives the fixes that
// FusedLocationProviderClient passes on from Android's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
