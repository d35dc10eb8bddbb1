/*
 * Displays the header row of search results by passing a SearchResultCellModel to its data-binding
 * layout as viewData. The cell has no click handling and keeps no state beyond the binding.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.databinding.SearchResultTitleBinding
import app.resources.LayoutIds
import app.ui.adapter.Bindable
import app.view2.BaseBindingView

internal class SearchResultTitleCell : BaseBindingView<SearchResultTitleBinding>,
    Bindable<SearchResultCellModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(context,
        attributeSet, int)

    /**
     * Position and payload are ignored, so each rebind fully replaces viewData.
     */
    override fun onBind(model: SearchResultCellModel, position: Int, payload: Any?) {
        binding.viewData = model
    }

    override fun layout(): Int {
            return LayoutIds.box_cell_search_result_title
    }

}
