/*
 * Tells DiffUtil how two item snapshots relate, delegating to DiffComparable when both items
 * implement it and falling back to equals otherwise.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class SectionDiffCallback(
    private val oldItems: List<Any?>,
    private val newItems: List<Any?>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldItems[oldItemPosition]
        val n = newItems[newItemPosition]
        return when {
            o is DiffComparable && n is DiffComparable -> o.areContentsTheSame(n)
            // Two nulls count as equal, a null old item never matches, and a null new item is left
            // to equals.
            o === null && n === null -> true
            o === null -> false
            else -> o == n
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = oldItems[oldItemPosition]
        val n = newItems[newItemPosition]
        val a = when {
            // Identity and contents differ only for DiffComparable pairs; for other items both
            // checks use equals.
            o is DiffComparable && n is DiffComparable -> o.areItemsTheSame(n)
            else -> oldItems[oldItemPosition] == newItems[newItemPosition]
        }
        return a
    }
}
