/*
 * Holds an editable Profile in LiveData for a profile form and exposes its name and email as
 * delegated properties. Form validity is derived from each profile emission. updateProfile sends
 * the current profile to the repository and publishes loading, then the repository's result, on
 * updateProfileResponse.
 */
package profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.childMirror
import app.util.isEmailValid
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.Profile
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {

    val profile = MutableLiveData<Profile>()
    var profileName by profile.childMirror(Profile::name)
    var profileEmail by profile.childMirror(Profile::email)
    val updateProfileResponse = MutableLiveData<Resource<Profile>>()
    /**
     * Stays without a value until profile is first set, because map only emits when its source
     * does.
     */
    val isFormValid: LiveData<Boolean> = profile.map(ProfileFormValidator)

    private object NameAccessor : MutablePropertyReference1Impl(Profile::class.java, "name", "getName()Ljava/lang/String;", 0) {
        override fun get(receiver: Any?): Any? = (receiver as Profile).name
        override fun set(receiver: Any?, value: Any?) { (receiver as Profile).name = value as String? }
    }

    private object EmailAccessor : MutablePropertyReference1Impl(Profile::class.java, "email", "getEmail()Ljava/lang/String;", 0) {
        override fun get(receiver: Any?): Any? = (receiver as Profile).email
        override fun set(receiver: Any?, value: Any?) { (receiver as Profile).email = value as String? }
    }

    // The name is required; the email is optional but must be valid when given.
    private object ProfileFormValidator : (Profile) -> Boolean {
        /**
         * Example: name "Sam" with a null or empty email gives true; a null or empty name gives
         * false whatever the email; otherwise a non-empty email makes the result equal
         * isEmailValid.
         */
        override fun invoke(value: Profile): Boolean =
            !value.name.isNullOrEmpty() && (value.email.isNullOrEmpty() || (value.email?.isEmailValid() ?: false))
    }

    fun updateProfile() {
        // Loading is posted synchronously before the coroutine starts, so observers see it first;
        // when profile has no value, no request is made and loading remains the last state.
        updateProfileResponse.value = Resource.loading(null)
        viewModelScope.launch {
            profile.value?.let {
                updateProfileResponse.value = userRepo.updateProfile(it)
            }
        }
    }
}
