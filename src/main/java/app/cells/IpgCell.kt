/*
 * Shows one IpgItem. onBind only places the model in the data binding, and onClick forwards the
 * bound item to the optional onItemClick lambda.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.databinding.IpgCellBinding
import app.resources.LayoutIds
import app.ui.adapter.BindableItem
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.IpgItem

class IpgCell : BaseBindingView<IpgCellBinding>, BindableItem<IpgItem> {

    var onItemClick: ((IpgItem) -> Unit)? = null

    constructor(context: Context) : super(context)

    override fun layout(): Int {
        return LayoutIds.box_cell_ipg
    }

    /**
     * Skipped while binding.ipg is null, for example before the first onBind.
     */
    fun onClick() {
        binding.ipg?.let {
            onItemClick?.invoke(it)
        }
    }

    override fun onBind(model: IpgItem, position: Int, payload: Any?) {
        binding.ipg = model
    }

    /**
     * Lets an adapter supply the click handler at creation instead of setting onItemClick
     * afterwards.
     */
    constructor(
        context: Context,
        onItemClick: ((IpgItem) -> Unit)?
    ) : super(context) {
        this.onItemClick = onItemClick
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
