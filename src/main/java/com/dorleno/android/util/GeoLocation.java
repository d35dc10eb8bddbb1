/*
 * Keeps one shared Location for the app. getLocation fills it once from the newest last-known fix
 * of any enabled provider, and onLocationChanged overwrites it while update() has a listener
 * registered. cancel() removes that listener. Without fine or coarse location permission, neither
 * lookup nor updates happen.
 */
package com.dorleno.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The device location from the platform LocationManager: the last known fix, and updates while
 * update() has been asked and cancel() not yet.
 */
public class GeoLocation implements LocationListener {
    private static final GeoLocation instance = new GeoLocation();
    private LocationManager manager;
    private Location location;

    public static GeoLocation getInstance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location getLocation(Context context) {
        // Last-known fixes are looked up only while nothing is cached; after that, the cached
        // value, which only updates keep fresh, is returned.
        if (location == null && granted(context)) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // Keeps the fix with the largest time, so the newest reading across providers
                // wins.
                if (l != null && (location == null || l.getTime() > location.getTime())) location = l;
            }
        }
        return location;
    }

    @SuppressLint("MissingPermission")
    public void update(Context context) {
        if (!granted(context)) return;
        // Removes any earlier registration first, so repeated update() calls do not stack
        // listeners.
        cancel();
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Each enabled provider reports at most every 10000 ms and 10 m, and the callbacks are
        // delivered on the main looper.
        for (String provider : manager.getProviders(true))
            manager.requestLocationUpdates(provider, 10000, 10, this, Looper.getMainLooper());
    }

    public void cancel() {
        if (manager != null) manager.removeUpdates(this);
        manager = null;
    }

    private static boolean granted(Context context) {
        // Either the fine or the coarse permission is enough.
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Replaces the cached fix that getLocation returns.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
