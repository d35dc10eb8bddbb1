package cab.tallano.snappuikit.imagebutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.max
import app.ui.attrs.AttributeIds
import app.ui.drawable.getBackgroundColor
import app.ui.drawable.getColorFromAttribute
import app.ui.drawable.isDarkColor
import app.ui.drawable.setAlphaOnColor

class TallanoImageButton : AppCompatImageButton {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttributeIds.imageButtonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Creates a ripple background for the image button.
     *
     * The ripple color is the resolved tint color at 10% alpha. When the background of the
     * nearest ancestor with an opaque background is dark, the tint is composited with white first.
     *
     * The shape of the ripple is rounded rectangle with corners radius equal to half
     * of the maximum dimension of the image button.
     *
     * @return The ripple drawable, or null when there is no context.
     */
    private fun createRippleBackground(): Drawable? {
        val context = context ?: return null
        val tintColor = ImageViewCompat.getImageTintList(this)?.defaultColor ?: context.getColorFromAttribute(
            AttributeIds.colorControlHighlight
        )

        // A 48x40 px button gives radius 24, so the mask is a pill or a circle.
        val maskDrawableCornerRadius = (max(measuredHeight, measuredWidth) / 2).toFloat()

        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, maskDrawableCornerRadius)
            .build()
        val maskDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        maskDrawable.bounds = Rect(0, 0, x.toInt(), y.toInt())

        // This is null when no ancestor has a non-transparent background color, and colorSurface
        // is used instead.
        val parentView = findOpaqueAncestor(this)
        val parentBackgroundColor = parentView?.getBackgroundColor()
            ?: context.getColorFromAttribute(AttributeIds.colorSurface)

        val rippleColor = if (parentBackgroundColor.isDarkColor()) {
            // Color.WHITE is opaque, so the composite is plain white and dark parents get a white
            // ripple.
            ColorUtils.compositeColors(Color.WHITE, tintColor)
        } else {
            tintColor
        }
        val maskedColor = rippleColor.setAlphaOnColor(0.1f)

        // With null content and a mask, nothing is drawn at rest and the ripple is clipped to the
        // rounded mask.
        return RippleDrawable(
            ColorStateList.valueOf(maskedColor),
            null,
            maskDrawable
        )
    }

    /**
     * Walks up the parents and stops at the first whose background color is non-null and not
     * transparent. Returns null when the parent chain ends.
     */
    private fun findOpaqueAncestor(view: View): View? {
        val parentBackgroundColor = (view.parent as? View)?.getBackgroundColor()
        return if (parentBackgroundColor != null && parentBackgroundColor != Color.TRANSPARENT) {
            view.parent as? View
        } else {
            (view.parent as? View)?.let { findOpaqueAncestor(it) }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The background is rebuilt on each layout because the corner radius depends on the
        // measured size and the color on the current ancestors.
        ViewCompat.setBackground(this, createRippleBackground())
    }
}
