// Stand-in for the Mapbox Maps SDK v10 (not the real one): the SDK's logger, writing to logcat.
package com.mapbox.maps

import android.util.Log

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
