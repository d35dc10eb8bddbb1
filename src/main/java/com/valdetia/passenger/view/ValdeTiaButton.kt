/*
 * Wraps a data-bound button layout and copies XML attributes for text, background, text color,
 * font and loading state into the binding. It then forwards enable, loading, text and click calls
 * to that binding. Each constructor calls init once the superclass constructor returns.
 */
package com.valdetia.passenger.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import app.databinding.BoxViewValdeTiaButtonBinding
import app.resources.FontResIds
import app.resources.LayoutIds
import app.resources.Styleable
import app.view2.BaseBindingView

class ValdeTiaButton : BaseBindingView<BoxViewValdeTiaButtonBinding> {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {

        // Attributes are not applied in the layout editor. Without attrs the binding is left
        // untouched, including its enabled state.
        if (isInEditMode) return
        if (attrs != null) {
            binding.setIsEnable(true)
            val typedArray = context.obtainStyledAttributes(
                  attrs,
                  Styleable.ValdeTiaButton
            )

            val text = typedArray.getText(Styleable.ValdeTiaButton_android_text)
            text?.toString()?.let {
                binding.setText(it)
            }

            val background = typedArray.getDrawable(Styleable.ValdeTiaButton_android_background)
            background?.let {
                binding.btn.setBackground(it)
            }

            // A color of 0 is read as unset, so a fully transparent color set in XML is ignored.
            val color = typedArray.getColor(Styleable.ValdeTiaButton_android_color, 0)
            if (color != 0) {
                binding.btn.setTextColor(color)
            }

            val fontKey: Int = Styleable.ValdeTiaButton_sbb_TextFont
            // The font is applied only when the attribute is present. The fallback id is used only
            // if the value is not a resource reference.
            if (typedArray.hasValue(fontKey)) {
                setTextFont(ResourcesCompat.getFont(this.context, typedArray.getResourceId(fontKey, FontResIds.iran_sans_mono_space)))
            }

            binding.setIsLoading(typedArray.getBoolean(Styleable.ValdeTiaButton_sbb_Loading, false))
            typedArray.recycle()
        }
    }

    fun setButtonText(text: String) {
        binding.setText(text)
    }

    private fun setTextFont(typeface: Typeface?) {
        typeface?.let {
            binding.btn.setTypeface(it)
        }
    }

    override fun layout(): Int = LayoutIds.box_view_dorleno_button

    fun setButtonEnableStatus(setEnable: Boolean) {
        binding.setIsEnable(setEnable)
    }

    fun setButtonLoadingStatus(setLoading: Boolean) {
        binding.setIsLoading(setLoading)
    }

    /**
     * The listener is attached to the inner button rather than this view, so clicks are reported
     * through the inner button.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.btn.setOnClickListener(listener)
    }
}
