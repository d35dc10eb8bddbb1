package notifier

import app.PushEventListener
import pushconfig.PushConfig

/** KMPNotifier's entry point: keeps the configuration and the listeners NotificationSettings tells. */
object PushNotifier {
    internal var config: PushConfig? = null
    internal val listeners = mutableListOf<PushEventListener>()

    fun initialize(config: PushConfig) {
        this.config = config
    }

    fun addListener(listener: PushEventListener) {
        listeners.add(listener)
    }
}
