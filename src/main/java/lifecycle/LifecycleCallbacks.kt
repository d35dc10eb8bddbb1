/*
 * Writes one debug line per activity lifecycle change, tagged "Lifecycle".
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/** Logs the activities' lifecycle. */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
    override fun onActivityStarted(activity: Activity) = log(activity, "started")
    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
    override fun onActivityPaused(activity: Activity) = log(activity, "paused")
    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
    /**
     * Saving instance state writes no log line.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    /**
     * Logs the unqualified class name and the state word, for example "MainActivity resumed".
     */
    private fun log(activity: Activity, state: String) {
        Log.d("Lifecycle", "${activity.javaClass.simpleName} $state")
    }
}
