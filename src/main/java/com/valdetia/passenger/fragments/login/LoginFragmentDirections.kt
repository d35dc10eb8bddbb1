/*
 * Builds the navigation action from login to the OTP screen, carrying the phone number and an
 * optional code as Bundle strings.
 */
package com.valdetia.passenger.fragments.login

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

class LoginFragmentDirections private constructor() {
  companion object {
    fun navigateLoginToOtp(phoneNumber: String, otp: String? = ""): NavDirections =
        NavigateLoginToOtp(phoneNumber = phoneNumber, otp = otp)
  }

  data class NavigateLoginToOtp(
    val phoneNumber: String,
    val otp: String? = ""
  ) : NavDirections {
    override fun getActionId(): Int = ViewIds.navigate_login_to_otp

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phoneNumber", this.phoneNumber)
      // A null otp, as LoginFragment passes in production, is stored as null, while leaving the
      // argument out stores an empty string.
      result.putString("otp", this.otp)
      return result
    }
  }
}
