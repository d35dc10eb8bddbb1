/*
 * Drives the one-time-code screen: it sends the typed code to the user repository to log in or
 * register, saves the returned token and config, and flags the session as logged in on success. A
 * 60-second countdown, started on attach, publishes remaining milliseconds and a finished flag.
 * The same needRegister flag picks the login or signup path both when validating and when
 * resending a code. Results reach observers through LiveData wrapped in Resource.
 */
package app.otp

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.EventLogger
import app.base.BaseViewModel
import app.resources.KoinHolder
import app.resources.inject

import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.BaseResponseModel
import com.valdetia.passenger.data.response.LoginResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpViewModel : BaseViewModel() {

    /**
     * Callers must set this, and phoneNumber, before validating or resending, since both branches
     * read it.
     */
    var needRegister: Boolean = false
    var phoneNumber: String = ""
    var name: String? = ""
    val otpCode: MutableLiveData<String> = MutableLiveData()

    val loginResponse: MutableLiveData<Resource<LoginResponseModel>> = MutableLiveData()
    val otpResponse: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()
    var ongoingOrdersListResponse: MutableLiveData<Resource<ArrayList<OrderResponseModel>>> =
        MutableLiveData()
    val millisUntilFinished: MutableLiveData<Long> = MutableLiveData()
    var timerFinished: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val appMetricaLog: EventLogger by KoinHolder.koinApplication.koin._scopeRegistry.rootScope
        .inject(mode = LazyThreadSafetyMode.NONE)

    private var timer: CountDownTimer? = null

    override fun attach() {
        super.attach()
        setUpTimer()
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun validateOtpCode() {
        // Publishing loading first lets observers show progress before the repository call
        // returns.
        loginResponse.value = Resource.loading(null)
        viewModelScope.launch {
            val response = if (!needRegister) {
                userRepo.login(
                    mobile = phoneNumber,
                    otp = otpCode.value!!
                )
            } else {
                // The register path reads name, which requestRegister sets just before calling in.
                userRepo.register(
                    mobile = phoneNumber,
                    otp = otpCode.value!!,
                    name = name!!
                )
            }

            loginResponse.value = response

            // The token is stored only when the response carries data with a non-null token.
            response.data?.let {
                it.token?.let { token ->
                    prefs.token = token

                }
            }

            response?.data?.config?.let {
                // Pushing config into the shared repository LiveData lets other observers of that
                // repository receive it.
                userRepo.configLiveData.value = Resource.success(it)
            }

            // Only a login the server accepted counts; a wrong code leaves the user logged out.
            if (response.isSuccess) prefs.isLogin.value = true

        }
    }

    fun loadOnGoingOrders() {
        ongoingOrdersListResponse.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.Main) {
            ongoingOrdersListResponse.value =
                orderRepo.orderList(OrderStatus.PENDING, 1)
        }
    }

    /**
     * Both request methods store the code in LiveData first, because validateOtpCode reads it from
     * there.
     */
    fun requestLogin(otpCode: String?) {
        this.otpCode.value = otpCode
        validateOtpCode()
    }

    fun requestRegister(otpCode: String?, name: String?) {
        this.otpCode.value = otpCode
        this.name = name
        validateOtpCode()
    }

    fun setUpTimer() {
        // Cancelling the old timer first keeps two countdowns from posting ticks at once when
        // attach runs again.
        timer?.cancel()
        // 60000 ms total with 1000 ms steps gives about one tick a second, e.g. 59000, 58000, and
        // so on, then onFinish.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                this@OtpViewModel.millisUntilFinished.value = millisUntilFinished
            }

            override fun onFinish() {
                timerFinished.value = true
            }
        }
        timer?.start()
    }

    /**
     * Resending logs an event along the login or signup path, then publishes the send result; it
     * does not restart the countdown.
     */
    fun resendCode() {
        viewModelScope.launch(Dispatchers.Main) {
            if (!needRegister) {
                appMetricaLog.append("authentication")
                    .append("login")
                    .append("Request Otp again").send()
                otpResponse.value = userRepo.sendOtp(phoneNumber)
            } else {
                appMetricaLog.append("authentication")
                    .append("signup")
                    .append("Request Otp again").send()
                otpResponse.value = userRepo.sendRegisterOtp(phoneNumber)
            }

        }
    }
}
