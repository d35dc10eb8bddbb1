/*
 * Shows a selectable feedback chip whose border and fill follow the view's selected state. onBind
 * stores the model and builds a MaterialShapeDrawable from theme attributes. Only then does it set
 * isSelected, so the drawable's state lists pick the matching colors. When the boolean passed to
 * buildBackground is true, the error color replaces the primary color for the selected stroke and
 * fill. onClick passes the bound model, possibly null, to onItemClick.
 */
package app.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import app.databinding.BoxCellFeedbackBinding
import app.resources.AttrIds
import app.resources.LayoutIds
import app.ui.adapter.BindableItem
import app.ui.drawable.getDimenFromAttribute
import app.view2.BaseBindingView
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.valdetia.passenger.data.response.Feedback

class FeedbackCell : BaseBindingView<BoxCellFeedbackBinding>, BindableItem<Feedback> {

    companion object

    var onItemClick: ((Feedback?) -> Unit)? = null

    constructor(context: Context) : super(context)

    override fun layout(): Int {
        return LayoutIds.box_cell_feedback
    }

    fun onClick() {
        onItemClick?.invoke(binding.feedback)
    }

    override fun onBind(model: Feedback, position: Int, payload: Any?) {
        binding.feedback = model
        binding.text.background = buildBackground(binding.text, model.isWeakness)
        binding.text.isSelected = model.selected
    }

    fun buildBackground(view: View, isWeakness: Boolean): Drawable {

        val colorPrimary = AttrIds.colorPrimary
        // This is the selected stroke color. The unselected stroke always uses
        // colorOnSurfaceVariant (colorPrimary120), whatever the boolean.
        var colorPrimary40 = MaterialColors.getColor(
            view,
            colorPrimary
        )
        var colorPrimary120 = MaterialColors.getColor(
            view,
            AttrIds.colorOnSurfaceVariant
        )
        // The selected fill is the same primary color with its alpha channel replaced by 40 out of
        // 255, giving a faint tint. The unselected fill is transparent.
        var colorPrimary_40 = withAlpha(
            MaterialColors.getColor(
                view,
                colorPrimary
            ), 40
        )

        if (isWeakness) {
            val colorError = AttrIds.colorError
            colorPrimary40 = MaterialColors.getColor(
                view,
                colorError
            )
            colorPrimary_40 = withAlpha(
                MaterialColors.getColor(
                    view,
                    colorError
                ), 40
            )
        }

        // Corner radius and stroke width are read from theme attributes, so they follow the active
        // theme. Both are converted to float for the shape APIs.
        val radius = view.context.getDimenFromAttribute(
            AttrIds.cornerRadiusSmall
        )
        val borderWidth = view.context.getDimenFromAttribute(
            AttrIds.borderSizeSmall
        )

        val shapeAppearance = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, radius.toFloat())
            .build()

        return MaterialShapeDrawable(shapeAppearance).apply {
            setStrokeColor(
                createStateColorList(
                    colorPrimary40,
                    colorPrimary120
                )
            )
            strokeWidth = borderWidth.toFloat()
            fillColor = createStateColorList(colorPrimary_40, Color.TRANSPARENT)
        }
    }

    /**
     * States are matched in order, so a selected view gets the first color and any view without
     * state_selected gets the second. The minus sign marks the state as one that must be absent.
     */
    fun createStateColorList(
        @ColorInt selected: Int,
        @ColorInt unselected: Int
    ): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ),
            intArrayOf(selected, unselected)
        )
    }

    @ColorInt
    fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 100) alpha: Int): Int {
        // The source alpha is dropped. For example, withAlpha(0xFF112233.toInt(), 40) returns
        // argb(40, 0x11, 0x22, 0x33), with the alpha value passed to Color.argb unscaled.
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    constructor(
        context: Context,
        onItemClick: ((Feedback?) -> Unit)?
    ) : super(context) {
        this.onItemClick = onItemClick
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
