/*
 * Shows a Profile in a side menu cell by handing it to the binding, which the layout reads.
 */
package com.valdetia.passenger.view.cell

import app.ui.adapter.Bindable
import android.content.Context
import android.util.AttributeSet
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.Profile
import app.databinding.SideMenuProfileViewBinding
import app.resources.LayoutIds

class SideMenuProfileView : BaseBindingView<SideMenuProfileViewBinding>, Bindable<Profile> {

    override fun layout(): Int = LayoutIds.box_cell_side_menu_profile_view

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setProfile(profile: Profile?) {
        // Unlike onBind, this takes a nullable profile, so callers may pass null, and it goes to
        // the binding as is.
        binding.profile = profile
    }

    override fun initUiComponent() {

    }

    override fun onBind(model: Profile, position: Int, payLoad: Any?) {
        // This is the adapter path and writes the same field as setProfile.
        binding.profile = model
    }

}
