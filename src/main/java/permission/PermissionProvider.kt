package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Gives an activity its permission helper, made on first use. */
object PermissionProvider {
    fun permissionUtil(context: Activity): Lazy<PermissionUtil> = lazy { PermissionUtil(context) }
}

class PermissionUtil(private val activity: Activity) {
    /** Asks for the notification permission (Android 13 and later) unless it is granted. */
    fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS)
        }
    }

    private companion object {
        const val REQUEST_NOTIFICATIONS = 1001
    }
}
