package app.solvavio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.BaseResponseModel
import kotlinx.coroutines.launch

/**
 * Shared by the login screen, the sign-up name sheet and the OTP screen: the phone number and
 * name typed, and the request of an OTP code for login or for sign-up.
 */
class SignupSharedViewModel : BaseViewModel() {
    val phoneNumber = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    var needRegister = false
    val otpResponseStatus = MutableLiveData<Resource<BaseResponseModel>>()
    /** Fires once an OTP code was sent, with the server's answer. */
    val gotoOtpPageEvent = SingleLiveEvent<Resource<BaseResponseModel>>()

    fun requestOtpCode(phone: String?) {
        phoneNumber.value = phone
        needRegister = false
        request { userRepo.sendOtp(phone) }
    }

    fun requestRegisterOtpCode(userName: String?) {
        name.value = userName
        needRegister = true
        request { userRepo.sendRegisterOtp(phoneNumber.value) }
    }

    private fun request(call: suspend () -> Resource<BaseResponseModel>) {
        otpResponseStatus.value = Resource.loading()
        viewModelScope.launch {
            val result = call()
            otpResponseStatus.value = result
            if (result.isSuccess) gotoOtpPageEvent.value = result
        }
    }
}

typealias SignupSharedVM = SignupSharedViewModel
