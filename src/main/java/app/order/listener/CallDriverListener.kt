package app.order.listener

/** The tracking view's call button. */
interface CallDriverListener {
    fun onCallDriver(phone: String?)
}
