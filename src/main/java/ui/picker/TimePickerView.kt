/*
 * A horizontal row of three equally wide PersianNumberPickers, initially ranged 0–23, 0–59 and
 * 0–59. The init block creates the pickers before adding them, which is required because
 * addPickersToLayout reads the lateinit fields. Callers can replace any picker's numeric range
 * with a list of labels and attach a value-change listener to each picker separately.
 */
package ui.picker

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.NumberPicker
import cab.tallano.snappdialog.custom_views.PersianNumberPicker

/**
 * style is not passed to LinearLayout; it is used only as the theme of the pickers'
 * ContextThemeWrapper.
 */
class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : LinearLayout(context, attrs) {
    lateinit var firstPicker: PersianNumberPicker
    lateinit var secondPicker: PersianNumberPicker
    lateinit var thirdPicker: PersianNumberPicker

    init {
        orientation = HORIZONTAL
        // Forced left-to-right so the pickers keep first, second, third order even in
        // right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        createPickers(style)
        addPickersToLayout()
    }

    fun addPickersToLayout() {
        // Zero width with weight 1 splits the row's width equally among the three pickers.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        addView(firstPicker, params)
        addView(secondPicker, params)
        addView(thirdPicker, params)
    }

    fun createPickers(style: Int) {
        val wrapperContext = ContextThemeWrapper(context, style)
        firstPicker = PersianNumberPicker(wrapperContext).apply {
            minValue = 0
            maxValue = 23
        }

        secondPicker = PersianNumberPicker(wrapperContext).apply {
            minValue = 0
            maxValue = 59
        }

        thirdPicker = PersianNumberPicker(wrapperContext).apply {
            minValue = 0
            maxValue = 59
        }

        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        firstPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        secondPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        thirdPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    /* validation check should perform before submitting list as values, list.size has to be equals
     with picker min and max value*/
    fun setPickerValues(displayedValues: List<String>, picker: PersianNumberPicker) {
        // Labels are cleared before the range changes so the new bounds never meet the old,
        // possibly shorter, label array.
        picker.displayedValues = null
        picker.minValue = 0
        // Example: three labels give range 0..2, and value 1 shows the second label; an empty list
        // gives maxValue -1, which NumberPicker rejects.
        picker.maxValue = displayedValues.size - 1
        picker.displayedValues = displayedValues.toTypedArray()
    }

    /**
     * The listener receives old and new picker values, which are indices into the submitted list
     * once labels are set.
     */
    fun onFirstPickerChangedListener(listener: (NumberPicker.OnValueChangeListener)) {
        firstPicker.setOnValueChangedListener(listener)
    }

    fun onSecondPickerChangedListener(listener: (NumberPicker.OnValueChangeListener)) {
        secondPicker.setOnValueChangedListener(listener)
    }

    fun onThirdPickerChangedListener(listener: (NumberPicker.OnValueChangeListener)) {
        thirdPicker.setOnValueChangedListener(listener)
    }

    fun submitListForFirstPicker(data: List<String>) {
        setPickerValues(data, firstPicker)
    }

    fun submitListForSecondPicker(data: List<String>) {
        setPickerValues(data, secondPicker)
    }

    fun submitListForThirdPicker(data: List<String>) {
        setPickerValues(data, thirdPicker)
    }
}
