/*
 * Resolves the app Context from Koin and posts a high-importance notification with the driver's
 * name and plate. A tap opens either a VIEW intent for the deep link, limited to this app's
 * package, or the launcher intent. notificationId is also the PendingIntent request code, so a
 * later call with the same id replaces both the notification and its pending intent.
 */
package helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.resources.KoinHolder
import com.valdetia.passenger.data.model.DriverInfo

/** Posts the order-status notification that names the driver; a tap opens its deep link, or the app. */
object CityLocationHelper {
    /**
     * Used as both the channel id and its visible name.
     */
    private const val CHANNEL_ID = "order_status"

    fun handleDriverInfoNotification(
        notificationId: Int,
        driverInfo: DriverInfo,
        title: String?,
        deepLink: String?,
        vibrationPattern: LongArray
    ) {
        // Needs Koin to be started with a Context definition, or get() throws.
        val context: Context = KoinHolder.koinApplication.koin.get()
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists leaves it unchanged, so repeating this on each
        // call is harmless; below Android 8 channels do not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val intent = deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(listOf(driverInfo.name, driverInfo.plate).filter { it.isNotBlank() }.joinToString(" - "))
            .setVibrate(vibrationPattern)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
        manager.notify(notificationId, notification)
    }
}
