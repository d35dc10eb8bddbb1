package cab.tallano.snappuikit.snackbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.ui.attrs.AppId
import app.ui.attrs.AttributeIds
import res.DimenIds
import app.ui.drawable.getDimensionPixelSizeFromThemeAttribute
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.ContentViewCallback

class TallanoSnackbarContentLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

  private var title: TextView? = null
  private var icon: AppCompatImageView? = null
  private var primaryActionButton: MaterialButton? = null
  private var secondaryActionButton: MaterialButton? = null
  private var iconTintColor: Int? = null

  override fun onFinishInflate() {
    super.onFinishInflate()
    title = findViewById(AppId.title)
    icon = findViewById(AppId.icon)
    primaryActionButton = findViewById(AppId.primaryActionButton)
    secondaryActionButton = findViewById(AppId.secondaryActionButton)

    // Theme colorOnSurface is the default tint. It replaces any tint set before inflation
    // finished.
    iconTintColor = MaterialColors.getColor(this, AttributeIds.colorOnSurface)
  }

  /**
   * Set the icon for the snackbar.
   *
   * @param iconRes the resource ID of the icon.
   */
  fun setIcon(@DrawableRes iconRes: Int) {
    val iconDrawable = AppCompatResources.getDrawable(context, iconRes)
    // If the resource does not resolve to a drawable, the icon keeps its previous image and
    // visibility.
    if (iconDrawable != null) {
      icon?.apply {
        setImageDrawable(iconDrawable)
        visibility = VISIBLE
        // The stored tint is reapplied so the new drawable matches any earlier setIconTintColor
        // call.
        iconTintColor?.let { ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it)) }
      }
    }
  }

  /**
   * Set the icon tint color for the snackbar.
   *
   * @param color the color to set for the icon tint.
   */
  fun setIconTintColor(@ColorInt color: Int) {
    // Stored so that a later setIcon reuses this color.
    iconTintColor = color
    icon?.apply {
      ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }
  }

  /**
   * Sets the icon tint color from a color resource.
   *
   * @param colorRes the color resource ID.
   */
  fun setIconTintColorRes(@ColorRes colorRes: Int) {
    setIconTintColor(ContextCompat.getColor(context, colorRes))
  }

  /**
   * Set the primary action button for the snackbar.
   *
   * @param text the text to display on the button.
   * @param isMultiline when true, the button is never moved below the title.
   * @param maxNumberOfLineWhenMultiline the title line count above which the button is moved below the title.
   * @param onClickListener the listener for the button click event.
   */
  fun setPrimaryAction(
    text: CharSequence,
    isMultiline: Boolean = false,
    maxNumberOfLineWhenMultiline: Int,
    onClickListener: View.OnClickListener
  ) {
    primaryActionButton?.visibility = VISIBLE
    primaryActionButton?.text = text
    primaryActionButton?.setOnClickListener(onClickListener)
    layoutTitleWhenMeasured(isMultiline, maxNumberOfLineWhenMultiline)
  }

  /**
   * Sets the text color for the primary action button.
   *
   * @param color the color to set for the primary action button text.
   */
  fun setPrimaryActionButtonTextColor(@ColorInt color: Int) {
    primaryActionButton?.setTextColor(color)
  }

  /**
   * Sets the ripple color for the primary action button.
   *
   * @param color the color state to set for the primary action button ripple.
   */
  fun setPrimaryActionButtonRippleColor(color: ColorStateList) {
    primaryActionButton?.rippleColor = color
  }

  /**
   * Set the secondary action button for the snackbar.
   *
   * @param text the text to display on the button.
   * @param onClickListener the listener for the button click event.
   */
  fun setSecondaryAction(text: CharSequence, onClickListener: View.OnClickListener) {
    // Puts the primary button below the title, at the start of the secondary button. The
    // line-count listener checks isSecondaryActionVisible at layout time, so it leaves these
    // constraints alone if this runs before that pass.
    applySecondaryActionConstraints()
    secondaryActionButton?.visibility = VISIBLE
    secondaryActionButton?.text = text
    secondaryActionButton?.setOnClickListener(onClickListener)
  }

  /**
   * Sets the text color for the secondary action button.
   *
   * @param color the color to set for the secondary action button text.
   */
  fun setSecondaryActionButtonTextColor(@ColorInt color: Int) {
    secondaryActionButton?.setTextColor(color)
  }

  /**
   * Sets the ripple color for the secondary action button.
   *
   * @param color the color state to set for the secondary action button.
   */
  fun setSecondaryActionButtonRippleColor(color: ColorStateList) {
    secondaryActionButton?.rippleColor = color
  }

  /**
   * Sets the title text for the snackbar.
   *
   * @param text the text to set on the snackbar title.
   */
  fun setTitle(text: CharSequence) {
    title?.text = text
  }

  /**
   * Sets the text color for the snackbar title.
   *
   * @param color the color to set for the title text.
   */
  fun setTitleTextColor(@ColorInt color: Int) {
    title?.setTextColor(color)
  }

  /**
   * Sets the text color from a color resource for the snackbar title.
   *
   * @param colorRes the color resource ID.
   */
  fun setTitleTextColorRes(@ColorRes colorRes: Int) {
    setTitleTextColor(ContextCompat.getColor(context, colorRes))
  }

  /**
   * Rearranges the title and the primary action once the title has been laid out.
   *
   * @param isMultiline when true, the button is never moved below the title.
   * @param maxNumberOfLineWhenMultiline the title line count above which the button is moved below the title.
   */
  fun layoutTitleWhenMeasured(isMultiline: Boolean, maxNumberOfLineWhenMultiline: Int) {
    // Does nothing when there is no title view. Each call adds its own one-shot listener.
    title?.let { addGlobalLayoutListener(it, isMultiline, maxNumberOfLineWhenMultiline) }
  }

  private fun addGlobalLayoutListener(
    textView: TextView,
    isMultiline: Boolean,
    maxNumberOfLineWhenMultiline: Int
  ) {
    textView.viewTreeObserver?.addOnGlobalLayoutListener(
      LineCountLayoutListener(
        textView,
        maxNumberOfLineWhenMultiline,
        this,
        isMultiline
      )
    )
  }

  /**
   * GONE and INVISIBLE both count as not visible.
   */
  internal fun isSecondaryActionVisible() = secondaryActionButton?.visibility == VISIBLE

  /**
   * The content has no enter or exit animation of its own.
   */
  override fun animateContentIn(delay: Int, duration: Int) {
    // NO-OP
  }

  override fun animateContentOut(delay: Int, duration: Int) {
    // NO-OP
  }

  private class LineCountLayoutListener(
    private val view: TextView,
    private val maxNumberOfLineWhenMultiline: Int,
    private val layout: TallanoSnackbarContentLayout,
    private val isMultiLineEnabled: Boolean
  ) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
      // Removing itself first makes each listener act once. applyTo changes layout params and
      // triggers another layout pass, so a listener left in place would rebuild the constraints on
      // every pass.
      view.viewTreeObserver?.removeOnGlobalLayoutListener(this)

      // lineCount is only valid after the title has been laid out, which is why this runs from a
      // layout listener. Example: with a max of 2, a 3-line title, no secondary button and
      // isMultiLineEnabled false, the button moves below the title. With a 2-line title it stays
      // in one row. When the secondary button is visible, neither branch runs and the constraints
      // from setSecondaryAction stay.
      when {
        view.lineCount > maxNumberOfLineWhenMultiline &&
          !layout.isSecondaryActionVisible() && !isMultiLineEnabled ->
          layout.applyMultiLineConstraints()

        !layout.isSecondaryActionVisible() -> layout.applySingleLineConstraints()
      }
    }
  }

  private fun applyMultiLineConstraints() {
    // Cloning keeps every constraint not touched below. applyTo then rewrites the children's
    // params in place.
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)

    val buttonMarginTop = context.resources
      .getDimensionPixelSize(DimenIds.snackbar_content_view_button_margin_top)

    // Theme spacing value, with the dimen resource passed as the fallback.
    val snackbarActionTopMargin =
      context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceXSmall, buttonMarginTop)

    constraintSet.apply {
      // The title takes the full width, and the icon and title lose their bottom links so the
      // title can grow downward. The button is pinned under it, at the end, and to the parent
      // bottom.
      connect(AppId.title, ConstraintSet.END, id, ConstraintSet.END)
      clear(AppId.icon, ConstraintSet.BOTTOM)
      clear(AppId.title, ConstraintSet.BOTTOM)
      connect(
        AppId.primaryActionButton,
        ConstraintSet.END,
        id,
        ConstraintSet.END
      )
      connect(
        AppId.primaryActionButton,
        ConstraintSet.TOP,
        AppId.title,
        ConstraintSet.BOTTOM,
        snackbarActionTopMargin
      )
      connect(
        AppId.primaryActionButton,
        ConstraintSet.BOTTOM,
        id,
        ConstraintSet.BOTTOM
      )
    }
    constraintSet.applyTo(this)
  }

  private fun applySingleLineConstraints() {
    val buttonMarginEnd = context.resources
      .getDimensionPixelSize(DimenIds.snackbar_content_view_button_margin_end)

    val snackbarActionStartMargin =
      context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceLarge, buttonMarginEnd)

    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.apply {
      // Icon is centered vertically on the title by tying its top and bottom to the title's.
      connect(
        AppId.icon,
        ConstraintSet.TOP,
        AppId.title,
        ConstraintSet.TOP
      )
      connect(
        AppId.icon,
        ConstraintSet.BOTTOM,
        AppId.title,
        ConstraintSet.BOTTOM
      )
      // Title ends at the button's start with a gap, so long text wraps before the button instead
      // of running under it.
      connect(
        AppId.title,
        ConstraintSet.END,
        AppId.primaryActionButton,
        ConstraintSet.START,
        snackbarActionStartMargin
      )
      connect(
        AppId.title,
        ConstraintSet.START,
        AppId.icon,
        ConstraintSet.END
      )
      connect(
        AppId.title,
        ConstraintSet.TOP,
        id,
        ConstraintSet.TOP
      )
      connect(
        AppId.title,
        ConstraintSet.BOTTOM,
        id,
        ConstraintSet.BOTTOM
      )
      // All four sides are cleared before reconnecting, so a top-to-title-bottom link left by the
      // multi-line or secondary layout cannot survive.
      clear(AppId.primaryActionButton, ConstraintSet.BOTTOM)
      clear(AppId.primaryActionButton, ConstraintSet.TOP)
      clear(AppId.primaryActionButton, ConstraintSet.END)
      clear(AppId.primaryActionButton, ConstraintSet.START)
      connect(
        AppId.primaryActionButton,
        ConstraintSet.END,
        id,
        ConstraintSet.END
      )
      connect(
        AppId.primaryActionButton,
        ConstraintSet.TOP,
        id,
        ConstraintSet.TOP
      )
      connect(
        AppId.primaryActionButton,
        ConstraintSet.BOTTOM,
        id,
        ConstraintSet.BOTTOM
      )
    }
    constraintSet.applyTo(this)
  }

  private fun applySecondaryActionConstraints() {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    val buttonMarginEnd = context.resources
      .getDimensionPixelSize(DimenIds.snackbar_content_view_button_margin_end)

    val snackbarActionStartMargin =
      context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceLarge, buttonMarginEnd)

    val buttonMarginTop = context.resources
      .getDimensionPixelSize(DimenIds.snackbar_content_view_button_margin_top)

    val snackbarActionTopMargin =
      context.getDimensionPixelSizeFromThemeAttribute(AttributeIds.spaceXSmall, buttonMarginTop)

    constraintSet.apply {
      connect(AppId.title, ConstraintSet.END, id, ConstraintSet.END)
      clear(AppId.icon, ConstraintSet.BOTTOM)
      clear(AppId.title, ConstraintSet.BOTTOM)
      connect(
        AppId.primaryActionButton,
        ConstraintSet.END,
        AppId.secondaryActionButton,
        ConstraintSet.START,
        snackbarActionStartMargin
      )
      connect(
        AppId.primaryActionButton,
        ConstraintSet.TOP,
        AppId.title,
        ConstraintSet.BOTTOM,
        snackbarActionTopMargin
      )
      connect(
        AppId.primaryActionButton,
        ConstraintSet.BOTTOM,
        id,
        ConstraintSet.BOTTOM
      )
    }
    constraintSet.applyTo(this)
  }

  companion object {
    internal const val MIN_LINE_TO_BREAK_PRIMARY_BUTTON_DOWN = 2
  }

  init {
    // The constraint sets above connect children to this layout's own id.
    id = View.generateViewId()
  }
}
