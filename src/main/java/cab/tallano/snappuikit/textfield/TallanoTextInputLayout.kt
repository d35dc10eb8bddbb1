/*
 * A text input layout that switches its hint, helper text, end icon and box stroke to the theme's
 * error color while error display is on, and restores the colors read at construction when it is
 * turned off. The init block stores the normal color lists first, applies the current state once,
 * then sets a flag. Only after that flag is set does the setErrorEnabled override recolor
 * anything.
 */
package cab.tallano.snappuikit.textfield

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import app.ui.attrs.StyleableRes2

public class TallanoTextInputLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

  /**
   * Stays false until init finishes, so setErrorEnabled calls that arrive earlier, including from
   * the superclass constructor, do not restore lists that are still null.
   */
  private var isInitialized = false

  private var hintTextColorList: ColorStateList? = null

  private var defaultHintTextColorList: ColorStateList? = null

  private var helperTextColorList: ColorStateList? = null

  private var endIconTintList: ColorStateList? = null

  private var boxStrokeColorList: ColorStateList? = null

  private var errorStrokeColorList: ColorStateList? = null

  init {
    // Without attrs, the stored lists are read from the theme and default style.
    readColorAttributes(attrs, defStyleAttr)
    // Covers any error state set during construction, since those calls were skipped by the guard.
    applyColorsForState(isErrorEnabled)
    isInitialized = true
  }

  /**
   * A referenced resource wins, so color selectors resolve through AppCompat. If the attribute
   * holds a literal color, the resource id is 0 and the value is read directly. If the attribute
   * is absent, the default resource is used.
   */
  private fun readColorList(attributeArray: TypedArray, index: Int, defaultRes: Int): ColorStateList? {
    val resId = attributeArray.getResourceId(index, 0)
    return if (resId != 0) {
      AppCompatResources.getColorStateList(context, resId)
    } else {
      attributeArray.getColorStateList(index)
        ?: AppCompatResources.getColorStateList(context, defaultRes)
    }
  }

  private fun readColorAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    val attributeArray = context.obtainStyledAttributes(
      attrs,
      StyleableRes2.TextInputLayout,
      defStyleAttr,
      R.style.Widget_Design_TextInputLayout
    )

    try {
      boxStrokeColorList = readColorList(
        attributeArray,
        StyleableRes2.TextInputLayout_boxStrokeColor,
        R.color.design_box_stroke_color
      )
      errorStrokeColorList = readColorList(
        attributeArray,
        StyleableRes2.TextInputLayout_boxStrokeErrorColor,
        R.color.design_error
      )
      endIconTintList = readColorList(
        attributeArray,
        StyleableRes2.TextInputLayout_endIconTint,
        R.color.design_icon_tint
      )
      helperTextColorList = readColorList(
        attributeArray,
        StyleableRes2.TextInputLayout_helperTextTextColor,
        R.color.mtrl_textinput_default_box_stroke_color
      )

      // Hint lists come from the superclass after it has parsed the attributes, not from this
      // array.
      hintTextColorList = super.getHintTextColor()
      defaultHintTextColorList = super.getDefaultHintTextColor()
    } finally {
      attributeArray.recycle()
    }
  }

  override fun setErrorEnabled(enabled: Boolean) {
    super.setErrorEnabled(enabled)
    if (isInitialized) {
      applyColorsForState(enabled)
    }
  }

  private fun applyColorsForState(isErrorEnabled: Boolean) {
    if (isErrorEnabled) {
      applyErrorColors()
    } else {
      restoreNormalColors()
    }
  }

  private fun applyErrorColors() {
    val errorColor = MaterialColors.getColor(this, R.attr.colorError)
    setHintTextColor(ColorStateList.valueOf(errorColor))
    setDefaultHintTextColor(ColorStateList.valueOf(errorColor))
    setHelperTextColor(ColorStateList.valueOf(errorColor))
    setEndIconTintList(ColorStateList.valueOf(errorColor))
    // Sets the single error color first; the stored error stroke list, when one was read, then
    // replaces it.
    setBoxStrokeColor(errorColor)
    errorStrokeColorList?.let { setBoxStrokeColorStateList(it) }
  }

  private fun restoreNormalColors() {
    setDefaultHintTextColor(defaultHintTextColorList)
    setHintTextColor(hintTextColorList)
    setHelperTextColor(helperTextColorList)
    setEndIconTintList(endIconTintList)
    // The default color is set before the full list. When no list was read, the stroke keeps its
    // current colors.
    boxStrokeColorList?.let {
      setBoxStrokeColor(it.defaultColor)
      setBoxStrokeColorStateList(it)
    }
  }
}
