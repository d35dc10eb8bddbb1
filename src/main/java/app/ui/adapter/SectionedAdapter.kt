package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [sections]; each section's type says which cell class shows it. A
 * cell is made by the provider registered for its type, or else through the cell class's
 * (Context) constructor (the shimmer cells are shown that way).
 */
class SectionedAdapter : RecyclerView.Adapter<SectionViewHolder>() {

    val sections: MutableList<Section<*>> = ArrayList()
    val providers: MutableMap<Int, Provider> = HashMap()
    private val cellClasses = ArrayList<Class<*>>()

    /** The view type of [cellClass]; the same class always gets the same type. */
    @Suppress("UNUSED_PARAMETER")
    fun viewType(cellClass: Class<*>, hasHeader: Boolean): Int {
        if (cellClass !in cellClasses) cellClasses.add(cellClass)
        return cellClasses.indexOf(cellClass)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearDataAndNotify() {
        sections.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    override fun getItemViewType(position: Int) = sections[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = providers[viewType]?.create(parent.context)
            ?: cellClasses[viewType].getConstructor(Context::class.java).newInstance(parent.context) as View
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return SectionViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        (holder.itemView as? GenericAdapterView<Any?>)?.onBind(section.data, position, section.extraObject)
    }

    /** Makes the cell view for one view type. */
    fun interface Provider {
        fun create(context: Context): View
    }

    fun interface SectionProvider : Provider
    fun interface ViewProvider : Provider
    fun interface CellProvider : Provider
}
