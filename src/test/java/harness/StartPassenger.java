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
            // Picasso's provider, which the manifest declares, gives Picasso its context (driver photos)
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.valdetia.passenger.com.squareup.picasso");
            String phone = System.getProperty("phone", "");
            if (!phone.isEmpty()) {
                Passenger.signIn(app, backend, phone, "Sara");
                for (int i = Integer.getInteger("orders", 0); i > 0; i--) Passenger.order(backend, phone);
            }
            System.out.println("backend: " + backend.baseUrl() + (phone.isEmpty() ? "" : ", signed in as " + phone));
            Passenger.launch(d);
            d.runSteps();
        } finally {
            backend.stop();
        }
    }
}
