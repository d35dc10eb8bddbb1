package com.valdetia.passenger;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.solvavio.SignupSharedViewModel;
import backend.Backend;
import harness.Driver;

/** The passenger app started from its launcher against the backend stand-in, for the login tests. */
final class LoginHost {
    private LoginHost() {
    }

    /** Points the app's environment setting at the stand-in and starts the launcher activity. */
    static Driver start(Application app, Backend backend) {
        if (Boolean.getBoolean("valdetia.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        prefs(app).edit().putString("environmentUrl", backend.baseUrl()).commit();
        Driver d = new Driver(app, backend.baseUrl());
        d.launch(MainActivity.class, null);
        d.settle(3000);
        return d;
    }

    static SharedPreferences prefs(Application app) {
        return app.getSharedPreferences(app.getPackageName() + ".SessionPrefs", 0);
    }

    /** The id of the navigation graph's current destination. */
    static int destination(Driver d) {
        for (Fragment f : Driver.allFragments((FragmentActivity) d.top())) {
            if (f instanceof NavHostFragment) {
                NavDestination dest = ((NavHostFragment) f).getNavController().getCurrentDestination();
                return dest == null ? 0 : dest.getId();
            }
        }
        return 0;
    }

    /**
     * From here on the stand-in's replies reach the login screen as a production server sends them: the
     * message does not carry the code, so the OTP screen waits for it (typed, or read from an SMS).
     */
    static void codeNotInReplies(Driver d) {
        SignupSharedViewModel vm = new ViewModelProvider((FragmentActivity) d.top()).get(SignupSharedViewModel.class);
        vm.getOtpResponseStatus().observeForever(r -> {
            if (r.isSuccess() && r.getData() != null) r.getData().setMessage("The code was sent");
        });
    }
}
