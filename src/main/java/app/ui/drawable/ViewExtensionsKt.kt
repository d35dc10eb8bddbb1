/*
 * Extension helpers for views, drawables, colours, theme attributes and snackbars. The card
 * background builders each make a MaterialShapeDrawable from a ShapeAppearanceModel. Most then
 * pass it to applyRippleDrawableBasedOnColor, which chooses a ripple tint with isDarkColor and
 * getRippleColor and installs the shape together with the ripple. Their default arguments are read
 * from the context's theme through the single-attribute getters, so the view needs a themed
 * context. Each of those getters reads one attribute with obtainStyledAttributes and recycles the
 * TypedArray before returning. The snackbar helpers find a parent view either from an Activity
 * context directly or by unwrapping context wrappers and searching for a CoordinatorLayout.
 */
@file:JvmName("ViewExtensionsKt")

package app.ui.drawable

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Spannable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.children

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel

import app.snackbar.TallanoSnackbar
import app.ui.attrs.AttributeIds

import kotlin.math.abs

/**
 * Uses measuredWidth, so the result is only meaningful after a measure pass. The cast throws if
 * the layout params are not MarginLayoutParams. Example: measured 100 with margins 8 and 12 gives
 * 120.
 */
fun View.getWidthWithMargins(): Int {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    return measuredWidth + params.leftMargin + params.rightMargin
}

fun View.getHeightWithMargins(): Int {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    return measuredHeight + params.topMargin + params.bottomMargin
}

/**
 * Adds the declared params.height, not the measured one. For MATCH_PARENT or WRAP_CONTENT that
 * negative constant enters the sum as is.
 */
fun View.getLayoutParamsHeightWithMargins(): Int {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    return params.height + params.topMargin + params.bottomMargin
}

/**
 * Branch order matters: RippleDrawable is a LayerDrawable subclass, so it must be tested before
 * the LayerDrawable case. A StateListDrawable reports the colour of the drawable for its current
 * state.
 */
fun View.getBackgroundColor(): Int? {
    return when (val d = background) {
        is ColorDrawable -> d.color
        is ShapeDrawable -> d.paint?.color
        is MaterialShapeDrawable -> d.fillColor?.defaultColor
        is StateListDrawable -> d.current.getDrawableColor()
        is BitmapDrawable -> d.paint?.color
        is PaintDrawable -> d.paint?.color
        is RippleDrawable -> {
            // Looks the layer up by id, whereas the LayerDrawable branch below takes the layer at
            // index 0.
            d.findDrawableByLayerId(0)?.getDrawableColor()
        }
        is LayerDrawable -> {
            // The guard keeps getDrawable(0) from being called on a drawable with no layers.
            if (d.numberOfLayers > 0)
                d.getDrawable(0)?.getDrawableColor()
            else null
        }
        else -> null
    }
}

/**
 * Builds a snapshot in child-index order. Later additions or removals in the group do not change
 * the returned list.
 */
fun ViewGroup.getAllChildren(): List<View> {
    val result = ArrayList<View>()
    for (index in 0 until this.childCount) {
        val view = this.getChildAt(index)
        result.add(view)
    }
    return result
}

/**
 * Reads only one level deep. A nested StateListDrawable, LayerDrawable or any unlisted type yields
 * null.
 */
private fun Drawable.getDrawableColor(): Int? {
    return when (val d = this) {
        is ColorDrawable -> d.color
        is ShapeDrawable -> d.paint?.color
        is MaterialShapeDrawable -> d.fillColor?.defaultColor
        is BitmapDrawable -> d.paint?.color
        is PaintDrawable -> d.paint?.color
        else -> null
    }
}

/**
 * Defaults are resolved from the theme on every call. Elevation is set both on the drawable, which
 * draws its own shadow, and on the view.
 */
fun View.applyCardBackground(
        cornerRadius: Float = context.getDimenFromAttribute(AttributeIds.cornerRadiusSmall).toFloat(),
        @ColorInt color: Int = context.getColorFromAttribute(AttributeIds.colorSurface),
        elevation: Float = context.getDimenFromAttribute(AttributeIds.elevationSmall).toFloat(),
        withRipple: Boolean = true
) {
    val background = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                    .build()
    ).apply {
        this.fillColor = ColorStateList.valueOf(color)
        this.elevation = elevation
    }
    // The ripple path installs the background itself, so setBackground is only needed when there
    // is no ripple.
    if (withRipple) {
        applyRippleDrawableBasedOnColor(
                color = color,
                background = background
        )
    } else ViewCompat.setBackground(this, background)
    ViewCompat.setElevation(this, elevation)
}

/**
 * The tint is white for dark colours and a derived grey for light ones. Both are set to alpha 25,
 * because (0.10 * 255).toInt() truncates 25.5.
 */
fun View.applyRippleDrawableBasedOnColor(@ColorInt color: Int, background: MaterialShapeDrawable) {
    // View.foreground exists from API 23. There the ripple has no content and uses the shape as
    // its mask, so it is clipped to the shape and drawn over the view's content. On older levels
    // the ripple wraps the shape as its content and becomes the background.
    if (Build.VERSION.SDK_INT >= 23) {
        val ripple = when {
            color.isDarkColor() -> RippleDrawable(
                    ColorStateList.valueOf(Color.WHITE.withAlphaFraction(0.10f)),
                    null, background
            )
            else -> RippleDrawable(
                    ColorStateList.valueOf(color.getRippleColor().withAlphaFraction(0.10f)),
                    null, background
            )
        }
        ViewCompat.setBackground(this, background)
        foreground = ripple
    } else ViewCompat.setBackground(
            this,
            when {
                color.isDarkColor() -> RippleDrawable(
                        ColorStateList.valueOf(Color.WHITE.withAlphaFraction(0.10f)),
                        background, null
                )
                else -> RippleDrawable(
                        ColorStateList.valueOf(color.getRippleColor().withAlphaFraction(0.10f)),
                        background, null
                )
            }
    )
}

/**
 * Each true flag gives that corner the CardCornerTreatment; every false flag gives a plain rounded
 * corner of the same radius. Unlike applyCardBackground, elevation is set only on the view, not on
 * the drawable.
 */
fun View.applyRoundedCardBackground(
        topRight: Boolean = false,
        topLeft: Boolean = false,
        bottomRight: Boolean = false,
        bottomLeft: Boolean = false,
        cornerRadius: Float = context.getDimenFromAttribute(AttributeIds.cornerRadiusSmall).toFloat(),
        elevation: Float = context.getDimenFromAttribute(AttributeIds.elevationSmall).toFloat(),
        @ColorInt color: Int = context.getColorFromAttribute(AttributeIds.colorSurface)
) {
    val cornerTreatment = CardCornerTreatment(cornerRadius)
    ShapeAppearanceModel()
            .toBuilder()
            .also {
                if (topRight)
                    it.setTopRightCorner(cornerTreatment)
                else
                    it.setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            }
            .also {
                if (topLeft)
                    it.setTopLeftCorner(cornerTreatment)
                else
                    it.setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            }
            .also {
                if (bottomRight)
                    it.setBottomRightCorner(cornerTreatment)
                else
                    it.setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
            }
            .also {
                if (bottomLeft)
                    it.setBottomLeftCorner(cornerTreatment)
                else
                    it.setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            }
            .build()
            .let {
                MaterialShapeDrawable(it)
                        .apply {
                            fillColor = ColorStateList.valueOf(color)
                        }
            }.also {
                // The background is set here and again inside applyRippleDrawableBasedOnColor,
                // which replaces it with the ripple on older API levels.
                ViewCompat.setBackground(this, it)
                this.applyRippleDrawableBasedOnColor(
                        color = color,
                        background = it
                )
                ViewCompat.setElevation(this, elevation)
            }
}

/**
 * Both corners use cornerRadius and both edge cuts use cutSize. By default, cutSize is read from
 * the same small corner-radius attribute.
 */
fun View.applyRoundedCutEdgeBackground(
        cornerRadius: Float = context.getDimenFromAttribute(AttributeIds.cornerRadiusSmall).toFloat(),
        cutSize: Float = context.getDimenFromAttribute(AttributeIds.cornerRadiusSmall).toFloat(),
        @ColorInt color: Int = context.getColorFromAttribute(AttributeIds.colorSurface),
        elevation: Float = context.getDimenFromAttribute(AttributeIds.elevationSmall).toFloat(),
        offset: Float = 0f
) {
    // The right edge gets the negated offset. With offset 4f the left edge is shifted by +4 and
    // the right edge by -4; the default of 0 leaves both cuts unshifted.
    CutEdgeTreatment(cutSize).let { cutEdgeTreatment ->
        ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                .setLeftEdge(OffsetEdgeTreatment(cutEdgeTreatment, offset))
                .setRightEdge(OffsetEdgeTreatment(cutEdgeTreatment, -offset))
                .build()
                .let {
                    MaterialShapeDrawable(it).apply {
                        this.fillColor = ColorStateList.valueOf(color)
                        this.elevation = elevation
                    }
                }
    }.also {
        // No separate setBackground is done here; the ripple helper installs the shape on either
        // API path.
        applyRippleDrawableBasedOnColor(
                color = color,
                background = it
        )
        ViewCompat.setElevation(this, elevation)
    }
}

/**
 * With the defaults (zero width, no stroke colour, transparent fill) nothing visible is drawn. The
 * view's background is replaced without a ripple or elevation.
 */
fun View.applyStroke(
        strokeWidth: Float = 0f,
        radius: Float =
                context.getDimenFromAttribute(AttributeIds.cornerRadius2XLarge).toFloat(),
        strokeColor: ColorStateList? = null,
        fillColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
) {
    ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, radius)
            .build()
            .let {
                MaterialShapeDrawable(it).apply {
                    this.fillColor = fillColor
                    this.strokeColor = strokeColor
                    this.strokeWidth = strokeWidth
                }
            }
            .also { ViewCompat.setBackground(this, it) }
}

/**
 * Returns the root itself when it is a CoordinatorLayout. Otherwise it returns the first
 * CoordinatorLayout found depth-first, or falls back to the root. It yields null when no Activity
 * can be reached from the context.
 */
private fun View.findRootCoordinatorLayout(rootId: Int?): View? {
    return findActivity(context)?.run {
        val rootView = if (rootId == null) {
            findViewById<ViewGroup>(android.R.id.content)
        } else findViewById<ViewGroup>(rootId)
        if (rootView is CoordinatorLayout)
            return@run rootView
        var found: ViewGroup? = null
        // Depth-first search that stops as soon as a CoordinatorLayout has been found
        fun findCoordinatorLayoutIn(group: ViewGroup?) {
            // forEach is inline, so return leaves findCoordinatorLayoutIn. Because found is
            // checked before the current child, an outer level stops at its next child once a
            // nested call has set it.
            group?.children?.forEach {
                if (found is CoordinatorLayout)
                    return
                else if (it is CoordinatorLayout)
                    found = it
                else if (it is ViewGroup)
                    findCoordinatorLayoutIn(it)
            }
        }
        findCoordinatorLayoutIn(rootView)
        // Falling back to the content root still gives the caller a parent when no
        // CoordinatorLayout exists.
        found ?: rootView
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity appears. A chain that ends in a non-wrapper base
 * context, such as the application's, yields null.
 */
private fun findActivity(context: Context): Activity? {
    var iterator = context
    while (iterator is ContextWrapper) {
        if (iterator is Activity) return iterator
        iterator = iterator.baseContext
    }
    return null
}

/**
 * enable() runs first so the state is reset before the greyscale filter and half alpha (128 of
 * 255) are applied. The drawable is filtered as well as the view.
 */
fun ImageView.disable() {
    enable()
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    imageAlpha = 128
    drawable?.disable()
}

/**
 * Restores full alpha and clears the filters on both the view and its drawable, undoing disable().
 */
fun ImageView.enable() {
    clearColorFilter()
    imageAlpha = 255
    drawable?.enable()
}

/**
 * A null style or a null receiver does nothing. Inside this extension, setTextAppearance(styleRes)
 * resolves to the TextView member, because members win over extensions, so it does not recurse.
 * Below API 23 the older (context, style) overload is used.
 */
fun TextView?.setTextAppearance(@StyleRes style: Int?) {
    style?.let { styleRes ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this?.setTextAppearance(styleRes)
        else if (this != null)
            context?.let { setTextAppearance(it, styleRes) }
    }
}

/**
 * Applies the same saturation-0 greyscale filter that ImageView.disable uses, after clearing any
 * existing filter.
 */
fun Drawable.disable() {
    enable()
    ColorMatrix().apply { setSaturation(0f) }
            .let { setColorFilter(ColorMatrixColorFilter(it)) }
}

fun Drawable.enable() = clearColorFilter()

@ColorInt
private fun @receiver:ColorInt Int.getRippleColor(): Int {
    val hsv = FloatArray(3)
    Color.RGBToHSV(Color.red(this), Color.green(this), Color.blue(this), hsv)
    if (hsv[2] < 0.5) hsv[2] = 0.7f else hsv[2] = 0.3f
    hsv[1] = hsv[1] * 0.2f
    return Color.HSVToColor(hsv)
}

@ColorInt
private fun @receiver:ColorInt Int.withAlphaFraction(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
    return ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())
}

@ColorInt
fun @receiver:ColorInt Int.setAlphaOnColor(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
    return ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())
}

// Strongly tinted colours count as dark as well as those with low luminance
fun @receiver:ColorInt Int.isDarkColor(): Boolean {
    // The alpha channel is ignored. Example: (200,120,120) differs by 80 between red and green, so
    // it is dark even though it is light. (240,240,240) has equal channels and luminance near
    // 0.87, so it is not dark.
    val r = Color.red(this)
    val g = Color.green(this)
    val b = Color.blue(this)
    val luminance = ColorUtils.calculateLuminance(this)
    return abs(r - g) >= 50 || abs(g - b) >= 50 || abs(r - b) >= 50 ||
            !(luminance >= 0.5)
}

/**
 * Reads the view's resolved layout direction, which can differ from the locale-based
 * isCurrentLocalRtl.
 */
fun isRtlDirection(view: View): Boolean = View.LAYOUT_DIRECTION_RTL == ViewCompat.getLayoutDirection(view)

/**
 * Resolves the string resource and delegates to the CharSequence overload.
 */
fun View.makeTallanoSnackbar(@StringRes message: Int,
                           duration: Int,
                           rootId: Int? = null): TallanoSnackbar? {
    return makeTallanoSnackbar(resources.getText(message), duration, rootId)
}

fun View.makeTallanoSnackbar(message: CharSequence,
                           duration: Int,
                           rootId: Int? = null): TallanoSnackbar? {
    // Only a context that is itself an Activity works here; wrapped contexts return null, unlike
    // makeTallanoSnackbarOnRootView.
    val parentActivity = context as? Activity ?: return null
    // Looks up the id anywhere in the decor view; no CoordinatorLayout search is made here.
    val viewId = rootId ?: android.R.id.content
    val rootView = parentActivity.window.decorView.findViewById<ViewGroup>(viewId)
    return TallanoSnackbar.make(rootView, message, duration)
}

/**
 * Resolves the string resource and delegates to the CharSequence overload below.
 */
fun View.makeTallanoSnackbarOnRootView(@StringRes message: Int,
                                     duration: Int,
                                     rootId: Int? = null): TallanoSnackbar? {
    return makeTallanoSnackbarOnRootView(resources.getText(message), duration, rootId)
}

fun View.makeTallanoSnackbarOnRootView(message: CharSequence,
                                     duration: Int,
                                     rootId: Int? = null): TallanoSnackbar? {
    // Null here means no Activity was found by unwrapping the context.
    val rootCoordinatorLayout = findRootCoordinatorLayout(rootId) ?: return null
    return TallanoSnackbar.make(rootCoordinatorLayout, message, duration)
}

/**
 * Strings Color.parseColor rejects with IllegalArgumentException, such as "#12", fall back to the
 * theme colour. "#FF0000" parses directly.
 */
fun Context.parseColorOrDefault(color: String?, @AttrRes defaultColorAttr: Int): Int {
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        getColorFromAttribute(defaultColorAttr)
    }
}

/**
 * Passing true follows references, so the returned value holds the final resolved data. Null means
 * the theme does not define the attribute.
 */
fun resolve(context: Context, @AttrRes attrId: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (context.theme.resolveAttribute(attrId, typedValue, true)) {
        typedValue
    } else {
        null
    }
}

fun Context.resolveAttribute(@AttrRes attrId: Int): TypedValue? {
    return resolve(this, attrId)
}

/**
 * The fallback 0 is returned when the attribute is missing or not a colour. recycle must come
 * after the read, because the array cannot be used once recycled.
 */
fun Context.getColorFromAttribute(@AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attrId))
    val color = typedArray.getColor(0, 0)
    typedArray.recycle()
    return color
}

/**
 * getDimensionPixelSize converts to whole pixels and keeps any non-zero size at least one pixel.
 */
fun Context.getDimenFromAttribute(@AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attrId))
    val value = typedArray.getDimensionPixelSize(0, 0)
    typedArray.recycle()
    return value
}

/**
 * The default 1f means a missing alpha attribute leaves colours fully opaque when used with
 * withAlphaFraction.
 */
fun Context.getAlphaFromAttribute(@AttrRes attrId: Int): Float {
    val typedValue = TypedValue()
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attrId))
    val value = typedArray.getFloat(0, 1f)
    typedArray.recycle()
    return value.toFloat()
}

/**
 * A missing attribute gives an empty string rather than null.
 */
fun Context.getStringFromAttribute(@AttrRes attrId: Int): String {
    val typedValue = TypedValue()
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attrId))
    val value = typedArray.getString(0) ?: ""
    typedArray.recycle()
    return value
}

/**
 * Returns 0 when the attribute is missing or is not a resource reference.
 */
fun Context.getResourceFromAttribute(@AttrRes attrId: Int): Int {
    val typedValue = TypedValue()
    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(attrId))
    val resId = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return resId
}

/**
 * Example: if the colour attribute resolves to opaque red and the alpha attribute to 0.5, the
 * result is red with alpha 127.
 */
fun Context.getColorFromAttribute(@AttrRes attrId: Int, @AttrRes alphaId: Int): Int {
    return getColorFromAttribute(attrId).withAlphaFraction(getAlphaFromAttribute(alphaId))
}

/**
 * defaultResId is used only when the theme lacks the attribute.
 */
fun Context.getDrawableFromThemeAttribute(
        @AttrRes attribute: Int,
        defaultResId: Int
): Drawable? {
    val value = resolve(this, attribute)
    return ContextCompat.getDrawable(this, value?.resourceId ?: defaultResId)
}

/**
 * defaultColor is passed to ContextCompat.getColor as a resource id, so it must be a colour
 * resource id, not a colour int.
 */
fun Context.getColorFromThemeAttribute(
        @AttrRes attribute: Int,
        defaultColor: Int
): Int {
    val value = resolve(this, attribute)
    return ContextCompat.getColor(this, value?.resourceId ?: defaultColor)
}

fun Context.getColorFromThemeAttribute(
        @AttrRes colorId: Int,
        @AttrRes alphaId: Int,
        defaultColor: Int
): Int {
    return getColorFromThemeAttribute(colorId, defaultColor)
            .withAlphaFraction(getAlphaFromAttribute(alphaId))
}

/**
 * When the attribute resolves, its dimension is converted with the display metrics; otherwise the
 * given default is returned unchanged.
 */
fun Context.getDimensionFromThemeAttribute(
        @AttrRes attribute: Int,
        defaultValue: Float
): Float {
    var defaultValue = defaultValue
    val value = resolve(this, attribute)
    if (value != null) {
        defaultValue = value.getDimension(resources.displayMetrics)
    }
    return defaultValue
}

fun Context.getDimensionPixelSizeFromThemeAttribute(
        @AttrRes attribute: Int,
        defaultValue: Int
): Int {
    // toInt truncates, so 12.7 becomes 12. getDimenFromAttribute, by contrast, uses the pixel-size
    // conversion.
    return getDimensionFromThemeAttribute(attribute, defaultValue.toFloat()).toInt()
}

/**
 * A null context does nothing. Only the first occurrence of the placeholder is replaced. indexOf
 * gives -1 when the placeholder is absent, and that -1 becomes the span start.
 */
fun Context?.injectIconIntoText(spannable: Spannable, placeHolder: String,
                                iconRes: Int) {
    val context = this ?: return
    val start = spannable.toString().indexOf(placeHolder)
    val end = start + placeHolder.length
    // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the icon span, but text
    // inserted at its end does not.
    spannable.setSpan(IconSpan(context, iconRes), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * The three state sets cover every case: enabled and selected, enabled and unselected, and
 * disabled. Only the selected state uses the reduced alpha; for example, a fraction of 0.2 gives
 * alpha 51.
 */
internal fun Context.getDrawableStateListBaseOnColor(@AttrRes colorAttribute: Int, @FloatRange(from = 0.0, to = 1.0) fractionAlpha: Float): StateListDrawable {
    val color = this.getColorFromAttribute(colorAttribute)
    return StateListDrawable().apply {
        addState(
                intArrayOf(
                        android.R.attr.state_enabled,
                        android.R.attr.state_selected
                ),
                ColorDrawable(
                        ColorUtils.setAlphaComponent(color, (fractionAlpha * 255).toInt())
                )
        )
        addState(
                intArrayOf(
                        android.R.attr.state_enabled,
                        -android.R.attr.state_selected
                ),
                ColorDrawable(color)
        )
        addState(
                intArrayOf(
                        -android.R.attr.state_enabled
                ),
                ColorDrawable(color)
        )
    }
}

/**
 * Returns the bare language code of the primary locale, for example "en". From API 24 the first
 * entry of the locale list is used; before that, the single deprecated locale field.
 */
fun Context.getActiveLocal(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales.get(0).language
    } else {
        resources.configuration.locale.language
    }
}

/**
 * Only the codes fa, ug and ar return true. The check uses the language code alone, not the view
 * layout direction that isRtlDirection reads.
 */
fun Context.isCurrentLocalRtl(): Boolean = getActiveLocal() in arrayOf("fa", "ug", "ar")
