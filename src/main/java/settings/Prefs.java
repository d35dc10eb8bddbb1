package settings;

/** Names of the preference files. */
public final class Prefs {
    /** The push client's settings: its registration, subscriptions and caches. */
    public static final String SHARED_PREFERENCES_NAME = "com.lorredex.push";
}
