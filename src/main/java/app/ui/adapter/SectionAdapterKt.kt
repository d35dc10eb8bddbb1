/*
 * Adds SectionedAdapter helpers: one renders the adapter's sections as plain child views of a
 * ViewGroup instead of a RecyclerView, and the other appends placeholder shimmer sections and
 * notifies the adapter.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import app.cells.ShimmerImageCell

fun SectionedAdapter.setSectionsInViewsListAndTryToRecycle(
    parent: ViewGroup,
    marginStart: Int = 0,
    marginEnd: Int = 0,
    topMargin: Int = 0,
    bottomMargin: Int = 0
) {
    parent.removeAllViews()
    this.sections.forEachIndexed { index, section ->
        if (index < parent.childCount) {
            try {
                val view = parent.getChildAt(index) as GenericAdapterView<Any>
                view.onBind(section.data as Any, index, section.extraObject)
            } catch (e: Exception) {
                parent.removeAllViews()
                setSectionsInViewsListAndTryToRecycle(parent)
            }
        } else {
            // New views come from the adapter's own onCreateViewHolder for the section's type; a
            // view is bound only if it implements GenericAdapterView, and it gets wrap-content
            // LinearLayout params with the given margins.
            val holder = onCreateViewHolder(parent, section.type)
            val genericAdapterView = (holder.itemView as? GenericAdapterView<Any>)
            genericAdapterView?.onBind(section.data!!, index, section.extraObject)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = marginStart
            layoutParams.marginEnd = marginEnd
            layoutParams.topMargin = topMargin
            layoutParams.bottomMargin = bottomMargin
            holder.itemView.layoutParams = layoutParams
            parent.addView(holder.itemView)
        }
    }
    // Drops any children beyond the section count; for example, 7 children and 5 sections removes
    // the 2 views at indexes 5 and 6.
    if (parent.childCount - this.sections.size > 0) {
        parent.removeViews(this.sections.size, parent.childCount - this.sections.size)
    }
}


fun SectionedAdapter.showShimmer(
    count: Int, @DrawableRes imageRes: Int
) {
    val imageList = ArrayList<Int>()
    repeat(count) { imageList.add(imageRes) }
    val shimmerViewType = viewType(ShimmerImageCell::class.java, true)
    this.sections.addAll(
        imageList.map { Section(shimmerViewType, it, null) }
    )
    // The start index is taken from itemCount after the append, so adding 3 when itemCount reads 8
    // notifies positions 5 to 7.
    notifyItemRangeInserted(itemCount - imageList.size, imageList.size)
}
