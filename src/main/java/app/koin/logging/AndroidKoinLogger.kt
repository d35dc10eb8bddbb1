/*
 * Sends log messages to Android logcat under one fixed tag, and drops any message whose level
 * ranks below the level given at construction.
 */
package app.koin.logging

import android.util.Log
import app.logger.Logger
import org.koin.core.logger.Level

class AndroidKoinLogger(level: Level = Level.INFO) : Logger(level) {

    companion object {
        private const val ANDROID_KOIN_TAG = "[Koin]"
    }

    override fun log(level: Level, msg: String) {
        // The enum comparison uses Level's declared order, so a message passes only at or above
        // this logger's level.
        if ((this.level <= level)) {
            logToAndroid(msg, level)
        }
    }

    fun logToAndroid(msg: String, level: Level) {
        // Any level other than DEBUG, INFO or ERROR falls back to the error log.
        when (level) {
            Level.DEBUG -> Log.d(ANDROID_KOIN_TAG, msg)
            Level.INFO -> Log.i(ANDROID_KOIN_TAG, msg)
            Level.ERROR -> Log.e(ANDROID_KOIN_TAG, msg)
            else -> Log.e(ANDROID_KOIN_TAG, msg)
        }
    }
}
