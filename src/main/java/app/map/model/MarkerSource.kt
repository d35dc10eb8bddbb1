/*
 * Lists the three ways a marker image can be supplied; toBitmap branches over exactly these cases,
 * so adding a case needs a new branch there.
 */
package app.map.model

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class MarkerSource {

    data class MarkerResource(
        @param:DrawableRes
        val icon: Int
    ) : MarkerSource()

    data class MarkerBitmap(val bitmap: Bitmap) : MarkerSource()
    data class MarkerDrawable(val drawable: Drawable) : MarkerSource()

}
