/*
 * Shows a titled single-choice list in a bottom sheet. The builder resolves the title from a
 * string resource, collects the option texts and the preselected position, and constructs the
 * sheet; the constructor lays the content out in code and hands the options to a RadioListAdapter,
 * whose check stream radioItemCheck exposes.
 */
package bottomsheets

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.list.RadioListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable

/** A bottom sheet with a title over a list of radio items; checks come out of [radioItemCheck]. */
class RadioListBottomSheet private constructor(context: Context, title: CharSequence?, items: List<String>, selected: Int) :
    BottomSheetDialog(context) {

    /**
     * This adapter instance both fills the list and supplies radioItemCheck, so the two stay in
     * step.
     */
    private val adapter = RadioListAdapter(0, items, selected)

    init {
        // 16 dp in pixels, the padding on all sides of the sheet's content.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(MaterialTextView(context).apply { text = title })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@RadioListBottomSheet.adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }

    /** The checked item's position and text, starting with the initially checked one. */
    fun radioItemCheck(): Observable<Pair<Int, String>>? = adapter.itemCheck()

    class OrderOptionBottomSheetBuilder(private val context: Context) {
        private var title: CharSequence? = null
        private var items: List<String> = emptyList()
        // Stays -1 when selectedPosition is never called and is passed to the adapter as it is.
        private var selected = -1

        // Resolved at once with the builder's context, so build receives plain text.
        fun title(@StringRes title: Int) = apply { this.title = context.getString(title) }

        /** The only kind of list this sheet shows. */
        fun withRadioItemList() = this

        fun selectedPosition(position: Int) = apply { selected = position }

        fun setData(items: List<String>) = apply { this.items = items }

        fun build() = RadioListBottomSheet(context, title, items, selected)
    }
}
