package com.valdetia.passenger;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The backend stand-in for one menu test (one test a class: the app keeps Koin and its session in statics). */
public abstract class MenuCase {
    protected Backend backend;
    protected Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start(0, 0);
    }

    @After
    public void stop() {
        backend.stop();
    }
}
