/*
 * Shows the profile screen: it seeds the view model's profile from the cached config, wires the
 * toolbar back button and logs a display event. It then watches the profile update result and
 * toggles the loading flag. On success it shows a toast and leaves the screen, and an error with a
 * message appears as a snackbar.
 */
package com.valdetia.passenger.fragments.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.SnackbarHelper2
import app.databinding.BoxFragmentProfileBinding
import app.fragment.observe
import app.resources.LayoutIds
import app.resources.StringResources
import app.util.showValdeTiaToast
import app.util.strRes
import com.valdetia.passenger.fragments.BaseFragment
import profile.viewmodel.ProfileViewModel

class ProfileFragment : BaseFragment<BoxFragmentProfileBinding, ProfileViewModel>() {

    override fun layout(): Int = LayoutIds.box_fragment_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the config or its data has not loaded yet, profile is set to null.
        viewModel.profile.value=viewModel.userRepo.configLiveData.value?.data?.profile
        binding.toolbar.setNavigationOnClickListener{navigateUp()}
        tracker.append("menu").append("Display profile").appendCustomerId().send()
    }

    /**
     * The toast goes to showValdeTiaToast rather than show(), which the ShowToast lint check would
     * flag.
     */
    @SuppressLint("ShowToast")
    override fun registerObservers() {
        observe(viewModel.updateProfileResponse) { resource ->
            binding.isLoading = resource.isLoading
            if (resource.isSuccess) {
                Toast.makeText(activity, strRes(StringResources.box_profile_updated_successfully), Toast.LENGTH_SHORT).showValdeTiaToast()
                navigateUp()
            }
            if (resource.isError) {
                resource.message?.let { SnackbarHelper2.showErrorSnackbar(binding.root, it) }
            }
        }
    }

   fun updateProfile() {
       viewModel.updateProfile()
   }
}
