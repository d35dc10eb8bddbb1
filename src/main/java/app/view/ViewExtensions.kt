/*
 * Extension helpers that toggle a view's enabled flag and visibility, inflate layouts from a
 * context, and load drawables through AppCompatResources. The tinted variant builds on getDrawable
 * here and on View.getColor from ViewResources.
 */
package app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

fun View.disabled() {
    isEnabled = false
}

fun View.enabled() {
    isEnabled = true
}

fun View.enabled(boolean: Boolean) {

    isEnabled = boolean
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Context.inflate(resourceId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    return LayoutInflater.from(this).inflate(resourceId, root, attachToRoot)
}

fun View.getDrawable(res: Int): Drawable? {
    // A view whose context is null yields null instead of a drawable.
    return context?.let { AppCompatResources.getDrawable(it, res) }
}

fun View.getDrawableWithTint(
        @DrawableRes res: Int,
        @ColorRes tintRes: Int,
): Drawable? {
    // The drawable is wrapped so DrawableCompat can apply the tint. A missing drawable or an
    // unresolved color returns null, so a caller never gets an untinted result.
    val drawable = getDrawable(res)?.let { DrawableCompat.wrap(it) } ?: return null
    DrawableCompat.setTint(drawable, getColor(tintRes) ?: return null)
    return drawable
}
