/*
 * Displays one delivery category as a list cell built on a data-binding layout. onBind stores the
 * item in the binding and passes its normal, selected and disabled icons to the Picasso-based
 * cache extension. The two click methods read that stored item back and hand it to the optional
 * item or info callback. Before a model is bound, or when no callback was supplied, a click does
 * nothing.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.databinding.ServiceTypeCellBinding
import app.resources.LayoutIds
import app.ui.adapter.Bindable
import app.util.cache
import com.squareup.picasso.Picasso as ImageCache
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.DeliveryCategoriesItem

class DeliveryCategoryCell : BaseBindingView<ServiceTypeCellBinding>,
    Bindable<DeliveryCategoriesItem> {

    var onItemClick: ((DeliveryCategoriesItem) -> Unit?)? = null
    private var onInfoClick: ((DeliveryCategoriesItem) -> Unit?)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(
        context,
        attributeSet,
        int
    )

    /**
     * Use this constructor when creating the cell in code. The view constructors above leave both
     * callbacks null. onItemClick can still be assigned later, but onInfoClick cannot.
     */
    constructor(
        context: Context,
        onItemClick: ((DeliveryCategoriesItem) -> Unit?)?,
        onInfoClick: ((DeliveryCategoriesItem) -> Unit?)?
    ) : super(context) {
        this.onItemClick = onItemClick
        this.onInfoClick = onInfoClick
    }

    fun onClick() {
        binding.deliveryCategory?.let { onItemClick?.invoke(it) }
    }

    fun showDeliveryCategoryInfo() {
        binding.deliveryCategory?.let { onInfoClick?.invoke(it) }
    }

    override fun onBind(model: DeliveryCategoriesItem, position: Int, payload: Any?) {
        binding.deliveryCategory = model
        // Icons for all three states are passed at bind time, not only the icon that is currently
        // shown.
        val imagesToLoad = arrayOf(
            model.deliveryCategoryNormalIconItem,
            model.deliveryCategorySelectedIconItem,
            model.deliveryCategoryDisableIconItem
        )
        ImageCache.get().cache(imagesToLoad)
    }

    override fun layout(): Int {
        return LayoutIds.box_cell_service_type
    }

}
