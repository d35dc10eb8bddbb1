/*
 * Opens other screens through intents: web links, system network settings, any URI and a
 * plain-text share chooser. Each function keeps no state and starts its activity at once from the
 * given context, and only openInternetSettings and openUri report whether anything was launched.
 */
package app.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

object IntentLauncher {
    /**
     * Only http and https links are started; any other scheme is ignored without a result.
     */
    fun openInBrowser(context: Context, url: String) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Tries the data usage screen by explicit component, then wireless settings, then Wi-Fi
     * settings; true is returned only when the first target starts, and every fallback path
     * returns false even if a later screen opened.
     */
    fun openInternetSettings(context: Context): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                component = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$DataUsageSummaryActivity"
                )
                // NEW_TASK lets this start from an application or service context as well as from
                // an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (ignore: Exception) {
            try {
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (ignore: Exception) {
                try {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (ignore: Exception) {
                }
            }
            false
        }
    }
    fun openUri(context: Context, uri: String): Boolean {
        val uriValue = Uri.parse(uri)

        val intent = Intent(Intent.ACTION_VIEW, uriValue)
        // resolveActivity returns null when no installed app handles the URI, so false means
        // nothing was launched.
        return if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    fun shareContent(
        activity: FragmentActivity,
        subject: String,
        shareUsing: String,
        content: String,
    ) {
        // shareUsing becomes the chooser title shown above the target apps.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }
        activity.startActivity(Intent.createChooser(shareIntent, shareUsing))
    }
}
