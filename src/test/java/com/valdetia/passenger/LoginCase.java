package com.valdetia.passenger;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import harness.Driver;
import harness.Passenger;

/** The app started signed out on the backend stand-in, at its login screen (one test a class). */
public abstract class LoginCase {
    protected Application app;
    protected Backend backend;
    protected Driver d;
    protected SharedPreferences prefs;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
        d = Passenger.driver(app, backend);
        Passenger.launch(d);
        prefs = Passenger.prefs(app);
    }

    @After
    public void stop() {
        backend.stop();
    }
}
