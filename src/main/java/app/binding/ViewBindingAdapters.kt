/*
 * Top-level binding adapters, compiled into a class named ViewBindingAdapters. They tint views,
 * wire icon and click listeners on the Tallano text input and the search field, apply search field
 * options, swap the start drawable and choose the font weight. Each adapter acts only on the view
 * it receives and keeps no state.
 */
@file:JvmName("ViewBindingAdapters")

package app.binding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import app.resources.FontResIds

import cab.tallano.snappuikit.searchfield.SearchField
import cab.tallano.snappuikit.textfield.TallanoTextInputLayout

import com.valdetia.passenger.data.model.SearchFieldOptions

@BindingAdapter("viewTint")
fun setAppBackgroundTint(view: View?, @ColorInt color: Int?) {
  // A null view, a null color or 0 (fully transparent) makes the adapter do nothing, so an unset
  // color leaves existing tints alone.
  if (view != null && color != null && color != 0) {
    val colorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(color)
        )
    // AppCompat text views and buttons also get the support background tint, and AppCompat image
    // views get their image tint; every view then gets the background tint through ViewCompat.
    if (view is AppCompatTextView) {
      view.supportBackgroundTintList = colorStateList
    } else if (view is AppCompatButton) {
      view.supportBackgroundTintList = colorStateList
    } else if (view is AppCompatImageView) {
      view.supportImageTintList = colorStateList
    }
    ViewCompat.setBackgroundTintList(view, colorStateList)
  }
}

@BindingAdapter("startIconOnClickListener")
fun TallanoTextInputLayout.setStartIconOnClickListener(listener: View.OnClickListener) {
  setStartIconOnClickListener(listener)
}

@BindingAdapter("endIconOnClickListener")
fun TallanoTextInputLayout.setEndIconOnClickListener(listener: View.OnClickListener) {
  setEndIconOnClickListener(listener)
}

@BindingAdapter("errorIconOnClickListener")
fun TallanoTextInputLayout.setErrorIconOnClickListener(listener: View.OnClickListener) {
  setErrorIconOnClickListener(listener)
}

@BindingAdapter("onEditTextClick")
fun SearchField.setOnEditTextClick(listener: View.OnClickListener) {
  // Focus is turned off on both the field and its inner edit text, so a tap does not focus the
  // text; the click is then forwarded with the SearchField itself as the clicked view.
  isFocusableInTouchMode = false
  isFocusable = false
  editText.isFocusableInTouchMode = false
  editText.isFocusable = false
  setEditTextClickable(true)
  setOnEditTextClickListener { listener.onClick(this) }
}

@BindingAdapter("fieldOptions")
fun SearchField.configSearchFieldOptions(fieldOptions: SearchFieldOptions) {
  setImeOptions(fieldOptions.imeOptions)
  editText.setSingleLine(fieldOptions.singleLine)
  // A null hint keeps the field's current hint.
  fieldOptions.hintText?.let { setHint(it) }
}

@BindingAdapter("drawableStart")
fun SearchField.setIcon(drawable: Drawable?) {
  setStartIcon(drawable)
}

@BindingAdapter("drawableStartCompat")
fun TextView.setDrawableStartCompat(drawable: Drawable?) {
  // Relative drawables are indexed start, top, end, bottom; only the start slot is replaced, and
  // all four are set to their intrinsic bounds.
  val drawablesRelative = TextViewCompat.getCompoundDrawablesRelative(this)
  setCompoundDrawablesRelativeWithIntrinsicBounds(
    drawable,
    drawablesRelative[1],
    drawablesRelative[2],
    drawablesRelative[3]
  )
}

@BindingAdapter("isFontBold")
fun TextView.setFontBold(isFontBold: Boolean) {
  // True selects the mono space font resource and false selects the medium one.
  typeface = ResourcesCompat.getFont(
    context,
    if (isFontBold) FontResIds.iran_sans_mono_space else FontResIds.iran_sans_x_medium
  )
}
