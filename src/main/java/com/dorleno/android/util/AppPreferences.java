package com.dorleno.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in their own preferences file, so that signing out (which clears the default
 * preferences) keeps them: the main domain of the API (chosen on the domain screen), and the
 * domain that stands in for the map hosts (cedarmaps, Google distance matrix) when set.
 */
public class AppPreferences {
    private static final String MAIN_DOMAIN = "AppPreferences.MAIN_DOMAIN";
    private static final String MAP_DOMAIN = "AppPreferences.MAP_DOMAIN";
    public static final String DEFAULT_DOMAIN = "api.dorleno.example";

    private static SharedPreferences db(Context context) {
        return context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static String getMainDomain(Context context) {
        return db(context).getString(MAIN_DOMAIN, DEFAULT_DOMAIN);
    }

    public static void setMainDomain(Context context, String domain) {
        db(context).edit().putString(MAIN_DOMAIN, domain).apply();
    }

    public static String getMapDomain(Context context) {
        return db(context).getString(MAP_DOMAIN, null);
    }

    public static void setMapDomain(Context context, String domain) {
        db(context).edit().putString(MAP_DOMAIN, domain).apply();
    }
}
