package app

/** The screen that checks whether GPS is on and prompts to turn it on. */
interface GpsStatusCallback {
    fun checkGpsIsEnable()
}

/** Holds the GPS status callback for the JS bridge. */
object GpsStatusRegistry {
    private var callback: GpsStatusCallback? = null

    fun registerCallback(callback: GpsStatusCallback) {
        this.callback = callback
    }

    fun checkGpsIsEnable() {
        callback?.checkGpsIsEnable()
    }
}
