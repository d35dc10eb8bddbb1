package app

import android.content.Context
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import com.webengage.sdk.android.callbacks.PushNotificationData

/** WebEngage's push callbacks: a tapped WebEngage push goes to the click callback, when one is set. */
object PushClickHandler : PushNotificationCallbacks {
    private var onNotificationClick: NotificationClickListener? = null

    fun setOnNotificationClickCallback(callback: NotificationClickListener) {
        onNotificationClick = callback
    }

    override fun onPushNotificationClicked(context: Context, data: PushNotificationData): Boolean =
        onNotificationClick?.onClick(data.data.orEmpty()) ?: false
}
