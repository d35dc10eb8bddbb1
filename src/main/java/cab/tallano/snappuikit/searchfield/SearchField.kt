package cab.tallano.snappuikit.searchfield

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.customview.widget.ExploreByTouchHelper
import app.badge.BadgeDrawable
import app.badge.BadgeHost
import app.badge.BadgeStyler
import cab.tallano.snappuikit.TallanoButton
import uikit.R
import app.ui.drawable.getColorFromAttribute
import app.ui.drawable.getDimenFromAttribute
import app.ui.drawable.isCurrentLocalRtl

/**
 * [SearchField] is an autonomous input field that has additional functionality.
 *
 * @property startButtonIcon A [Drawable] which is attached at the start of the [SearchField].
 * @property startButtonText A [String] which is attached at the start of the [SearchField].
 * @property startButtonTextAppearance [StyleRes] which has properties to style the [SearchField].
 */
@SuppressLint("RestrictedApi")
class SearchField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.searchFieldInputStyle) : LinearLayout(context, attrs, defStyleAttr), BadgeHost {

    private var startButtonText: String? = null
    private var startButtonIcon: Drawable? = null
    private var startButtonTextAppearance: Int = 0
    private var onClearButtonClickListener: OnClickListener? = null
    private var onEndIconClickListener: OnClickListener? = null
    private var onEditTextAccessibilityClickListener: OnClickListener? = null
    /**
     * End icon checks compare by reference with this one instance, so the clear icon must always
     * be set from this field.
     */
    private val closeIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_close)
    private var savedEndIcon: Drawable? = null
    private var iconContentDescription: String? = null
    private var badgeCount: Int? = null
    private var badgeVisible: Boolean = false
    private var badgeDrawable: BadgeDrawable? = null
    private val badgeHelper: BadgeStyler = BadgeStyler(this)
    private var accessibilityHelper: AccessibilityHelper? = null
    private var textWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Unused function
        }

        override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
            seq?.let {
                if (it.isEmpty()) restoreEndIcon() else {
                    // Slot 2 of compoundDrawablesRelative is the end drawable.
                    val currentEndIcon = editText.compoundDrawablesRelative.getOrNull(2)
                    // Only a non-clear icon is saved, so the clear icon never overwrites it.
                    // Example: a badge is at the end and "a" is typed, so the badge is saved and
                    // the clear icon shown. Typing "b" keeps the badge saved. Deleting all text
                    // brings the badge back.
                    if (currentEndIcon != closeIcon) {
                        savedEndIcon = currentEndIcon
                    }
                    showClearIcon()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Unused function
        }
    }

    /**
     * The main text field of [SearchField].
     */
    val editText = AppCompatEditText(context, attrs, defStyleAttr)

    /**
     * Start Button is a TallanoUIKit button that resides at the start of [SearchField].
     */
    private val startButton = TallanoButton(context, null, R.attr.searchFieldButtonStyle)

    /**
     * A divider view placed between [startButton] and [editText].
     */
    private val divider = View(context).apply {
        isVisible = false
    }

    /**
     * [SearchField] function that accepts an [OnClickListener], and sets it as a click
     * listener for [editText].
     *
     * @param onViewClickListener [OnClickListener].
     */
    fun setOnEditTextClickListener(onViewClickListener: OnClickListener?) {
        editText.setOnClickListener(onViewClickListener)
    }

    /**
     * [SearchField] function that modifies [SearchField]'s `imeOptions` property by
     * modifying [editText]'s `imeOptions` property.
     *
     * @param options The desired `imeOptions`.
     */
    fun setImeOptions(options: Int) {
        editText.imeOptions = options
    }

    /**
     * [SearchField] function which modifies the `inputType` of [editText].
     *
     * @param inputType The int representing the type of the input.
     */
    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    /**
     * [SearchField] function that modifies the hint text of [editText] by accepting an
     * Android `String` resource.
     *
     * @param resId [StringRes] Android hint text resource.
     */
    fun setHint(@StringRes resId: Int) {
        editText.setHint(resId)
    }

    /**
     * [SearchField] function that modifies the hint text of [editText] by accepting a
     * [String].
     *
     * @param hint [String] hint text.
     */
    fun setHint(hint: String) {
        editText.hint = hint
    }

    /**
     * [SearchField] function that accepts an [OnClickListener] and sets it as the
     * clear button OnClickListener.
     *
     * @param onViewClickListener [OnClickListener].
     */
    fun setOnClearButtonClicked(onViewClickListener: OnClickListener) {
        onClearButtonClickListener = onViewClickListener
    }

    /**
     * [SearchField] function that accepts an [OnClickListener] and sets it as the
     * [editText]'s accessibility click listener.
     *
     * @param accessibilityClickListener [OnClickListener].
     */
    fun setOnEditTextAccessibilityClickListener(accessibilityClickListener: OnClickListener) {
        onEditTextAccessibilityClickListener = accessibilityClickListener
    }

    /**
     * [SearchField] function that accepts an [TextView.OnEditorActionListener].
     * It sets passed [TextView.OnEditorActionListener] to [editText].
     *
     * @param onEditorActionListener [TextView.OnEditorActionListener].
     */
    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Adds the given [TextWatcher] to [editText].
     *
     * @param textWatcher [TextWatcher].
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * A [SearchField] function that accepts an [OnClickListener], and sets it as the click
     * handler for the end drawable of [editText].
     *
     * @param onEndIconClickListener [OnClickListener].
     */
    fun setOnEndIconClickListener(onEndIconClickListener: OnClickListener) {
        this.onEndIconClickListener = onEndIconClickListener
    }

    /**
     * [SearchField] function that accepts an [View.OnClickListener] and sets it as the
     * passed [View.OnClickListener] for the [startButton].
     *
     * @param onClickListener The desired clickListener that needs to be set on [startButton].
     */
    fun setStartButtonClickListener(onClickListener: OnClickListener) {
        startButton.setOnClickListener(onClickListener)
    }

    /**
     * [SearchField] function that accepts a [String] and sets it as the passed [String]
     * for the [startButton].
     *
     * @param text The desired text that needs to be set on [startButton].
     */
    fun setStartButtonText(text: String?) {
        startButton.text = text
        updateStartButtonVisibility()
    }

    /**
     * Hides [startButton] when it has no text, otherwise shows it.
     */
    private fun updateStartButtonVisibility() {
        // The divider always follows the button's visibility.
        if (startButton.text.isNullOrEmpty()) {
            hideStartButton()
        } else {
            showStartButton()
        }
    }

    /**
     * Hides [startButton] and [divider].
     */
    fun hideStartButton() {
        divider.isVisible = false
        startButton.isVisible = false
    }

    /**
     * Shows [startButton] and [divider].
     */
    fun showStartButton() {
        divider.isVisible = true
        startButton.isVisible = true
    }

    /**
     * Sets the start icon of [editText] by its resource identifier.
     * @param iconRes The resource identifier of the icon, or `0` to remove the start icon.
     */
    fun setStartIcon(@DrawableRes iconRes: Int) {
        // 0 removes the start icon. A resource that does not resolve to a drawable leaves the
        // current icon unchanged.
        if (iconRes == 0) {
            setStartIcon(null)
        } else {
            AppCompatResources.getDrawable(context, iconRes)?.let {
                setStartIcon(it)
            }
        }
    }

    /**
     * [SearchField] function that accepts a [Drawable] and sets it as the passed [Drawable]
     * for [editText]'s [Drawable]s
     *
     * @param drawable The desired start icon that needs to be set on [editText]'s [Drawable]s
     */
    fun setStartIcon(drawable: Drawable?) {
        // The other three slots are passed back unchanged, so only the start slot is replaced.
        // Intrinsic bounds use each drawable's own size.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            editText.compoundDrawablesRelative.getOrNull(1),
            editText.compoundDrawablesRelative.getOrNull(2),
            editText.compoundDrawablesRelative.getOrNull(3),
        )
    }

    /**
     * Sets the text of this component to the text resource with the given identifier.
     * @param textRes The text resource identifier.
     */
    fun setText(@StringRes textRes: Int) {
        editText?.setText(textRes)
    }

    /**
     * Sets the text of this [SearchField].
     *
     * @param text The text to be set on this [SearchField].
     */
    fun setText(text: String?) {
        editText?.setText(text)
    }

    /**
     * Sets the end icon of this [SearchField] by its resource identifier.
     *
     * @param iconRes The resource identifier of the icon to be set as the end icon.
     */
    fun setEndIcon(@DrawableRes iconRes: Int) {
        // 0 removes the end icon. A resource that does not resolve leaves the current icon
        // unchanged.
        if (iconRes == 0) {
            setEndIcon(null)
        } else {
            AppCompatResources.getDrawable(context, iconRes)?.let {
                setEndIcon(it)
            }
        }
    }

    /**
     * Sets the end icon of [SearchField]'s [editText].
     *
     * @param drawable [Drawable] to be set as the end icon.
     */
    fun setEndIcon(drawable: Drawable?) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            editText.compoundDrawablesRelative.getOrNull(0),
            editText.compoundDrawablesRelative.getOrNull(1),
            drawable,
            editText.compoundDrawablesRelative.getOrNull(3),
        )
    }

    /**
     * Sets [closeIcon] as the end icon of [editText] if it is available.
     */
    private fun showClearIcon() {
        closeIcon?.let { setEndIcon(it) }
    }

    /**
     * A [SearchField] function that adds a [View.OnTouchListener] to [editText] and invokes
     * [View.OnClickListener] if needed.
     *
     * @param onClickListener [OnClickListener]
     */
    private fun setOnTouchClickListener(onClickListener: OnClickListener) {
        editText.setOnTouchListener { view, motionEvent -> handleTouchClick(onClickListener, view, motionEvent) }
        setupAccessibility()
    }

    /**
     * Handles the touch click event on the [editText] and triggers the click listener if the end
     * drawable is clicked.
     *
     * @param onClickListener [OnClickListener]
     * @param view connectedView
     * @param motionEvent motionEvent
     * @return `false` if the motion event is not an `ACTION_UP` event
     * @return `true` if the end drawable is clicked and the click listener is triggered
     */
    private fun handleTouchClick(onClickListener: OnClickListener, view: View, motionEvent: MotionEvent): Boolean {
        // Other actions return false so the edit text still handles normal touches. Consuming the
        // ACTION_UP on the icon stops the edit text from treating that tap as its own click.
        return if (motionEvent.action != MotionEvent.ACTION_UP) {
            false
        } else if (isTouchOnStartDrawable(motionEvent.x)) {
            onClickListener.onClick(view)
            true
        } else {
            false
        }
    }

    /**
     * Order matters. addViews must come before setupEditText and applyStyleAttributes, because
     * both cast child layoutParams that exist only after addView. loadAttributes must come before
     * applyStyleAttributes, which uses the fields it fills.
     */
    init {
        badgeHelper.loadFromAttributes(attrs, defStyleAttr)
        addViews()
        loadAttributes(attrs, defStyleAttr)
        setupEditText()
        applyStyleAttributes()
    }

    /**
     * A [SearchField] function which is being used for binding additional view elements to
     * [SearchField].
     */
    private fun addViews() {
        // Padding is cleared so that only the children's own spacing applies.
        setPadding(0, 0, 0, 0)
        setAddStatesFromChildren(true)
        // Index 0 keeps the start button first, ahead of the divider and the edit text.
        addView(startButton, 0)
        addView(divider)
        addView(editText)
    }

    /**
     * [SearchField] function which reads [SearchField]'s attributes from given parameters
     * and assigns those values to [SearchField]'s variables.
     *
     * @param attrs An [AttributeSet] object which is used for receiving [SearchField] attribute values
     * @param defStyleAttr [Int] which is used by [TypedArray] to check if there is any style resource id.
     */
    private fun loadAttributes(attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchField, defStyleAttr, R.style.Widget_UiKit_ChatInputBar)
        // finally recycles the TypedArray even if a read throws.
        try {
            startButtonText = attributes.getString(R.styleable.SearchField_startButtonText)
            startButtonIcon = attributes.getDrawable(R.styleable.SearchField_startButtonIcon)
            startButtonTextAppearance = attributes.getResourceId(R.styleable.SearchField_startButtonTextAppearance, R.attr.startButtonTextAppearance)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * [SearchField] function that sets the content description of the end icon used for
     * accessibility.
     *
     * @param text [StringRes] value representing the end icon's content description.
     */
    fun setIconContentDescription(@StringRes text: Int) {
        iconContentDescription = context.getString(text)
    }

    /**
     * A [SearchField] function that makes [editText] fill the remaining width and moves its
     * background to [SearchField]. Then it sets the icon touch handling and, if there is no
     * custom end icon, adds the text change listener to [editText].
     */
    private fun setupEditText() {
        (editText.layoutParams as LayoutParams).apply {
            // Zero width with weight 1 makes the edit text take whatever width the start button
            // and divider leave over.
            width = 0
            weight = 1.0F
            height = LayoutParams.MATCH_PARENT
        }

        // The edit text's background moves to this layout so it frames the button and divider too.
        // Together with isAddStatesFromChildren it still follows the edit text's focus and pressed
        // states.
        background = editText.background
        editText.background = null

        setOnTouchClickListener {
            onIconClick(it)
        }

        // Runs during init, so only an end drawable declared in the XML attributes counts here.
        // With one, the clear icon never replaces it while typing.
        if (!hasCustomEndIcon()) {
            editText.addTextChangedListener(textWatcher)
        }
    }

    private fun hasCustomEndIcon(): Boolean {
        val endIcon = editText.compoundDrawablesRelative.getOrNull(2)
        return endIcon != closeIcon && endIcon != null
    }

    /**
     * A custom end icon and the clear icon exclude each other, so at most one branch runs.
     */
    private fun onIconClick(view: View) {
        if (hasCustomEndIcon()) {
            onEndIconClickListener?.onClick(view)
        }
        if (isClearIconShown()) {
            // Clearing the text runs onTextChanged with empty text first, which restores the saved
            // end icon. The listener then sees an empty field.
            editText.text?.clear()
            onClearButtonClickListener?.onClick(view)
        }
    }

    /**
     * Returns the x boundary of the end drawable in edit text coordinates. It reads bounds without
     * a null check, so callers must first check that the drawable on that side is non-null. LTR
     * example: width 300, drawable 24, drawable padding 8, right padding 16 gives 252, so touches
     * at x >= 252 hit the icon.
     */
    private fun getEditTextDrawableSpace(): Int =
        if (isRtl()) {
            // When the locale is right-to-left, the relative end drawable sits at absolute index
            // 0, the left edge.
            editText.compoundDrawables[0].bounds.width() + editText.paddingLeft + editText.compoundDrawablePadding
        } else {
            editText.width - editText.compoundDrawables[2].bounds.width() - editText.compoundDrawablePadding - editText.paddingRight
        }

    /**
     * [SearchField] function that checks whether on not end icon drawable is clicked on EditText.
     *
     * @param touchX x-axis coordinate of touch.
     * @return A [Boolean] value indicating whether end icon is being clicked or not
     */
    private fun isTouchOnStartDrawable(touchX: Float): Boolean {
        // The null checks come first, and && short-circuits, so getEditTextDrawableSpace is never
        // reached with a null drawable.
        return isRtl() && editText.compoundDrawables[0] != null && touchX <= getEditTextDrawableSpace() ||
            (!isRtl() && editText.compoundDrawables[2] != null && touchX >= getEditTextDrawableSpace())
    }

    private fun isTouchOnStartButton(touchX: Float): Boolean {
        // Uses the edit text's left and right edges in this layout, so a touch counts only when it
        // falls outside the edit text on the button's side.
        return startButton.isVisible &&
            (isRtl() && touchX > editText.right || !isRtl() && touchX < editText.left)
    }

    /**
     * [SearchField] function that sets the focus change listener of [editText].
     *
     * @param onFocusChangeListener [OnFocusChangeListener]
     */
    fun setOnEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        editText.setOnFocusChangeListener(onFocusChangeListener)
    }

    /**
     * [SearchField] function which returns the text of [editText].
     *
     * @return [Editable]
     */
    fun getText(): Editable? {
        return editText.text
    }

    /**
     * [SearchField] function that styles [divider] and [startButton] and applies the
     * start button attributes loaded from [SearchField]'s attributes.
     */
    private fun applyStyleAttributes() {
        val dividerParams = divider.layoutParams as LayoutParams
        val context = context
        dividerParams.width = context.getDimenFromAttribute(R.attr.dividerSizeSmall)
        dividerParams.height = context.getDimenFromAttribute(R.attr.iconSizeXSmall)
        divider.setBackgroundColor(context.getColorFromAttribute(R.attr.colorOnSurfaceWeak))

        val buttonParams = startButton.layoutParams as ViewGroup.MarginLayoutParams
        // The margin spaces the button from the divider.
        buttonParams.marginEnd = context.getDimenFromAttribute(R.attr.spaceSmall)

        // Routed through setStartButtonText so the button and divider are hidden when the text is
        // null or empty.
        setStartButtonText(startButtonText)
        startButton.setIcon(startButtonIcon)
        TextViewCompat.setTextAppearance(startButton, startButtonTextAppearance)
    }

    /**
     * [SearchField] function that clears the reference to [textWatcher].
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textWatcher = null
    }

    /**
     * A [SearchField] function that restores [savedEndIcon] as the end icon of [editText],
     * or removes the end icon if none was saved.
     */
    private fun restoreEndIcon() {
        if (savedEndIcon == null) {
            setEndIcon(null)
        } else {
            savedEndIcon?.let { setEndIcon(it) }
        }
    }

    /**
     * Set the [SearchField] badge's property with passed [count] and [maxText].
     *
     * @param count The badge count.
     * @param maxText The text that is shown on the badge.
     */
    override fun setBadge(count: Int, maxText: String?) {
        // The badge replaces the current end icon. If text is present, the next text change saves
        // the badge and shows the clear icon again.
        badgeDrawable = BadgeDrawable.BadgeDrawableBuilder().apply {
            badgeHelper.applyAttributes(this)
        }.text(maxText).build()
        badgeCount = count
        badgeVisible = true
        setEndIcon(badgeDrawable)
    }

    /**
     * Set the [SearchField] badge's visibility with passed [visible].
     *
     * @param visible A boolean which shows the badge's visibility.
     */
    override fun setBadgeVisible(visible: Boolean) {
        // Acts only when visibility actually changes. Showing reuses the last built badge, which
        // is null if setBadge was never called, and that empties the end slot.
        if (visible && !badgeVisible) {
            badgeVisible = true
            setEndIcon(badgeDrawable)
        } else if (!visible && badgeVisible) {
            badgeVisible = false
            if (savedEndIcon == badgeDrawable) savedEndIcon = null
            // Hiding the badge puts back the icon saved from before the clear icon, or none.
            restoreEndIcon()
        }
    }

    /**
     * Returns the hint of [editText].
     *
     * @return The hint text.
     */
    fun getHint(): CharSequence? {
        return editText.hint
    }

    /**
     * A [SearchField] function that checks if [SearchField] has clear icon drawable or not.
     *
     * @return A [Boolean] value indicating whether clear icon is being shown or not.
     */
    fun isClearIconShown(): Boolean {
        return editText.compoundDrawablesRelative.getOrNull(2) == closeIcon
    }

    /**
     * A [SearchField] function that checks if the current locale is right-to-left.
     *
     * @return A [Boolean] value indicating whether the layout is right-to-left or not.
     */
    private fun isRtl(): Boolean = context.isCurrentLocalRtl()

    /**
     * The int form of View.getFocusable exists only from API 26.
     */
    @RequiresApi(26)
    fun getEditTextFocusable(): Int {
        return editText.focusable
    }

    /**
     * The int overload of setFocusable exists only from API 26.
     */
    @RequiresApi(26)
    fun setEditTextFocusable(focusable: Boolean) {
        editText.setFocusable(if (focusable) FOCUSABLE else NOT_FOCUSABLE)
    }

    fun isEditTextClickable(): Boolean {
        return editText.isClickable
    }

    fun setEditTextClickable(clickable: Boolean) {
        editText.isClickable = clickable
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * [SearchField] function which sets [AccessibilityHelper] as the accessibility delegate
     * of [SearchField].
     */
    private fun setupAccessibility() {
        isFocusable = true
        accessibilityHelper = AccessibilityHelper(this)
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper)
        // Polite live region changes are announced without interrupting current speech.
        accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        // Hover events go to the accessibility helper first. When it does not handle them, they
        // are passed on to super so the children still receive them.
        return (event != null && accessibilityHelper?.dispatchHoverEvent(event) == true) || super.dispatchHoverEvent(event)
    }

    /**
     * [ExploreByTouchHelper] abstract class implementation for [SearchField] accessibility
     * management.
     *
     * @param host The view that touch exploration should be added to.
     */
    private inner class AccessibilityHelper(host: View) : ExploreByTouchHelper(host) {
        /**
         * ExploreByTouchHelper reserves HOST_ID (-1) and INVALID_ID. These ids stay clear of both.
         */
        private val editTextId = 1
        private val iconId = 2
        private val startButtonId = 3

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            return getVirtualViewForPoint(x)
        }

        private fun getVirtualViewForPoint(x: Float): Int {
            // The end icon is checked before the start button, and everything else maps to the
            // edit text. Only x is used, so y never changes the result.
            return when {
                hasCustomEndIcon() && isTouchOnStartDrawable(x - editText.left) -> iconId
                isTouchOnStartButton(x) -> startButtonId
                else -> editTextId
            }
        }

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>?) {
            // The edit text is always listed first. The icon and button appear only while they
            // exist or are visible.
            virtualViewIds?.add(editTextId)
            if (hasCustomEndIcon()) virtualViewIds?.add(iconId)
            if (startButton.isVisible) virtualViewIds?.add(startButtonId)
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            when (virtualViewId) {
                iconId -> populateStartIconNode(node)
                startButtonId -> populateStartButtonNode(node)
                else -> populateEditTextNode(node)
            }
            // Every virtual view offers a click, handled in onPerformActionForVirtualView.
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }

        fun populateEditTextNode(node: AccessibilityNodeInfoCompat) {
            // ExploreByTouchHelper throws if a node gets neither text nor content description, so
            // a null value becomes "".
            node.text = editText.text ?: ""
            node.setBoundsInParent(Rect(editText.left, editText.top, editText.right, editText.bottom))
        }

        fun populateStartIconNode(node: AccessibilityNodeInfoCompat) {
            node.text = iconContentDescription ?: ""
            node.setBoundsInParent(
                if (isRtl()) {
                    Rect(editText.left, editText.top, editText.left + getEditTextDrawableSpace(), editText.bottom)
                } else {
                    Rect(editText.left + getEditTextDrawableSpace(), editText.top, editText.right, editText.bottom)
                },
            )
        }

        fun populateStartButtonNode(node: AccessibilityNodeInfoCompat) {
            node.text = startButton.text ?: ""
            node.setBoundsInParent(Rect(startButton.left, startButton.top, startButton.right, startButton.bottom))
        }

        /**
         * Any click returns true, even when the matching listener is null.
         */
        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                when (virtualViewId) {
                    iconId -> this@SearchField.onEndIconClickListener?.onClick(editText)
                    startButtonId -> startButton.performClick()
                    else -> {
                        this@SearchField.onEditTextAccessibilityClickListener?.onClick(editText)
                        // The listener runs before focus moves to the edit text.
                        editText.requestFocus()
                    }
                }
                return true
            }
            return false
        }
    }
}
