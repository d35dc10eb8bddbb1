/*
 * Reads and sets an Activity window's status bar color and chooses light or dark status bar icons
 * to contrast with it. setStatusBarColor drives the flow: it rates the color's brightness with
 * contrastColor, toggles the light-status-bar flag through setLightStatusBarIcons, then applies
 * the color. Below API 23, a pure white color is replaced with a resource color.
 */
package app.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.resources.ColorRes2;

/**
 * Utility methods helping manage the status bar.
 */
public final class StatusBarUtils {

    /**
     * Returns the bitwise color that will be contrasting on the given color.
     */
    public static int contrastColor(@ColorInt int color) {
        int reSat = Color.red(color);
        int greenSat = Color.green(color);
        int blueSat = Color.blue(color);

        // Weighted brightness from 0 to 255 using the 0.299/0.587/0.114 weights. Example: white
        // scores 255, which is above 186, so the result is black; pure red scores about 76, so the
        // result is white.
        double hslValue = (0.299 * reSat + (0.587 * greenSat + 0.114 * blueSat));

        return (hslValue > 186) ? Color.BLACK : Color.WHITE;
    }

    /**
     * Sets the light status bar icons.
     */
    public static void setLightStatusBarIcons(Activity activity, boolean isLightIcons) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older versions this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int systemUiVisibilityFlags = decor.getSystemUiVisibility();
            // True clears the flag to get light icons for a dark bar; false sets it to get dark
            // icons for a light bar.
            if (isLightIcons) {
                systemUiVisibilityFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibilityFlags);
        }
    }

    @ColorInt
    public static int getStatusBarColor(@NonNull Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return Color.WHITE;
        // The window draws a status bar color only while this flag is set, so even this getter
        // adds it as a side effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window.getStatusBarColor();
    }

    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        Window window = activity.getWindow();

        if (window == null) return;

        int contrastColor = StatusBarUtils.contrastColor(color);
        // A white contrast color means the bar color is dark, so light icons are requested.
        boolean lightIcon = contrastColor == Color.WHITE;
        StatusBarUtils.setLightStatusBarIcons(activity, lightIcon);

        int colorToSet;
        // Below API 23 the icons cannot be switched to dark, so a pure white bar is swapped for
        // the box_sb_scorpion resource color; other colors pass through unchanged.
        if (currentApiVersion < Build.VERSION_CODES.M) {
            if (color == Color.WHITE) {
                colorToSet = activity.getResources().getColor(ColorRes2.box_sb_scorpion);
            } else {
                colorToSet = color;
            }
        } else {
            colorToSet = color;
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorToSet);
    }

    public static void setStatusBarColorRes(@NonNull Activity activity, @ColorRes int colorRes) {
        // Resolves the resource to an ARGB int, then takes the same path as setStatusBarColor.
        @ColorInt int color = activity.getResources().getColor(colorRes);
        StatusBarUtils.setStatusBarColor(activity, color);
    }
}
