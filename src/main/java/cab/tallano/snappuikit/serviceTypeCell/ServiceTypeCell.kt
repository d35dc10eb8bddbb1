package cab.tallano.snappuikit.serviceTypeCell

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.drawable.getDrawableStateListBaseOnColor
import cab.tallano.snappuikit.R
import cab.tallano.snappuikit.badgedImageButton.BadgedImageButton
import com.google.android.material.textview.MaterialTextView

/**
 *
 * [ServiceTypeCell] is a customizable cell component used for displaying service types in a
 * list or grid format.
 *
 * The default style for this component is defined by [R.attr.serviceTypeCellStyle].
 *
 */
class ServiceTypeCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.serviceTypeCellStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays 0 until showLoadingView inflates the stub.
     */
    private var loadingViewId: Int = 0
    private val surfaceAlpha = 0.928f

    /**
     * Read only on the first successful showLoadingView call. Changing it after the loading view
     * has been inflated has no effect.
     */
    @get:LayoutRes
    var loadingViewResource: Int? = null

    init {
        // Attaching the layout to this cell must come first, since every later lookup by id
        // searches these children.
        LayoutInflater.from(context).inflate(R.layout.layout_service_type_cell, this)
        findViewById<View>(R.id.back_view).background =
            context.getDrawableStateListBaseOnColor(R.attr.colorSurface, surfaceAlpha)
        // Runs after inflation because the apply methods and the setEnabled override touch child
        // views.
        initAttrs(attrs, defStyleAttr)
        // Clicks on the icon button are reported as clicks of the whole cell.
        findViewById<BadgedImageButton>(R.id.service_type_icon_iv).setOnClickListener { callOnClick() }
    }

    private fun applyBackgroundAttr(typedArray: TypedArray) {
        val backgroundId = typedArray.getResourceId(R.styleable.ServiceTypeCell_background, 0)
        background = AppCompatResources.getDrawable(context, backgroundId)
    }

    private fun applyDefaultIconAttr(typedArray: TypedArray) {
        val defaultIconResId =
            typedArray.getResourceId(R.styleable.ServiceTypeCell_defaultIcon, 0)
        // A missing attribute gives 0, and setBackgroundResource(0) leaves the icon with no
        // background.
        setDefaultIcon(defaultIconResId)
    }

    /**
     * This method delegates the icon loading of [ServiceTypeCell] to any other loader of image, like Glide or etc...
     *
     * @param delegate provides you a [ImageView] as a parameter, so you can customize the loading of it your own way.
     */
    fun delegateIconLoading(delegate: (ImageView) -> Unit) {
        // The delegate runs right away, in the caller's thread, on the icon view itself.
        delegate(findViewById<BadgedImageButton>(R.id.service_type_icon_iv) as ImageView)
    }

    private fun applyDescriptionAttr(typedArray: TypedArray) {
        val serviceTypeValue = typedArray.getString(R.styleable.ServiceTypeCell_description_Text)
        setDescriptionText(serviceTypeValue ?: "")
    }

    private fun applyDescriptionColorAttr(typedArray: TypedArray) = applyColorAttr(
        typedArray,
        R.styleable.ServiceTypeCell_descriptionTextColor,
        ::setDescriptionTextColor,
        ::setDescriptionTextColor
    )

    private fun applyInformationAttr(typedArray: TypedArray) {
        val serviceTypeValue = typedArray.getString(R.styleable.ServiceTypeCell_information_text) ?: ""
        // A missing attribute and an empty string are treated the same way: the information view
        // is hidden and the enabled state is left unchanged.
        if (serviceTypeValue.isEmpty()) {
            hideInformationView()
        } else {
            // A cell with an information text is shown disabled
            isEnabled = false
            // showInformationView also disables the information text on its own, whatever the
            // cell's state.
            showInformationView()
            setInformationText(serviceTypeValue)
        }
    }

    private fun applyInformationColorAttr(typedArray: TypedArray) = applyColorAttr(
        typedArray,
        R.styleable.ServiceTypeCell_informationTextColor,
        ::setInformationTextColor,
        ::setInformationTextColor
    )

    private fun applyTitleAttr(typedArray: TypedArray) {
        val serviceTypeValue = typedArray.getString(R.styleable.ServiceTypeCell_title_Text)
        setTitleText(serviceTypeValue ?: "")
    }

    private fun applyTitleColorAttr(typedArray: TypedArray) = applyColorAttr(
        typedArray,
        R.styleable.ServiceTypeCell_titleTextColor,
        ::setTitleTextColor,
        ::setTitleTextColor
    )

    /**
     * Calling this again reapplies the style attributes. It can disable the cell but never
     * re-enables it, since an empty information text only hides the view.
     */
    fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ServiceTypeCell,
            defStyleAttr,
            0
        )
        applyBackgroundAttr(typedArray)
        applyDefaultIconAttr(typedArray)
        applyTitleAttr(typedArray)
        applyTitleColorAttr(typedArray)
        applyDescriptionAttr(typedArray)
        applyDescriptionColorAttr(typedArray)
        // May call setEnabled(false), which also disables the three text views through the
        // override.
        applyInformationAttr(typedArray)
        applyInformationColorAttr(typedArray)
        // The typed array must not be read after recycling, so every apply call stays above this
        // line.
        typedArray.recycle()
    }

    /**
     *  Applies a color attribute of the given typed array.
     *
     *  @param typedArray The attribute set.
     *  @param colorId Id of the Color attribute for the desired color.
     *  @param applyColorStateList a lambda method which takes a [ColorStateList] type as a parameter
     *      to set it into the target color setter method.
     *  @param applyColor a lambda method which takes a [ColorInt] type as a parameter
     *      to set it into the target color setter method.
     */
    private fun applyColorAttr(
        typedArray: TypedArray,
        @StyleableRes colorId: Int,
        applyColorStateList: (colorStateList: ColorStateList) -> Unit,
        applyColor: (color: Int) -> Unit
    ) {
        // Retrieve the resource id of color. It can be a color string code or a color resource
        val colorResId = typedArray.getResourceId(colorId, 0)
        // A literal color code has no resource id, and an unset attribute applies nothing.
        if (colorResId == 0) {
            if (typedArray.hasValue(colorId)) applyColor(typedArray.getColor(colorId, 0))
            return
        }

        // Retrieve the value out of the given color resource
        val typedValue = TypedValue()
        // resolveRefs is true, so references are followed and the type checked below is that of
        // the final value.
        resources.getValue(colorResId, typedValue, true)

        // A value type matching none of the branches applies nothing, so the text keeps the color
        // from the layout.
        when (typedValue.type) {
            // Color type ids are ether this value or falls between
            // [TypedValue.TYPE_FIRST_COLOR_INT] and [TypedValue.TYPE_LAST_COLOR_INT] range
            TypedValue.TYPE_ATTRIBUTE -> {
                applyColor(typedArray.getColor(colorId, 0))
            }
            // When the given resource is saved as a color state list in a file.
            TypedValue.TYPE_REFERENCE, TypedValue.TYPE_STRING -> {
                ContextCompat.getColorStateList(context, colorResId)?.let(applyColorStateList)
            }
            in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> {
                applyColor(ContextCompat.getColor(context, colorResId))
            }
        }
    }

    /**
     *  Removes all the badges from each side of icon view.
     *  To show the badges, call [showBadgeOnIcon] method.
     */
    fun removeIconBadges() {
        findViewById<BadgedImageButton>(R.id.service_type_icon_iv).removeAllIcons()
    }

    /**
     *  Sets description.
     *
     *  @param text Appearing text.
     */
    fun setDescriptionText(text: CharSequence) {
        findViewById<MaterialTextView>(R.id.description_tv).text = text
    }

    /**
     * Overload of [setDescriptionTextColor], in order to provide a way to use multiple textColors
     * meaning, app can use a color state list for different title color states, where the ServiceTypeCell manages
     * the color state for 'selected', 'activated' and 'disabled'
     */
    fun setDescriptionTextColor(color: ColorStateList) {
        findViewById<MaterialTextView>(R.id.description_tv).setTextColor(color)
    }

    /**
     *  Sets description text color.
     *
     *  @param color Int type color.
     */
    fun setDescriptionTextColor(@ColorInt color: Int) {
        findViewById<MaterialTextView>(R.id.description_tv).setTextColor(color)
    }

    /**
     *  Override method of [setEnabled], in order to provide a way to define disabled cells
     */
    override fun setEnabled(enabled: Boolean) {
        // Also reached during initAttrs; the children exist by then because inflation runs first.
        super.setEnabled(enabled)
        // Passes the enabled state on to the text views, so they show their disabled color state
        // when this layout is disabled.
        findViewById<MaterialTextView>(R.id.title_tv).isEnabled = enabled
        findViewById<MaterialTextView>(R.id.description_tv).isEnabled = enabled
        findViewById<MaterialTextView>(R.id.information_tv).isEnabled = enabled
    }

    /**
     *  Sets information text.
     *
     *  @param info: Information text as a [CharSequence]
     */
    fun setInformationText(info: CharSequence) {
        findViewById<MaterialTextView>(R.id.information_tv).apply {
            text = info
            // Unlike showInformationView, this shows the view without changing its enabled state.
            visibility = VISIBLE
        }
    }

    /**
     *  Hides information view.
     */
    fun hideInformationView() {
        findViewById<MaterialTextView>(R.id.information_tv).visibility = GONE
    }

    /**
     * Overload of [setInformationTextColor], in order to provide a way to use multiple textColors
     * meaning, app can use a color state list for different information text color states, where the ServiceTypeCell manages
     * the color state for 'selected', 'activated' and 'disabled'
     */
    fun setInformationTextColor(textColor: ColorStateList) {
        findViewById<MaterialTextView>(R.id.information_tv).setTextColor(textColor)
    }

    /**
     *  Sets information text's color.
     *
     *  @param color Int type color.
     */
    fun setInformationTextColor(@ColorInt color: Int) {
        findViewById<MaterialTextView>(R.id.information_tv).setTextColor(color)
    }

    /**
     * Override method of [setSelected], in order to provide a way to show cells selection state visually,
     * by passing the selection state on to the back view.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The state list drawable set on back_view in init changes its look when the selection
        // changes.
        findViewById<View>(R.id.back_view).isSelected = selected
    }

    /**
     *  Adds and shows sub value text.
     *
     *  @param subValue Appearing text.
     */
    fun setSubValue(subValue: CharSequence) {
        findViewById<MaterialTextView>(R.id.sub_value_tv).text = subValue
    }

    /**
     *  Sets title.
     *
     *  @param text Appearing text.
     */
    fun setTitleText(text: CharSequence) {
        findViewById<MaterialTextView>(R.id.title_tv).text = text
    }

    /**
     * Overload of [setTitleTextColor], in order to provide a way to use multiple textColors
     * meaning, app can use a color state list for different title color states, where the ServiceTypeCell manages
     * the color state for 'selected', 'activated' and 'disabled'
     */
    fun setTitleTextColor(color: ColorStateList) {
        findViewById<MaterialTextView>(R.id.title_tv).setTextColor(color)
    }

    /**
     *  Sets title text color.
     *
     *  @param color Int type color.
     */
    fun setTitleTextColor(@ColorInt color: Int) {
        findViewById<MaterialTextView>(R.id.title_tv).setTextColor(color)
    }

    /**
     *  setValue sets cell's main sub-title if is needed.
     *
     *  @param value Input text.
     */
    fun setValue(value: CharSequence) {
        findViewById<MaterialTextView>(R.id.value_tv).text = value
    }

    /**
     *  Shows badge on each side of icon's view.
     *  To remove the badges, call [removeIconBadges] method.
     */
    fun showBadgeOnIcon(
        @DrawableRes startIconId: Int = 0,
        @DrawableRes topIconId: Int = 0,
        @DrawableRes endIconId: Int = 0,
        @DrawableRes bottomIconId: Int = 0
    ) {
        findViewById<BadgedImageButton>(R.id.service_type_icon_iv).apply {
            setCompoundDrawablesWithIntrinsicBounds(startIconId, topIconId, endIconId, bottomIconId)
        }
    }

    /**
     *  Shows the information view in its disabled state.
     */
    fun showInformationView() {
        findViewById<MaterialTextView>(R.id.information_tv).apply {
            visibility = VISIBLE
            isEnabled = false
        }
    }

    /**
     * Sets Default icon of the cell.
     *
     * @param resourceId Id of the given drawable resource
     */
    fun setDefaultIcon(@DrawableRes resourceId: Int) {
        // The icon is set as the button's background, so an image loaded through
        // delegateIconLoading is drawn over it.
        findViewById<BadgedImageButton>(R.id.service_type_icon_iv).setBackgroundResource(resourceId)
    }

    /**
     * showLoadingView inflates [loadingViewResource] into the [ViewStub] only once, keeping the id of the
     * inflated view in [loadingViewId], and afterwards just shows the already inflated loading view.
     */
    fun showLoadingView() {
        // A non-zero id means the stub has already been inflated. The stub then leaves the
        // hierarchy, so R.id.loading_vs can no longer be found and the later calls look up the
        // inflated view by this id.
        if (loadingViewId != 0) {
            findViewById<View>(loadingViewId)?.visibility = VISIBLE
        } else {
            loadingViewResource?.let {
                val loadingVs = findViewById<ViewStub>(R.id.loading_vs)
                loadingVs.layoutResource = it
                // The generated id is never 0, so 0 can keep meaning "not inflated yet". It also
                // becomes the id of the inflated root view.
                loadingViewId = View.generateViewId()
                loadingVs.inflatedId = loadingViewId
                // Making the stub visible is what inflates it. When loadingViewResource is null,
                // nothing is inflated and the id stays 0, so a later call with a resource set
                // still inflates.
                loadingVs.visibility = VISIBLE
            }
        }
    }

    /**
     * hideLoading hides the loadingView from view hierarchy if it was initialized, else it won't do anything
     */
    fun hideLoading() {
        // Before any inflation this looks up id 0. The safe call skips a null result, so hiding
        // before showing does nothing.
        findViewById<View>(loadingViewId)?.visibility = GONE
    }
}
