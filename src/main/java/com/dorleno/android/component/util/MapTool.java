/*
 * Static helpers for a Google Maps screen inside a BaseActivity. fetchMap adds a MapFragment to
 * the container with id FRAME and hands the map to the caller's callback. The caller then usually
 * applies setConfig and setStyle, which strip UI controls and request location permission. The
 * setLocation overloads all funnel into updateCamera, and a LatLng or a bare zoom is first wrapped
 * into a Location built by getDefaultLocation. That default point comes from the default city in
 * OrderInstance when its coordinates are set, and from DEFAULT_LOCATION otherwise.
 */
package com.dorleno.android.component.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorleno.android.Application;
import com.dorleno.android.R;
import com.dorleno.android.activity.MainActivity;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.activity.PermissionManager;
import com.dorleno.android.component.activity.UtilityManager;
import com.dorleno.android.component.ui.AppMapView;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Config;
import com.dorleno.android.view.custom.MapFragment;

import java.util.Locale;

public abstract class MapTool {

    /**
     * Container view id that fetchMap adds the map fragment into; setScrollSetting looks up a view
     * by the same value.
     */
    public static final int FRAME = 646464646;

    public static final float CAMERA_ZOOM_LOCATION = 16f;
    public static final float CAMERA_ZOOM_DEFAULT = 15.4f;
    /**
     * Sentinel zoom: passing -1 to updateCamera keeps the map's current zoom instead of changing
     * it.
     */
    private static final float CURRENT_ZOOM = -1f;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Fallback point used by getDefaultPoint when the default city has no usable coordinates.
     */
    public static final LatLng DEFAULT_LOCATION = new LatLng(35.7575202, 51.4096927);

    public static final double CAMERA_DIFFER = 0.0005;

    /**
     * Replaces the JVM-wide default Locale with one built from the language tag FA; any exception
     * is printed and ignored.
     */
    public static void setLocale() {
        try {
            Locale locale = new Locale("FA");
            Locale.setDefault(locale);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void fetchMap(BaseActivity activity, OnMapReadyCallback onMapReadyCallback) {
        try {
            MapFragment mapFragment = new MapFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the boolean under "KEY", set to true only when the host is a
            // MainActivity.
            bundle.putBoolean("KEY", activity instanceof MainActivity);
            mapFragment.setArguments(bundle);
            // The fragment is tagged with the activity's simple class name; if any step throws,
            // the trace is printed and no map callback may ever arrive.
            activity.getSupportFragmentManager().beginTransaction().add(FRAME, mapFragment, activity.getClass().getSimpleName()).commit();
            mapFragment.getMapAsync(onMapReadyCallback);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setConfig(BaseActivity activity, GoogleMap googleMap) {
        setConfig(activity, googleMap, null);
    }

    /**
     * Order matters: scroll handling is hooked up first, then controls are disabled, and last the
     * permission request may later turn on the my-location layer.
     */
    public static void setConfig(BaseActivity activity, GoogleMap googleMap, GoogleMap.OnMyLocationChangeListener onMyLocationChangeListener) {
        setScrollSetting(activity, googleMap);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);

        requestLocation(activity, googleMap, onMyLocationChangeListener);
    }

    private static void setScrollSetting(BaseActivity activity, GoogleMap googleMap) {
        try {
            // The lookup casts to AppMapView and only calls fetch when a view is found; a failed
            // cast or error is printed and swallowed.
            AppMapView appMapView = (AppMapView) activity.findViewById(646464646);
            if (appMapView != null) {
                appMapView.fetch(googleMap);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    private static float getZoomValue(float nextZoom, float lastZoom) {
        return (float) (Math.log(nextZoom / lastZoom) / Math.log(1.55));
    }

    public static void setStyle(BaseActivity activity, GoogleMap googleMap) {
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json_v6));
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public static void setLocation(GoogleMap googleMap, float zoom, boolean isAnimate) {
        setLocation(googleMap, getDefaultLocation(), zoom, isAnimate);
    }

    /**
     * Starts from getDefaultLocation only to get a Location object, then overwrites its latitude
     * and longitude, so the provider stays "dummyprovider".
     */
    public static void setLocation(GoogleMap googleMap, LatLng place, float zoom, boolean isAnimate) {
        Location location = getDefaultLocation();
        location.setLatitude(place.latitude);
        location.setLongitude(place.longitude);
        setLocation(googleMap, location, zoom, isAnimate);
    }

    public static void setLocation(GoogleMap googleMap, Location place, float zoom, boolean isAnimate) {
        updateCamera(place, zoom, isAnimate, googleMap);
    }

    public static Location getDefaultLocation() {
        Location dummyLocation = new Location("dummyprovider");
        LatLng dummyLatLng = MapTool.getDefaultPoint();
        dummyLocation.setLatitude(dummyLatLng.latitude);
        dummyLocation.setLongitude(dummyLatLng.longitude);
        return dummyLocation;
    }

    private static void updateCamera(Location place, float transZoom, boolean isAnimate, GoogleMap googleMap) {
        // With zoom -1 and the camera at 15.4, the update becomes newLatLngZoom(place, 15.4); any
        // other value is used as given.
        float currentZoom = transZoom == CURRENT_ZOOM ? googleMap.getCameraPosition().zoom : transZoom;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatitude(), place.getLongitude()), currentZoom);
        if (isAnimate) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Locks the map in place by turning off zoom, scroll, tilt and rotate gestures and the indoor
     * level picker.
     */
    public static void absolute(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
    }

    public static void setPin(GoogleMap googleMap, LatLng latLng, @DrawableRes int icon, int size) {

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions
                .visible(true)
                .alpha(1F)
                .zIndex(10)
                .draggable(false)
                .position(latLng);

        // An icon of 0 leaves the default marker; otherwise size is converted through
        // UtilityManager.toPx and the bitmap is scaled to a size-by-size square.
        if (icon != 0) {
            size = UtilityManager.toPx(size, Application.getInstance());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(icon, size, size)));
        }
        googleMap.addMarker(markerOptions);
    }

    public static Bitmap resizeMapIcons(@DrawableRes int drawable, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(Application.getInstance().getResources(), drawable);
        // The filter flag is false, so scaling uses no bilinear filtering.
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    public static void requestLocation(BaseActivity activity, GoogleMap googleMap, GoogleMap.OnMyLocationChangeListener onMyLocationChangeListener) {
        activity.requestPermission(PERMISSIONS, new PermissionManager.PermissionCallBack() {
            @Override
            public void onGranted() {
                // The method returns early only when neither coarse nor fine location is granted;
                // one of the two is enough to enable the location layer.
                if (ActivityCompat.checkSelfPermission(activity, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(activity, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    googleMap.setMyLocationEnabled(true);
                    googleMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
                }
            }

            // Denial and dismissal leave the map unchanged, without the my-location layer or
            // listener.
            @Override
            public void onDenied() {

            }

            @Override
            public void onDismissed() {

            }
        });
    }

    public static LatLng getDefaultPoint() {
        Config.DefaultCity defaultCity = OrderInstance.getInstance().getDefaultCity();
        // A city is used only if both coordinates are non-null and non-zero; for example latitude
        // 0 falls back to DEFAULT_LOCATION.
        if (defaultCity != null && defaultCity.getLatitude() != null && defaultCity.getLatitude() != 0 && defaultCity.getLongitude() != null && defaultCity.getLongitude() != 0) {
            return new LatLng(defaultCity.getLatitude(), defaultCity.getLongitude());
        }
        return DEFAULT_LOCATION;
    }

}
