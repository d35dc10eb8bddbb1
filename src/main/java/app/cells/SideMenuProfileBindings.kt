/*
 * Data binding adapter for a profile attribute, forwarding a possibly null Profile to
 * SideMenuProfileView.setProfile.
 */
package app.cells

import androidx.databinding.BindingAdapter
import com.valdetia.passenger.data.response.Profile
import com.valdetia.passenger.view.cell.SideMenuProfileView

object SideMenuProfileBindings {


    @JvmStatic
    @BindingAdapter("profile")
    fun setProfile(profileView: SideMenuProfileView, profile: Profile?) {
        profileView.setProfile(profile)
    }

}
