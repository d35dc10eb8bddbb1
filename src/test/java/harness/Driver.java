package harness;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's and the user's part for a program running under Robolectric: starts activities the
 * app asks for, runs the main looper against real time so network replies arrive, taps and types,
 * delivers locations and answers permission requests, and prints which screen is on top.
 * Used by the start commands (one step per line) and by the tests.
 */
public class Driver {
    public final Application app;
    public final String serverUrl;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public final List<Intent> external = new ArrayList<>();
    /** What else the host does on each turn of the looper (e.g. run the services the app started). */
    public Runnable host = () -> { };
    /** How the user drags the program's map so that its centre comes to a point (set by the start command). */
    public java.util.function.BiConsumer<Double, Double> drag = (lat, lng) -> { throw new IllegalStateException("no map to drag"); };

    public Driver(Application app, String serverUrl) {
        this.app = app;
        this.serverUrl = serverUrl;
        // Android grants the install-time permissions when the program is installed; the device is online.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        network(true);
    }

    /** Turns the device's network (Wi-Fi, with internet) on or off. */
    public void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(on);
        if (!on) return;
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Starts an activity as the launcher would and lets it settle. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(app, cls));
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        settle(1000);
        return c.get();
    }

    /** The activity on top, if any. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Runs the main looper for about ms of real time (the clock moves with it), starting activities as asked. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            startRequestedActivities();
            for (View root : roots()) frame(root);
            host.run();
            loadWebPages();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What drawing a frame does for scrolling views: those moving under a Scroller (e.g. a pager changing pages) move on. */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    private void startRequestedActivities() {
        Intent next;
        while ((next = nextStarted()) != null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
            String name = next.getComponent() != null ? next.getComponent().getClassName()
                    : info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName) ? info.activityInfo.name : null;
            if (name == null) {
                external.add(next);
                System.out.println("  (the app opens outside: " + describe(next) + ")");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
                next.setComponent(new ComponentName(app, cls));
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
                controllers.add(c);
                if (caller != null) callers.put(c.get(), new Object[] {caller, next});
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
                Object[] r = callers.remove(c.get());
                // Android hands the result to the screen that started this one for a result.
                if (r != null && !((Activity) r[0]).isDestroyed()) try {
                    shadowOf((Activity) r[0]).receiveResult((Intent) r[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                } catch (NullPointerException e) {
                    if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e; // started without asking a result
                }
            }
        }
    }

    /** Which screen started each open one, and with what intent. */
    private final Map<Activity, Object[]> callers = new WeakHashMap<>();
    private Activity caller;

    private Intent nextStarted() {
        // Robolectric keeps one queue of started activities for all screens: the one on top started it.
        caller = top();
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            Intent i = shadowOf(c.get()).getNextStartedActivity();
            if (i != null) return i;
        }
        caller = null;
        return shadowOf(app).getNextStartedActivity();
    }

    private static String describe(Intent i) {
        return i.getAction() + (i.getData() != null ? " " + i.getData() : "") + (i.getComponent() != null ? " " + i.getComponent().getClassName() : "");
    }

    // ---- finding views ----

    /** The roots of the windows on top, the topmost first. */
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null) out.add(d.getWindow().getDecorView());
        }
        Activity a = top();
        if (a != null) out.add(a.getWindow().getDecorView());
        return out;
    }

    /** A view the user can reach: in the topmost window only (a dialog or sheet takes every touch), and not covered. */
    public View find(String what) {
        List<View> roots = roots();
        if (roots.isEmpty()) throw new AssertionError("no window on screen");
        View root = roots.get(0);
        if (what.matches("#\\d+")) {
            List<EditText> fields = Driver.fields(root, new ArrayList<>());
            int n = Integer.parseInt(what.substring(1));
            if (n >= 1 && n <= fields.size()) return fields.get(n - 1);
        }
        // What the user sees first; then views that are shown but lie outside the window (e.g. other pages of a pager).
        for (boolean onScreen : new boolean[] {true, false})
            for (int mode = 0; mode < 3; mode++) {
                View v = find(root, what, mode, onScreen);
                if (v != null) return v;
            }
        throw new AssertionError("no view \"" + what + "\" on screen:\n" + screen());
    }

    /** mode 0: id name or exact text; 1: hint; 2: text containing. */
    private View find(View v, String what, int mode, boolean onScreen) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || (v.getGlobalVisibleRect(r) ? covered(v, r) : onScreen)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), what, mode, onScreen);
                if (f != null) return f;
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
        if (mode == 0 && (what.equals(idName(v)) || what.equals(text) || what.equals(iconName(v)))) return v;
        if (mode == 1 && v instanceof TextView && ((TextView) v).getHint() != null && what.equals(((TextView) v).getHint().toString().trim())) return v;
        if (mode == 2 && text != null && !text.isEmpty() && text.toLowerCase().contains(what.toLowerCase())) return v;
        return null;
    }

    /** The text fields on screen under v, in layout order (a step names the Nth as #N). */
    private static List<EditText> fields(View v, List<EditText> out) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || covered(v, r)) return out;
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Whether a view drawn after v (a sibling of v or of a parent drawn later) hides the middle of v's visible part. */
    private static boolean covered(View v, android.graphics.Rect r) {
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            List<View> drawn = drawn((ViewGroup) c.getParent());
            for (View later : drawn.subList(drawn.indexOf(c) + 1, drawn.size())) if (opaqueAt(later, r.centerX(), r.centerY())) return true;
        }
        return false;
    }

    /** g's children in the order Android draws them (and, reversed, hands them a touch): by Z, then by index. */
    private static List<View> drawn(ViewGroup g) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        out.sort(java.util.Comparator.comparingDouble(View::getZ));
        return out;
    }

    /** Whether v, or a view inside it, shows something other than a clear background at the point. */
    private static boolean opaqueAt(View v, int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || v.getAlpha() == 0 || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return false;
        android.graphics.drawable.Drawable b = v.getBackground();
        if (b != null && !(b instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) b).getAlpha() == 0)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (opaqueAt(((ViewGroup) v).getChildAt(i), x, y)) return true;
        return false;
    }

    /** The resource name of the icon the view shows (its image, else its background), so a step can tap an icon. */
    private static String iconName(View v) {
        android.graphics.drawable.Drawable d = v instanceof android.widget.ImageView ? ((android.widget.ImageView) v).getDrawable() : null;
        if (d == null) d = v.getBackground();
        try {
            return d == null ? null : v.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    // ---- acting ----

    public void tap(String what) {
        View v = find(what);
        android.graphics.Rect r = new android.graphics.Rect();
        // A finger on its middle reaches the last-drawn clickable view there (e.g. an icon under its word).
        View c = !v.isClickable() && v.getGlobalVisibleRect(r) ? hit(v.getRootView(), r.centerX(), r.centerY()) : null;
        if (c == null) c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        if (c != null && c.isClickable()) {
            if (c.isEnabled()) c.performClick(); // a disabled button takes no tap
        } else touch(v);
        settle(800);
    }

    private static View hit(View v, int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            List<View> drawn = drawn((ViewGroup) v);
            for (int i = drawn.size() - 1; i >= 0; i--) {
                View h = hit(drawn.get(i), x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** A finger on the middle of v: the touch goes to whatever lies on top there (e.g. a clear overlay). */
    private static void touch(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    public void type(String what, String text) {
        View v = find(what);
        if (!(v instanceof EditText)) throw new AssertionError("\"" + what + "\" is not a text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(500);
    }

    /** Sets a rating bar or slider, as the user drags it. */
    public void set(String what, String value) {
        View v = find(what);
        if (v instanceof android.widget.RatingBar) ((android.widget.RatingBar) v).setRating(Float.parseFloat(value));
        else if (v instanceof android.widget.ProgressBar) ((android.widget.ProgressBar) v).setProgress(Integer.parseInt(value));
        else throw new AssertionError("\"" + what + "\" is not a rating bar or slider");
        settle(500);
    }

    public void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                settle(500);
                return;
            }
        }
        Activity a = top();
        if (a != null) a.onBackPressed();
        settle(500);
    }

    /** Sets the device location, as the GPS would report it. */
    public void location(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        settle(300);
    }

    /** Turns the device's location on or off, as every context's LocationManager reports it (Robolectric keeps one per context). */
    public void gps(boolean on) {
        List<android.content.Context> contexts = new ArrayList<>();
        contexts.add(app);
        for (ActivityController<? extends Activity> c : controllers) contexts.add(c.get());
        for (android.content.Context c : contexts) {
            LocationManager lm = (LocationManager) c.getSystemService(android.content.Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
            shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        }
    }

    /** Answers the last permission request of the top activity, as the user would in the system dialog. */
    public void permissions(boolean grant) {
        Activity a = top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) throw new AssertionError("no permission request");
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (grant) shadowOf(app).grantPermissions(r.requestedPermissions[i]);
            else shadowOf(app).denyPermissions(r.requestedPermissions[i]);
        }
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        if (a instanceof FragmentActivity) {
            for (Fragment f : allFragments((FragmentActivity) a)) {
                f.onRequestPermissionsResult(r.requestCode & 0xffff, r.requestedPermissions, results);
            }
        }
        settle(500);
    }

    /** Does what the browser would do with the last web page the app opened: loads it. */
    public String browse() throws IOException {
        for (int i = external.size() - 1; i >= 0; i--) {
            Intent in = external.get(i);
            if (in.getData() != null && in.getData().toString().startsWith("http")) {
                external.remove(i);
                // The browser covers the app while the page loads, then the user comes back to it.
                ActivityController<? extends Activity> c = null;
                for (ActivityController<? extends Activity> x : controllers) if (x.get() == top()) c = x;
                if (c != null) c.pause();
                String page = http("GET", in.getData().toString());
                if (c != null) c.resume();
                return page;
            }
        }
        throw new AssertionError("the app opened no web page");
    }

    /** A request to the backend stand-in (its admin calls): "POST /admin/...". */
    public String server(String method, String path) throws IOException {
        return http(method, serverUrl.replaceAll("/$", "") + path);
    }

    private static String http(String method, String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return c.getResponseCode() + " " + body;
    }

    public void screenshot(String file) throws IOException {
        Activity a = top();
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        decor.draw(canvas);
        List<View> roots = roots();
        for (int i = roots.size() - 2; i >= 0; i--) roots.get(i).draw(canvas);
        File f = new File(file).getAbsoluteFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + f);
    }

    // ---- push messages, notifications, web pages, contacts ----

    private int messages;
    private final Map<WebView, String> pages = new WeakHashMap<>();

    /**
     * Delivers an FCM data message as Firebase does: a RemoteMessage with the data, a message id and
     * the sender, to the service the manifest gives MESSAGING_EVENT (or to the named service class).
     * JSON objects among the values are sent as their text, as FCM data values are strings.
     */
    public void push(String serviceClass, String json) throws Exception {
        JSONObject data = new JSONObject(json);
        Bundle b = new Bundle();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String k = keys.next();
            b.putString(k, data.get(k).toString());
        }
        b.putString("google.message_id", "0:" + System.currentTimeMillis() + "%" + (++messages));
        b.putString("from", "000000000000");
        messagingService(serviceClass).onMessageReceived(new RemoteMessage(b));
        settle(1000);
    }

    /** Firebase hands the app a new registration token. */
    public void pushToken(String token) throws Exception {
        messagingService(null).onNewToken(token);
        settle(1500);
    }

    @SuppressWarnings("unchecked")
    private FirebaseMessagingService messagingService(String cls) throws Exception {
        if (cls == null) {
            Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            ResolveInfo ri = app.getPackageManager().resolveService(i, 0);
            if (ri == null) throw new AssertionError("no service of the app handles com.google.firebase.MESSAGING_EVENT");
            cls = ri.serviceInfo.name;
        }
        return (FirebaseMessagingService) Robolectric.buildService((Class<? extends Service>) Class.forName(cls)).create().get();
    }

    /** The notifications on show, oldest first, as "title | text". */
    public List<String> notifications() {
        List<String> out = new ArrayList<>();
        for (Notification n : shownNotifications()) out.add(describe(n));
        return out;
    }

    private List<Notification> shownNotifications() {
        return shadowOf((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String describe(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** Taps the newest notification whose title or text contains text (any, when empty). */
    public void tapNotification(String text) throws Exception {
        List<Notification> all = shownNotifications();
        for (int i = all.size() - 1; i >= 0; i--) {
            Notification n = all.get(i);
            if (!describe(n).contains(text)) continue;
            if (n.contentIntent == null) throw new AssertionError("the notification opens nothing: " + describe(n));
            n.contentIntent.send();
            settle(1000);
            return;
        }
        throw new AssertionError("no notification \"" + text + "\" among " + notifications());
    }

    /** The WebView on top, if any. */
    public WebView webView() {
        for (View root : roots()) {
            WebView w = findWebView(root);
            if (w != null) return w;
        }
        return null;
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return v.isShown() ? (WebView) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Robolectric's WebView loads nothing: fetch each page the app asks for, then tell its client the page loaded. */
    private void loadWebPages() {
        WebView w = webView();
        if (w == null) return;
        String url = shadowOf(w).getLastLoadedUrl();
        if (url == null || url.equals(pages.get(w))) return;
        pages.put(w, url);
        try {
            String r = http("GET", url);
            System.out.println("  (web page " + url + ": " + r.substring(0, 3) + ")");
            android.webkit.WebViewClient client = shadowOf(w).getWebViewClient();
            if (r.startsWith("200") && client != null) {
                client.onPageStarted(w, url, null);
                client.onPageFinished(w, url);
            }
        } catch (IOException e) {
            System.out.println("  (web page " + url + " failed: " + e + ")");
        }
    }

    /** The last script the app ran in the page (its last answer to the page). */
    public String pageGot() {
        WebView w = webView();
        return w == null ? null : shadowOf(w).getLastEvaluatedJavascript();
    }

    /** Calls the page's native bridge as its script would, e.g. js("Android.pickContact"); arguments as text. */
    public void js(String call, String... args) throws Exception {
        WebView w = webView();
        if (w == null) throw new AssertionError("no web page on screen");
        String[] p = call.split("\\.", 2);
        Object bridge = shadowOf(w).getJavascriptInterface(p[0]);
        if (bridge == null) throw new AssertionError("the page has no object " + p[0]);
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(p[1]) || m.getParameterCount() != args.length || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Object[] a = new Object[args.length];
            for (int i = 0; i < a.length; i++) {
                Class<?> t = m.getParameterTypes()[i];
                a[i] = t == int.class ? Integer.valueOf(args[i]) : t == double.class ? Double.valueOf(args[i]) : t == boolean.class ? Boolean.valueOf(args[i]) : args[i];
            }
            m.invoke(bridge, a);
            settle(800);
            return;
        }
        throw new AssertionError("the bridge has no " + call + " with " + args.length + " arguments");
    }

    /** Plays the contacts app the app opened to pick a phone: the user picks name with number (null name: backs out). */
    public void pickContact(String name, String number) {
        Intent pick = null;
        for (int i = external.size() - 1; i >= 0 && pick == null; i--) {
            if (Intent.ACTION_PICK.equals(external.get(i).getAction())) pick = external.remove(i);
        }
        if (pick == null) throw new AssertionError("the app opened no contact picker");
        if (name == null) {
            shadowOf(top()).receiveResult(pick, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Contacts.add(app, name, number)));
        }
        settle(800);
    }

    /** Play services hands the app an SMS for it (the SMS Retriever's broadcast). */
    public void sms(String text) {
        app.sendBroadcast(new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status.RESULT_SUCCESS)
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, text));
        settle(800);
    }

    /** Another part of the program sends a broadcast inside it (LocalBroadcastManager), e.g. a code its SMS reader found. */
    public void local(String action, String key, String value) {
        Intent i = new Intent(action);
        if (key != null) i.putExtra(key, value);
        android.support.v4.content.LocalBroadcastManager.getInstance(app).sendBroadcast(i);
        settle(800);
    }

    /** Answers the last system dialog the app opened through an IntentSender (e.g. turning location on). */
    public void resolve(boolean ok) {
        Activity a = top();
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest r = shadowOf(a).getLastIntentSenderRequest();
        if (r == null) throw new AssertionError("no system dialog open");
        shadowOf(a).callOnActivityResult(r.requestCode, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        settle(800);
    }

    /** The phone's contacts as the contacts provider serves picked phones (ContactsContract), one row per added phone. */
    public static class Contacts extends ContentProvider {
        private static final List<String[]> rows = new ArrayList<>();

        static Uri add(Application app, String name, String number) {
            if (rows.isEmpty()) ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, new Contacts());
            rows.add(new String[] {name, number});
            return ContentUris.withAppendedId(Phone.CONTENT_URI, rows.size());
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[] {Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            int id = (int) ContentUris.parseId(uri);
            if (id >= 1 && id <= rows.size()) c.addRow(new Object[] {id, rows.get(id - 1)[0], rows.get(id - 1)[1]});
            return c;
        }
        @Override public String getType(Uri uri) { return Phone.CONTENT_ITEM_TYPE; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // ---- reporting ----

    public static List<Fragment> allFragments(FragmentActivity a) {
        List<Fragment> out = new ArrayList<>();
        collect(a.getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void collect(List<Fragment> fs, List<Fragment> out) {
        for (Fragment f : fs) {
            if (!f.isAdded()) continue;
            out.add(f);
            collect(f.getChildFragmentManager().getFragments(), out);
        }
    }

    /** Which screen is on top and its visible texts. */
    public String screen() {
        StringBuilder s = new StringBuilder();
        Activity a = top();
        s.append("activity: ").append(a == null ? "-" : a.getClass().getName()).append('\n');
        if (a instanceof FragmentActivity) {
            List<String> frags = new ArrayList<>();
            List<String> sheets = new ArrayList<>();
            for (Fragment f : allFragments((FragmentActivity) a)) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) sheets.add(f.getClass().getSimpleName());
                else if (f.isVisible() && !(f instanceof androidx.navigation.fragment.NavHostFragment) && f.getView() != null && f.getView().isShown()) frags.add(f.getClass().getSimpleName());
            }
            s.append("fragment: ").append(frags.isEmpty() ? "-" : String.join(", ", frags)).append('\n');
            if (!sheets.isEmpty()) s.append("dialog: ").append(String.join(", ", sheets)).append('\n');
        }
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            Set<String> texts = new LinkedHashSet<>();
            texts(roots.get(i), texts);
            s.append(i == roots.size() - 1 && a != null ? "texts: " : "dialog texts: ").append(String.join(" | ", texts)).append('\n');
        }
        WebView w = webView();
        if (w != null) s.append("web page: ").append(shadowOf(w).getLastLoadedUrl()).append("\npage got: ").append(pageGot()).append('\n');
        return s.toString();
    }

    private static void texts(View v, Set<String> out) {
        if (!v.isShown()) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.add("[" + (e.getHint() == null ? "" : e.getHint() + ": ") + e.getText() + "]");
        } else if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim().replace('\n', ' ');
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    // ---- steps ----

    /** The last answer of a server step. */
    private String answer = "";

    /**
     * Runs one step: tap X | type X = TEXT | back | wait [seconds] | screenshot FILE | location LAT LNG |
     * gps on|off | drag LAT LNG | network on|off | sms TEXT | permissions grant|deny | browse | server METHOD PATH | screen |
     * push [SERVICE] {JSON data} | push-token TOKEN | notifications | notification [TEXT] |
     * js OBJECT.METHOD [ARG ...] | contact NAME = NUMBER | contact cancel | resolve ok|cancel |
     * set X = NUMBER (rating bar, slider) | local ACTION [KEY = VALUE] (a broadcast inside the app).
     * X may be #N, the Nth text field on screen, or an icon's resource name; ${key} stands for key's value in the last server answer.
     */
    public void step(String line) throws IOException {
        String l = line.trim();
        if (l.isEmpty() || l.startsWith("#")) return;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{(\\w+)}").matcher(l);
        StringBuffer expanded = new StringBuffer();
        while (m.find()) {
            java.util.regex.Matcher v = java.util.regex.Pattern.compile("\"" + m.group(1) + "\"\\s*:\\s*\"?([^\",}]*)").matcher(answer);
            m.appendReplacement(expanded, java.util.regex.Matcher.quoteReplacement(v.find() ? v.group(1) : ""));
        }
        l = m.appendTail(expanded).toString();
        String cmd = l.split("\\s+", 2)[0];
        String arg = l.length() > cmd.length() ? l.substring(cmd.length()).trim() : "";
        System.out.println("> " + l);
        try {
            run(cmd, arg);
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (cmd.startsWith("push") || cmd.startsWith("notification")) System.out.println("notifications: " + notifications());
        System.out.print(screen());
    }

    private void run(String cmd, String arg) throws Exception {
        switch (cmd) {
            case "tap": tap(arg); break;
            case "type":
            case "set": {
                int eq = arg.indexOf('=');
                if (cmd.equals("set")) set(arg.substring(0, eq).trim(), arg.substring(eq + 1).trim());
                else type(arg.substring(0, eq).trim(), arg.substring(eq + 1).trim());
                break;
            }
            case "local": {
                String[] p = arg.split("\\s+", 2);
                int eq = p.length > 1 ? p[1].indexOf('=') : -1;
                local(p[0], eq < 0 ? null : p[1].substring(0, eq).trim(), eq < 0 ? null : p[1].substring(eq + 1).trim());
                break;
            }
            case "back": back(); break;
            case "wait": settle((long) (1000 * (arg.isEmpty() ? 1 : Double.parseDouble(arg)))); break;
            case "screenshot": screenshot(arg); break;
            case "location": {
                String[] p = arg.split("[\\s,]+");
                location(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
                break;
            }
            case "gps": gps(arg.equals("on")); settle(300); break;
            case "drag": {
                String[] p = arg.split("[\\s,]+");
                drag.accept(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
                settle(1000);
                break;
            }
            case "permissions": permissions(arg.equals("grant")); break;
            case "browse": System.out.println("  " + browse()); settle(1000); break;
            case "server": {
                String[] p = arg.split("\\s+", 2);
                answer = server(p[0], p[1]);
                System.out.println("  " + answer);
                settle(500);
                break;
            }
            case "screen": break;
            case "push": {
                int brace = arg.indexOf('{');
                push(brace > 0 ? arg.substring(0, brace).trim() : null, arg.substring(brace));
                break;
            }
            case "push-token": pushToken(arg); break;
            case "network": network(arg.equals("on")); break;
            case "sms": sms(arg); break;
            case "notifications": break;
            case "notification": tapNotification(arg); break;
            case "js": {
                String[] p = arg.split("\\s+");
                js(p[0], java.util.Arrays.copyOfRange(p, 1, p.length));
                break;
            }
            case "contact": {
                int eq = arg.indexOf('=');
                if (eq < 0) pickContact(null, null); else pickContact(arg.substring(0, eq).trim(), arg.substring(eq + 1).trim());
                break;
            }
            case "resolve": resolve(arg.equals("ok")); break;
            case "call": call(arg); break;
            default: throw new IllegalArgumentException("unknown step: " + cmd + " " + arg);
        }
    }

    /** Calls the no-argument method of that name on the fragment on screen that has it (a way no view takes). */
    public void call(String method) throws Exception {
        for (Fragment f : allFragments((FragmentActivity) top())) {
            if (!f.isVisible()) continue;
            try {
                f.getClass().getMethod(method).invoke(f);
                settle(1500);
                return;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new IllegalStateException("no fragment on screen has " + method + "()");
    }

    /** Runs the steps of the file named by the system property "steps" ("-" or none: standard input). */
    public void runSteps() throws IOException {
        String file = System.getProperty("steps", "-");
        BufferedReader r = file.equals("-") || file.isEmpty()
                ? new BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8))
                : java.nio.file.Files.newBufferedReader(new File(file).toPath());
        System.out.print(screen());
        String line;
        while ((line = r.readLine()) != null) {
            try {
                step(line);
            } catch (AssertionError | RuntimeException e) {
                Throwable root = e;
                while (root.getCause() != null) root = root.getCause();
                System.out.println("  step failed: " + e.getMessage() + (root == e ? "" : " (" + root + " at " + root.getStackTrace()[0] + ")"));
            }
        }
    }
}
