package sms

import androidx.lifecycle.MutableLiveData

/** What the SMS Retriever broadcast delivers to the OTP screen: the message text, or a time-out. */
object OtpLiveDataProvider {
    val otpLiveData = MutableLiveData<String?>()
    val otpTimeoutLiveData = MutableLiveData<Boolean>()
}
