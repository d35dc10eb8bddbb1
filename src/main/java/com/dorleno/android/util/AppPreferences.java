package com.dorleno.android.util;

import android.content.Context;

import com.dorleno.android.component.BaseActivity;

/**
 * Settings kept in the app preferences: the main domain of the API (chosen on the domain screen),
 * and the domain that stands in for the map hosts (cedarmaps, Google distance matrix) when set.
 */
public class AppPreferences {
    private static final String MAIN_DOMAIN = "AppPreferences.MAIN_DOMAIN";
    private static final String MAP_DOMAIN = "AppPreferences.MAP_DOMAIN";
    public static final String DEFAULT_DOMAIN = "api.dorleno.example";

    public static String getMainDomain(Context context) {
        return BaseActivity.db(context).getString(MAIN_DOMAIN, DEFAULT_DOMAIN);
    }

    public static void setMainDomain(Context context, String domain) {
        BaseActivity.db(context).edit().putString(MAIN_DOMAIN, domain).apply();
    }

    public static String getMapDomain(Context context) {
        return BaseActivity.db(context).getString(MAP_DOMAIN, null);
    }

    public static void setMapDomain(Context context, String domain) {
        BaseActivity.db(context).edit().putString(MAP_DOMAIN, domain).apply();
    }
}
