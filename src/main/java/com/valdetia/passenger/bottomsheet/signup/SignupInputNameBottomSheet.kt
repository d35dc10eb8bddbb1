/*
 * Name-entry step of signup in a bottom sheet, bound to a SignupSharedVM shared through the
 * activity. The layout gets that view model. The loading flag and form validity are driven by the
 * OTP response status and by onTextChanged.
 */
package com.valdetia.passenger.bottomsheet.signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.SignupInputNameBinding
import app.fragment.observe
import resources.R
import app.solvavio.SharedVMDelegate
import app.solvavio.SignupSharedVM
import app.util.hideKeyboard
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.viewmodel.EmptyViewModel
import kotlin.reflect.KProperty

class SignupInputNameBottomSheet : BaseBottomSheet<SignupInputNameBinding, EmptyViewModel>() {

    /**
     * Each access asks ViewModelProvider for the activity's SignupSharedVM, so all fragments of
     * that activity get the same instance. It throws if the sheet has no activity.
     */
    val signupSharedVM by object : SharedVMDelegate<SignupSharedVM>() {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SignupSharedVM {
            return ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(
                SignupSharedVM::class.java
            )
        }
    }

    override fun layout() = R.layout.box_bottomsheet_signup_input_name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sharedVM = signupSharedVM
    }

    override fun registerObservers() {
        observe(signupSharedVM.otpResponseStatus) {
            binding.setLoading(it.isLoading)
            // While a request is loading, the keyboard is hidden.
            if (it.isLoading) hideKeyboard()
        }
        observe(signupSharedVM.gotoOtpPageEvent) { }
    }

    fun onTextChanged(){
        // Valid only with at least three characters; null text counts as invalid.
        binding.isValidFormData = binding.etName.text?.run { length > 2 } == true
    }

    fun submitTitle(){
    }

    /**
     * Rebinds the same shared view model as onViewCreated.
     */
    override fun fillSolvaVio() {
        binding.sharedVM = signupSharedVM
    }
}
