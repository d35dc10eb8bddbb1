package cab.tallano.snappuikit.loading

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.withStyledAttributes
import androidx.core.widget.ImageViewCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.color.MaterialColors
import app.ui.attrs.AttributeIds
import app.ui.attrs.DrawableRes2
import app.ui.attrs.StyleableRes2

/**
 * A loading image view that shows an animated vector drawable and allows
 * the developer to modify its tint color.
 *
 * @param context The context the view runs in.
 * @param attrs The attributes for the view.
 * @param defStyle The default style for the view.
 */
class TallanoLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * The tint color for the loading drawable.
     */
    private var tint: ColorStateList? = null

    /**
     * The tint must be resolved at construction so that startAnimation, which can run on any
     * visibility change, already has a value to apply.
     */
    init {
        initTint(attrs, defStyle)
    }

    /**
     * Initializes the tint for the loading drawable from the styles and attributes.
     *
     * @param attrs The attributes for the view.
     * @param defStyle The default style for the view.
     */
    private fun initTint(attrs: AttributeSet?, defStyle: Int) = context.withStyledAttributes(
        attrs,
        StyleableRes2.TallanoLoading,
        defStyle,
        0
    ) {
        // Falls back to the theme's colorPrimary when no tallanoLoadingTint is set, so after init
        // the tint is never null and is always applied.
        tint = getColorStateList(StyleableRes2.TallanoLoading_tallanoLoadingTint)
            ?: ColorStateList.valueOf(MaterialColors.getColor(this@TallanoLoading, AttributeIds.colorPrimary))
    }

    /**
     * Starts the animation of the loading drawable and applies the specified tint.
     */
    fun startAnimation() {
        tint?.let {
            ImageViewCompat.setImageTintList(this, it)
        }

        // Each start builds a new drawable instead of restarting the old one. If create returns
        // null, the image is cleared and nothing starts.
        val drawable = AnimatedVectorDrawableCompat.create(context, DrawableRes2.avd_anim)
        // setImageDrawable returns Unit, so the start below uses the local drawable val, not the
        // view's drawable getter.
        setImageDrawable(drawable).apply {
            drawable?.start()
        }
    }

    /**
     * Stops the animation of the loading drawable.
     */
    fun stopAnimation() {
        (drawable as? AnimatedVectorDrawableCompat)?.stop()
    }

    /**
     * Called when the visibility of the view changes.
     *
     * @param changedView The view whose visibility changed.
     * @param visibility The new visibility of the view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be an ancestor, so this also reacts when a parent is shown or hidden.
        // Each VISIBLE call replaces the drawable and starts it from the beginning.
        if (visibility == VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}
