package pushconfig

/** KMPNotifier's Android configuration: the notification icon, and whether it shows notification messages itself. */
data class PushConfig(
    val notificationIcon: Int,
    val showNotification: Boolean = true
)
