/*
 * Open RecyclerView holder that wraps a view, for section cells to extend.
 */
package app.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class SectionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
