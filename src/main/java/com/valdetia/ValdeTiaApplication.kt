/*
 * Sets up analytics and push handling at process start and receives push events as the
 * PushEventListener. onCreate activates AppMetrica, configures WebEngage, initializes PushNotifier
 * with showNotification set to false, and registers this object through PushListenerHolder.
 * Payloads whose source is "webengage" are handed to WebEngage, and ORDER_STATUS_UPDATE payloads
 * are decoded into OrderStatusPayload and turned into a custom ride notification that opens a deep
 * link. When the payload carries a driver picture URL, the notification work is posted to the main
 * thread as a ProfilePictureRunnable instead.
 */
package com.valdetia

import app.BuildModeProvider
import app.NotificationClickListener
import app.PushClickHandler
import app.PushEventListener
import app.PushListenerHolder
import app.ProfilePictureRunnable
import model.OrderStatusPayload
import analytics.AppMetricaConfigProvider
import lifecycle.LifecycleCallbacks
import notification.RideNotificationBuilder
import notifier.PushNotifier
import pushconfig.PushConfig
import android.app.Application
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.google.firebase.FirebaseApp
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.database.ReportingStrategy
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.serialization.json.Json

class ValdeTiaApplication : Application(), PushEventListener {
    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider has made the default FirebaseApp on a device (this returns it);
        // under Robolectric, which creates no manifest providers, this makes it.
        FirebaseApp.initializeApp(this)
        val config = AppMetricaConfig.newConfigBuilder(AppMetricaConfigProvider.apiKey)
            .withCrashReporting(true)
            .withLogs()
            .build()
        // Activated here, before any activity starts, so reportEvent calls from the activities run
        // after activation.
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setDebugMode(BuildModeProvider.fetchBuildMode())
            .setEventReportingStrategy(ReportingStrategy.FORCE_SYNC)
            .build()
        WebEngage.engage(this, webEngageConfig)
        PushNotifier.initialize(
            PushConfig(
                notificationIcon = R.drawable.ic_launcher_foreground,
                showNotification = false
            )
        )
        PushNotifier.addListener(PushListenerHolder.getListener())
        PushListenerHolder.setNotifierCallback(this)
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
        // WebEngage push callbacks go to PushClickHandler, whose click callback is set on the next
        // line to a listener holding this application.
        WebEngage.registerPushNotificationCallback(PushClickHandler)
        PushClickHandler.setOnNotificationClickCallback(NotificationClickListener(this))
    }

    /**
     * Forwards each new push token to WebEngage as its registration ID.
     */
    override fun onNewToken(token: String) {
        WebEngage.get().setRegistrationID(token)
    }

    override fun onPayloadData(data: Map<String, Any>) {
        // Compared with == on Any, so only a String value equal to "webengage" takes this branch.
        val source = data["source"]
        if (source == "webengage") {
            // WebEngage gets the payload with every value converted by toString.
            WebEngage.get().receive(data.mapValues { it.value.toString() })
            val stringData = data.mapValues { it.value.toString() }
            AppMetrica.reportEvent(
                "Push notification",
                hashMapOf<String, Any>("Web engage" to "data : $stringData.")
            )
        } else {
            // Other payloads must carry String values under "type" and "data". A missing or
            // non-string value makes the payload be ignored.
            val type = data["type"] as? String ?: return
            val dataValue = data["data"] as? String ?: return
            // Any type other than ORDER_STATUS_UPDATE is ignored.
            if (type == "ORDER_STATUS_UPDATE") {
                // ignoreUnknownKeys lets extra JSON fields pass; a malformed string or a missing
                // required field still makes decodeFromString throw out of this method.
                val customJson = Json {
                    ignoreUnknownKeys = true
                }
                val c = customJson.decodeFromString<OrderStatusPayload>(dataValue)
                val driverProfilePicture = c.orderResponseModel.driverImageUrl
                // The custom layout gets the status text and vehicle type here; the picture is set
                // further down.
                val remoteViews =
                    RemoteViews(applicationContext.packageName, R.layout.box_view_notification)
                remoteViews.setTextViewText(
                    R.id.biker_status,
                    c.orderResponseModel.statusText
                )
                remoteViews.setTextViewText(
                    R.id.vehicle_type,
                    c.orderResponseModel.driverVehicleType
                )
                val deepLink = c.orderResponseModel.deepLink
                // A blank or missing deep link falls back to the prefix that MainActivity routes
                // to handleValdeTiaIntent.
                val deeplinkUrl = if (deepLink.isNullOrBlank()) "valdetia://boxnative" else deepLink
                // A failure while building the intent yields null, and the notification is then
                // built without a PendingIntent.
                val intent: Intent? = try {
                    Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl)).apply {
                        // SINGLE_TOP reuses the target activity if it is already on top,
                        // delivering the link through onNewIntent.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                } catch (e: Exception) {
                    null
                }
                val pendingIntent: PendingIntent? = intent?.let {
                    // The target's parent stack is added for back navigation; FLAG_IMMUTABLE
                    // supplies the mutability flag that Android 12 and later require.
                    TaskStackBuilder.create(applicationContext).run {
                        addNextIntentWithParentStack(it)
                        getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                }
                AppMetrica.reportEvent(
                    "Push notification",
                    hashMapOf<String, Any>(
                        "Firebase" to "PushStatus : ${c.orderResponseModel.statusText}"
                    )
                )
                // With no picture URL the placeholder image is set and the notification is shown
                // at once; otherwise ProfilePictureRunnable is posted to the main looper with the
                // payload, views and PendingIntent.
                if (driverProfilePicture.isNullOrEmpty()) {
                    remoteViews.setImageViewResource(
                        R.id.biker_profile_picture,
                        R.drawable.box_ph_profile_picture
                    )
                    showRideNotification(remoteViews, pendingIntent, c)
                } else {
                    Handler(Looper.getMainLooper()).post(
                        ProfilePictureRunnable(
                            orderStatusPayload = c,
                            remoteViews = remoteViews,
                            context = this,
                            intent = pendingIntent
                        )
                    )
                }
            }
        }
    }

    /**
     * Notification callbacks are ignored; only tokens and payloads are acted on.
     */
    override fun onPushNotification(title: String?, body: String?) {}

    /**
     * Sets the same placeholder image that onPayloadData uses when the payload has no picture URL.
     */
    internal fun setDefaultProfilePicture(remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(
            R.id.biker_profile_picture,
            R.drawable.box_ph_profile_picture
        )
    }

    /**
     * Every update uses notificationId 1 and the default notification sound for both sound
     * arguments, with no channel, title, bitmap or ongoing flag.
     */
    internal fun showRideNotification(
        remoteViews: RemoteViews,
        intent: PendingIntent?,
        orderStatusPayload: OrderStatusPayload
    ) {
        RideNotificationBuilder(
            context = applicationContext,
            defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            channel = null,
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        ).showNotificationWithCustomLayoutOnRideChannel(
            title = null,
            notificationId = 1,
            message = orderStatusPayload.orderResponseModel.statusText,
            vehicleType = orderStatusPayload.orderResponseModel.driverVehicleType,
            smallImage = R.drawable.ic_launcher_foreground,
            intent = intent,
            bitmap = null,
            remoteViews = remoteViews,
            isOngoingEvent = null
        )
    }
}
