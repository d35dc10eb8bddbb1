/*
 * Application entry point: it stores itself as a static instance and sets Calligraphy's default
 * font by language before any activity is created.
 */
package com.dorleno.android.component;

import android.app.Application;
import android.content.Context;

import com.dorleno.android.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BaseApplication extends Application {

    public enum Language { EN, FA }

    private static BaseApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // getLanguage always returns FA, so fonts/font.ttf is chosen.
        String font = getLanguage() == Language.EN ? "fonts/font_en.ttf" : "fonts/font.ttf";
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(font)
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    public static Language getLanguage(){
        return Language.FA;
    }
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Context getInstance(){
        return instance;
    }
}
