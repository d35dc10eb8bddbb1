package app.notification

import android.content.Context
import android.net.Uri

/** The sounds of the app's notifications; a null sound leaves the channel's default. */
class NotificationSoundConfig(
    val context: Context,
    val orderSound: Uri?,
    val messageSound: Uri?,
    val alertSound: Uri?
)
