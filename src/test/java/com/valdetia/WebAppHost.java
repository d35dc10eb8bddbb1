package com.valdetia;

import android.app.Application;
import android.content.SharedPreferences;

import backend.Backend;
import harness.Driver;

/** The backend stand-in and the device state the push and web screen tests start from. */
final class WebAppHost {
    private WebAppHost() {
    }

    /** A driver on the started backend, the app's environment setting pointed at it. */
    static Driver driver(Application app, Backend backend) {
        if (Boolean.getBoolean("valdetia.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        prefs(app).edit().putString("environmentUrl", backend.baseUrl()).commit();
        return new Driver(app, backend.baseUrl());
    }

    /** The user signed in on this device, as the login leaves the session. */
    static void signIn(Application app, Backend backend, String phone) {
        String customerId = backend.createUser(phone, "Sara");
        prefs(app).edit()
                .putString("token", backend.sessionToken(phone))
                .putString("config", "{\"profile\":{\"customerId\":\"" + customerId + "\"}}")
                .putBoolean("isLogin", true)
                .commit();
    }

    static SharedPreferences prefs(Application app) {
        return app.getSharedPreferences(app.getPackageName() + ".SessionPrefs", 0);
    }
}
