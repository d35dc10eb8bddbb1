/*
 * Shows one favorite address row. onBind stores the model on the data binding and builds the
 * address line from the address, plate and unit. The option action hands the bound address to the
 * Listener passed to the two-argument constructor.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.databinding.FavoriteAddressCellBinding
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.BindableItem
import app.util.strRes
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.FavoriteAddress

class FavoriteAddressCell : BaseBindingView<FavoriteAddressCellBinding>, BindableItem<FavoriteAddress> {

    var listener: Listener? = null

    constructor(context: Context) : super(context) {

    }

    override fun layout(): Int {
        return LayoutIds.box_cell_address_favorite_list
    }

    override fun onBind(model: FavoriteAddress, position: Int, payload: Any?) {
        binding.address = model
        // Starts from the raw address, which may be null. A plate and a unit are each appended
        // only when they are non-empty, so with address "Main St", plate "12" and no unit the text
        // is "Main St " followed by the formatted plate string.
        var addressText: String? = model.address

        if (!model.plate.isNullOrEmpty()) {
            addressText = "${if (model.address != null) model.address + " " else ""}${
                strRes(
                    StringResources.box_fPlate,
                    model.plate
                )
            }"
        }

        if (!model.unit.isNullOrEmpty()) {
            // The unit text always comes last, after a single space when there is text before it.
            addressText = "${if (addressText != null) "$addressText " else ""}${strRes(StringResources.box_fUnit, model.unit)}"
        }

        // When the address is null and neither plate nor unit is set, the text view receives null.
        binding.tvAddressValue.text = addressText
    }

    constructor(context: Context, listener: Listener?) : super(context) {
        this.listener = listener
    }

    /**
     * Reports binding.address, which is null until onBind has run, so onItemOptionClick takes a
     * nullable item.
     */
    fun addressOptionClicked() {
        listener?.onItemOptionClick(binding.address)
    }

    interface Listener {
        fun onItemClick(item: FavoriteAddress)
        fun onItemOptionClick(item: FavoriteAddress?)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
