/*
 * Each call makes sure the channel exists on Android 8 and later, then posts one notification. Its
 * collapsed view is the caller's RemoteViews inside the system decoration, with the title, the
 * joined text and the large icon as fallback content. The channel comes from the constructor's
 * channel or "ride". Both the channel and the notification prefer the custom sound over the
 * default one.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Builds the ride notifications on the ride channel (created on first use with the given sound,
 * or the default one): a custom layout, with the message and vehicle type as its plain text.
 */
class RideNotificationBuilder(
    private val context: Context,
    private val defaultSound: Uri?,
    private val channel: String?,
    private val sound: Uri?
) {
    fun showNotificationWithCustomLayoutOnRideChannel(
        title: String?,
        notificationId: Int,
        message: String?,
        vehicleType: String?,
        smallImage: Int,
        intent: PendingIntent?,
        bitmap: Bitmap?,
        remoteViews: RemoteViews,
        isOngoingEvent: Boolean?
    ) {
        // A null channel falls back to "ride", which is also the channel's visible name.
        val channelId = channel ?: RIDE_CHANNEL
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH).apply {
                    // A channel's sound is fixed once it is created, so a different sound passed
                    // later for the same id has no effect on Android 8 and later.
                    setSound(sound ?: defaultSound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                }
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallImage)
            .setContentTitle(title)
            .setContentText(listOfNotNull(message, vehicleType).joinToString(" - "))
            .setLargeIcon(bitmap)
            .setCustomContentView(remoteViews)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSound(sound ?: defaultSound)
            .setOngoing(isOngoingEvent ?: false)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .build()
        manager.notify(notificationId, notification)
    }

    private companion object {
        const val RIDE_CHANNEL = "ride"
    }
}
