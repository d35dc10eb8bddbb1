/*
 * Carries the OTP screen's navigation arguments, a required phone number and an optional code, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "phoneNumber" and "otp".
 * The to-methods write both values unchanged. The from-methods rebuild an instance and throw
 * IllegalArgumentException when the phone number is missing or null. They also turn an absent otp
 * key into an empty string.
 */
package app.otp

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OtpFragmentArgs(
  val phoneNumber: String,
  val otp: String? = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    // otp may be null and is written as null, so a round trip through fromBundle returns null
    // rather than "".
    result.putString("otp", this.otp)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    result.set("otp", this.otp)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpFragmentArgs {
      bundle.classLoader = OtpFragmentArgs::class.java.classLoader
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      // Only a missing key falls back to ""; a key stored with a null value keeps null, which the
      // nullable otp field accepts.
      val __otp : String?
      if (bundle.containsKey("otp")) {
        __otp = bundle.getString("otp")
      } else {
        __otp = ""
      }
      return OtpFragmentArgs(__phoneNumber, __otp)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __otp : String?
      if (savedStateHandle.contains("otp")) {
        __otp = savedStateHandle["otp"]
      } else {
        __otp = ""
      }
      return OtpFragmentArgs(__phoneNumber, __otp)
    }
  }
}
