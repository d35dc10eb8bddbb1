package com.dorleno.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleno.android.util.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the Dorleno app under Robolectric the way a person would: find views by text or type, tap,
 * type, wait for the backend's answers, follow the activities the app starts. Shared by the
 * tests and the start command.
 */
public final class Ui {
    private Ui() {
    }

    /**
     * What the device gives the app before it starts: the content providers its libraries declare
     * (Picasso's), and the app's own settings pointed at the backend stand-in (API and map hosts).
     */
    public static void host(String baseUrl) {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        AppPreferences.setMainDomain(org.robolectric.RuntimeEnvironment.getApplication(), baseUrl);
        AppPreferences.setMapDomain(org.robolectric.RuntimeEnvironment.getApplication(), baseUrl);
    }

    /**
     * Runs the main looper until cond holds (network answers arrive on it), or fails after ms; the
     * app's clock moves on with the real one, so its animations and delayed steps run.
     */
    public static void until(String what, long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + shown());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The first view under root whose text is text, else the first that contains it, or null. */
    public static TextView text(View root, String text) {
        TextView part = null;
        for (TextView tv : all(root, TextView.class)) {
            String t = String.valueOf(tv.getText()).trim();
            if (t.equals(text)) return tv;
            if (part == null && t.contains(text)) part = tv;
        }
        return part;
    }

    /** Taps the view with this text (exact text first, and one that reacts to taps first). */
    public static void tap(View root, String text) {
        TextView v = null;
        for (int pass = 0; pass < 4 && v == null; pass++)
            for (TextView tv : all(root, TextView.class)) {
                String t = String.valueOf(tv.getText()).trim();
                if ((pass < 2 ? t.equals(text) : t.contains(text)) && (pass % 2 == 1 || tv.hasOnClickListeners())) {
                    v = tv;
                    break;
                }
            }
        if (v == null) throw new AssertionError("no view with text " + text);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first EditText under root with this hint, or else with this input type class. */
    public static android.widget.EditText field(View root, String hint, int inputType) {
        for (android.widget.EditText e : all(root, android.widget.EditText.class))
            if ((hint != null && e.getHint() != null && hint.contentEquals(e.getHint())) || (hint == null && (e.getInputType() & inputType) == inputType))
                return e;
        throw new AssertionError("no field " + hint);
    }

    public static void type(View root, String hint, String text) {
        field(root, hint, 0).setText(text);
    }

    /** Taps a view the way a finger reaches it: the view, or the part of it that takes taps. */
    public static void press(View v) {
        for (View part : all(v, View.class))
            if (part.hasOnClickListeners()) {
                part.performClick();
                idle();
                return;
            }
        throw new AssertionError("nothing to tap in " + v);
    }

    public static <T extends View> T first(View root, Class<T> type) {
        List<T> list = all(root, type);
        if (list.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
        return list.get(0);
    }

    /** The controller of the activity next() opened last (to pause, resume or finish it). */
    public static ActivityController<? extends Activity> controller;

    /**
     * The next app screen the given one started, created and resumed (system screens such as the
     * permission prompt are passed over); null if none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
            controller = ac;
            return ac.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next app screen the given one starts, then opens it as next() does. */
    public static <T extends Activity> T awaitNext(Activity from, long ms) {
        until("the next screen", ms, () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        return next(from);
    }

    /** Waits for a page the app sends to the browser (an ACTION_VIEW intent) and opens it as the browser would. */
    public static String browse(Activity from, long ms) {
        Intent[] page = new Intent[1];
        until("a page for the browser", ms, () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && page[0] == null; i = shadowOf(from).getNextStartedActivity())
                if (Intent.ACTION_VIEW.equals(i.getAction())) page[0] = i;
            return page[0] != null;
        });
        try (java.io.InputStream in = new java.net.URL(page[0].getDataString()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the dialog on screen, if any (for failure messages). */
    public static String shown() {
        Dialog d = dialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder out = new StringBuilder(" (dialog:");
        for (TextView tv : all(d.getWindow().getDecorView(), TextView.class)) out.append(' ').append(tv.getText());
        return out.append(')').toString();
    }

    private static org.robolectric.android.controller.ServiceController<com.lorredex.push.PushService> push;

    /** Runs the services the app started (the host does this on a device): the push service. */
    public static void runServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (push == null) push = Robolectric.buildService(com.lorredex.push.PushService.class, intent).create();
            push.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Whether the push service runs and is connected to the broker. */
    public static boolean pushConnected() {
        return push != null && push.get().getStatus() == com.lorredex.push.ConnectionStatus.CONNECTED;
    }

    /** Stops the push service, as the system does when the app goes away. */
    public static void stopServices() {
        if (push != null) push.destroy();
        push = null;
        // The next test is a new process on a device: PushService's static connection starts empty.
        try {
            java.lang.reflect.Field f = com.lorredex.push.PushService.class.getDeclaredField("connection");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
