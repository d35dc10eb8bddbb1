/*
 * Keeps one long-lived push connection alive inside an Android service. Intents carrying action
 * strings, sent through performAction or by the service's own alarms, drive connect, reconnect,
 * keep-alive, disconnect and shutdown. The static connection is created in onCreate and connected
 * on a background ConnectTask. It then reports back through PushConnection callbacks, which re-arm
 * the keep-alive alarm, hold a Wi-Fi lock and route incoming messages through buildMessage,
 * duplicate filtering and dispatchMessage. Delivered ids, held-back in-app messages, offline
 * publishes, keep-alive overrides and subscription topics live in SharedPreferences. Outgoing
 * publishes and subscribes run as tasks when connected and otherwise are registered on the event
 * bus as deferred objects.
 */
package com.lorredex.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import settings.Prefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PushService extends Service {

    static final String TAG = PushService.class.getSimpleName();
    /**
     * Static single-thread scheduler shared by every instance of the service; in this class it
     * only runs the delayed task queued by onEvent(DeviceEvent).
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /*
     * Service Actions
     */
    private static final String ACTION_START = "START";
    /**
     * Each action string is matched in onStartCommand, and the same strings are the actions of the
     * PendingIntents that createActionIntent builds for the alarms.
     */
    private static final String ACTION_DISCONNECT = "DISCONNECT";
    private static final String ACTION_RECONNECT = "RECONNECT";
    private static final String ACTION_RESTART = "RESTART";
    private static final String ACTION_KEEP_ALIVE = "KEEP_ALIVE";
    private static final String ACTION_BACKGROUND_TIMEOUT = "BackgroundTimeExceeded";

    /**
     * Chabok  Arguments
     */
    private String host;
    /**
     * Filled by loadSettings from plain preferences; the connection code joins scheme, host and
     * port with no separator between host and port.
     */
    private String port;
    private String username;
    private String password;
    private boolean useSecure;

    /**
     * Joined as appId/userId/installationId for the client name; a null in any of them makes
     * connection setup throw IllegalStateException.
     */
    String appId;
    String userId;
    String installationId;


    /**
     * android objects
     */
    private WifiManager wifiManager;
    private WifiManager.WifiLock wifiLock;
    private AlarmManager alarmManager;
    /**
     * Cleared by shutdown, after which onBind returns null.
     */
    private ServiceBinder<PushService> binder;

    private BroadcastReceiver screenReceiver;
    /**
     * Created once in onCreate with a ConnectivityListener bound to this service; shutdown
     * unregisters it and clears the field so a second shutdown skips it.
     */
    private NetworkConnectionIntentReceiver networkReceiver;

    de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();

    /**
     * STATE Members
     */
    private Collection<String> inAppMessages = new LimitedSet<String>(400);
    /**
     * Set by shutdown so connectionLost does not start a reconnect while the service is stopping;
     * onCreate clears it again.
     */
    private boolean cleanUp = false;
    /**
     * Milliseconds before the next reconnect alarm; doubled by scheduleReconnect and reset to 2000
     * after a successful connect.
     */
    private long reconnectDelay = 2000;
    /**
     * Static and true by default; connectionLost and reconnectIfScreenOn only reconnect while it
     * is true.
     */
    static boolean screenOn = true;
    private static boolean energySaverMode = false;

    /**
     * Cache
     */
    private static Collection<String> deliveredIds = new LimitedSet<String>(200);
    /**
     * Static, so it outlives a single service instance; onCreate disconnects the previous
     * connection's client before replacing it.
     */
    static PushConnection connection;

    /**
     * startService creates the service first if it is not running, so onCreate has loaded settings
     * and built the connection before onStartCommand handles the action.
     */
    public static void performAction(Context context, String action) {
        Intent service = new Intent(context, PushService.class);
        service.setAction(action);
        context.startService(service);
    }

    /**
     * Reads the static set of handled message ids, filled in messageArrived and reloaded from the
     * dataCache preference in onCreate, so ids survive service restarts.
     */
    static boolean isDelivered(String id) {
        return deliveredIds.contains(id);
    }

    static boolean isScreenOn() {
        return screenOn;
    }

    /**
     * Scans every running service that ActivityManager reports and returns true as soon as one has
     * this class's name.
     */
    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PushService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters here. The alarm manager must exist before the two cancel calls use it, and
     * loadSettings must run before new PushConnection, whose constructor reads appId, userId and
     * installationId. Held-back in-app messages are replayed last, after the receivers and the
     * event bus registration are in place.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "Creating Acme PushService for " + userId);

        cleanUp = false;
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        cancelKeepAlive();
        cancelReconnect();
        loadSettings();
        // Restores the ids persisted by messageArrived, so messages seen before a restart still
        // count as duplicates.
        Set<String> deliveredIdsCache = getPreferences().getStringSet("dataCache", null);
        if (deliveredIdsCache != null)
            deliveredIds.addAll(deliveredIdsCache);

        // Registers this service's onEvent methods with the default event bus; shutdown
        // unregisters it.
        eventBus.register(this);

        binder = new ServiceBinder<PushService>(this);

        if (networkReceiver == null) {
            networkReceiver = new NetworkConnectionIntentReceiver(this, new ConnectivityListener(this));
        }
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenStateReceiver(this);
        registerReceiver(screenReceiver, screenStateFilter);

        // The static connection may belong to an earlier service instance; its client is
        // disconnected and closed before a fresh, unconnected PushConnection replaces it.
        if (connection != null) {
            connection.disconnectExistingClient();
        }
        connection = new PushConnection();

        deliverPendingInAppMessages();
    }

    /**
     * A null intent, as the system passes when it restarts a sticky service, or an intent without
     * an action is treated like START. The return value re-reads the sticky setting on every call,
     * so the restart policy follows the client's current setting.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.d(TAG, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ onStartCommand " + flags + ", " + startId);

        if (intent != null && intent.getAction() != null) {
            Log.d(TAG, "PushService action " + intent.getAction() + ", foreground:" + AdpPushClient.get().isForeground() + ", screenOn:" + screenOn);

            switch (intent.getAction()) {
                case ACTION_START:
                    connectIfNeeded();
                    break;

                case ACTION_RESTART:
                    // RESTART only acts when a network is up. It drops any live or in-progress
                    // client, then creates a ConnectTask, which itself does nothing if the
                    // connecting flag is still set.
                    if (NetworkUtils.isConnected(this)) {
                        if (connection != null && (connection.isConnecting() || connection.isConnected()))
                            connection.disconnectExistingClient();
                        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    }
                    break;

                case ACTION_KEEP_ALIVE:
                    // The keep-alive is sent on a pool thread and only when the client reports
                    // connected; otherwise the alarm is not re-armed.
                    if (connection.isConnected()) {
                        new KeepAliveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    }
                    break;

                case ACTION_RECONNECT:
                    reconnect();
                    break;

                case ACTION_DISCONNECT:
                    // Both alarms are cancelled so neither a reconnect nor a keep-alive brings the
                    // link back, but the service keeps running and cleanUp stays false.
                    cancelReconnect();
                    cancelKeepAlive();
                    if (connection != null) connection.disconnectExistingClient();
                    break;

                case ACTION_BACKGROUND_TIMEOUT:
                    // Takes the same full teardown path as onDestroy.
                    shutdown();
                    break;

                default:
                    Log.d(TAG, "Unrecognized action " + intent.getAction());
            }
        } else {
            connectIfNeeded();
        }

        return AdpPushClient.get().shouldBeSticky() ? Service.START_STICKY : Service.START_NOT_STICKY;
    }

    /**
     * Starts a ConnectTask unless there is no network or the connection is already connected or
     * connecting; the socket check on an idle client only produces a debug log.
     */
    private void connectIfNeeded() {
        if (!NetworkUtils.isConnected(this))
            return;

        if (connection != null) {
            if (connection.isConnecting() || connection.isConnected()) {
                String s = connection.isConnected() ? "Connected" : "Connecting";
                if (BuildConfig.DEBUG) {
                    Log.v(TAG, "We are " + s + " to " + connection.client);
                }
                return;
            } else if (connection.client != null) {
                boolean b = connection.client.isConnected();
                if (BuildConfig.DEBUG) {
                    Log.v(TAG, "Check socket status " + b + " to " + connection.client);
                }
            }
        }


        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * Every call with the same action builds an equal PendingIntent (same component, action and
     * request code 0), which lets alarmManager.cancel find an alarm that was set with another
     * instance.
     */
    private PendingIntent createActionIntent(String action) {
        Intent intent = new Intent();
        intent.setClass(this, PushService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, 0, intent, 0);
    }

    /**
     * Also releases the Wi-Fi lock, so the lock is held only from arming a keep-alive alarm until
     * this cancel. Release errors are ignored and the field is cleared. It synchronizes on the
     * service, the same monitor the acquiring code uses.
     */
    private void cancelKeepAlive() {
        alarmManager.cancel(createActionIntent(ACTION_KEEP_ALIVE));

        synchronized (this) {
            if (wifiLock != null) {
                try {
                    wifiLock.release();
                } catch (Exception e) {
                }
                wifiLock = null;
            }
        }
    }

    /**
     * Doubles the delay up to a cap of 120000 ms and starts over once the cap has been reached.
     * From 2000, successive calls wait 4000, 8000, 16000, 32000, 64000 and then 120000 ms, because
     * 128000 is capped. The call after that resets to 2000 and waits 4000 again.
     */
    public void scheduleReconnect() {
        if (reconnectDelay >= 2 * 60 * 1000) {
            reconnectDelay = 2000;
        }

        reconnectDelay = Math.min(reconnectDelay * 2, 2 * 60 * 1000);

        Log.d(TAG, "Scheduling reconnect timer in " + reconnectDelay + "ms.");
        PendingIntent reconnectPending = createActionIntent(ACTION_RECONNECT);
        alarmManager.cancel(reconnectPending);
        // A wall-clock alarm that wakes the device; it replaces any pending reconnect alarm
        // cancelled just above.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + reconnectDelay, reconnectPending);
    }

    public void cancelReconnect() {
        alarmManager.cancel(createActionIntent(ACTION_RECONNECT));
    }

    /**
     * Same guard as connectIfNeeded without the debug socket check; used by the RECONNECT alarm,
     * connectionLost and reconnectIfScreenOn.
     */
    final void reconnect() {
        if (!NetworkUtils.isConnected(this))
            return;

        if (connection != null && (connection.isConnected() || connection.isConnecting())) {
            String s = connection.isConnected() ? "Connected" : "Connecting";
            Log.d(TAG, "We are " + s + ", don't reconnect");
            return;
        }
        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    /**
     * When the app's task is removed the service shuts down and the client is dismissed; if the
     * client asks for sticky behavior, shutdown has already armed a restart alarm.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "push service removed: " + rootIntent.getAction() + rootIntent);
        shutdown();
        AdpPushClient.get().dismiss();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Low memory is handled like task removal: full shutdown plus dismiss.
     */
    @Override
    public void onLowMemory() {
        shutdown();
        AdpPushClient.get().dismiss();
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * After an earlier shutdown the receivers and binder are already null, so their release steps
     * are skipped here.
     */
    @Override
    public void onDestroy() {
        shutdown();
        super.onDestroy();
    }

    /**
     * cleanUp is set first so a connectionLost callback arriving during teardown does not start a
     * new connection.
     */
    private void shutdown() {
        cleanUp = true;
        if (connection != null)
            connection.disconnectExistingClient();

        cancelReconnect();
        cancelKeepAlive();

        if (AdpPushClient.get().shouldBeSticky()) {
            // Start the service again shortly after it is stopped
            Intent restartIntent = new Intent(getApplicationContext(), getClass());
            restartIntent.setPackage(getPackageName());
            // Request code 1 keeps this PendingIntent apart from the code-0 action intents, and
            // FLAG_ONE_SHOT makes it usable once. The intent has no action, so onStartCommand
            // treats the restart like START ten seconds of elapsed time later.
            PendingIntent restartPending = PendingIntent.getService(getApplicationContext(), 1, restartIntent, PendingIntent.FLAG_ONE_SHOT);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 10000, restartPending);
        }

        // stopSelf only requests the stop; the receivers, binder and event bus registration are
        // released right after, in this same call.
        stopSelf();

        if (networkReceiver != null) {
            networkReceiver.unregister();
            networkReceiver = null;
        }
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        if (binder != null) {
            binder.close();
            binder = null;
        }
        eventBus.unregister(this);
    }

    /**
     * Connected is checked before connecting, so a client that is up while the flag is still set
     * reports CONNECTED. The class lock orders this with subscribe, subscribeTopic and the
     * post-connect flush check.
     */
    public ConnectionStatus getStatus() {
        synchronized (PushService.class) {
            if (connection == null)
                return ConnectionStatus.NOT_INITIALIZED;
            else if (connection.isConnected())
                return ConnectionStatus.CONNECTED;
            else if (connection.isConnecting())
                return ConnectionStatus.CONNECTING;
            else
                return ConnectionStatus.DISCONNECTED;
        }
    }

    /*****************************************************************
     * Event Handlers
     *****************************************************************/
    public void onEvent(String o) {
    }

    /**
     * A device id change queues DeviceIdChangeTask on the static scheduler one second later; other
     * device events are ignored.
     */
    public void onEvent(DeviceEvent event) {
        switch (event) {
            case DeviceIdChange:
                scheduler.schedule(new DeviceIdChangeTask(this), 1, TimeUnit.SECONDS);
                break;
        }
    }

    /**
     * Only logs the event with the current status, under the class lock that getStatus also takes.
     */
    public void onEvent(ServiceStateEvent event) {
        synchronized (PushService.class) {
            Log.v(TAG, "Got service " + event + " in state " + getStatus());
        }
    }


    /*****************************************************************
     * Connection class
     *****************************************************************/
    final class PushConnection implements h.g_2 {
        h.c_2 client;
        boolean connecting;
        private boolean mobileNetwork;

        /**
         * Builds a client without connecting it, from the same scheme, host, port and identity
         * that connect uses. Any failure, including a missing id, is caught and logged and leaves
         * client null, so isConnected is false and disconnectExistingClient only logs.
         */
        public PushConnection() {
            try {
                mobileNetwork = NetworkUtils.isConnectedMobile(getApplicationContext());

                String prot = useSecure ? "ssl" : "tcp";
                String protocolScheme = prot + "://";

                if (useSecure) {
                    protocolScheme = "ssl://";
                }
                Log.v(TAG, "Broker Host " + protocolScheme + host + port);

                String brokerHostName = protocolScheme + host + port;
                String hubId = (new StringBuilder()).append(brokerHostName).toString();
                String clientName;
                if (appId == null)
                    throw new IllegalStateException("appId not set");
                else if (userId == null)
                    throw new IllegalStateException("userId not set");
                else if (installationId == null)
                    throw new IllegalStateException("installationId not set");
                else
                    clientName = appId + "/" + userId + "/" + installationId;

                client = new h.h_2(hubId, clientName, null);
            } catch (Exception e) {
                Log.d(TAG, "Connection initialization error: " + e.toString());
            }
        }

        /**
         * A graceful disconnect with a 5000 argument and a DISCONNECTED event are tried only when
         * connected. Close is tried for any non-null client. Errors from either step are logged,
         * not thrown, and the field still refers to the closed client.
         */
        public final void disconnectExistingClient() {
            if (client == null) {
                Log.d(TAG, "Client not intialized");
                return;
            }

            if (client.isConnected()) {
                try {
                    Log.v(TAG, "Disconnecting from channels");
                    client.disconnect(5000);
                    eventBus.post(ConnectionStatus.DISCONNECTED);
                    Log.d(TAG, "Disconnected");
                } catch (Exception e) {
                    Log.d(TAG, "Closing socket error: ", e);
                }
            }

            try {
                client.close();
                Log.v(TAG, "client closed");
            } catch (Exception e) {
                Log.d(TAG, "closing client failed: ", e);
            }
        }

        /**
         * Cancels pending alarms, checks the identity, then discards any previous client and
         * connects a new one with this object as callback. Exceptions propagate to ConnectTask.
         * The keep-alive alarm, the Wi-Fi lock and the backoff reset only happen after the connect
         * call returns normally.
         */
        public final void connect() throws Exception {
            Log.v(TAG, "connecting");
            cancelKeepAlive();
            cancelReconnect();

            if (client != null) {
                Log.v(TAG, "We already have an initialized client " + client.isConnected());
            }

            String prot = "tcp";
            String protocolScheme = prot + "://";

            final String QUEUE_PREFIX = "";

            if (useSecure) {
                protocolScheme = "ssl://";
            }
            Log.v(TAG, "Broker Host " + protocolScheme + host + port);

            String brokerHostName = protocolScheme + host + port;
            String hubId = (new StringBuilder()).append(QUEUE_PREFIX).append(brokerHostName).toString();
            String clientName;
            if (appId == null)
                throw new IllegalStateException("appId not set");
            else if (userId == null)
                throw new IllegalStateException("userId not set");
            else if (installationId == null)
                throw new IllegalStateException("installationId not set");
            else
                clientName = appId + "/" + userId + "/" + installationId;

            // The old client is disconnected and closed only after the identity checks pass, so a
            // missing id leaves the previous client untouched.
            disconnectExistingClient();
            client = new h.h_2(hubId, clientName, null);

            client.setCallback(this);

            h.j_2 connectOptions = new h.j_2();
            connectOptions.setBrokerVersion(4);
            connectOptions.setUserName(username);
            connectOptions.setPassword(password.toCharArray());
            connectOptions.setCleanSession(false);
            // Chosen for the current network type; the same seconds value drives the keep-alive
            // alarm below.
            short keepAliveInterval = getKeepAliveInterval();
            connectOptions.setKeepAliveInterval(keepAliveInterval);
            connectOptions.setConnectionTimeout(30);

            Log.v(TAG, "Connecting to Acme Chabok");
            client.connect(connectOptions);

            // Seconds to milliseconds. The short is widened to int before multiplying, so the
            // Wi-Fi default of 300 gives 300000 ms, and even the largest short, 32767, fits.
            long when = getKeepAliveInterval() * 1000;

            Log.d(TAG, "Scheduling keepalive timer in " + when + "ms.");

            PendingIntent action = createActionIntent(ACTION_KEEP_ALIVE);
            alarmManager.cancel(action);
            // From KitKat on, set is inexact, so setExact keeps the keep-alive on time; an
            // elapsed-realtime wake-up alarm ignores wall-clock changes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);
            else
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);

            // The lock is only acquired when none is held, under the monitor cancelKeepAlive uses,
            // so repeated rescheduling in this class does not stack locks.
            synchronized (PushService.this) {
                if (wifiLock == null) {
                    wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, PushService.class.getSimpleName());
                    wifiLock.acquire();
                }
            }

            // A successful connect resets the backoff, so the next failure waits 4000 ms again.
            reconnectDelay = 2 * 1000;
        }

        public final boolean isConnected() {
            if (client == null)
                return false;

            return client.isConnected();
        }


        public final boolean isConnecting() {
            return connecting;
        }

        public final void setConnecting(boolean connecting) {
            this.connecting = connecting;
        }

        /**
         * Clears the connecting flag, announces DISCONNECTED and stops keep-alives. A reconnect
         * starts at once only when a network is up, the screen is on and no shutdown is in
         * progress; otherwise the link stays down until reconnect or connect is called again.
         */
        @Override
        public final void connectionLost(Throwable cause) {
            Log.d(TAG, "connection lost(ScreenOn=" + isScreenOn() + ", isCleanUp=" + cleanUp + "): " + cause);
            connecting = false;
            eventBus.post(ConnectionStatus.DISCONNECTED);
            cancelKeepAlive();

            if (NetworkUtils.isConnected(PushService.this) && PushService.isScreenOn() && !cleanUp)
                reconnect();
        }

        /**
         * Each confirmed outgoing delivery moves the keep-alive alarm a full interval forward and
         * makes sure the Wi-Fi lock is held, the same as for incoming traffic.
         */
        @Override
        public final void deliveryComplete(h.d_2 deliveryToken) {
            {
                long when = getKeepAliveInterval() * 1000;

                Log.d(TAG, "Scheduling keepalive timer in " + when + "ms.");

                PendingIntent action = createActionIntent(ACTION_KEEP_ALIVE);
                alarmManager.cancel(action);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);
                else
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);

                synchronized (PushService.this) {
                    if (wifiLock == null) {
                        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, PushService.class.getSimpleName());
                        wifiLock.acquire();
                    }
                }
            }

            if (BuildConfig.DEBUG)
                Log.d(TAG, "Publish delivered to server on topic " + Arrays.toString(deliveryToken.getTopics()) + ": " + deliveryToken.getMessageId());

        }

        /**
         * Incoming traffic first re-arms the keep-alive alarm, then buildMessage turns the payload
         * into a message. Only messages with a non-null id are handled. A new id is recorded and
         * persisted before anything else, so commands, expired messages and held-back messages
         * also count as delivered. Any exception during handling is logged and swallowed.
         */
        @Override
        public final void messageArrived(String s, h.m_2 incomingMessage) throws Exception {
            if (BuildConfig.DEBUG)
                Log.d(TAG, "Got message on " + s + ": " + new String(incomingMessage.getPayload()) + " length=" + incomingMessage.getPayload().length);

            long when = getKeepAliveInterval() * 1000;

            Log.d(TAG, "Scheduling keepalive timer in " + when + "ms.");

            PendingIntent action = createActionIntent(ACTION_KEEP_ALIVE);
            alarmManager.cancel(action);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);
            else
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);

            synchronized (PushService.this) {
                if (wifiLock == null) {
                    wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, PushService.class.getSimpleName());
                    wifiLock.acquire();
                }
            }
            String payload = new String(incomingMessage.getPayload());

            ChabokMessage message = buildMessage(s, payload);

            try {
                if (message.getId() != null) {
                    String msgID = message.getId();
                    boolean isNew = false;
                    if (!deliveredIds.contains(msgID)) {
                        isNew = deliveredIds.add(msgID);
                        // Rewrites the whole dataCache preference with every known id for each new
                        // message; apply writes it asynchronously.
                        getPreferences().edit().putStringSet("dataCache", new HashSet<String>(Arrays.asList(deliveredIds.toArray(new String[deliveredIds.size()])))).apply();
                    }
                    if (isNew) {
                        if (message instanceof PushMessage) {
                            PushMessage msg = (PushMessage) message;
                            // A command string in the message data marks a command; its
                            // space-separated words select the action, and the message is never
                            // dispatched.
                            if (msg.getData() != null && msg.getData().optString("chabokCmd", null) != null) { // Special message
                                String[] command = msg.getData().optString("chabokCmd", "").split(" ");

                                Log.d(TAG, "Push Command " + command[0] + ": " + msg.getData());
                                // Only the first word is lowercased and matched, so 'ECHO' and
                                // 'echo' behave alike; unknown commands reach the return below
                                // without effect.
                                switch (command[0].toLowerCase()) {
                                    case "echo": {
                                        String msgBody = "Please enter a text";
                                        String destinationChannel = userId;
                                        // Exactly three words choose the target: 'echo ch hi'
                                        // sends 'hi' to ch/default. Any other word count,
                                        // including a text with spaces, falls back to the default
                                        // body sent to the own user id.
                                        if (command.length == 3) {
                                            destinationChannel = command[1];
                                            msgBody = command[2];
                                        }

                                        try {
                                            PushMessage message2 = new PushMessage();
                                            message2.setId("push-command-" + System.currentTimeMillis());
                                            message2.setCreatedAt(System.currentTimeMillis());
                                            message2.setBody(msgBody);
                                            message2.setChannel(destinationChannel + "/default");
                                            publish(message2, new EchoCallback(PushService.this));
                                        } catch (Exception e) {
                                            Log.e(TAG, "Error in echo command ", e);
                                        }
                                        return;
                                    }
                                    // 'set-ka-wifi 120' stores 120 seconds for Wi-Fi keep-alives,
                                    // while zero or a negative value removes the key so the 300
                                    // default returns. A non-numeric or out-of-range word makes
                                    // Short.valueOf throw, and the outer catch logs it. The new
                                    // value is used the next time getKeepAliveInterval is read.
                                    case "set-ka-wifi":
                                        if (command.length > 1) {
                                            short newInterval = Short.valueOf(command[1]);
                                            if (newInterval > 0)
                                                getPreferences().edit().putInt("ka-wifi", newInterval).commit();
                                            else
                                                getPreferences().edit().remove("ka-wifi").commit();
                                        }
                                        break;
                                    // Same as set-ka-wifi, for the mobile-data interval, whose
                                    // default is 180.
                                    case "set-ka-data":
                                        if (command.length > 1) {
                                            short newInterval = Short.valueOf(command[1]);
                                            if (newInterval > 0)
                                                getPreferences().edit().putInt("ka-data", newInterval).commit();
                                            else
                                                getPreferences().edit().remove("ka-data").commit();
                                        }
                                        break;
                                }

                                return;
                            } else if (msg.getExpireAt() > 0 && msg.getExpireAt() < System.currentTimeMillis()) {
                                return;
                            } else if (msg.getBody().startsWith("BIBB")) {
                                return;
                            } else if (msg.isInApp() && AdpPushClient.get().isFreshStart()) {
                                inAppMessages.add(s + "_BAHDRPA_" + payload);
                                getPreferences().edit().putStringSet("pendingInAppMsgs", new HashSet<String>(Arrays.asList(inAppMessages.toArray(new String[inAppMessages.size()])))).commit();
                                return;
                            }
                        }

                        // Reached by every new message not filtered above, including delivery and
                        // event messages.
                        dispatchMessage(message, payload);
                    } else if (BuildConfig.DEBUG) {
                        Log.v(TAG, "Ignore duplicate message(" + s + ", " + payload + ")");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error handling message on " + s, e);
            }

        }

    }

    /**
     * Splits each saved entry at the separator into topic and payload, rebuilds the message and
     * dispatches it; an entry that fails is skipped silently. The in-memory set is then replaced
     * and the preference overwritten with an empty set, so each entry is replayed once.
     */
    private void deliverPendingInAppMessages() {
        Set<String> pending = getPreferences().getStringSet("pendingInAppMsgs", null);
        if (pending != null) {
            Log.d(TAG, "Delivering in-app messages: " + pending.size());
            for (String payload : pending) {
                try {
                    String[] extractedPayload = payload.split("_BAHDRPA_");
                    ChabokMessage message = buildMessage(extractedPayload[0], extractedPayload[1]);

                    dispatchMessage(message, extractedPayload[1]);
                } catch (Exception e) {
                }
            }
            inAppMessages = new LimitedSet<>(400);

            getPreferences().edit().putStringSet("pendingInAppMsgs", new HashSet<String>(Arrays.asList(inAppMessages.toArray(new String[inAppMessages.size()])))).commit();
        }

    }

    /**
     * Identity and credentials are stored encrypted and pass through the client's decrypt, while
     * host, port and flags are read as plain values. It runs in onCreate and again at the start of
     * each ConnectTask, so preference changes reach the next connect.
     */
    private void loadSettings() {
        AdpPushClient client = AdpPushClient.get();
        installationId = client.getInstallationId();
        userId = client.decrypt(getPreferences().getString("userId", null));
        appId = client.decrypt(getPreferences().getString("applicationId", null));
        username = client.decrypt(getPreferences().getString("username", null));
        password = client.decrypt(getPreferences().getString("password", null));
        host = getPreferences().getString("host", null);
        port = getPreferences().getString("port", null);
        useSecure = getPreferences().getBoolean("useSecure", true);
        energySaverMode = getPreferences().getBoolean("energySaverMode", false);
        // Computed here only for the debug log.
        short keepAliveInterval = getKeepAliveInterval();
        if (BuildConfig.DEBUG)
            Log.v(TAG, "keepAliveInterval: " + keepAliveInterval);
    }

    /**
     * Seconds between keep-alives: a stored override for the current network type when non-zero,
     * else 180 on mobile data and 300 on any other connection. The stored int is narrowed to
     * short.
     */
    private short getKeepAliveInterval() {
        short keepAliveInterval;
        if (NetworkUtils.isConnectedMobile(getApplicationContext())) {
            keepAliveInterval = (short) getPreferences().getInt("ka-data", 0);
            if (keepAliveInterval == 0) {
                keepAliveInterval = 3 * 60;
            }
        } else {
            keepAliveInterval = (short) getPreferences().getInt("ka-wifi", 0);
            if (keepAliveInterval == 0) {
                keepAliveInterval = 5 * 60;
            }
        }
        return keepAliveInterval;
    }

    /*****************************************************************
     * AsyncTasks
     *****************************************************************/
    public final class ConnectTask extends AsyncTask<Integer, String, Integer> {
        private boolean alreadyConnecting;

        public ConnectTask() {
            if (connection != null) {
                if (connection.connecting) {
                    Log.d(TAG, "We are already connecting");
                    alreadyConnecting = true;
                    return;
                }
                eventBus.post(ConnectionStatus.CONNECTING);
                connection.setConnecting(true);
            } else {
                Log.d(TAG, "Looks like we are in stop process");
            }
        }

        @Override
        protected final Integer doInBackground(Integer... params) {
            if (alreadyConnecting)
                return 0;
            Log.d(TAG, "connectTask starting");
            try {
                // Reloads preferences so identity or credential changes made since onCreate are
                // used.
                loadSettings();
                connection.connect();

                String clientName;
                if (appId == null)
                    throw new IllegalStateException("appId not set");
                else if (userId == null)
                    throw new IllegalStateException("userId not set");
                else if (installationId == null)
                    throw new IllegalStateException("installationId not set");
                else
                    clientName = appId + "/" + userId + "/" + installationId;

                Log.v(TAG, "Connected to Acme Chabok " + clientName);

                eventBus.post(ConnectionStatus.CONNECTED);

                // The offline flush task starts under the class lock and only if the link is still
                // connected at this point.
                synchronized (PushService.class) {
                    if (isConnected())
                        (new OfflineFlushTask(PushService.this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
                }

                Collection<String> offlineCache = new HashSet<String>(50);
                Set<String> set = getPreferences().getStringSet("offlineCache", null);
                if (set != null)
                    offlineCache.addAll(set);

                // The stored cache is emptied before republishing; each entry goes through
                // publishRaw, which defers it again if the link drops in the meantime.
                getPreferences().edit().putStringSet("offlineCache", new HashSet<String>()).apply();

                for (String msg : offlineCache) {
                    String[] parts = msg.split("_:_");
                    // Entries from storeOfflineMessage split into topic, message, a constant and
                    // the retained flag. Only topic and message are reused, sent not retained and
                    // without offline support. A topic or message containing the separator changes
                    // the part count, and that entry is logged and dropped.
                    if (parts.length == 4) {
                        try {
                            publishRaw(parts[0], parts[1], false, false, new OfflinePublishCallback(PushService.this));
                        } catch (Exception e) {
                            Log.d(TAG, "Error publishing offline msg " + parts[1]);
                        }
                    } else {
                        Log.d(TAG, "Error in parsing offline message " + Arrays.toString(parts));
                    }
                }

            } catch (Exception e) {
                Log.d(TAG, "Connect Exception: " + e.toString());
                // A missing identity (IllegalStateException) gets no reconnect alarm; other
                // failures back off through scheduleReconnect when a network exists.
                if (NetworkUtils.isConnected(PushService.this) && !(e instanceof IllegalStateException)) {
                    scheduleReconnect();
                }
            }

            // Cleared after both success and failure, so later ConnectTask constructors are not
            // blocked by the flag.
            connection.setConnecting(false);

            return 0;
        }

    }

    /**
     * Started by the KEEP_ALIVE alarm. It sends one keep-alive on the existing client, arms the
     * next alarm one interval later and takes the Wi-Fi lock again if cancelKeepAlive released it.
     */
    public final class KeepAliveTask extends AsyncTask<Integer, String, Integer> {

        @Override
        protected final Integer doInBackground(Integer... params) {
            if (connection.client == null) {
                Log.d(TAG, "Looks like connection.client is null (by some kind of sync error?)");
                return 0;
            }
            Log.d(TAG, "KA performing");
            connection.client.sendKeepAlive();
            Log.d(TAG, "KA response received");
            long when = getKeepAliveInterval() * 1000;

            Log.d(TAG, "Scheduling keepalive timer in " + when + "ms.");

            PendingIntent action = createActionIntent(ACTION_KEEP_ALIVE);
            alarmManager.cancel(action);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);
            else
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + when, action);
            synchronized (PushService.this) {
                if (wifiLock == null) {
                    wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, PushService.class.getSimpleName());
                    wifiLock.acquire();
                }
            }
            return 0;
        }
    }


    /*****************************************************************
     * Local methods
     *****************************************************************/
    public final class ServiceBinder<S> extends Binder {

        /**
         * A weak reference, so a bound client holding the binder does not by itself keep the
         * service reachable; close drops the reference during shutdown.
         */
        private WeakReference<S> service;

        public ServiceBinder(S service) {
            this.service = new WeakReference<>(service);
        }


        public final S getService() {
            return service.get();
        }

        public final void close() {
            this.service = null;
        }
    }


    /**
     * Sorts by topic: topics containing /delivery/ or /event/ become delivery or event messages
     * named by the fifth path segment, and everything else is parsed as JSON push data. A parse
     * failure still yields a message, with the error text as body and a fixed id. After the first
     * such message is recorded, later ones are dropped as duplicates while that id stays in
     * deliveredIds.
     */
    private static ChabokMessage buildMessage(String topic, String payload) {
        ChabokMessage message;

        if (topic.contains("/delivery/")) {
            message = new DeliveryMessage(getChannelName(topic), payload);
            message.setChannel(topic);
            Log.v(TAG, "Delivery message " + getChannelName(topic) + ", " + payload);
        } else if (topic.contains("/event/")) {
            String[] parts = topic.split("/");
            // For 'app/A/event/E/K', parts[3] is E and getChannelName gives K.
            message = new EventMessage(parts[3], getChannelName(topic), payload);
            message.setChannel(topic);
            Log.v(TAG, "Event message " + getChannelName(topic) + ", " + payload);
        } else {
            try {
                // Keyed by the fourth and fifth segments, so 'app/A/user/U/news' gives 'U/news'.
                message = PushMessage.fromJson(payload, getChannelKey(topic));
            } catch (Throwable e) {
                String errorMessage = "error: " + e.getMessage() + " on received data " + payload;
                message = new PushMessage();
                message.setChannel(getChannelKey(topic));
                message.setId("fixMockUUID");
                ((PushMessage) message).setBody(errorMessage);
                ((PushMessage) message).setCreatedAt(System.currentTimeMillis());
            }
        }

        return message;
    }

    /**
     * Push messages may raise a notification and are broadcast with the package name as category,
     * so only receivers whose filter includes it match; the extras carry the topic and raw
     * payload. Any message type is then posted on the event bus, but only when a subscriber for
     * its class exists.
     */
    private void dispatchMessage(ChabokMessage message, String payload) {
        if (message instanceof PushMessage) {
            PushMessage msg = (PushMessage) message;
            if (msg.isNotify()) {
                AdpPushClient.get().notifyNewMessage(msg);
            }

            Intent intent = new Intent();
            intent.setAction(message.getIntentType());
            intent.addCategory(getApplicationContext().getPackageName());
            intent.putExtra("com.lorredex.push.client.MSGRECVD_TOPIC", message.getChannel());
            intent.putExtra("com.lorredex.push.client.MSGRECVD_MSGBODY", payload);

            // Broadcast to listening clients
            sendBroadcast(intent);
        }

        if (eventBus.hasSubscriberForEvent(message.getClass()))
            eventBus.post(message);
    }

    /**
     * While disconnected, a DeferredSubscribe object is registered on the event bus instead of
     * subscribing now. Otherwise the key is resolved to a topic and a SubscribeTask runs on the
     * thread pool. The class lock keeps the connected check and the choice together with respect
     * to the other class-locked paths.
     */
    final void subscribe(String key, final boolean durable, final Callback<String> callback) {
        synchronized (PushService.class) {
            if (!isConnected()) {
                eventBus.register(new DeferredSubscribe(this, key, durable, callback));
                return;
            }

            final String topic = resolveChannel(key);

            (new SubscribeTask(PushService.this, topic, durable, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * Same pattern as subscribe, with a DeferredPublishEvent and a PublishEventTask on the topic
     * built from event and key.
     */
    final void subscribeTopic(String event, String key, final boolean durable, final Callback<String> callback) {
        synchronized (PushService.class) {
            if (!isConnected()) {
                eventBus.register(new DeferredPublishEvent(this, event, key, durable, callback));
                return;
            }

            final String topic = buildEventTopic(event, key);

            (new PublishEventTask(PushService.this, topic, durable, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
        }
    }

    /**
     * 'news' gives app/A/user/public/news, and a two-part key containing 'private/' such as
     * 'private/news' gives app/A/user/<userId>/news. Other two-part keys use the public user with
     * their second part. Keys of three or more parts throw IllegalArgumentException.
     */
    final String resolveChannel(String key) {
        String[] parts = key.split("/");

        if (parts.length == 1) {
            return buildUserTopic("public", key);
        } else if (parts.length == 2) {
            if (key.contains("private/")) {
                return buildUserTopic(userId, parts[1]);
            } else {
                return buildUserTopic("public", parts[1]);
            }
        }

        throw new IllegalArgumentException("Invalid Channel Name " + key);
    }

    private String buildUserTopic(String s, String channelName) {
        return "app/" + this.appId + "/user/" + s + "/" + channelName;
    }

    /**
     * Unlike resolveChannel, a two-part key is used verbatim as user/channel ('U/news' gives
     * app/A/user/U/news), and a one-part key goes under the current user, not public.
     */
    final String buildTopic(String key) {
        String[] parts = key.split("/");

        if (parts.length == 2) {
            return "app/" + appId + "/user/" + key;
        } else if (parts.length == 1) {
            return "app/" + appId + "/user/" + userId + "/" + key;
        } else {
            throw new IllegalArgumentException("Invalid Channel Name " + key);
        }
    }

    /**
     * Event 'E' and key 'K' give app/A/event/E/K, which buildMessage later recognizes by its
     * /event/ segment.
     */
    final String buildEventTopic(String event, String key) {
        return "app/" + appId + "/event/" + event + "/" + key;
    }

    /**
     * Topics with fewer than five slash-separated segments make this throw
     * ArrayIndexOutOfBoundsException.
     */
    private static String getChannelName(String rawChannelName) {
        return rawChannelName.split("/")[4];
    }

    private static String getChannelKey(String rawChannelName) {
        String[] parts = rawChannelName.split("/");
        return parts[3] + "/" + parts[4];
    }

    /******************************************************************************
     * Publish messages to server or local(offline)
     *
     */
    public void publish(PushMessage message, Callback<Boolean> callback) throws Exception {
        // A user of '*' publishes to the public user: user '*' and channel 'news' give
        // app/A/publish/public/news. getUser must not return null, since equals is called on it.
        String user = "public";
        if (!message.getUser().equals("*")) {
            user = message.getUser();
        }

        String topic = "app/" + appId + "/publish/" + user + "/" + message.getChannel();
        // Sent not retained and without offline support.
        publishSafely(topic, message.toJson(), false, false, callback);

    }

    /**
     * While disconnected, a DeferredPublish object carrying every argument is registered on the
     * event bus; otherwise a PublishTask starts. Unlike subscribe, no class lock is taken around
     * the check.
     */
    final void publishRaw(String topic, String message, boolean retained, boolean offlineSupport, Callback<Boolean> callback) throws Exception {
        if (!isConnected()) {
            eventBus.register(new DeferredPublish(this, topic, message, retained, offlineSupport, callback));
            return;
        }

        (new PublishTask(this, topic, message, retained, offlineSupport, callback))

                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);
    }

    /**
     * Wraps the caller's callback in a PublishCallback that also receives the topic, message and
     * flags. Any exception thrown synchronously goes straight to the caller's own callback.
     */
    final void publishSafely(String topic, String message, boolean retained, boolean offlineSupport, Callback<Boolean> callback) {
        try {
            publishRaw(topic, message, retained, offlineSupport, new PublishCallback(PushService.this, callback, retained, topic, message, offlineSupport));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /**
     * Mode 0 is private mode; every preference this class reads or writes lives in this single
     * file.
     */
    final SharedPreferences getPreferences() {
        return getApplicationContext().getSharedPreferences(Prefs.SHARED_PREFERENCES_NAME, 0);
    }

    boolean isNetworkConnected() {
        return NetworkUtils.isConnected(this);
    }

    void reconnectIfScreenOn() {
        if (screenOn) {
            reconnect();
        }
    }

    /**
     * Returns the topics and their QoS levels to subscribe to, or an empty array
     * when the stored subscriptions are up to date.
     */
    Object[] getPendingSubscriptions() {
        // The dirty flag defaults to true, so when the key has never been written the
        // subscriptions are computed. The result pairs a String[] of topics with an int[] of the
        // same length.
        Set<String> topics = getPreferences().getStringSet("topics", new HashSet<String>());
        String[] channels = topics.toArray(new String[topics.size()]);
        if (!getPreferences().getBoolean("subscriptionDirty", true)) {
            return new Object[0];
        }

        ArrayList<String> topicList = new ArrayList<>();
        ArrayList<Integer> qosList = new ArrayList<>();
        // Stored channels come first, then the installation id, then the delivery topic when
        // enabled, every one with QoS 1; two stored channels with delivery enabled give four
        // entries in each array.
        for (String channel : channels) {
            topicList.add(buildTopic(channel));
            qosList.add(1);
        }
        // The installation id goes through buildTopic, so an id without a slash lands under the
        // current user.
        topicList.add(buildTopic(installationId));
        qosList.add(1);
        if (AdpPushClient.get().deliveryTopicEnabled()) {
            topicList.add("app/" + appId + "/delivery/" + userId + "/#");
            qosList.add(1);
        }

        int[] qos = new int[qosList.size()];
        Iterator<Integer> iterator = qosList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            qos[i] = iterator.next();
            i++;
        }
        return new Object[]{topicList.toArray(new String[topicList.size()]), qos};
    }

    /**
     * Clearing the flag makes getPendingSubscriptions return an empty array until something sets
     * it back to true.
     */
    void markSubscriptionsClean() {
        getPreferences().edit().putBoolean("subscriptionDirty", false).apply();
    }

    /**
     * Adds one entry of the form topic, separator, message, separator, 1, separator, retained to
     * the offlineCache preference; ConnectTask splits it back into four parts. The cache is a set,
     * so an identical topic, message and flag is stored only once.
     */
    void storeOfflineMessage(String topic, String message, boolean retained) {
        Log.d(TAG, "Storing offline message " + topic + ": " + message);
        Collection<String> offlineCache = new HashSet<String>(50);
        Set<String> set = getPreferences().getStringSet("offlineCache", null);
        if (set != null)
            offlineCache.addAll(set);

        offlineCache.add(topic + "_:_" + message + "_:_1_:_" + retained);
        getPreferences().edit().putStringSet("offlineCache", new HashSet<String>(Arrays.asList(offlineCache.toArray(new String[offlineCache.size()])))).apply();
    }


    /**
     * Returns the ServiceBinder built in onCreate, or null after shutdown.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
