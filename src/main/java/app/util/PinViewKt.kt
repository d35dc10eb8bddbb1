/*
 * Builds the map pin views and their bitmaps. A pin gets its label, a corner radius from the
 * theme, the fixed bottom icon, the caller's icon and a layout direction that follows the locale.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.resources.DrawableIds
import app.ui.drawable.isCurrentLocalRtl
import app.util.PinView

/**
 * copies the pin bitmap into one of doubled height, so that the pin's bottom sits at the vertical center
 */
inline fun PinView.getCenteredBmp(): Bitmap {
    val originalBmp = bitmap
    // Height 2h-1 with the pin drawn at the top; for h = 10 there are 19 rows, the pin fills rows
    // 0 to 9 and row 9 is the middle row.
    val bmp = Bitmap.createBitmap(originalBmp.width, originalBmp.height * 2 - 1, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    canvas.drawBitmap(originalBmp, 0f, 0f, null)
    return bmp
}

fun pinView(ctx: Context, @DrawableRes pinDrawableRes: Int, @AttrRes cornerAttr: Int, label: String): PinView {
    val pinView = PinView(ctx)
    pinView.labelText = label

    val typedValue = TypedValue()
    // cornerAttr must resolve to a dimension resource, since getDimension reads
    // typedValue.resourceId.
    ctx.theme.resolveAttribute(cornerAttr, typedValue, true)
    pinView.setCornerRadius(ctx.resources.getDimension(typedValue.resourceId))

    // A drawable that cannot be loaded is simply left unset.
    AppCompatResources.getDrawable(ctx, DrawableIds.box_recurring_ic_favorite_pin_line)?.also {
        pinView.bottomIcon = it
    }

    AppCompatResources.getDrawable(ctx, pinDrawableRes)?.also {
        pinView.icon = it
    }

    pinView.layoutDirection = if (pinView.context.isCurrentLocalRtl()) {
        View.LAYOUT_DIRECTION_RTL
    } else {
        View.LAYOUT_DIRECTION_LTR
    }

    return pinView
}
