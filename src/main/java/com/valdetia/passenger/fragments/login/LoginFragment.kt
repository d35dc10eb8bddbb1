/*
 * Runs the phone-number login step against a SignupSharedViewModel taken from the host activity
 * and bound to the layout. The number is validated on every edit, and the OTP request status
 * drives the loading button, the keyboard and errors, where a 404 opens the name sheet. When the
 * view model signals the OTP page, the fragment asks for a name first if registration is needed
 * and none is set, or else opens the OTP screen.
 */
package com.valdetia.passenger.fragments.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.NavAnimations
import app.common.ServerConfig
import app.databinding.LoginFragmentBinding
import app.fragment.observe
import app.resources.LayoutIds
import app.solvavio.SharedVMDelegate
import app.solvavio.SignupSharedViewModel
import app.util.hideKeyboard
import app.util.isValidPhoneNumber
import app.util.showKeyboard
import com.valdetia.passenger.bottomsheet.signup.SignupInputNameBottomSheet
import com.valdetia.passenger.fragments.BaseFragment
import com.valdetia.passenger.viewmodel.EmptyViewModel
import java.util.regex.Pattern
import kotlin.reflect.KProperty

class LoginFragment : BaseFragment<LoginFragmentBinding, EmptyViewModel>() {

    val signupSharedVM by SignupSharedViewModelDelegate(this)
    /**
     * One sheet instance serves the whole fragment, so the 404 path and the registration path show
     * and hide the same sheet.
     */
    val nameBottomSheet =
            SignupInputNameBottomSheet()


    @LayoutRes
    override fun layout(): Int = LayoutIds.box_fragment_login

    override fun fillSolvaVio() {
        binding.vm = signupSharedVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.etMobile.requestFocus()
        // Prefills the field with a number the shared view model already holds.
        signupSharedVM.phoneNumber.value?.let {
            binding.phoneNumber = it
        }

        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed on every edit, so isValid always matches the current text.
                binding.isValid = s.toString().isValidPhoneNumber()
            }

        })

        // The keyboard is shown on a later main-thread pass, not directly from onViewCreated.
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard()
        }, 10)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the registration flag so a later visit starts on the plain login path.
        signupSharedVM.needRegister = false
    }

    override fun registerObservers() {
        observe(signupSharedVM.otpResponseStatus) { response ->
            binding.isLoading = response.isLoading
            if (response.isLoading) {
                // The keyboard is hidden and the button animates while loading; any other state
                // stops the animation.
                hideKeyboard()
                binding.nextStepButton.startAnimating()
            } else {
                binding.nextStepButton.stopAnimating()
            }
            if (response.isError) {
                // A 404 answer leads to the name sheet instead of an error message.
                if (response.errorObject?.responseCode == 404) {
                    showSignupNameSheet()
                } else {
                    showErrorSnackbar(response)
                }
            }
        }


        observe(signupSharedVM.gotoOtpPageEvent) {
            signupSharedVM.phoneNumber.value?.let { phoneNumber ->
                // Outside production the code is read from the response message
                val tempCode = if (ServerConfig.currentEnvironment !is ServerConfig.Environment
                                .Production) {
                    extractFiveDigitCode(it.data?.message)
                } else {
                    null
                }
                // While needRegister is set, navigation waits until a name exists; once one does,
                // the sheet is hidden and the OTP screen opened.
                if (signupSharedVM.needRegister) {
                    if (signupSharedVM.name.value.isNullOrEmpty()) {
                        showSignupNameSheet()
                    } else {
                        nameBottomSheet.hide()
                        navigateToOtp(phoneNumber, tempCode)
                    }
                } else {
                    navigateToOtp(phoneNumber, tempCode)
                }
            }
        }
    }

    fun extractFiveDigitCode(text: String?): String? {
        // Captures exactly five digits bounded by the start, the end or non-digit characters, so
        // "Code 12345 sent" gives 12345 while "123456" gives null.
        val pattern = Pattern.compile("(?:(?:[^\\d]+|^))(\\d{5})(?:(?:[^\\d]+|$))")
        // A null message becomes the text "null", which has no digits, so the result is null.
        val matcher = pattern.matcher(text.toString())
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun navigateToOtp(phoneNumber: String, passcode: String?) {
        getNavController()?.navigate(
                LoginFragmentDirections.navigateLoginToOtp(
                        phoneNumber, passcode
                ),
                NavAnimations.leftToRight
        )
    }

    fun showSignupNameSheet() {
        if (isAdded) {
            nameBottomSheet.show(parentFragmentManager)
        }
    }


    fun popFragment() {
        // Does nothing once the fragment has no activity.
        this.activity?.onBackPressed()
    }

    fun clearPhoneNumber() {
        binding.phoneNumber = ""
    }

    // Resolves the view model from the host activity so it is shared between fragments
    class SignupSharedViewModelDelegate(
        private val fragment: Fragment,
    ) : SharedVMDelegate<SignupSharedViewModel>() {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SignupSharedViewModel {
            return ViewModelProvider(
                    fragment.activity ?: throw Exception("Invalid Activity")
            ).get(SignupSharedViewModel::class.java)
        }
    }
}
