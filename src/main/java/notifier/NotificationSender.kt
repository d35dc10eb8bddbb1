/*
 * Posts a notification on the "push" channel, with the icon from PushNotifier's config or else the
 * app icon. Each actionLink entry becomes a string extra on the launcher intent. Both the
 * notification id and the request code come from the current time, so each message adds a new
 * notification.
 */
package notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** Shows a notification message; a tap opens the app's launcher screen with the payload as extras. */
class NotificationSender(private val context: Context) {
    fun notify(title: String, body: String, actionLink: Map<String, String>) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH))
        }
        // With no launcher activity the intent is null, and the notification has no tap action.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.apply { actionLink.forEach { (key, value) -> putExtra(key, value) } }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(PushNotifier.config?.notificationIcon ?: context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(intent?.let {
                // The time, truncated to Int, gives each call its own request code, so
                // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
                // Calls within the same millisecond would share the code.
                PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            })
            .build()
        // This is a separate read of the time, so the id can differ from the request code.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "push"
    }
}
