/*
 * Shows a credit balance row in the side menu by putting the balance and a loading flag on the
 * binding, which the layout reads.
 */
package com.valdetia.passenger.view.cell

import app.ui.adapter.Bindable
import android.content.Context
import android.util.AttributeSet
import app.view2.BaseBindingView
import app.databinding.SideMenuCreditCellBinding
import app.resources.LayoutIds

class SideMenuCreditView : BaseBindingView<SideMenuCreditCellBinding>, Bindable<Long> {

    override fun layout(): Int = LayoutIds.box_cell_side_menu_credit

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setBalance(balance: Long) {
        // This is the same field onBind writes, so an adapter bind replaces any value set here.
        binding.balance = balance
    }

    fun setLoading(isLoading: Boolean) {
        // Only setLoading touches isLoading; onBind leaves it as it was.
        binding.isLoading = isLoading
    }

    override fun initUiComponent() {
    }

    override fun onBind(model: Long, position: Int, payLoad: Any?) {
        binding.balance = model
    }

}
