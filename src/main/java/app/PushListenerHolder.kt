package app

/**
 * Holds the listener given to PushNotifier; it passes every event on to the callback set later
 * (the Application), and drops events that come before one is set.
 */
object PushListenerHolder {
    private var notifierCallback: PushEventListener? = null

    private val listener = object : PushEventListener {
        override fun onNewToken(token: String) {
            notifierCallback?.onNewToken(token)
        }

        override fun onPayloadData(data: Map<String, Any>) {
            notifierCallback?.onPayloadData(data)
        }

        override fun onPushNotification(title: String?, body: String?) {
            notifierCallback?.onPushNotification(title, body)
        }
    }

    fun getListener(): PushEventListener = listener

    fun setNotifierCallback(callback: PushEventListener) {
        notifierCallback = callback
    }
}
