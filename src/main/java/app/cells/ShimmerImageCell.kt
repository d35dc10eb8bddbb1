/*
 * Placeholder list cell that shows a drawable resource on the layout's image view, taking the
 * resource id itself as its bound model.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.databinding.AbstractShimmerCellBinding
import app.resources.LayoutIds
import app.ui.adapter.BindableItem
import app.view2.BaseBindingView

class ShimmerImageCell : BaseBindingView<AbstractShimmerCellBinding>, BindableItem<Int> {
    var iv: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun layout() = LayoutIds.box_cell_shimmer

    override fun onBind(model: Int, position: Int, payload: Any?) {
        // The Int model is used directly as a drawable resource id, so callers bind resource ids
        // rather than data.
        binding.iv.setImageResource(model)
    }
}
