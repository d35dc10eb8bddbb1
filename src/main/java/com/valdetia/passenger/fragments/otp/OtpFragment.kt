/*
 * Takes a five-digit verification code for a phone number, sends it through OtpViewModel as a
 * login or registration request, and on success loads ongoing orders to pick the next screen. A
 * code can be typed, pre-filled from navigation arguments outside production, or taken from
 * OtpLiveDataProvider.otpLiveData, which is fed once startSmsRetriever has asked Play services to
 * listen for a matching SMS. The view model's countdown LiveData switch between the timer text and
 * the resend link, and a successful resend restarts the countdown. fillSolvaVio copies
 * needRegister and name from the activity-scoped SignupSharedVM into the fragment's view model,
 * and the response observers branch on that copy.
 */
package com.valdetia.passenger.fragments.otp

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.resources.KoinHolder
import app.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.valdetia.passenger.fragments.BaseFragment
import app.common.ServerConfig
import app.common.SnackbarHelper2
import app.databinding.FragmentOtpBinding
import app.fragment.observe
import app.otp.OtpFragmentArgs
import app.otp.OtpViewModel
import app.solvavio.SharedVMDelegate
import app.solvavio.SignupSharedVM
import sms.OtpLiveDataProvider
import app.snackbar.TallanoSnackbar
import app.ui.drawable.getDimensionPixelSizeFromThemeAttribute
import app.util.findDigitFromString
import app.util.hideKeyboard
import app.util.showKeyboard
import app.util.strRes
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty

class OtpFragment : BaseFragment<FragmentOtpBinding, OtpViewModel>() {

    /**
     * Registered with observeForever, so it fires even with no view; since isTimeoutEnabled always
     * returns true, every true value from the timeout LiveData starts a new SMS listening session.
     */
    private val otpTimeoutObserver: Observer<Boolean> = Observer {
        if (isTimeoutEnabled && it) {
            Log.i("SmsReceiver", "view otp timed out")
            startSmsRetriever()
        }
    }
    val args by navArgs<OtpFragmentArgs>()

    // Shared view model scoped to the hosting activity
    private val signupSharedVM by object : SharedVMDelegate<SignupSharedVM>() {
        // The delegate runs on every read, and ViewModelProvider hands back the same instance held
        // by the activity; reading it while the fragment has no activity throws.
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): SignupSharedVM =
            this@OtpFragment.activity?.run { ViewModelProvider(this).get(SignupSharedVM::class.java) }
                ?: throw Exception("Invalid Activity")
    }

    override fun layout() = R.layout.box_fragment_otp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeForever has no lifecycle owner, so the removal in onDestroy is the only thing
        // that detaches this observer; without it the observer keeps this fragment alive after
        // destruction.
        OtpLiveDataProvider.otpTimeoutLiveData.observeForever(otpTimeoutObserver)
    }

    override fun onDestroy() {
        OtpLiveDataProvider.otpTimeoutLiveData.removeObserver(otpTimeoutObserver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.viewModel.phoneNumber = args.phoneNumber
        this.binding.args = args

        // Puts a code the view model still holds back into the field, for example when the view is
        // created again.
        this.viewModel.otpCode.value?.let { code ->
            this.binding.code = code
        }

        this.binding.etOtp.setOnPinEnteredListener { code ->
            binding.etOtp.setError(false)
            // Only a complete five-character entry sends a request, matching getOtpLength; a
            // shorter entry just clears the error state.
            if (code.length == 5) {
                // The register-or-login choice is read from the activity-scoped model here, while
                // the response observers use viewModel.needRegister, which fillSolvaVio
                // copies.
                if (signupSharedVM.needRegister) {
                    viewModel.requestRegister(code.toString(), signupSharedVM.name.value)
                    tracker.append("authentication").append("signup")
                        .append("Fill OTP")
                        .send()
                } else {
                    tracker.append("authentication").append("login")
                        .append("Fill OTP")
                        .send()
                    viewModel.requestLogin(code.toString())
                }
                binding.etOtp.hideKeyboard()
            }
        }
        this.binding.toolbar.setNavigationOnClickListener { navigateUp() }

        // Pre-fill the code outside of production
        if (ServerConfig.currentEnvironment !is ServerConfig.Environment.Production) {
            // A null otp argument leaves the field empty.
            args.otp?.let {
                this.binding.etOtp.setText(it)
            }
        }

        // Shows the keyboard on a later pass of the main loop instead of during view creation.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                this.binding.etOtp.showKeyboard()
            },
            10L
        )
        startSmsRetriever()
    }


    override fun registerObservers() {

        observe(viewModel.loginResponse) {
            binding.isLoading = it.isLoading
            Log.d("TestLiveData", "otpResponseStatus $it")
            if (it.isSuccess) {
                hideKeyboard()
                // A successful login does not navigate here; navigation waits for the
                // ongoing-orders response handled below.
                this.viewModel.loadOnGoingOrders()
                if (viewModel.needRegister) {
                    tracker.append("authentication").append("signup")
                        .append("Register new user")
                        .send()
                } else {
                    tracker.append("authentication").append("login")
                        .append("user logged in")
                        .send()
                }
            }

            if (it.isError) {
                binding.etOtp.setError(true)
                it.message?.let { msg ->
                    SnackbarHelper2.showErrorSnackbar(binding.root, msg)
                }

                if (viewModel.needRegister) {
                    tracker.append("authentication").append("signup")
                        .append("Registration failed")
                        .append(it.message ?: "unknown error")
                        .send()
                } else {
                    tracker.append("authentication").append("login")
                        .append("login failed")
                        .append(it.message ?: "unknown error")
                        .send()
                }
            }
        }


        observe(viewModel.ongoingOrdersListResponse) {
            binding.isLoading = it.isLoading
            if (it.isSuccess) {
                // For example, a list of two orders leads to the ongoing screen and the return
                // stops the map navigation; a null or empty list goes to the map.
                if (it.data != null && it.data!!.size > 0) {
                    navController?.navigate(
                        OtpDirections.navigateOtpToOngoing()
                    )
                    return@observe
                }
                navController?.navigate(
                    OtpDirections.actionOtpToMap()
                )
            }
            if (it.isError) {
                binding.etOtp.setError(true)

                // A blank server message is replaced with the connection error text before the
                // snackbar is shown.
                if (it.message.isNullOrBlank())
                    it.message = strRes(R.string.error_in_connection)
                showErrorSnackbar(it)
            }
        }

        // Each countdown tick shows the timer and hides the resend controls; timerFinished below
        // reverses this.
        observe(viewModel.millisUntilFinished) {
            binding.tvOtpTimer.isVisible = true
            binding.tvResend.isVisible = false
            binding.viewHaveNotReceiveOtp.isVisible = false
            binding.timer = formatTimer(it)
        }
        observe(viewModel.timerFinished) {
            binding.tvOtpTimer.isVisible = false
            binding.tvResend.isVisible = true
            binding.viewHaveNotReceiveOtp.isVisible = true
        }

        observe(viewModel.otpResponse) {
            if (it.isSuccess) {
                viewModel.setUpTimer()
                showSnackbar(getString(R.string.box_resend_code_verification_message), 1)
            }
        }

        observe(OtpLiveDataProvider.otpLiveData) {
            if (isTimeoutEnabled) {
                if (!it.isNullOrBlank()) {
                    // At most getOtpLength digits are taken. An empty result leaves the stored
                    // message in place. A filled field clears the LiveData to null, so the same
                    // SMS is not applied again when LiveData re-delivers its last value to a new
                    // observer.
                    val otpCode = it.findDigitFromString(getOtpLength())
                    if (otpCode.isNotEmpty()) {
                        binding.etOtp.setText(otpCode)
                        OtpLiveDataProvider.otpLiveData.value = null
                    }
                }
            }
        }
    }


    /**
     * The client is built from the Koin-injected Application, not the fragment's context. Each
     * call starts a fresh listening session, and success or failure is only logged.
     */
    private fun startSmsRetriever() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching

        val application: Application by KoinHolder.koinApplication.koin.inject()
        val client = SmsRetriever.getClient(application)
        Log.i("SmsReceiver", "startSmsRetriever")
        // SMS message in the background.
        val task: Task<Void> = client.startSmsRetriever()
        // Listen for success/failure of the start Task. If in a background thread, this
        // can be made blocking using Tasks.await(task, [timeout]);
        task.addOnSuccessListener { Log.i("SmsReceiver", "Registration Success") }
        task.addOnFailureListener { Log.i("SmsReceiver", "Registration Failed: $it") }
    }

    /**
     * Example: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, returned as "2:5" with no zero
     * padding.
     */
    fun formatTimer(millis: Long): String {
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(millis)
        )
        return "$minutes:$seconds"
    }

    val isTimeoutEnabled: Boolean
        get() = true

    override fun fillSolvaVio() {
        // Requests read needRegister from the shared model directly, while the response observers
        // and clickOnChangePhoneNumber read this copied value.
        this.viewModel.needRegister = signupSharedVM.needRegister
        signupSharedVM.name.value?.let {
            this.viewModel.name = it
        }
    }

    /**
     * Navigation happens before tracking, and the signup or login event is picked from the copied
     * needRegister.
     */
    fun clickOnChangePhoneNumber() {
        navigateUp()
        if (viewModel.needRegister) {
            tracker.append("authentication").append("signup")
                .append("Change phone number").appendCustomerId().send()
        } else {
            tracker.append("authentication").append("login")
                .append("Change phone number").appendCustomerId().send()
        }
    }

    /**
     * The countdown is not restarted here; it restarts only when otpResponse reports success.
     */
    fun resendCode() {
        this.viewModel.resendCode()
        startSmsRetriever()
    }

    fun getOtpLength() = 5

    fun showSnackbar(message: String, toastType: Int) {
        // The snackbar lasts 8000 ms, and toastType goes straight to setType; the resend path
        // passes 1.
        val elevation = requireContext().getDimensionPixelSizeFromThemeAttribute(R.attr.elevationXLarge, 16).toFloat()
        TallanoSnackbar.make(
            requireView(),
            message,
            8000
        )
            .setType(toastType)
            .setElevation(elevation)
            .show()
    }
}
