/*
 * Applies the fixed language from savedLocale three ways: as a new configuration context, by
 * overwriting a context's own resources in place, and as a view's layout direction. Every path
 * builds its Locale from savedLocale, so changing that one function changes all three.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import java.util.Locale

/** The app's language (Persian) applied to contexts and views. */
object LocaleHelper {
    private const val DEFAULT_LANGUAGE = "fa"

    /**
     * The context goes unread; every caller gets DEFAULT_LANGUAGE.
     */
    fun savedLocale(context: Context): String = DEFAULT_LANGUAGE

    /** A context whose configuration carries the saved locale. */
    fun changeLocaleInContext(context: Context): Context =
        context.createConfigurationContext(localized(context))

    fun setLocale(context: Context) {
        val configuration = localized(context)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun setLayoutDirectionBasedOnLocale(view: View, context: Context) {
        view.layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale(savedLocale(context)))
    }

    private fun localized(context: Context): Configuration {
        val locale = Locale(savedLocale(context))
        return Configuration(context.resources.configuration).apply {
            setLocale(locale)
            setLayoutDirection(locale)
        }
    }
}
