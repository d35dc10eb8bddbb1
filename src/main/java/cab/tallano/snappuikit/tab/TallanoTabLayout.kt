/*
 * A TabLayout whose tabs show custom views inflated from either an inline or a big item layout,
 * chosen by the styled tabType attribute. The constructor loads badge styling and this class's
 * pixel sizes, margins and tints. addTabItem then wraps each new tab's custom view in a holder
 * that applies the layout's text and icon styles, binds a TabItemModel, and sets sizes and
 * margins. Later calls, by position or by tag, wrap the existing custom view in a fresh holder
 * each time to change its badge, second icon or content. The holders keep only view references and
 * read the layout's badge styler and context.
 */
package cab.tallano.snappuikit.tab

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import app.badge.BadgeDrawable
import app.badge.BadgeHost
import app.badge.BadgeStyler
import app.ui.attrs.AppId
import app.ui.attrs.AppLayout
import app.ui.attrs.AppString
import app.ui.attrs.AttributeIds
import app.ui.attrs.StyleableRes2
import app.ui.drawable.getDimensionFromThemeAttribute
import app.ui.drawable.isCurrentLocalRtl
import com.google.android.material.tabs.TabLayout

@Suppress("TooManyFunctions")
class TallanoTabLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = AttributeIds.tabStyle,
) : TabLayout(context, attrs, defStyleAttr) {

  /**
   * Applied to the second icon only when the attribute is set; null leaves the layout's own tint
   * in place.
   */
  private var secondIconTint: ColorStateList? = null

  // 0 = inline tab items, 1 = big tab items
  private var tabType: Int = 0

  /**
   * Read from the TabLayout tabTextAppearance index; 0 when unset.
   */
  @StyleRes
  private var tabTextAppearance: Int = 0

  /**
   * This and the pixel values below come from readAttributes, and each one is 0 when its attribute
   * is unset.
   */
  private var bigItemMaxHeight: Int = 0
  private var inlineItemMaxHeight: Int = 0
  private var tabBadgeSize: Int = 0
  private var tabItemIconSize: Int = 0
  private var inlineItemIconMargin: Int = 0
  private var bigItemTextTopMargin: Int = 0
  private var bigItemBadgeMarginStart: Int = 0
  private var bigItemBadgeMarginBottom: Int = 0
  private var bigItemSecondIconMarginStart: Int = 0

  /**
   * Every holder's setBadge asks this styler to fill a new badge builder, so all badges share one
   * style.
   */
  private val badgeManager: BadgeStyler = BadgeStyler(this)

  /**
   * Badge attributes and tab attributes must be read here, before any tab is built, because tab
   * construction reads these fields.
   */
  init {
    badgeManager.loadFromAttributes(attrs, defStyleAttr)
    readAttributes(attrs, defStyleAttr)
    initialize()
  }

  @LayoutRes
  private fun getLayoutId(): Int {
    // tabType 0 inflates the inline layout, and any other value inflates the big one.
    return if (tabType == 0) {
      AppLayout.tab_item_inline
    } else {
      AppLayout.tab_item_big
    }
  }

  private fun setSecondIconStyle(viewHolder: TabItemHolder) {
    secondIconTint?.run { ImageViewCompat.setImageTintList(viewHolder.secondImageView, this) }
  }

  private fun setStyleFromTabLayout(viewHolder: TabItemHolder) {
    setTabTextStyle(viewHolder)
    setTabIconStyle(viewHolder)
    setSecondIconStyle(viewHolder)
  }

  /**
   * The height follows tabType, for example inline max height for 0. Reassigning layoutParams
   * makes the view request a new layout.
   */
  private fun setTabHeight(viewHolder: TabItemHolder) {
    viewHolder.rootView.run {
      val layoutParams = viewHolder.rootView.layoutParams
      layoutParams.height = if (tabType == 0) inlineItemMaxHeight else bigItemMaxHeight
      this.layoutParams = layoutParams
    }
  }

  /**
   * Uses TabLayout's own icon tint for the start icon, and skips the call when no tint is set.
   */
  private fun setTabIconStyle(viewHolder: TabItemHolder) {
    super.getTabIconTint()
      ?.run { ImageViewCompat.setImageTintList(viewHolder.startImageView, this) }
  }

  private fun setTabTextStyle(viewHolder: TabItemHolder) {
    // The appearance goes first because it may set a text color; the tab text colors set next then
    // take precedence.
    TextViewCompat.setTextAppearance(viewHolder.titleTextView, tabTextAppearance)
    viewHolder.titleTextView.setTextColor(super.getTabTextColors())
  }

  fun addItems(tabItems: List<TabItemModel>) {
    tabItems.forEach { addTabItem(it) }
    // The delayed selection runs only for a right-to-left locale in a non-fixed mode, and only
    // when at least one tab exists.
    if (context.isCurrentLocalRtl() && tabMode != MODE_FIXED && tabCount != 0) {
      // Select the first tab once the newly added tabs are in place
      Handler(Looper.getMainLooper()).postDelayed({
        selectTab(getTabAt(0))
      }, 100)
    }
  }

  /**
   * Tabs are created raw, with no styling, so the holder below styles them once. The tag is what
   * findTabByTag matches. The holder's subtype decides which margin set applies; with tabType 1,
   * for example, only the four big-item margins are set.
   */
  fun addTabItem(tabItemModel: TabItemModel) {
    newRawTab().setTag(tabItemModel.tag).run {
      addTab(this)
      customView?.run {
        createTabItemView(this, tabItemModel).run {
          setTabHeight(this)
          setTabBadgeSize(tabBadgeSize)
          setTabItemIconSize(tabItemIconSize)
          if (this is InlineTabItemHolder) {
            setTabInlineItemIconMargin(inlineItemIconMargin)
          } else if (this is BigTabItemHolder) {
            setTabBigItemTextTopMargin(bigItemTextTopMargin)
            setTabBigItemBadgeMarginStart(bigItemBadgeMarginStart)
            setTabBigItemBadgeMarginBottom(bigItemBadgeMarginBottom)
            setTabBigItemSecondIconMarginStart(bigItemSecondIconMarginStart)
          }
        }
      }
    }
  }

  private fun findTabByTag(tag: String): Tab? {
    // Linear scan in index order, so with duplicate tags the lowest index wins. Returns null when
    // no tab matches.
    for (i in 0 until tabCount) {
      getTabAt(i)?.let {
        if (it.tag == tag) {
          return it
        }
      }
    }
    return null
  }

  private fun createTabItemView(view: View, tabModel: TabItemModel): TabItemHolder {
    // Styles are applied before bind, so bind's visibility and content changes work on a view that
    // is already styled.
    return createHolder(view).apply {
      setStyleFromTabLayout(this)
      bind(tabModel)
    }
  }

  /**
   * 1 gives a big holder and any other value an inline one.
   */
  private fun createHolder(view: View): TabItemHolder =
    if (tabType == 1) BigTabItemHolder(view) else InlineTabItemHolder(view)

  private fun initialize() {
  }

  private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
    // defStyleRes is 0, so defaults come only from the theme's style attribute. The finally block
    // recycles the TypedArray even when a read throws.
    context.obtainStyledAttributes(attrs, StyleableRes2.TallanoTabLayout, defStyleAttr, 0)
      .run {
        try {
          secondIconTint = getColorStateList(StyleableRes2.TallanoTabLayout_tabSecondIconColor)
          tabType = getInt(StyleableRes2.TallanoTabLayout_tabType, 0)
          tabTextAppearance = getResourceId(StyleableRes2.TabLayout_tabTextAppearance, 0)

          bigItemMaxHeight = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabBigItemMaxHeight, 0)
          inlineItemMaxHeight = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabInlineItemMaxHeight, 0)
          tabBadgeSize = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabBadgeSize, 0)
          tabItemIconSize = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabItemIconSize, 0)
          inlineItemIconMargin = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabInlineItemIconMargin, 0)

          bigItemTextTopMargin = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabBigItemTextTopMargin, 0)
          bigItemBadgeMarginStart = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabBigItemBadgeMarginStart, 0)
          bigItemBadgeMarginBottom = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabBigItemBadgeMarginBottom, 0)
          bigItemSecondIconMarginStart = getDimensionPixelSize(StyleableRes2.TallanoTabLayout_tabBigItemSecondIconMarginStart, 0)
        } finally {
          recycle()
        }
      }
  }

  /**
   * The badge is always shown. A positive number becomes its decimal text, so 5 shows "5". Zero or
   * a negative number gives a textless badge. This differs from bindBadge, which hides the badge
   * for 0 and formats through a string resource.
   */
  fun applyBadgeNumber(viewHolder: TabItemHolder, badgeNumber: Int) {
    viewHolder.setBadgeVisible(true)
    if (badgeNumber > 0) {
      viewHolder.setBadge(text = badgeNumber.toString())
    } else {
      viewHolder.setBadge()
    }
  }

  /**
   * Restyles and rebinds the existing view and reapplies the height. Icon, badge sizes and margins
   * stay as addTabItem set them, because they live in the view's layout params.
   */
  private fun updateTabView(view: View, tabItemModel: TabItemModel) {
    createTabItemView(view, tabItemModel).run {
      setTabHeight(this)
    }
  }

  /**
   * TabLayout calls newTab itself, for example when it fills its tabs from a ViewPager. Tabs made
   * here get styling but no model binding, sizes or margins.
   */
  override fun newTab(): Tab {
    val view = LayoutInflater.from(context)
      .inflate(getLayoutId(), this, false)
    setStyleFromTabLayout(createHolder(view))
    return super.newTab().setCustomView(view)
  }

  fun newRawTab(): Tab {
    // Inflates by resource id with no styling; addTabItem styles the view afterward.
    return super.newTab().setCustomView(getLayoutId())
  }

  /**
   * Returns false when the position has no tab or the tab has no custom view. The holder exists
   * only to reach the badge view.
   */
  fun removeBadge(position: Int): Boolean {
    val tab = getTabAt(position)
    tab?.customView?.run {
      createHolder(this).setBadgeVisible(false)
      return true
    }
    return false
  }

  /**
   * Same lookup and return rule as removeBadge; the icon is hidden but its drawable stays.
   */
  fun removeSecondaryIcon(position: Int): Boolean {
    val tab = getTabAt(position)
    tab?.customView?.run {
      createHolder(this).hideSecondIcon()
      return true
    }
    return false
  }

  fun setTabBadgeColor(viewHolder: TabItemHolder, @ColorInt badgeColor: Int) {
    viewHolder.setBadgeColor(badgeColor)
  }

  /**
   * The color goes after the number, because applyBadgeNumber replaces the badge drawable and
   * setBadgeColor only recolors the current one. Does nothing when no tab is found.
   */
  fun setTabBadgeNumberAndColor(tabPosition: Int, badgeNumber: Int, @ColorInt badgeColor: Int? = null) {
    val tab = getTabAt(tabPosition)
    tab?.customView?.run {
      val holder = createHolder(this)
      applyBadgeNumber(holder, badgeNumber)
      badgeColor?.let {
        setTabBadgeColor(holder, it)
      }
    }
  }

  /**
   * Same as the positional variant, but finds the first tab whose tag matches.
   */
  fun setTabBadgeNumberAndColor(tabTag: String, badgeNumber: Int, @ColorInt badgeColor: Int? = null) {
    val tab = findTabByTag(tabTag)
    tab?.customView?.run {
      val holder = createHolder(this)
      applyBadgeNumber(holder, badgeNumber)
      badgeColor?.let {
        setTabBadgeColor(holder, it)
      }
    }
  }

  /**
   * Does nothing when the index has no tab or the tab has no custom view.
   */
  fun updateTab(tabIndex: Int, tabModel: TabItemModel) {
    val tab = getTabAt(tabIndex)
    tab?.customView?.run { updateTabView(this, tabModel) }
  }

  fun updateTab(tabTag: String, tabModel: TabItemModel) {
    val tab = findTabByTag(tabTag)
    tab?.customView?.run { updateTabView(this, tabModel) }
  }

  fun removeBadge(tabTag: String): Boolean {
    val tab = findTabByTag(tabTag)
    tab?.customView?.run {
      createHolder(this).setBadgeVisible(false)
      return true
    }
    return false
  }

  fun disableTab(tabIndex: Int) {
    // Takes TabLayout's first child as the strip of tab views and disables the one at tabIndex; an
    // index out of range finds no child and does nothing.
    val currentVGTab = (getChildAt(0) as? ViewGroup)?.getChildAt(tabIndex)
    currentVGTab?.run {
      isEnabled = false
    }
  }

  fun enableTab(tabIndex: Int) {
    // Mirrors disableTab and takes the same first-child lookup.
    val currentVGTab = (getChildAt(0) as? ViewGroup)?.getChildAt(tabIndex)
    currentVGTab?.run {
      isEnabled = true
    }
  }

  /**
   * A resource id of 0 hides that icon, and a badgeNumber of 0 hides the badge.
   */
  data class TabItemModel(
    val title: CharSequence = "",
    @DrawableRes val startIconResId: Int = 0,
    @DrawableRes val secondIconResId: Int = 0,
    val badgeNumber: Int = 0,
    val tag: String = ""
  )

  /**
   * An inner class, so it can reach badgeManager and context. Because a holder stores only view
   * lookups, making a new one over the same view is how later calls modify a tab.
   */
  abstract inner class TabItemHolder : BadgeHost {
    lateinit var startImageView: ImageView
    lateinit var secondImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var badgeTextView: TextView
    lateinit var rootView: View

    abstract fun setTabBadgeSize(size: Int)
    abstract fun setTabItemIconSize(size: Int)

    override fun setBadgeVisible(isVisible: Boolean) {
      badgeTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setBadge(badgeType: Int, text: String?) {
      // Empty or null text gives a textless badge whose stroke width comes from the theme
      // attribute, or 0 without it. Otherwise the text is drawn in the badge. The drawable becomes
      // the badge view's background.
      val builder = BadgeDrawable.BadgeDrawableBuilder()
      badgeManager.applyAttributes(builder)
      val badgeDrawable = if (text.isNullOrEmpty()) {
        builder.strokeWidth(context.getDimensionFromThemeAttribute(AttributeIds.badgeStrokeWidth, 0f)).build()
      } else {
        builder.text(text).build()
      }
      badgeTextView.background = badgeDrawable
    }

    fun setBadgeColor(@ColorInt badgeColor: Int) {
      // Works only when setBadge has already installed a BadgeDrawable; any other background is
      // left unchanged.
      val drawable = badgeTextView.background
      if (drawable is BadgeDrawable) {
        drawable.setBackgroundColor(badgeColor)
      }
    }

    fun hideSecondIcon() {
      secondImageView.visibility = View.GONE
    }

    fun bindTitle(tabModel: TabItemModel) {
      // An empty title hides the text view and leaves its old text in place.
      if (tabModel.title.isEmpty()) {
        titleTextView.visibility = View.GONE
      } else {
        titleTextView.visibility = View.VISIBLE
        titleTextView.text = tabModel.title
      }
    }

    fun bindStartIcon(tabModel: TabItemModel) {
      if (tabModel.startIconResId == 0) {
        startImageView.visibility = View.GONE
      } else {
        startImageView.visibility = View.VISIBLE
        startImageView.setImageResource(tabModel.startIconResId)
      }
    }

    /**
     * Each part independently sets its view's visibility, so the order of these calls does not
     * matter.
     */
    fun bind(tabModel: TabItemModel) {
      bindTitle(tabModel)
      bindStartIcon(tabModel)
      bindSecondIcon(tabModel)
      bindBadge(tabModel)
    }

    fun bindBadge(tabModel: TabItemModel) {
      // Any nonzero number, including a negative one, shows the badge. The text comes from the
      // badge_number string resource formatted with that number.
      if (tabModel.badgeNumber == 0) {
        setBadgeVisible(false)
      } else {
        setBadgeVisible(true)
        setBadge(text = context.getString(AppString.badge_number, tabModel.badgeNumber))
      }
    }

    protected fun bindSecondIcon(tabModel: TabItemModel) {
      if (tabModel.secondIconResId == 0) {
        secondImageView.visibility = View.GONE
      } else {
        secondImageView.visibility = View.VISIBLE
        secondImageView.setImageResource(tabModel.secondIconResId)
      }
    }
  }

  inner class InlineTabItemHolder(view: View) : TabItemHolder() {
    init {
      // Both item layouts must contain these four ids, because both holder types look them up the
      // same way.
      titleTextView = view.findViewById(android.R.id.text1)
      startImageView = view.findViewById(android.R.id.icon)
      secondImageView = view.findViewById(AppId.tab_second_icon)
      badgeTextView = view.findViewById(AppId.tab_badge)
      rootView = view
    }

    override fun setTabBadgeSize(size: Int) {
      // The params are mutated in place without reassignment, so the new height takes effect only
      // on the next layout pass, which addTabItem's freshly added tab receives.
      badgeTextView.layoutParams.height = size
    }

    override fun setTabItemIconSize(size: Int) {
      startImageView.layoutParams.run {
        width = size
        height = size
      }

      secondImageView.layoutParams.run {
        width = size
        height = size
      }
    }

    /**
     * The same margin goes on all four sides of both icons. The cast requires the parent to supply
     * margin params, and reassigning the params triggers a relayout.
     */
    fun setTabInlineItemIconMargin(margin: Int) {
      startImageView.layoutParams.run {
        this as MarginLayoutParams
        setMargins(margin, margin, margin, margin)
        startImageView.layoutParams = this
      }

      secondImageView.layoutParams.run {
        this as MarginLayoutParams
        setMargins(margin, margin, margin, margin)
        secondImageView.layoutParams = this
      }
    }
  }

  inner class BigTabItemHolder(view: View) : TabItemHolder() {
    init {
      // Same id lookups as the inline holder, on the big layout.
      titleTextView = view.findViewById(android.R.id.text1)
      startImageView = view.findViewById(android.R.id.icon)
      secondImageView = view.findViewById(AppId.tab_second_icon)
      badgeTextView = view.findViewById(AppId.tab_badge)
      rootView = view
    }

    /**
     * Like the inline version, only the height changes and the width keeps its layout value.
     */
    override fun setTabBadgeSize(size: Int) {
      badgeTextView.layoutParams.height = size
    }

    override fun setTabItemIconSize(size: Int) {
      startImageView.layoutParams.run {
        width = size
        height = size
      }

      secondImageView.layoutParams.run {
        width = size
        height = size
      }
    }

    /**
     * Only the top margin changes, which spaces the title below the icon row.
     */
    fun setTabBigItemTextTopMargin(margin: Int) {
      titleTextView.layoutParams.run {
        this as MarginLayoutParams
        topMargin = margin
        titleTextView.layoutParams = this
      }
    }

    /**
     * A start margin is relative, so it mirrors under right-to-left layout direction.
     */
    fun setTabBigItemBadgeMarginStart(margin: Int) {
      badgeTextView.layoutParams.run {
        this as MarginLayoutParams
        marginStart = margin
        badgeTextView.layoutParams = this
      }
    }

    /**
     * Only the bottom margin changes; the other badge margins keep their layout values.
     */
    fun setTabBigItemBadgeMarginBottom(margin: Int) {
      badgeTextView.layoutParams.run {
        this as MarginLayoutParams
        bottomMargin = margin
        badgeTextView.layoutParams = this
      }
    }

    /**
     * A relative start margin, mirrored in right-to-left layouts like the badge's.
     */
    fun setTabBigItemSecondIconMarginStart(margin: Int) {
      secondImageView.layoutParams.run {
        this as MarginLayoutParams
        marginStart = margin
        secondImageView.layoutParams = this
      }
    }
  }

  companion object
}
