package app.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Most Simple ItemDecoration which add same horizontal spacing to item
 * @see getItemOffsets For more Resources
 * @see addItemDecoration For use this with RecyclerView
 */
class HorizontalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Each item gets spacing on both sides, so neighbours sit 2 × spacing apart while the two
        // ends get spacing once.
        outRect.left = spacing
        outRect.right = spacing
    }

}
