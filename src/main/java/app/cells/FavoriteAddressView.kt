/*
 * Shows one saved favorite address and, when tapped, converts it to a Location and passes it to
 * the handler supplied by the context-and-handler constructor.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.databinding.CellSearchFavoriteBinding
import app.resources.LayoutIds
import app.ui.adapter.Bindable
import app.view2.BaseBindingView
import com.valdetia.passenger.data.model.Location
import com.valdetia.passenger.data.response.FavoriteAddress

class FavoriteAddressView : BaseBindingView<CellSearchFavoriteBinding>, Bindable<FavoriteAddress> {
    override fun layout(): Int = LayoutIds.box_cell_search_favorite

    override fun onBind(model: FavoriteAddress, position: Int, payload: Any?) {
        binding.address = model
    }

    /**
     * Stays null under the other constructors, so taps then do nothing; its initializer runs
     * before the handler constructor's body, which keeps the assigned handler.
     */
    private var onClick: ((Location?) -> Unit?)? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, onClick: ((Location?) -> Unit?)?) : super(context) {
        this.onClick = onClick
    }

    fun onClick() {
        // Hands null to the handler when no address is bound.
        onClick?.invoke(binding.address?.toLocation())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
