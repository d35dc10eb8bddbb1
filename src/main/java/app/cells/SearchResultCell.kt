/*
 * Shows one geocoding search result and reports its location when tapped. onBind only stores the
 * item in the binding, and onClick reads the location back from there. A tap before binding, or on
 * an item without a location, is therefore ignored.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.databinding.CellSearchResultBinding
import app.geo.GeoSearchItem
import app.resources.LayoutIds
import app.ui.adapter.Bindable
import app.view2.BaseBindingView
import com.valdetia.passenger.data.model.Location

internal class SearchResultCell : BaseBindingView<CellSearchResultBinding>,
    Bindable<GeoSearchItem> {

    var onItemClick: ((Location) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(context,
        attributeSet, int)

    /**
     * Constructor for cells created in code; the callback may be null.
     */
    constructor(context: Context, callback: ((Location) -> Unit)?) : super(context) {
        this.onItemClick = callback
    }

    fun onClick() {
        val item = binding.result?.location ?: return
        onItemClick?.invoke(item)
    }

    override fun onBind(model: GeoSearchItem, position: Int, payload: Any?) {
        binding.result = model
    }

    override fun layout(): Int {
        return LayoutIds.box_cell_search_result
    }

}
