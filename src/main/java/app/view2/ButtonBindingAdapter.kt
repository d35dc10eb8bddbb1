/*
 * Binding adapters that pass layout attributes on to ValdeTiaButton's setters.
 */
package app.view2

import androidx.databinding.BindingAdapter
import app.util.strRes
import com.valdetia.passenger.view.ValdeTiaButton

object ButtonBindingAdapter {

    @JvmStatic
    @BindingAdapter("sbbText", "defaultText", requireAll = false)
    fun setButtonText(button: ValdeTiaButton, text: String?, defaultText: String?) {
        // requireAll is false, so either attribute may be absent. sbbText wins, then defaultText,
        // then an empty string; for example, a null sbbText with defaultText "OK" shows "OK".
        button.setButtonText(text ?: defaultText ?: "")
    }

    @JvmStatic
    @BindingAdapter("sbbResText")
    fun setButtonTextWithStringRes(button: ValdeTiaButton, resId: Int) {
        // The resource id is turned into text through strRes before being set.
        button.setButtonText(strRes(resId))
    }

    @JvmStatic
    @BindingAdapter("sbbEnable")
    fun setButtonEnableStatus(button: ValdeTiaButton, enable: Boolean) {
        button.setButtonEnableStatus(enable)
    }

    @JvmStatic
    @BindingAdapter("sbbLoading")
    fun setButtonLoadingStatus(button: ValdeTiaButton, showLoading: Boolean) {
        button.setButtonLoadingStatus(showLoading)
    }
}
