/*
 * Keeps the device's Firebase messaging token registered with the server while a user is logged
 * in. initialSetup must run first: it attaches one observer to the session's login flag and token,
 * then asks Firebase for the token, whose listener emits it into the session. On each change the
 * observer checks the session and, for a new token that is neither on the server nor already being
 * sent, launches an IO coroutine to register it. A successful call records that token as
 * registered, so later changes with the same token are skipped.
 */
package app.repository

import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.FcmRegisterModel
import app.common.SessionPrefs
import app.resources.KoinHolder
import app.util.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FcmRepository {

    private val TAG = "TARVO"
    private val session by KoinHolder.koinApplication.koin.inject<SessionPrefs>()

    /**
     * Token whose registration coroutine is still running; it is set by the observer and cleared
     * from the IO coroutine.
     */
    @Volatile
    private var tokenInFlight: String? = null

    private val onStateChanged: Observer<Any?> = Observer {
        if (shouldRegisterToken()) {
            val pendingToken = session.fcmToken.value
            // Marked before launching, so another login or token change arriving meanwhile does
            // not start a duplicate registration for the same token.
            tokenInFlight = pendingToken
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Values are read again inside the coroutine; if the customer id or token is
                    // null by then, nothing is sent.
                    session.customerId?.let { customerId ->
                        session.fcmToken.value?.let { fcmToken ->
                            val model = FcmRegisterModel(fcmToken)
                            registerFcmToken(model)
                        }
                    }
                } finally {
                    // Cleared only if no newer token replaced the mark: if token A finishes while
                    // B is in flight, the mark stays B.
                    if (tokenInFlight == pendingToken) tokenInFlight = null
                }
            }
        }
    }

    private val fetchFcmToken: OnCompleteListener<String> = OnCompleteListener { task ->
        if (!task.isSuccessful) {
            // On failure the session token is left unchanged, so no registration is triggered.
            Log.w(TAG, "Fetching FCM registration token failed", task.exception)
            return@OnCompleteListener
        }

        val token = task.result
        Log.i(TAG, "Fetching FCM registration token succeeded $token")
        session.fcmToken.emit(token)
    }

    /**
     * All four must hold: logged in, token present, differing from the server's registered token
     * and from the one being sent.
     */
    private fun shouldRegisterToken(): Boolean =
        session.isLogin.value == true &&
                session.fcmToken.value != null &&
                session.fcmToken.value != session.registeredFcmTokenOnServer.value &&
                session.fcmToken.value != tokenInFlight


    fun initialSetup() {
        session.isLogin.observeForever(onStateChanged)
        session.fcmToken.observeForever(onStateChanged)
        FirebaseMessaging.getInstance().token.addOnCompleteListener(fetchFcmToken)
    }


    /**
     * The registered token is stored only after registerFcm returns; a thrown exception skips it
     * and becomes the Resource from apiCall's exception handling.
     */
    suspend fun registerFcmToken(model: FcmRegisterModel): Resource<Unit> = apiCall {
        registerFcm(model).also {
            model.fcmToken?.let { fcmToken ->
                session.registeredFcmTokenOnServer.emit(fcmToken)
            }
        }

    }

}
