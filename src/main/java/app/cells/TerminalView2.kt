/*
 * Shows one terminal as a cell, filling the binding with the terminal, a contact name, whether it
 * is last, and its number. The same filling code serves layout attributes through the static
 * setTerminal binding adapter and list binding through onBind. callback is public and can be
 * replaced after construction, either directly or through setClickCallback.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import app.databinding.TerminalCellEditBinding
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.Bindable
import app.util.strRes
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.TerminalsItem

class TerminalView2 : BaseBindingView<TerminalCellEditBinding>, Bindable<TerminalsItem> {
    var callback: ((TerminalsItem) -> Unit?)? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, callback: ((TerminalsItem) -> Unit?)?) : super(context) {
        this.callback = callback
    }

    override fun layout(): Int = LayoutIds.box_cell_edit_terminal_view


    companion object {
        /**
         * With requireAll = false a layout may set any subset of the three attributes; missing
         * ones arrive as data binding's own defaults such as false and 0, not the Kotlin default
         * shown.
         */
        @BindingAdapter(requireAll = false, value = ["terminal", "isLast", "terminalNumber"])
        @JvmStatic
        fun setTerminal(
            terminalView: TerminalView2,
            terminal: TerminalsItem,
            isLast: Boolean = false,
            terminalNumber: Int
        ) {
            terminalView.binding.terminal = terminal
            // A null or empty contact name falls back to the unknown label.
            terminalView.binding.terminalContactName.text =
                terminal.contactName?.takeIf { it.isNotEmpty() } ?: StringResources.box_unknow.strRes()
            terminalView.binding.isLast = isLast
            terminalView.binding.terminalNumber = terminalNumber
        }
    }

    override fun onBind(model: TerminalsItem, position: Int, payload: Any?) {
        binding.terminal = model
        // Position is 0-based, so the item at position 0 is shown as terminal 1.
        setTerminal(this, model, model.isLast, position + 1)
    }

    fun setClickCallback(callback: ((TerminalsItem) -> Unit)?) {
        this.callback = callback
    }
}
