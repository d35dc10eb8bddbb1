package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens what a tapped push links to ("deepLink"), else the web screen's own link. */
class NotificationClickListener(private val context: Context) {
    fun onClick(data: Map<String, String>): Boolean {
        val link = data["deepLink"]?.takeIf { it.isNotBlank() } ?: "valdetia://boxnative"
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }
}
