/*
 * Shows a favorite shortcut with an icon. Before placing the model in the binding, onBind fills in
 * its icon, and for the add entry also its name. onClick passes the bound model to the onItemClick
 * lambda.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.databinding.FavoriteAddressMapCellBinding
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.BindableItem
import app.util.strRes
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.FavoriteAddress

class FavoriteMapCell : BaseBindingView<FavoriteAddressMapCellBinding>, BindableItem<FavoriteAddress> {

    var onItemClick: ((FavoriteAddress) -> Unit)? = null

    constructor(context: Context) : super(context)

    override fun layout(): Int {
        return LayoutIds.box_cell_address_favorite_map
    }

    /**
     * Does nothing before the first bind or when no lambda is set.
     */
    fun onClick() {
        binding.address?.let {
            onItemClick?.invoke(it)
        }
    }

    override fun onBind(model: FavoriteAddress, position: Int, payload: Any?) {
        // The model itself is changed, so the chosen icon and name stay on the object held by the
        // caller's list. Types other than ADD and FAVORITE keep any icon they already carry.
        if (model.type == FavoriteAddress.FavoriteType.ADD) {
            model.icon = DrawableIds.box_ic_plus_fav_address
            model.name = strRes(StringResources.box_add_favorite_address)
        } else if (model.type == FavoriteAddress.FavoriteType.FAVORITE) {
            model.icon = DrawableIds.box_search_ic_favorite_item
        }
        // With no icon, binding.icon keeps whatever an earlier bind set.
        if (model.icon != null) {
            binding.icon = ContextCompat.getDrawable(context, model.icon!!)
        }
        binding.address = model
    }

    constructor(
        context: Context,
        onItemClick: ((FavoriteAddress) -> Unit)?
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
