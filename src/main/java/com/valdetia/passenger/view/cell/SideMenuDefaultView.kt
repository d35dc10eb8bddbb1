/*
 * Shows one side menu row for a SideMenuItem. The item comes either from setMenuItem or from an
 * adapter through onBind, and both set binding.item. setImageUrl instead fills the icon, title and
 * arrow views directly.
 */
package com.valdetia.passenger.view.cell

import app.ui.adapter.Bindable
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.view2.BaseBindingView
import com.valdetia.passenger.data.model.SideMenuItem
import app.databinding.SideMenuRowBinding2
import app.resources.LayoutIds

class SideMenuDefaultView : BaseBindingView<SideMenuRowBinding2>, Bindable<SideMenuItem> {

    override fun layout(): Int = LayoutIds.box_cell_side_menu_view

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Writes the icon, title and arrow straight to the views instead of through binding.item. The
     * arrow is shown only when showArrow is true.
     */
    fun setImageUrl(menuIcon: Drawable, title: String?, showArrow: Boolean = true) {
        binding.sideMenuRowIconIv.setImageDrawable(menuIcon)
        binding.sideMenuRowTitleTv.text = title
        // showArrow defaults to true, so callers that pass only an icon and a title get a visible
        // arrow.
        binding.sideMenuRowArrowIv.isVisible = showArrow
    }

    fun setMenuItem(item: SideMenuItem) {
        // Does the same assignment as onBind, for code that sets the row without an adapter.
        binding.item = item
    }

    override fun initUiComponent() {
    }

    override fun onBind(model: SideMenuItem, position: Int, payLoad: Any?) {
        binding.item = model
    }

}
