/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to one lazily created
 * NotificationSettings object. For a message with a notification part, it shows a local
 * notification through NotificationSender if NotificationPolicy allows it, then reports the title
 * and body. A non-empty data map is passed on with one extra click-action entry. New registration
 * tokens are logged and forwarded to the same settings object.
 */
package com.pellalix.kmpnotifier.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notifier.NotificationSender
import notifier.NotificationSettings
import policy.NotificationPolicy

internal class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Both helpers are created on first use and then reused for the life of this service instance.
     */
    private val listenerLazy = lazy { NotificationSettings() }
    private val notifierLazy = lazy { NotificationSender(this) }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        val notification = message.notification
        notification?.let {
            if (NotificationPolicy.shouldShowNotification(notificationSettings = listenerLazy.value)) {
                notifierLazy.value.notify(
                    title = it.title.orEmpty(),
                    body = it.body.orEmpty(),
                    actionLink = data,
                )
            }
            // Runs whether or not the policy let the notification be shown.
            listenerLazy.value.onPushNotification(
                title = notification.title,
                body = notification.body
            )
        }
        if (data.isNotEmpty()) {
            // The added key maps to itself as a marker; a payload key with the same name would be
            // replaced by it.
            val extendedData = data + (
                "com.pellalix.kmpnotifier.notification.ACTION_NOTIFICATION_CLICK" to
                    "com.pellalix.kmpnotifier.notification.ACTION_NOTIFICATION_CLICK"
                )
            listenerLazy.value.onPushPayloadData(extendedData)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        println("FirebaseMessaging: onNewToken is called")
        listenerLazy.value.onNewToken(token)
    }
}
