/*
 * Builds Spannables by putting color, typeface or absolute-size spans over one substring of a
 * text. Also gives Context and View shortcuts for colors, dimensions, fonts, strings and theme
 * color attributes. The View lookups fall back to null or a default when the view has no context.
 * Color strings parse to null or a fallback when parsing fails.
 */
package app.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.color.MaterialColors
import app.text.TypefaceSpan

fun changeColorAndFont(fulltext: String, subtext: String, color: Int, typeFace: Typeface?): Spannable {
    // Only the first occurrence is styled. For example, fulltext "a b a" with subtext "a" gives i
    // = 0 and a span from 0 to 1, so the second "a" stays plain. When the subtext is absent, the
    // text comes back unstyled.
    val i = fulltext.indexOf(subtext)
    val sb = SpannableStringBuilder(fulltext)

    if (i >= 0) {
        sb.setSpan(ForegroundColorSpan(color), i, i + subtext.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(TypefaceSpan("", typeFace), i, i + subtext.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    return sb
}

fun changeFontSize(fulltext: String, subtext: String, fontSize: Int): Spannable {
    val i = fulltext.indexOf(subtext)
    val sb = SpannableStringBuilder(fulltext)
    if (i >= 0) {
        // With a single int argument, AbsoluteSizeSpan reads fontSize as pixels.
        sb.setSpan(
            AbsoluteSizeSpan(fontSize),
            i,
            i + subtext.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return sb
}

fun changeFontAndSize(fulltext: String, subtext: String, fontSize: Int, typeFace: Typeface?): Spannable {
    val i = fulltext.indexOf(subtext)
    val sb = SpannableStringBuilder(fulltext)

    if (i >= 0) {
    sb.setSpan(
        AbsoluteSizeSpan(fontSize),
        i,
        i + subtext.length,
        SPAN_EXCLUSIVE_EXCLUSIVE
    )

        sb.setSpan(TypefaceSpan("", typeFace), i, i + subtext.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    return sb
}

@ColorInt
fun Context.getContextCompatColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDimensionPixelSize(dimenRes: Int): Int {
    return resources.getDimensionPixelSize(dimenRes)
}

fun Context.getFont(@FontRes fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

/**
 * Members take precedence over extensions, so this call resolves to the Resources member method.
 */
fun Resources.getDimensionPixelSize(id: Int) : Int {
    return getDimensionPixelSize(id)
}

@JvmOverloads
fun View.getString(id: Int, fallback: String = ""): String {
    return this.context?.resources?.getString(id) ?: fallback
}

fun View.getString(id: Int, vararg formatArgs: Any): String {
    return this.context?.resources?.getString(id, *formatArgs) ?: ""
}

fun View.getString(id: Int, formatArgs: Array<Any>, fallback: String = ""): String {
    return this.context?.resources?.getString(id, *formatArgs) ?: fallback
}

fun View.getFont(@FontRes id: Int): Typeface? {
    return context.getFont(id)
}

fun View.getStringArray(id: Int, fallback: Array<String> = emptyArray()): Array<String> {
    return this.context?.resources?.getStringArray(id) ?: fallback
}

@ColorInt
fun View.getColorAttribute(@AttrRes attrResId: Int, @ColorInt default: Int = -1): Int = try {
    MaterialColors.getColor(this, attrResId, default)
} catch (_: Exception) {
    -1
}

@ColorInt
fun Context.getColorAttribute(@AttrRes attrResId: Int, @ColorInt default: Int = -1): Int = try {
    MaterialColors.getColor(this, attrResId, default)
} catch (_: Exception) {
    -1
}

fun toColorOrNull(colorString: String?): Int? {
    // Null input returns null straight away. Strings that parseColor rejects throw, and that
    // exception becomes null.
    colorString ?: return null
    return try {
        Color.parseColor(colorString)
    } catch (_: Exception) {
        null
    }
}

fun toColorOrFallback(colorString: String?, fallback: Int): Int =
    toColorOrNull(colorString) ?: fallback

@ColorInt
fun View.getColor(@ColorRes res: Int): Int? {
    // Checking the context first makes a detached view yield null.
    context ?: return null
    return context.getContextCompatColor(res)
}
