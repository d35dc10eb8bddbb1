package app.ui.drawable

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/** A corner scooped inwards: a quarter circle of [radius] around the corner point, as on a ticket. */
class CardCornerTreatment(private val radius: Float) : CornerTreatment() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, size: Float) {
        val r = radius * interpolation
        shapePath.reset(0f, r, 180f, 180f - angle)
        shapePath.addArc(-r, -r, r, r, 90f, -angle)
    }
}

/** An edge with a half-circle notch of radius [cutSize] cut into its middle. */
class CutEdgeTreatment(private val cutSize: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val r = cutSize * interpolation
        shapePath.lineTo(center - r, 0f)
        shapePath.addArc(center - r, -r, center + r, r, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}

/** The drawable [iconRes] set into text in place of a placeholder. */
class IconSpan(context: Context, @DrawableRes iconRes: Int) : ImageSpan(context, iconRes, ALIGN_BASELINE)
