/*
 * Backs the Maps SDK's GoogleMap and factory classes with dynamic proxies over their delegate
 * interfaces, so map screens run under Robolectric. install() resets the shared static state
 * (camera, markers and listeners) and must run before the app asks for a map; ShadowMapView then
 * hands over the single GoogleMap on the main looper. A camera update is carried as a wrapped
 * function from the old position to the new one, which the map proxy applies. Each move fires the
 * registered move listener and then the idle listener. Interface calls without a special case get
 * type-shaped defaults from fallback.
 */
package com.dorleno.android;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the on-device Google Play services maps module, which the Maps SDK loads and which
 * Robolectric has not: a map that keeps its camera and markers and fires the camera listeners.
 * ShadowMapView hands it to MapView.getMapAsync; move() drags the map as a finger would.
 */
public final class MapsHost {
    /** The map the app got last. */
    public static GoogleMap map;
    /**
     * Shared by the map proxy and the move methods; each move replaces it rather than changing it.
     */
    static CameraPosition camera;
    static final List<Object> markers = new ArrayList<>();
    /**
     * Keyed by setter name, such as setOnCameraIdleListener; a later call to the same setter
     * replaces the stored listener, and a null argument is stored as null, which fire then skips.
     */
    private static final Map<String, Object> listeners = new HashMap<>();

    private MapsHost() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        // The proxy implements only the given interface and is created with that interface's class
        // loader.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, h);
    }

    private static Object fallback(Method m) {
        Class<?> r = m.getReturnType();
        // Boolean methods whose names start with "set" answer true; every other boolean method
        // answers false.
        if (r == boolean.class) return m.getName().startsWith("set") ? Boolean.TRUE : Boolean.FALSE;
        // Each numeric primitive gets a zero of its own boxed type, because a proxy returning a
        // box of the wrong type fails when the caller unboxes it.
        if (r == int.class || r == float.class || r == double.class || r == long.class) return r == float.class ? 0f : r == double.class ? 0d : r == long.class ? 0L : 0;
        // Play services interfaces get another fallback proxy, so calls on a returned object also
        // answer with defaults instead of failing on null.
        if (r.isInterface() && r.getName().startsWith("com.google.android.gms")) return proxy(r, (p, mm, a) -> fallback(mm));
        return null;
    }

    private static IObjectWrapper update(UnaryOperator<CameraPosition> op) {
        // The update is the function itself, wrapped; the map proxy unwraps it and applies it to
        // the current camera.
        return ObjectWrapper.wrap(op);
    }

    /** Installs the camera and bitmap factories, as MapsInitializer does with the real module. */
    static void install() {
        // A fixed start camera at zoom 15 with no tilt or bearing, reset for each test because the
        // fields are static.
        camera = new CameraPosition(new LatLng(35.6892, 51.3890), 15f, 0, 0);
        markers.clear();
        listeners.clear();
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "newLatLngZoom":
                    // Example: newLatLngZoom(p, 12) yields a function that ignores the old camera
                    // and returns p at zoom 12; zoomBy(2) from zoom 15 gives zoom 17.
                    return update(c -> new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0));
                case "newLatLng":
                    return update(c -> new CameraPosition((LatLng) a[0], c.zoom, 0, 0));
                case "newCameraPosition":
                    return update(c -> (CameraPosition) a[0]);
                case "zoomTo":
                    return update(c -> new CameraPosition(c.target, (Float) a[0], 0, 0));
                case "zoomBy":
                    return update(c -> new CameraPosition(c.target, c.zoom + (Float) a[0], 0, 0));
                default:
                    // Any other factory method yields an update that leaves the camera unchanged.
                    return update(c -> c);
            }
        }));
        // Every bitmap descriptor wraps just the name of the factory method that was called.
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, (p, m, a) -> ObjectWrapper.wrap(m.getName())));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            String name = m.getName();
            // Every one-argument call whose name starts with setOn is taken as a listener
            // registration, whatever the listener type.
            if (name.startsWith("setOn") && a != null && a.length == 1) {
                listeners.put(name, a[0]);
                return null;
            }
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // All four variants move at once and in the same way, applying the wrapped
                    // function to the current camera.
                    move(((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera));
                    return null;
                case "addMarker":
                    // Each marker answers getPosition with the position from its options and
                    // answers everything else through fallback.
                    Object marker = proxy(m.getReturnType(), (pp, mm, aa) -> "getPosition".equals(mm.getName()) ? ((com.google.android.gms.maps.model.MarkerOptions) a[0]).getPosition() : fallback(mm));
                    markers.add(marker);
                    return marker;
                case "clear":
                    // Dropping the markers makes markerCount start again at zero.
                    markers.clear();
                    return null;
                default:
                    return fallback(m);
            }
        }));
    }

    private static void fire(String setter, String callback) {
        Object l = listeners.get(setter);
        if (l == null) return;
        try {
            // Calls every public no-argument method with the callback's name, so both lambdas and
            // listener classes are reached.
            for (Method m : l.getClass().getMethods())
                if (m.getName().equals(callback) && m.getParameterCount() == 0) m.invoke(l);
        } catch (ReflectiveOperationException e) {
            // A listener call that fails makes the test fail instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /** The camera goes to position: the map reports the move, then that it rests there. */
    public static void move(CameraPosition position) {
        // The camera is set before the listeners run, so a getCameraPosition call inside them sees
        // the new position.
        camera = position;
        fire("setOnCameraMoveListener", "onCameraMove");
        fire("setOnCameraIdleListener", "onCameraIdle");
    }

    public static void moveTo(double lat, double lng) {
        // Keeps the current zoom; only the target changes.
        move(new CameraPosition(new LatLng(lat, lng), camera.zoom, 0, 0));
    }

    public static int markerCount() {
        return markers.size();
    }

    /** Play services' MapView, when the maps module is this stand-in. */
    @Implements(MapView.class)
    public static class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {
        @Implementation
        protected void getMapAsync(final OnMapReadyCallback callback) {
            // Posted rather than called directly, so the app receives the map on the main looper
            // after getMapAsync has returned.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}
