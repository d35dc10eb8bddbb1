/*
 * Turns any marker source into a Bitmap: a bitmap is returned as is, a drawable must be a
 * BitmapDrawable or the cast throws, and a resource id is decoded through the context's resources.
 */
package app.map.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

fun MarkerSource.toBitmap(context: Context): Bitmap {
    return when (this) {
        is MarkerSource.MarkerBitmap -> this.bitmap
        is MarkerSource.MarkerDrawable -> (this.drawable as BitmapDrawable).bitmap
        is MarkerSource.MarkerResource -> BitmapFactory.decodeResource(
            context.resources,
            this.icon
        )
    }
}
