/*
 * Gathers activity helpers on top of RedirectManager: a screen size kept in the default shared
 * preferences, theme and font lookup, dp-to-pixel conversion, ripple and pressed-state drawables,
 * status bar colour, layout inflation, opening a map and logging out. Several helpers come in
 * pairs: an instance form that passes the activity itself as the Context, and a static form that
 * any Context can use. The default shared preferences are the shared state. setDimen and getDimen
 * read and write two keys there, and logout clears the whole store, so the saved screen size is
 * lost too.
 */
package com.dorleno.android.component.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.maps.model.LatLng;
import com.dorleno.android.R;
import com.dorleno.android.activity.LaunchActivity;
import com.dorleno.android.component.BaseApplication;
import com.dorleno.android.push.PusherInstance;

public class UtilityManager extends RedirectManager {
    /**
     * Action of the local broadcast sent by logout, so that listening screens can close
     * themselves.
     */
    public static final String EXIT = "BaseActivity.EXIT";
    /**
     * Preference keys for the saved screen width and height, written by setDimen and read by
     * getDimen.
     */
    private static final String WIDTH = "SCREEN_WIDTH";
    private static final String HEIGHT = "SCREEN_HEIGHT";

    public final SharedPreferences db() {
        return db(this);
    }

    public static SharedPreferences db(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Expects an array of at least two values, width first and height second. apply() writes to
     * disk asynchronously, but the in-memory preferences already hold the new values when this
     * returns.
     */
    public final void setDimen(float[] dimen) {
        SharedPreferences.Editor editor = db().edit();
        editor.putFloat(WIDTH, dimen[0]);
        editor.putFloat(HEIGHT, dimen[1]);
        editor.apply();
    }


    public final float[] getDimen() {
        return getDimen(this);
    }


    /**
     * Returns {0, 0} when nothing has been saved yet, for example on first launch or after logout
     * cleared the preferences. Callers treat a zero sum as "no size known".
     */
    public static float[] getDimen(Context context) {
        SharedPreferences preferences = db(context);
        return new float[]{
                preferences.getFloat(WIDTH, 0),
                preferences.getFloat(HEIGHT, 0)
        };
    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a drawable resource id, or
     * returns 0 if the theme does not define it. The TypedArray must be recycled after the id is
     * read.
     */
    public final int getBackground() {
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray ta = obtainStyledAttributes(attrs);
        int drawableFromTheme = ta.getResourceId(0, 0);
        ta.recycle();
        return drawableFromTheme;

    }

    public enum TypeFaceOption {NORMAL, BOLD, LITE}

    public final Typeface getTypeface() {
        return getTypeface(TypeFaceOption.NORMAL);
    }

    public final Typeface getTypeface(TypeFaceOption typeFaceOption) {
        return getTypeface(typeFaceOption, this);
    }

    public static Typeface getTypeface(Context context) {
        return getTypeface(TypeFaceOption.NORMAL, context);
    }

    /**
     * Picks a font asset by the app language and the requested weight. FA uses the fonts/bold,
     * lite and font files, and every other language uses their _en counterparts. If loading fails,
     * a second attempt loads one of the regular-weight files. If that also fails, the system
     * default typeface is returned, so this never throws to the caller.
     */
    public static Typeface getTypeface(TypeFaceOption typeFaceOption, Context context) {
        try {
            if (BaseApplication.getLanguage() == BaseApplication.Language.FA) {
                switch (typeFaceOption) {
                    case BOLD:
                        return Typeface.createFromAsset(context.getAssets(), "fonts/bold.ttf");
                    case LITE:
                        return Typeface.createFromAsset(context.getAssets(), "fonts/lite.ttf");
                    default:
                        return Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
                }
            } else {
                switch (typeFaceOption) {
                    case BOLD:
                        return Typeface.createFromAsset(context.getAssets(), "fonts/bold_en.ttf");
                    case LITE:
                        return Typeface.createFromAsset(context.getAssets(), "fonts/lite_en.ttf");
                    default:
                        return Typeface.createFromAsset(context.getAssets(), "fonts/font_en.ttf");
                }
            }
        } catch (Throwable r) {
            r.printStackTrace();
            // Fallback path. Which regular file it picks depends on whether a non-NORMAL weight
            // was requested and on the language.
            try {
                if (typeFaceOption != TypeFaceOption.NORMAL)
                    if (BaseApplication.getLanguage() == BaseApplication.Language.FA)
                        return Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
                    else
                        return Typeface.createFromAsset(context.getAssets(), "fonts/font_en.ttf");
                else if (BaseApplication.getLanguage() == BaseApplication.Language.FA)
                    return Typeface.createFromAsset(context.getAssets(), "fonts/font_en.ttf");
                else
                    return Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
            } catch (Throwable e) {
                e.printStackTrace();
                return Typeface.DEFAULT;
            }
        }
    }

    public final int toPx(float dp) {
        return toPx(dp, this);
    }

    /**
     * Scales by the display density and truncates toward zero. For example, 19dp at a density of
     * 2.625 gives 49.875, which becomes 49 px.
     */
    public static int toPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public final Drawable getRipple() {
        return getRipple(getResources().getColor(R.color.white));
    }

    /**
     * On Lollipop and later, the oval shape serves as the ripple's mask, so the ripple is clipped
     * to an oval with no content behind it. Before Lollipop, the bare oval shape is returned with
     * no pressed effect.
     */
    public final Drawable getRipple(int color) {
        ShapeDrawable rect = new ShapeDrawable(new OvalShape());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new RippleDrawable(getColorState(color, color), null, rect);
        } else {
            return rect;
        }
    }

    public final Drawable getWideRipple() {
        return getWideRipple(getResources().getColor(R.color.colorAccent));
    }

    /**
     * On Lollipop and later, the ripple has neither content nor mask, so it spreads beyond the
     * view's bounds. Before Lollipop, an oval shape is returned instead.
     */
    public final Drawable getWideRipple(int color) {
        ShapeDrawable rect = new ShapeDrawable(new OvalShape());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new RippleDrawable(getColorState(color, color), null, null);
        } else {
            return rect;
        }
    }

    /**
     * Order matters: ColorStateList takes the first entry whose states match. The empty state set
     * matches everything, so it must come after the pressed entry, or the pressed colour would
     * never show.
     */
    public final ColorStateList getColorState(int colorNotPressed, int colorPressed) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        int[] colors = new int[]{colorPressed, colorNotPressed};
        return new ColorStateList(states, colors);
    }

    public final void setStatusColorResource(@ColorRes int id) {
        setStatusColor(getResources().getColor(id));
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. Below
     * Lollipop the call does nothing, and failures are printed and ignored.
     */
    public final void setStatusColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the layout and attaches it to root at once.
     */
    public final void addViewFromResource(@LayoutRes int id, ViewGroup root) {
        LayoutInflater infalter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalter.inflate(id, root, true);
    }

    /**
     * Uses root only to build the layout params from the XML root element. It does not attach the
     * view, so the caller must add the returned view itself.
     */
    public final View getViewFromResource(@LayoutRes int id, ViewGroup root) {
        LayoutInflater infalter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return infalter.inflate(id, root, false);
    }


    /**
     * With no parent, layout_width and layout_height on the XML root element are ignored.
     */
    public final View getViewFromResource(@LayoutRes int id) {
        LayoutInflater infalter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return infalter.inflate(id, null);
    }

    /**
     * Builds a maps query URL with the coordinates and puts the label in parentheses. Any failure,
     * such as no app handling the intent, is printed and swallowed.
     */
    public final void openMap(LatLng latLng, String text) {
        try {
            String uri = "http://maps.google.com/maps?q=loc:" + latLng.latitude + "," + latLng.longitude + " (" + text + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void logout() {
        logout(this);
    }

    /**
     * Unregisters the push client if one exists, then wipes every default preference, including
     * the saved screen size. It then brings LaunchActivity to the front, or starts it, and
     * broadcasts EXIT so open screens can finish.
     */
    public static void logout(Context context) {
        if (PusherInstance.getInstance().getClient() != null) {
            PusherInstance.getInstance().getClient().unregister();
        }
        db(context).edit().clear().apply();
        Intent i = new Intent(context, LaunchActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(EXIT));
    }
}
