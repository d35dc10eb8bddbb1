package app.koin.logging

import android.util.Log
import app.logger.b_2
import app.logger.c_2

/**
 * Messages are forwarded only when their level passes the configured one; every message goes out
 * under the same "[Koin]" tag.
 */
class AndroidKoinLogger(level: b_2 = b_2.INFO) : c_2(level) {

    companion object {
        private const val ANDROID_KOIN_TAG = "[Koin]"
    }

    override fun log(level: b_2, msg: String) {
        // A message passes when its level is at or above the configured level.
        if ((this.level <= level)) {
            logToAndroid(msg, level)
        }
    }

    fun logToAndroid(msg: String, level: b_2) {
        when (level) {
            b_2.DEBUG -> Log.d(ANDROID_KOIN_TAG, msg)
            b_2.INFO -> Log.i(ANDROID_KOIN_TAG, msg)
            b_2.ERROR -> Log.e(ANDROID_KOIN_TAG, msg)
            else -> Log.e(ANDROID_KOIN_TAG, msg)
        }
    }
}
