package app

import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.valdetia.R
import com.valdetia.ValdeTiaApplication
import model.OrderStatusPayload
import java.net.URL

/**
 * Fetches the driver's picture off the main thread, puts it (or the placeholder, when it can't be
 * had) into the notification's layout and shows the notification on the main thread.
 */
class ProfilePictureRunnable(
    private val orderStatusPayload: OrderStatusPayload,
    private val remoteViews: RemoteViews,
    private val context: ValdeTiaApplication,
    private val intent: PendingIntent?
) : Runnable {
    override fun run() {
        Thread {
            val bitmap = try {
                URL(orderStatusPayload.orderResponseModel.driverImageUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (bitmap != null) remoteViews.setImageViewBitmap(R.id.biker_profile_picture, bitmap)
                else context.setDefaultProfilePicture(remoteViews)
                context.showRideNotification(remoteViews, intent, orderStatusPayload)
            }
        }.start()
    }
}
