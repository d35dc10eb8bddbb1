/*
 * Handles Firebase Cloud Messaging data pushes and token refreshes. onCreate starts Koin before
 * any message callback runs, so the lazy dependencies resolve against a started container. A data
 * message carries a JSON string under the "data" key, and its "type" field picks the handling.
 * ORDER_STATUS_UPDATE payloads are parsed with Gson into a ResponseWrapper around
 * OrderResponseModel. New tokens are passed to the fcmToken holder in SessionPrefs.
 */
package com.valdetia.passenger.service

import android.app.Application
import android.util.Log
import app.common.SessionPrefs
import response.ResponseWrapper
import app.resources.KoinHolder
import app.resources.initKoin
import app.util.GsonUtils
import app.util.emit
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.toNotificationData
import org.json.JSONObject

class FcmService : FirebaseMessagingService() {

    // Resolved on first use: a push can start the process before any activity has started Koin,
    // which onCreate then does.
    private val applicationLazy = lazy { KoinHolder.koinApplication.koin.get<Application>() }
    /**
     * Lazy for the same reason as applicationLazy; it is first read in onNewToken.
     */
    private val fcmTokenStoreLazy = lazy { KoinHolder.koinApplication.koin.get<SessionPrefs>() }

    private val gsonLazy = lazy { KoinHolder.koinApplication.koin.get<Gson>() }

    override fun onCreate() {
        super.onCreate()
        initKoin(application)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("FcmService", remoteMessage.toString())

        // Messages with no data payload skip parsing entirely.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // A missing "data" key falls back to "{}". Then getString("type") throws
                // JSONException, which the catch below handles, so the message is dropped.
                val data = remoteMessage.data["data"] ?: "{}"
                val type = JSONObject(data).getString("type")
                // Types other than ORDER_STATUS_UPDATE are ignored.
                when(type){
                    "ORDER_STATUS_UPDATE" -> {
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds an OrderResponseModel instead of a generic map.
                        val typeToken = object : TypeToken<ResponseWrapper<OrderResponseModel?>?>() {}.type
                        val wrapper: ResponseWrapper<OrderResponseModel?>? = GsonUtils.fromJson(data, typeToken)
                        // A null wrapper or null data skips the conversion.
                        val o = wrapper?.data
                        o?.let {
                            o.toNotificationData()
                        }

                    }
                }
            } catch (e: Exception) {
                // Any parse failure only prints a stack trace, and the push is discarded.
                e.printStackTrace()
            }

        }
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only a marker is logged, never the token itself.
        Log.d("DEV", "FCM token received")
        emitFcmToken(token)
    }

    private fun getFcmTokenStore() = fcmTokenStoreLazy.value

    private fun emitFcmToken(token: String?) {
        getFcmTokenStore().fcmToken.emit(token)
    }
}
