package app.metrica

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Determines whether current process is AppMetrica process or not
 */
public fun amIAppMetricaProcess(context: Context): Boolean =
    Process.myPid() == getAppMetricaProcessPID(context)

/**
 * -1 means no PID found yet. A found PID is kept for the life of this process, while a miss leaves
 * -1, so the next call scans again.
 */
private var cachedPid = -1
/*
 * Returns PID of AppMetrica process. Value -1 is returned if there is no AppMetrica process for the system.
 */
public fun getAppMetricaProcessPID(context: Context): Int {
    if (cachedPid == -1) {
        val activityManager: ActivityManager? =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.let {
            for (process in it.runningAppProcesses) {
                // Matches the process named "<package>:Metrica", ignoring case.
                if (process.processName.equals("${context.packageName}:Metrica", ignoreCase = true)) {
                    cachedPid = process.pid
                    break
                }
            }
        }
    }
    return cachedPid
}
