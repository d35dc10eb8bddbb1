package appcontext

import android.content.Context

/** The application context KMPNotifier keeps, set by its startup initializer. */
object ApplicationContextHolder {
    lateinit var applicationContext: Context
}
