/*
 * Shows a terminal's contact name and address in a cell. setTerminal picks the text and falls back
 * to the box_unknow string. onBind sends adapter binds through setTerminal, and onClick hands the
 * bound terminal to callback. Set the callback before setTerminal runs, because a null callback at
 * that moment hides the info icon.
 */
package com.valdetia.passenger.view.cell

import app.ui.adapter.Bindable
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.databinding.BindingAdapter
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.TerminalsItem
import app.databinding.TerminalViewBinding
import app.resources.LayoutIds
import app.resources.StringResources
import app.util.strRes

class TerminalView : BaseBindingView<TerminalViewBinding>, Bindable<TerminalsItem> {


    override fun layout(): Int = LayoutIds.box_cell_terminal_view

    var callback: ((TerminalsItem) -> Unit)? = null

    constructor(activity: Activity) : super(activity)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, callback: ((TerminalsItem) -> Unit)?) : super(context) {
        this.callback = callback
    }

    fun onClick() {
        // Does nothing unless a terminal is bound and a callback is set.
        binding.terminal?.let { this.callback?.invoke(it) }
    }

    override fun onBind(model: TerminalsItem, position: Int, payLoad: Any?) {
        binding.terminal = model
        // Called from Kotlin, so maxLines takes its default of 3.
        TerminalView.setTerminal(this, model, model.isLast)
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["terminal", "isLast", "maxLines"], requireAll = false)
        fun setTerminal(terminalView: TerminalView, item: TerminalsItem?, isLast: Boolean = false, maxLines: Int = 3) {

            terminalView.binding.terminal = item

            // A null contactName and an empty one both fall back to box_unknow.
            val termName: CharSequence? = if (item?.contactName.isNullOrEmpty()) strRes(StringResources.box_unknow) else item?.contactName
            val termAddress: String? = item?.let {
                // An empty verboseAddress falls back to address. For example, an empty
                // verboseAddress with a null address gives box_unknow, while a null verboseAddress
                // gives box_unknow without trying address.
                if (it.verboseAddress == "") it.address ?: strRes(StringResources.box_unknow)
                else it.verboseAddress ?: strRes(StringResources.box_unknow)
            } ?: run {
                strRes(StringResources.box_unknow)
            }

            terminalView.binding.terminalContactName.text = termName
            terminalView.binding.terminalAddress.text = termAddress
            terminalView.binding.isLast = isLast
            terminalView.binding.terminalAddress.maxLines = maxLines

            if (terminalView.callback == null) {
                // Invisible keeps the icon's space in the layout, and nothing here makes it
                // visible again.
                terminalView.binding.ivInfo.isInvisible = true
            }
        }
    }
}
