/*
 * Data binding adapters that let layouts set isLoading and balance attributes on a
 * SideMenuCreditView; each forwards the value unchanged to the view's matching setter.
 */
package app.cells

import androidx.databinding.BindingAdapter
import com.valdetia.passenger.view.cell.SideMenuCreditView

object SideMenuCreditBindings {
    @JvmStatic
    @BindingAdapter("isLoading")
    fun isLoading(sideMenuCreditView: SideMenuCreditView, loading: Boolean) {
        sideMenuCreditView.setLoading(loading)
    }

    @JvmStatic
    @BindingAdapter("balance")
    fun setBalance(sideMenuCreditView: SideMenuCreditView, balance: Long) {
        sideMenuCreditView.setBalance(balance)
    }
}
