/*
 * Decides what the splash screen does at startup and reports each outcome through LiveData fields
 * that the screen observes. initSplash posts the decision to the main looper. In stand-alone mode
 * it relies on the stored login state; otherwise it also compares the incoming token with the
 * stored one and logs in again when needed. A logged-in user leads to a config fetch and a load of
 * pending orders. Separately, cleanOldOrderTime removes stored order registration times from
 * earlier days.
 */
package app.splash

import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.AppConfig
import app.common.PersianDateUtils
import app.repository.VersionRepository
import app.util.debounce
import app.util.toLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.model.ValdetiaError
import com.valdetia.passenger.data.model.Status
import com.valdetia.passenger.data.response.CheckVersionResponse
import com.valdetia.passenger.data.response.LoginResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SplashViewModel : BaseViewModel() {
    /**
     * Set to true only when a token login succeeds, the same path that pushes the response's
     * config into userRepo.configLiveData.
     */
    var preventObserveConfig = false
    val _errorApiResponse = MutableLiveData<Boolean>()

    val loginWithTokenResponse = MutableLiveData<Resource<LoginResponseModel>>()
    val ongoingOrdersListResponse = MutableLiveData<Resource<ArrayList<OrderResponseModel>>>()
    val checkVersionResponse = MutableLiveData<Resource<CheckVersionResponse>>()
    fun loadOnGoingOrders() {
        // Loading is emitted synchronously, so observers see it before the first page of PENDING
        // orders arrives.
        ongoingOrdersListResponse.value = Resource.loading()
        viewModelScope.launch(Dispatchers.Main){
            ongoingOrdersListResponse.value = orderRepo.orderList(OrderStatus.PENDING, 1)
        }
    }
    /**
     * Returns the Job so that callers can wait for the check or cancel it.
     */
    fun checkVersion(): Job = viewModelScope.launch {
        checkVersionResponse.value = VersionRepository.checkVersion()
    }

    fun loginWithToken() {
        val token = prefs.tallanoToken
        // Without a stored token no request is made; observers get an ERROR resource carrying a
        // 401 error, as if the server had refused.
        if (token.isNullOrEmpty()) {
            loginWithTokenResponse.value =
                Resource(
                    Status.ERROR,
                    null,
                    "test",
                    ValdetiaError("401", "401", "", 401)
                )
            return
        }
        loginWithTokenResponse.value = Resource.loading(null)
        viewModelScope.launch {
            val loginTokenResponse = userRepo.loginWithToken(token)
            // The token, config and login flag are saved before the response is posted, so
            // observers reacting to it already see the updated prefs.
            if (loginTokenResponse.isSuccess) {
                preventObserveConfig = true
                loginTokenResponse.data?.token?.let {
                    prefs.token = it
                }
                loginTokenResponse.data?.config?.let {
                    userRepo.configLiveData.value = Resource.success(it)
                }
                prefs.isLogin.value = true
                loginWithTokenResponse.value = loginTokenResponse
            }
            if (loginTokenResponse.isError) {
                loginWithTokenResponse.value = loginTokenResponse
            }
        }
    }
    /**
     * Posting defers the work until the current main-thread message has finished, rather than
     * running it inside this call.
     */
    fun initSplash(intentTallanoToken: String?, config: String?) {
        if (AppConfig.isStandAlone()) {
            Handler(Looper.getMainLooper()).post {
                handleStandAloneSplash(config)
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                handleSplashLogin(intentTallanoToken, config)
            }
        }
    }

    private fun handleSplashLogin(
        intentTallanoToken: String?,
        config: String?
    ) {
        // For example, if the stored token is "a" and the intent brings "b", then "b" is stored
        // and a login runs. A null intent token replaces a stored one, and loginWithToken then
        // takes its empty-token 401 path.
        if (!isLogin() || intentTallanoToken != prefs.tallanoToken) {
            prefs.tallanoToken = intentTallanoToken
            loginWithToken()
        } else {
            userRepo.fetchConfig(config)
            loadOnGoingOrders()
        }
    }

    private fun handleStandAloneSplash(config: String?) {
        if (isLogin()) {
            userRepo.fetchConfig(config)
            loadOnGoingOrders()
        } else {
            // A stand-alone user who is not logged in is sent to login, and nothing is fetched.
            navigateToValdeTiaLogin.value = true
        }
    }


    /**
     * A null login flag counts as logged out.
     */
    fun isLogin() = prefs.isLogin.value ?: false

    /**
     * The error flag is debounced by 200 ms, so a burst of error signals reaches observers as one.
     */
    val errorApiResponse: LiveData<Boolean> = _errorApiResponse.debounce(200L)
    val deliveryCategoryRequest: MutableLiveData<Location> get() = orderRepo.deliveryCategoryRequest
    val navigateToValdeTiaLogin = MutableLiveData<Boolean>().toLiveEvent()


    fun cleanOldOrderTime() {
        val orderFoundTime = prefs.orderRegisterTimeMap
        // Nothing is stored, so no coroutine is launched.
        if (orderFoundTime == null || orderFoundTime.isEmpty()) return
        viewModelScope.launch {
            val orderTimeMap = prefs.orderRegisterTimeMap ?: return@launch
            // Iterate over a copy so entries can be removed from the map
            orderTimeMap.toMap().forEach {
                val createTime = it.value.createTime
                val toDuration = createTime.toDuration(DurationUnit.MILLISECONDS)
                val currentTimeMili = System.currentTimeMillis()
                val daysDifference =
                    PersianDateUtils.computeDayDifferenceBetweenTwoMilisecond(
                        toDuration.inWholeMilliseconds,
                        currentTimeMili
                    )
                // A null day difference keeps the entry. A difference of 1 or more, such as an
                // order registered yesterday, removes it.
                if (daysDifference != null) {
                    if (daysDifference > 0) {
                        orderTimeMap.remove(it.key)
                    }
                }
            }
            // The pruned map is written back to prefs in a block that locks on this view model.
            synchronized(this@SplashViewModel) {
                prefs.orderRegisterTimeMap = orderTimeMap
            }
        }
    }

    fun updateValdeTiaStartTime() {
        prefs.valdeTiaStartTime = System.currentTimeMillis()
    }
}
