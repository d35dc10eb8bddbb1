package notifier

/** Passes what the messaging service receives to the PushNotifier listeners. */
class NotificationSettings {
    /** Whether notification messages are shown by the notifier itself (true until configured). */
    val showNotification: Boolean get() = PushNotifier.config?.showNotification ?: true

    fun onNewToken(token: String) = PushNotifier.listeners.forEach { it.onNewToken(token) }

    fun onPushPayloadData(data: Map<String, Any>) = PushNotifier.listeners.forEach { it.onPayloadData(data) }

    fun onPushNotification(title: String?, body: String?) =
        PushNotifier.listeners.forEach { it.onPushNotification(title, body) }
}
