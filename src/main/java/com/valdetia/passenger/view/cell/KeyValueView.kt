/*
 * Shows a key and a value in one cell, filled by the data binding adapters in the companion
 * object. XML can give the key as a String or as an Int passed through strRes, and the gravity
 * attribute can align the value to the end.
 */
package com.valdetia.passenger.view.cell

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.databinding.BindingAdapter
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.TerminalsItem
import app.common.safeLet
import app.databinding.KeyValueViewBinding
import app.resources.LayoutIds
import app.util.strRes

class KeyValueView : BaseBindingView<KeyValueViewBinding> {

    /**
     * Both the callback constructor and setClickCallback write this same field.
     */
    var callback: ((TerminalsItem) -> Unit)? = null

    override fun layout(): Int = LayoutIds.box_cell_key_value_view

    constructor(activity: Activity) : super(activity)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, callback: ((TerminalsItem) -> Unit)?) : super(context) {
        this.callback = callback
    }

    fun setClickCallback(callback: ((TerminalsItem) -> Unit)?) {
        this.callback = callback
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["key", "value"], requireAll = false)
        fun setKeyValue(keyValueView: KeyValueView, key: String?, value: String?) {
            // Because requireAll is false, data binding calls this even when only key or only
            // value is set, and passes null for the other one to safeLet.
            safeLet(key, value) { mKey, mValue ->
                keyValueView.binding.tvKey.text = mKey
                keyValueView.binding.tvValue.text = mValue
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["key", "value"], requireAll = false)
        fun setKeyValue(keyValueView: KeyValueView, key: Int?, value: String?) {
            // Data binding picks this overload when the key expression is an Int, which strRes
            // turns into the key text.
            safeLet(key, value) { mKey, mValue ->
                keyValueView.binding.tvKey.text = strRes(mKey)
                keyValueView.binding.tvValue.text = mValue
            }
        }

        @JvmStatic
        @BindingAdapter("gravity")
        fun setValueGravity(keyValueView: KeyValueView, gravity: Boolean? = false) {
            // False or null leaves the value's current gravity as it is.
            if (gravity == true) {
                keyValueView.binding.tvValue.gravity = Gravity.END
            }
        }
    }
}
