/*
 * Spacer list cell whose bound Int is written to the layout's width variable.
 */
package app.cells

import android.annotation.SuppressLint
import android.content.Context
import app.databinding.BoxCellSpaceBinding
import app.resources.LayoutIds
import app.ui.adapter.BindableItem
import app.view2.BaseBindingView

@SuppressLint("ViewConstructor")
class SpaceCell(context: Context) : BaseBindingView<BoxCellSpaceBinding>(context), BindableItem<Int> {
    /**
     * Reports true for both listener flags; what each flag controls is up to BaseBindingView.
     */
    override fun getListenerFlags(): Pair<Boolean, Boolean> = true to true

    override fun layout() = LayoutIds.box_cell_space
    override fun onBind(model: Int, position: Int, payload: Any?) {
        binding.width = model
    }
}
