package policy

import notifier.NotificationSettings

/** Whether a notification message is shown by the notifier: as its configuration says. */
object NotificationPolicy {
    fun shouldShowNotification(notificationSettings: NotificationSettings): Boolean =
        notificationSettings.showNotification
}
