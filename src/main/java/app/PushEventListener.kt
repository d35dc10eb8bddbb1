package app

/** What the push notifier tells its listeners: a new token, a data payload, a notification message. */
interface PushEventListener {
    fun onNewToken(token: String)
    fun onPayloadData(data: Map<String, Any>)
    fun onPushNotification(title: String?, body: String?)
}
