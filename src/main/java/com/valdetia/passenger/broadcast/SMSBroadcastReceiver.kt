/*
 * Listens for SMS Retriever broadcasts and passes them on to shared LiveData holders and an
 * optional callback. On a success status the message text is posted to otpLiveData and then handed
 * to the listener. On a timeout status, true is posted to otpTimeoutLiveData. Any other action or
 * status code is ignored, as are intents with no extras or no status.
 */
package com.valdetia.passenger.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import sms.OtpLiveDataProvider.otpLiveData
import sms.OtpLiveDataProvider.otpTimeoutLiveData

class SMSBroadcastReceiver : BroadcastReceiver() {
    /**
     * Stays null until setListener is called, so a message that arrives earlier reaches only the
     * LiveData.
     */
    private var listener: ((String) -> Unit)? = null

    /** Also tells this listener each message received. */
    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val sms = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    Log.i("SmsReceiver", "Received: $sms")
                    sms?.let {
                        otpLiveData.postValue(sms)
                        listener?.invoke(sms)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    Log.i("SmsReceiver", "Timed out")
                    otpTimeoutLiveData.postValue(true)
                }
            }
        }
    }
}
