/*
 * Renders one delivery category in a list. onBind stores the item in the binding, then either
 * shows a placeholder drawable for shimmer items or sets the name, description and colours from
 * the active and selected flags. onClick reads the item back from the binding, sending active
 * items to onItemClick and showing an error snackbar for inactive ones.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.common.SnackbarHelper2
import app.databinding.ServiceTypeSmallCellBinding
import com.squareup.picasso.Picasso as ImageCacheManager
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.BindableItem
import app.util.cache
import app.util.deliveryCategoryIsInactive
import app.util.strRes
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.DeliveryCategoriesItem

class DeliveryCategoryCell2 :
    BaseBindingView<ServiceTypeSmallCellBinding>, BindableItem<DeliveryCategoriesItem> {
    /**
     * Set only by the listener constructor; while it is null, clicks on active items do nothing.
     */
    var onItemClick: ((DeliveryCategoriesItem?) -> Unit)? = null

    // Only assigned by the listener constructor.
    private lateinit var ctx : Context

    constructor(context: Context) : super(context)

    constructor(context: Context, onItemClick: ((DeliveryCategoriesItem?) -> Unit)?) : super(context) {
        this.onItemClick = onItemClick
        ctx = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun layout() = LayoutIds.box_cell_service_type_small

    override fun onBind(model: DeliveryCategoriesItem, position: Int, payload: Any?) {
        binding.deliveryCategory = model
        // Shimmer items return before icon caching and text setup; even positions get the bike
        // placeholder and odd ones the van, so position 3 shows the van.
        if (model.isShimmer) {
            binding.shimmerRes =
                if (position % 2 == 0) DrawableIds.box_shimmer_delivery_category_bike else DrawableIds.box_shimmer_delivery_category_van
            return
        }
        ImageCacheManager.get().cache(arrayOf(
            model.deliveryCategoryNormalIconItem,
            model.deliveryCategorySelectedIconItem,
            model.deliveryCategoryDisableIconItem
        ))

        // Active items use carbon gray when selected and light gray otherwise, with the model's
        // own texts; inactive items use a fixed colour, append the disable string to the name and
        // blank the description.
        val textColor: Int
        val text: String?
        val description: String?

        if (model.active) {
            textColor =
                if (model.selected) ColorRes2.box_carbon_gray else ColorRes2.box_gray_light
            text = model.name
            description = model.description
        } else {
            textColor = ColorRes2.box_white_five
            text = model.name + strRes(StringResources.box_disable)
            description = ""
        }

        binding.tvDCName.apply {
            setText(text)
            setTextColor(ContextCompat.getColor(context, textColor))

        }
        binding.deliveryCategoryDescription.apply {
            setText(description)
            setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    fun onClick() {
        // Compared with true so that both an unbound item and an inactive one reach the snackbar.
        if (binding.deliveryCategory?.active == true)
            onItemClick?.invoke(binding.deliveryCategory)
        else
            SnackbarHelper2.showErrorSnackbar(
                this,
                deliveryCategoryIsInactive(context, binding.deliveryCategory?.name)
            )
    }


}
