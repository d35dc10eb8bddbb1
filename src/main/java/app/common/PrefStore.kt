/*
 * Turns SharedPreferences entries into Kotlin property delegates: a subclass declares properties
 * such as `var count by intPref()`, and each read or write goes straight to a private preferences
 * file that is opened on first use. Each delegate fixes its key once, from the explicit key or
 * else the property name, and delegate writes then tell every registered PrefsListener which
 * property changed. The liveData wrappers turn a delegate into a MutableLiveData that is filled
 * from storage on first access and whose later setValue calls write back through the same delegate
 * without notifying listeners.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.util.GsonUtils
import app.util.setOrPostValue
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

abstract class PrefStore(open var context: Context) {

    /**
     * The file name joins the package name and the concrete subclass's simple name, so package a.b
     * with subclass UserPrefs gives a.b.UserPrefs; context is read only when prefs is first
     * touched.
     */
    private val prefsLazy = lazy { context.getSharedPreferences(context.packageName + "." + javaClass.simpleName, Context.MODE_PRIVATE) }
    val prefs: SharedPreferences by prefsLazy
    /**
     * A plain list, so a listener added twice fires twice per change, and removeListener drops
     * only one copy.
     */
    internal val listeners = mutableListOf<PrefsListener>()

    fun interface PrefsListener {
        fun onSharedPrefChanged(property: KProperty<*>)
    }

    /**
     * Only the property delegates' setValue calls this; writes through the LiveData wrappers or
     * the key-based setValue skip it.
     */
    internal fun notifyListeners(property: KProperty<*>) {
        listeners.forEach { it.onSharedPrefChanged(property) }
    }

    fun addListener(sharedPrefsListener: PrefsListener): Boolean {
        return listeners.add(sharedPrefsListener)
    }

    fun removeListener(sharedPrefsListener: PrefsListener): Boolean {
        return listeners.remove(sharedPrefsListener)
    }

    /**
     * The returned wrapper is itself a delegate, used as `val countLive by liveData(countPref)`;
     * delegates whose value may be null go to the overload below.
     */
    fun <T : Any> liveData(nonNullInnerPrefs: Pref<T>): PrefLiveData<T> {
        return PrefLiveData(nonNullInnerPrefs)
    }

    fun <T> liveData(nullablePrefs: NullablePref<T>): NullablePrefLiveData<T> {
        return NullablePrefLiveData(nullablePrefs)
    }

    fun booleanPref(defaultValue: Boolean = false, preferencesKey: String? = null): Pref<Boolean> = BooleanPref(preferencesKey, defaultValue)

    fun floatPref(defaultValue: Float = 0f, preferencesKey: String? = null): Pref<Float> = FloatPref(preferencesKey, defaultValue)

    fun intPref(defaultValue: Int = 0, preferencesKey: String? = null): Pref<Int> = IntPref(preferencesKey, defaultValue)

    fun longPref(defaultValue: Long = 0, preferencesKey: String? = null): Pref<Long> = LongPref(preferencesKey, defaultValue)

    // Stored as JSON; the reified type is needed so Gson can restore the real type
    inline fun <reified T> pref(defaultValue: T? = null, preferencesKey: String? = null): NullablePref<T?> =
        object : NullablePref<T?>(preferencesKey) {
            // TypeToken<T> captures the reified type, so Gson gets the full generic type such as
            // List<Foo>; a null parse result falls back to defaultValue.
            override fun getValue(preferencesKey: String): T? {
                return prefs.getString(preferencesKey, "")?.let { GsonUtils.fromJson(it, object : TypeToken<T>() {}.type) } ?: defaultValue
            }

            // A null value is stored as an empty string instead of removing the key.
            override fun setValue(preferencesKey: String, value: T?) {
                prefs.edit().putString(preferencesKey, value?.let { GsonUtils.getJson(it) } ?: "").apply()
            }
        }

    fun stringPref(defaultValue: String? = null, preferencesKey: String? = null): NullablePref<String?> = StringPref(preferencesKey, defaultValue)

    fun stringSetPref(
        defaultValue: Set<String> = HashSet(),
        preferencesKey: String? = null
    ): NullablePref<Set<String>?> = StringSetPref(preferencesKey, defaultValue)

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Subclasses supply only the key-based read and write; the operator functions below handle key
     * choice and listener notification.
     */
    abstract inner class Pref<T>(var prefKey: String?) {
        abstract fun getValue(preferencesKey: String): T
        abstract fun setValue(preferencesKey: String, value: T)

        /**
         * The first access fixes prefKey to that property's name, so one instance shared by two
         * properties uses the first name for both. Example: `var volume by intPref(5)` reads key
         * "volume" and yields 5 until something is written.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (prefKey == null)
                prefKey = property.name
            return getValue(prefKey ?: property.name)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (prefKey == null)
                prefKey = property.name
            setValue(prefKey ?: property.name, value)
            // Runs after apply(), which updates the in-memory preferences at once, so a listener
            // reading the property sees the new value.
            notifyListeners(property)
        }
    }

    /**
     * Same logic as Pref; the separate type lets liveData pick the overload whose T may be null.
     */
    abstract inner class NullablePref<T>(var prefKey: String?) {
        abstract fun getValue(preferencesKey: String): T
        abstract fun setValue(preferencesKey: String, value: T)

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (prefKey == null)
                prefKey = property.name
            return getValue(prefKey ?: property.name)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (prefKey == null)
                prefKey = property.name
            setValue(prefKey ?: property.name, value)
            notifyListeners(property)
        }
    }

    /*-------------------------------*
     * General Preferences classes   *
     *-------------------------------*/

    inner class BooleanPref(prefKey: String?, private val defaultValue: Boolean) : Pref<Boolean>(prefKey) {
        override fun getValue(preferencesKey: String): Boolean = prefs.getBoolean(preferencesKey, defaultValue)
        override fun setValue(preferencesKey: String, value: Boolean) = prefs.edit().putBoolean(preferencesKey, value).apply()
    }

    inner class FloatPref(prefKey: String?, private val defaultValue: Float) : Pref<Float>(prefKey) {
        override fun getValue(preferencesKey: String): Float = prefs.getFloat(preferencesKey, defaultValue)
        override fun setValue(preferencesKey: String, value: Float) = prefs.edit().putFloat(preferencesKey, value).apply()
    }

    inner class IntPref(prefKey: String?, private val defaultValue: Int) : Pref<Int>(prefKey) {
        override fun getValue(preferencesKey: String): Int = prefs.getInt(preferencesKey, defaultValue)
        override fun setValue(preferencesKey: String, value: Int) = prefs.edit().putInt(preferencesKey, value).apply()
    }

    inner class LongPref(prefKey: String?, private val defaultValue: Long) : Pref<Long>(prefKey) {
        override fun getValue(preferencesKey: String): Long = prefs.getLong(preferencesKey, defaultValue)
        override fun setValue(preferencesKey: String, value: Long) = prefs.edit().putLong(preferencesKey, value).apply()
    }

    inner class StringPref(prefKey: String?, private val defaultValue: String?) : NullablePref<String?>(prefKey) {
        override fun getValue(preferencesKey: String): String? = prefs.getString(preferencesKey, defaultValue)
        override fun setValue(preferencesKey: String, value: String?) = prefs.edit().putString(preferencesKey, value).apply()
    }

    inner class StringSetPref(prefKey: String?, private val defaultValue: Set<String>?) : NullablePref<Set<String>?>(prefKey) {
        override fun getValue(preferencesKey: String): Set<String>? = prefs.getStringSet(preferencesKey, defaultValue)
        override fun setValue(preferencesKey: String, value: Set<String>?) = prefs.edit().putStringSet(preferencesKey, value).apply()
    }

    /*--------------------------------*
     *           LiveData             *
     *--------------------------------*/

    inner class PrefLiveData<T : Any>(var innerPref: Pref<T>) {

        /**
         * Guards the one-time load from storage; separate from LiveData's own isInitialized(),
         * which turns true only once a value has been set.
         */
        private var initialized = false

        private val liveData = object : MutableLiveData<T>() {
            override fun setValue(value: T) {
                // isInitialized() is false for the first value, the one loaded from storage, so
                // seeding doesn't write it back; later values are persisted before observers get
                // them.
                if (isInitialized()) {
                    innerPref.prefKey?.let {
                        innerPref.setValue(it, value)
                    }
                }
                super.setValue(value)
            }
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
            if (innerPref.prefKey == null)
                innerPref.prefKey = property.name
            if (!initialized) {
                // Storage is read only on this first access, so later writes made directly through
                // the Pref delegate don't reach this LiveData.
                liveData.setOrPostValue(innerPref.getValue(innerPref.prefKey ?: property.name))
                initialized = true
            }
            return liveData
        }
    }

    inner class NullablePrefLiveData<T>(var innerPref: NullablePref<T>) {

        private var initialized = false

        private val liveData = object : MutableLiveData<T>() {
            override fun setValue(value: T) {
                if (isInitialized()) {
                    innerPref.prefKey?.let {
                        innerPref.setValue(it, value)
                    }
                }
                super.setValue(value)
            }
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): MutableLiveData<T> {
            if (innerPref.prefKey == null)
                innerPref.prefKey = property.name
            if (!initialized) {
                liveData.setOrPostValue(innerPref.getValue(innerPref.prefKey ?: property.name))
                initialized = true
            }
            return liveData
        }
    }
}
