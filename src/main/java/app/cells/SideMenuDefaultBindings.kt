/*
 * Data binding adapters for SideMenuDefaultView: one sets icon, title and chevron together, and
 * the other takes a whole menu item; both forward straight to the view.
 */
package app.cells

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.valdetia.passenger.data.model.SideMenuItem
import com.valdetia.passenger.view.cell.SideMenuDefaultView

object SideMenuDefaultBindings {

    /**
     * With requireAll = false, this adapter runs when any one of the three attributes is set in a
     * layout.
     */
    @JvmStatic
    @BindingAdapter(value = ["menuIcon", "menuTitle", "enableChevron"], requireAll = false)
    fun setImageUrl(sideMenuDefaultView: SideMenuDefaultView, menuIcon: Drawable, menuTitle : String?, enableChevron : Boolean = true) {
        sideMenuDefaultView.setImageUrl(menuIcon, menuTitle,enableChevron)
    }

    @JvmStatic
    @BindingAdapter("menuItem")
    fun setMenuItem(sideMenuDefaultView: SideMenuDefaultView, item: SideMenuItem) {
        sideMenuDefaultView.setMenuItem(item)
    }
}
