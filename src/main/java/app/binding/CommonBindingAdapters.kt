/*
 * Binds custom layout attributes to view setters for Android Data Binding, with one static adapter
 * per attribute and argument type. The generated binding code picks an overload by the type of the
 * bound expression, so formatAmount, formatAmountAbs and formatAmountWithCurrency each have Int
 * and Long variants, and srcCompat has a resource id and a Drawable variant. The adapters cover
 * resource and HTML text, formatted amounts, animated translations, throttled clicks, margins,
 * Picasso image loading with fallbacks, tints, plate rendering and a generated pin bitmap. They
 * share no state; the only state lives inside each throttling click listener.
 */
package app.binding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import app.common.CircleImageTransform
import app.common.DensityUtils
import app.common.RoundedTransformation
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.StringResources
import app.util.AmountFormatter
import app.util.strRes
import app.view.PinIconView
import app.view2.ScreenPadding

import cab.tallano.snappuikit.TallanoButton

import com.google.android.material.switchmaterial.SwitchMaterial
import com.valdetia.passenger.view.BoxMoneyEditText
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import kotlin.math.abs

@Suppress("TooManyFunctions")
object CommonBindingAdapters {

  @BindingAdapter("resText")
  @JvmStatic
  fun TextView.setText(@StringRes textRes: Int) {
    text = strRes(textRes)
  }

  @BindingAdapter("loading")
  @JvmStatic
  fun setTallanoButtonLoading(view: TallanoButton, loading: Boolean) {
    if (loading) {
      view.startAnimating()
    } else {
      view.stopAnimating()
    }
  }

  @BindingAdapter("backgroundTint")
  @JvmStatic
  fun setAppBackgroundTint(view: View?, color: Int) {
    // The tint is keyed to the enabled state only.
    val colorStateList = ColorStateList(
      arrayOf(intArrayOf(android.R.attr.state_enabled)),
      intArrayOf(color)
    )
    // The non-null assertion throws when view is null, so this adapter needs a bound view.
    ViewCompat.setBackgroundTintList(view!!, colorStateList)
  }

  @BindingAdapter("android:background")
  @JvmStatic
  fun setBackground(v: View, @DrawableRes drawableResId: Int) {
    v.setBackgroundResource(drawableResId)
  }

  @BindingAdapter("sbChecked")
  @JvmStatic
  fun setChecked(switch: SwitchMaterial, isChecked: Boolean) {
    switch.isChecked = isChecked
  }

  @BindingAdapter("formatAmount")
  @JvmStatic
  fun setFormattedAmount(tv: TextView, amount: Long) {
    tv.text = AmountFormatter.formatLong(amount)
  }

  @BindingAdapter("formatAmount")
  @JvmStatic
  fun setFormattedAmount(tv: TextView, amount: Int) {
    tv.text = AmountFormatter.formatInteger(amount)
  }

  @BindingAdapter("formatAmountAbs")
  @JvmStatic
  fun setFormattedAmountAbs(tv: TextView, amount: Int) {
    // abs drops the sign before formatting, so -1500 and 1500 show the same text; for
    // Int.MIN_VALUE, abs returns the same negative value.
    tv.text = AmountFormatter.formatInteger(abs(amount))
  }

  @BindingAdapter("formatAmountAbs")
  @JvmStatic
  fun setFormattedAmountAbs(tv: TextView, amount: Long) {
    tv.text = AmountFormatter.formatLong(abs(amount))
  }

  @BindingAdapter("formatAmountWithCurrency")
  @JvmStatic
  fun setFormattedAmountWithCurrency(tv: TextView, amount: Long) {
    // result must be at least five characters long, because the span starts five characters before
    // its end; it covers exactly the last five characters whatever the amount's length.
    val result = strRes(StringResources.box_x_rials, AmountFormatter.formatLong(amount))
    val spanAble = SpannableString(result)
    // Shrinks the trailing currency label
    spanAble.setSpan(
      RelativeSizeSpan(.8f),
      result.length - 5,
      result.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    tv.text = spanAble
  }

  @BindingAdapter("formatAmountWithCurrency")
  @JvmStatic
  fun setFormattedAmountWithCurrency(tv: TextView, amount: Int) {
    // Widens the Int so both overloads share the span logic.
    setFormattedAmountWithCurrency(tv, amount.toLong())
  }

  @BindingAdapter("parentTranslationX")
  @JvmStatic
  fun View.setParentTranslationX(fraction: Float) {
    // Any running view Animation is cleared before the new offset is applied.
    clearAnimation()
    val screenWidth = DensityUtils.getWidthPx()
    // The parent's width is the reference, and the screen width from DensityUtils stands in when
    // there is no View parent.
    val parentWidth = (parent as? View)?.width ?: screenWidth
    // A width of zero means the parent is not laid out yet, so the offset is set at once from the
    // screen width instead of animated; for example, a parent width of 1080 and a fraction of -0.5
    // animate to -540 px.
    if (abs(parentWidth) > .5f) {
      animate()
        .translationX(parentWidth * fraction)
    } else {
      translationX = screenWidth * fraction
    }
  }

  @BindingAdapter("translationY")
  @JvmStatic
  fun View.setTranslationY(fraction: Float) {
    // measuredHeight is 0 before the first measure pass, and then the view snaps back to 0 instead
    // of moving; otherwise it animates to height times fraction, for example 200 px and 0.5 give
    // 100 px.
    val h = measuredHeight
    if (abs(h) > .5f) {
      animate()
        .translationY(h * fraction)
    } else {
      translationY = 0.0f
    }
  }

  @BindingAdapter("android:onClick", "reClickDelay", requireAll = false)
  @JvmStatic
  fun setOnClick(view: View, clickListener: View.OnClickListener?, clickDelay: Int?) {
    // Without reClickDelay the window is 300 ms; a zero or negative delay, or a null listener,
    // installs the listener as is, and a null listener clears any earlier one.
    val delay = clickDelay ?: 300
    if (delay > 0 && clickListener != null) {
      view.setOnClickListener(object : View.OnClickListener {
        // lastClick belongs to this wrapper only and changes only when a click passes, so ignored
        // taps do not extend the window: with 300 ms, taps at 1000, 1200 and 1301 ms fire the
        // first and third.
        var lastClick: Long = 0
        override fun onClick(v: View?) {
          val tempTime = System.currentTimeMillis()
          if (tempTime - lastClick > delay) {
            lastClick = tempTime
            clickListener.onClick(v)
          }
        }
      })
    } else {
      view.setOnClickListener(clickListener)
    }
  }

  @BindingAdapter("android:layout_marginTop")
  @JvmStatic
  fun setTopMargin(view: View, margin: Float) {
    // The cast throws if the view's layout params are not MarginLayoutParams.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // The margin arrives in pixels as a Float, and Math.rint rounds half to even, so 2.5 becomes 2
    // and 3.5 becomes 4; the other three margins are kept.
    layoutParams.setMargins(
      layoutParams.leftMargin,
      Math.rint(margin.toDouble()).toFloat().toInt(),
      layoutParams.rightMargin,
      layoutParams.bottomMargin
    )
    // Assigning the params back makes the view request a new layout, so the margin takes effect.
    view.layoutParams = layoutParams
  }

  @BindingAdapter("android:layout_marginBottom")
  @JvmStatic
  fun setBottomMargin(view: View, margin: Float) {
    // Uses the same cast and rounding as the top margin adapter; only the bottom margin changes.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
      layoutParams.leftMargin,
      layoutParams.topMargin,
      layoutParams.rightMargin,
      Math.rint(margin.toDouble()).toFloat().toInt()
    )
    view.layoutParams = layoutParams
  }

  @BindingAdapter("htmlText")
  @JvmStatic
  @Suppress("DEPRECATION")
  fun TextView.setHtmlText(html: String?) {
    // A null or empty string leaves the current text untouched instead of clearing it.
    if (!html.isNullOrEmpty()) {
      // API 24 and later use the compact mode flag; older versions fall back to the deprecated
      // single-argument parser.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(
          html,
          Html.FROM_HTML_MODE_COMPACT
        )
      } else {
        text = Html.fromHtml(html)
      }
    }
  }

  @BindingAdapter(value = ["loadFromUrl", "placeholder", "radius", "margin"], requireAll = false)
  @JvmStatic
  fun setImageUrl(
    iv: ImageView,
    url: String?,
    drawable: Drawable?,
    radius: Int = 0,
    margin: Int = 0
  ) {
    // With no URL the placeholder is shown directly, and a null placeholder clears the image.
    if (url.isNullOrEmpty()) {
      iv.setImageDrawable(drawable)
    } else {
      // radius is in dp and is converted to pixels; the rounded transform is added only when the
      // result is positive, and an unset radius or margin arrives as 0.
      val pxRadius = DensityUtils.dpToPx(radius.toFloat())
      val rc = Picasso.get().load(url)
      if (pxRadius > 0) rc.transform(RoundedTransformation(pxRadius, margin))
      if (drawable != null) rc.placeholder(drawable)
      rc.into(iv)
    }
  }

  @BindingAdapter("loadCircleFromUrl", "placeholder", requireAll = false)
  @JvmStatic
  fun setCircleImageUrl(iv: ImageView, url: String?, drawable: Drawable?) {
    // Uses the same fallback as setImageUrl, but every loaded image is cropped through the circle
    // transform.
    if (url.isNullOrEmpty()) {
      iv.setImageDrawable(drawable)
    } else {
      val rc = Picasso.get().load(url)
      rc.transform(CircleImageTransform())
      if (drawable != null) rc.placeholder(drawable)
      rc.into(iv)
    }
  }

  @BindingAdapter(value = ["loadUrlHandleCallBack", "visibilityAction", "fitImage"], requireAll = false)
  @JvmStatic
  fun setImageUrlChangeVisibilityOnError(iv: ImageView, url: String, visibilityAction: Int, fitImage: Boolean = false) {
    // isBlank already covers the empty case; a blank URL applies visibilityAction without loading
    // anything.
    if (url.isBlank() || url.isEmpty()) {
      iv.visibility = visibilityAction
    } else {
      // The placeholder is always the curved address background, and fit() makes Picasso wait for
      // the view's size and resize the image to it.
      Picasso.get()
        .load(url.toUri()).apply {
          placeholder(DrawableIds.box_bg_address_placeholder_curved)
          if (fitImage) fit()
        }
        .into(
          iv,
          object : Callback {
            // A successful load leaves visibility as it is; only a failed load applies
            // visibilityAction.
            override fun onSuccess() {}

              override fun onError(e: Exception?) {
                  iv.visibility = visibilityAction
              }
          }
        )
    }
  }

  @BindingAdapter("drawableTint")
  @JvmStatic
  fun TextView.setDrawableTint(@ColorInt tintColor: Int) {
    // compoundDrawables holds the left, top, right and bottom slots; empty slots are skipped, and
    // SRC_IN recolors each drawable while keeping its alpha shape.
    compoundDrawables.filterNotNull().forEach { drawable ->
      drawable.colorFilter = PorterDuffColorFilter(
        tintColor,
        PorterDuff.Mode.SRC_IN
      )
    }
  }

  @BindingAdapter("visibility")
  @JvmStatic
  fun View.setVisibility(visible: Boolean) {
    // False maps to GONE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
  }

  @BindingAdapter("plateNumber")
  @JvmStatic
  fun ViewGroup.setPlateNumber(carPlate: String?) {
    // The plate string is split on hyphens; a null string, or a part count other than 2 or 4,
    // makes no builder call.
    carPlate?.split("-")?.toTypedArray()?.run {
      if (size == 2) {
          // Two parts build a motorcycle plate with a fixed region letter and zone type 1, taking
          // the first part as the side number and the second as the main number; for example,
          // 123-45678 gives side 123 and main 45678.
          ScreenPadding
          .Builder()
          .viewFrame(this@setPlateNumber)
          .iranId("الف")
          .bikeSideNumber(get(0))
          .bikeMainNumber(get(1))
          .isMotorcycle(true)
          .zoneType(1)
          .build()
      } else if (size == 4) {
          // Four parts build a car plate in the order partA, character, partB, region; for
          // example, 12-B-345-67 gives partA 12, character B, partB 345 and region id 67.
          ScreenPadding
          .Builder()
          .viewFrame(this@setPlateNumber)
          .iranId(get(3))
          .mainNumberPartA(get(0))
          .mainNumberPartB(get(2))
          .mainCharacter(get(1))
          .isMotorcycle(false)
          .build()
      }
    }
  }

  @BindingAdapter("srcCompat")
  @JvmStatic
  fun ImageView.setImageDrawable(@DrawableRes drawableResId: Int) {
    // Resource id 0 clears the image; other ids go through AppCompatResources, so vector drawables
    // load on older API levels.
    if (drawableResId == 0) {
      setImageDrawable(null)
    } else {
      setImageDrawable(AppCompatResources.getDrawable(context, drawableResId))
    }
  }

  @BindingAdapter("srcCompat")
  @JvmStatic
  fun ImageView.setImageDrawable(drawable: Drawable) {
    // This call resolves to ImageView's own member method, because members take precedence over
    // extensions, so it does not recurse into this adapter.
    setImageDrawable(drawable)
  }

  @BindingAdapter("pinIcon")
  @JvmStatic
  fun AppCompatImageView.setTallanoButtonLoading(@DrawableRes drawableResId: Int) {
    // The pin is drawn by an offscreen PinIconView that carries the favorite label and both
    // favorite pin drawables, then copied into this view as a bitmap.
    val pinIcon = PinIconView(context).apply {
      labelText = strRes(StringResources.box_favorite)

      // cornerRadiusSmall must resolve through the theme to a dimension resource, because only its
      // resourceId is read; that pixel size becomes the pin's corner radius.
      val cornerRadius = TypedValue()
      context.theme.resolveAttribute(AttrIds.cornerRadiusSmall, cornerRadius, true)
      setCornerRadius(context.resources.getDimensionPixelSize(cornerRadius.resourceId).toFloat())

      // If a drawable cannot be loaded, that property is not set here.
      AppCompatResources.getDrawable(context, DrawableIds.box_recurring_ic_favorite_pin_line)?.let {
        bottomIcon = it
      }
      AppCompatResources.getDrawable(context, DrawableIds.box_recurring_ic_favorite_pin)?.let {
        icon = it
      }
    }
    setImageBitmap(pinIcon.bitmap)
  }

  @BindingAdapter("amount")
  @JvmStatic
  fun setAmount(boxMoneyAmountEditText: BoxMoneyEditText, amount: Long) {
    // Passes the raw Long straight to the edit text, which handles its own display.
    boxMoneyAmountEditText.setAmount(amount)
  }
}
