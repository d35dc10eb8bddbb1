package harness;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The passenger app's start command: the backend stand-in on 127.0.0.1, the app pointed at it, the
 * launcher activity started, then the steps of -Dsteps=FILE (or standard input), printing the screen
 * after each. -Dphone=NUMBER starts signed in as that user; -Dorders=N gives that user N ongoing orders.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPassenger {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(0, 0);
        try {
            Driver d = Passenger.driver(app, backend);
            // On a device the manifest creates Picasso's provider, which gives Picasso its context.
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            String phone = System.getProperty("phone", "");
            if (!phone.isEmpty()) {
                Passenger.signIn(app, backend, phone, "Sara");
                for (int i = Integer.getInteger("orders", 0); i > 0; i--) Passenger.order(backend, phone);
            }
            System.out.println("backend: " + backend.baseUrl() + (phone.isEmpty() ? "" : ", signed in as " + phone));
            Passenger.launch(d);
            d.drag = (lat, lng) -> dragMap(d, lat, lng);
            d.runSteps();
        } finally {
            backend.stop();
        }
    }

    /** The user drags the passenger map until its centre (the pin) is on the point. */
    static void dragMap(Driver d, double lat, double lng) {
        com.mapbox.maps.MapView v = first(d.top().getWindow().getDecorView(), com.mapbox.maps.MapView.class);
        if (v == null) throw new IllegalStateException("no map on screen");
        for (int i = 0; i < 3; i++) {
            com.mapbox.maps.ScreenCoordinate p = v.getMapboxMap().pixelForCoordinate(com.mapbox.geojson.Point.fromLngLat(lng, lat));
            com.mapbox.maps.ScreenCoordinate c = v.getMapboxMap().pixelForCoordinate(v.getMapboxMap().getCameraState().getCenter());
            if (Math.abs(p.getX() - c.getX()) + Math.abs(p.getY() - c.getY()) < 2) break;
            com.mapbox.maps.plugin.gestures.GesturesPluginKt.getGestures(v).performMove((float) (c.getX() - p.getX()), (float) (c.getY() - p.getY()));
            d.settle(300);
        }
    }

    private static <T> T first(android.view.View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T t = first(((android.view.ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }
}
