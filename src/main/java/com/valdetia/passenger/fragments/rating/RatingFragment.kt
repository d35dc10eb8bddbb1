/*
 * Shows a ride-rating screen with the driver and ride details, two linked emoji rating bars, a
 * two-tab list of feedback items, and a comment chip that opens a bottom-sheet editor. onCreate
 * asks the view model for the feedback list, and onViewCreated takes the order from the navigation
 * arguments, binds the ride cells and builds the tabs. A rating change is written to
 * viewModel.rate, and its observer switches the visible tab, whose selection refills the adapter
 * with the strengths or weaknesses list. The comment lives in sharedVM.comment, which is shared
 * with the activity, and submitOrderRate sends it with the rating. On a successful response the
 * screen sets sharedVM.afterSubmitRate and navigates up.
 */
package com.valdetia.passenger.fragments.rating

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.valdetia.passenger.data.response.Feedback
import com.valdetia.passenger.fragments.BaseFragment
import cab.tallano.snappuikit.TallanoButton
import cab.tallano.snappuikit.rating.EmojiRatingBar
import app.databinding.RatingFragmentBinding
import app.solvavio.RateOrderViewModel
import app.solvavio.SharedVMDelegate
import app.common.SnackbarHelper
import app.dialog.ContentBottomSheetDialog
import app.resources.AttrIds
import app.Colors
import app.resources.DrawableIds
import app.resources.FontResIds
import app.resources.KoinHolder
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import app.cells.FeedbackCell
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.util.showKeyboard
import app.view.loadImageUrl
import app.ui.drawable.getDimenFromAttribute
import app.fragment.observe
import app.util.strRes
import rating2.RatingFragmentArgs
import rating2.RatingFragmentVM
import kotlin.reflect.KProperty

class RatingFragment :
    BaseFragment<RatingFragmentBinding, RatingFragmentVM>() {

    /**
     * Holds the order that onViewCreated copies into viewModel.order before bindRideInfo reads it.
     */
    val args: RatingFragmentArgs by navArgs()
    override fun layout(): Int {
        return LayoutIds.box_fragment_rating
    }

    // Shared with the hosting activity
    val sharedVM: RateOrderViewModel by object : SharedVMDelegate<RateOrderViewModel>() {
        // Looks the model up again on every access through the activity's ViewModelProvider, so it
        // is the activity-scoped instance; it throws when the fragment has no activity.
        override fun getValue(thisRef: Any?, property: KProperty<*>): RateOrderViewModel {
            return activity?.run {
                ViewModelProvider(this).get(RateOrderViewModel::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }
    /**
     * Filled in onViewCreated from each tab's custom view; until then the safe calls make the
     * colour updates skip them.
     */
    private var strengthsTabText: AppCompatTextView? = null
    private var weaknessesTabText: AppCompatTextView? = null
    /**
     * Resolved from the Koin root scope on first use, with no synchronisation, so it assumes
     * access from a single thread.
     */
    private val snackbarHelper: SnackbarHelper by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) { rootScope.get<SnackbarHelper>() }
    }
    /**
     * Starts true so that the first rating change reported by emojiRatingBar2, unless it comes
     * from the user, does not reach viewModel.rate.
     */
    private var suppressRateCallback: Boolean = true

    /**
     * Every FeedbackCell this provider creates reports taps to onFeedbackSelected, which is read
     * when the cell is built rather than when the adapter is created.
     */
    val adapter: SectionedAdapter by lazy {
        SectionedAdapter().apply {
            providers[viewType(FeedbackCell::class.java, false)] = SectionedAdapter.ViewProvider { ctx ->
                FeedbackCell(ctx, onFeedbackSelected)
            }
        }
    }

    /**
     * Ignores a null feedback; otherwise it records the selection in the view model and redraws
     * that item's row. The row is found by the item's index in its own list, which matches the
     * adapter's order because the visible tab's sections are built from that list in order.
     */
    private var onFeedbackSelected: (Feedback?) -> Unit = { feedback ->
        if (feedback != null) {
            viewModel.addSelectedFeedback(feedback)
            val index = if (feedback.isWeakness)
                viewModel.weaknesses.indexOf(feedback)
            else
                viewModel.strengths.indexOf(feedback)

            adapter.notifyItemChanged(index)
            // The badge updated is the one on the selected tab, counted from the tapped item's
            // list; for example, three strengths with selected set gives the badge "3".
            val selectedTab = binding.rateTabLayout.getTabAt(binding.rateTabLayout.selectedTabPosition)
            val size = if (feedback.isWeakness)
                viewModel.weaknesses.filter { it.selected }.size
            else
                viewModel.strengths.filter { it.selected }.size

            updateTabBadge(selectedTab, size)
        }
    }

    private fun navigateUpOnClick(view: View) {
        navigateUp()
    }

    /**
     * Submits whatever sharedVM.comment holds, which the dialog's text watcher keeps current, and
     * only then closes the dialog.
     */
    private fun submitFromDialog(dialog: ContentBottomSheetDialog, view: View) {
        submitOrderRate()
        dialog.dismiss()
    }

    private fun showKeyboard(editText: AppCompatEditText) {
        editText.showKeyboard()
    }

    /**
     * Returns early when the fragment is detached. Unselected tabs use carbon grey and the
     * selected tab uses selectedTextColor; the given text view is then recoloured directly.
     */
    private fun applyTabColors(@ColorRes indicatorColor: Int, @ColorRes selectedTextColor: Int, @ColorRes unselectedTextColor: Int, unselectedTextView: AppCompatTextView?) {
        val context = context ?: return
        binding.rateTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, indicatorColor))
        binding.rateTabLayout.setTabTextColors(ContextCompat.getColor(context, Colors.box_carbon_gray), ContextCompat.getColor(context, selectedTextColor))
        unselectedTextView?.setTextColor(ContextCompat.getColor(context, unselectedTextColor))
    }

    /**
     * Rounded, outlined and transparent background for the comment input.
     */
    private fun createCommentBackground(): Drawable {
        // Corner radius and border width come from theme attributes; the stroke uses the theme's
        // weak on-surface colour and the fill stays transparent.
        val cornerRadius = requireContext().getDimenFromAttribute(AttrIds.cornerRadiusSmall).toFloat()
        val borderWidth = requireContext().getDimenFromAttribute(AttrIds.borderSizeSmall).toFloat()
        val caretColor = MaterialColors.getColor(requireView(), AttrIds.colorOnSurfaceWeak)

        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.strokeColor = ColorStateList.valueOf(caretColor)
        shapeDrawable.fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
        shapeDrawable.strokeWidth = borderWidth
        return shapeDrawable
    }

    /**
     * Each optional order field that is null leaves its cell as laid out, and the caption is made
     * visible only when a category title exists; the date is always set.
     */
    private fun bindRideInfo() {
        binding.driverInfoCell.loadProfileIcon { imageView ->
            viewModel.order.driverImageUrl?.let { url ->
                loadImageUrl(imageView, url, DrawableIds.box_common_illus_avatar_neutral, true)
            }
        }
        viewModel.order.driverName?.let { binding.driverInfoCell.setTitleText(it) }
        viewModel.order.deliveryCategoryDisplayTitle?.let {
            binding.driverInfoCell.setCaptionVisibility(View.VISIBLE)
            binding.driverInfoCell.setCaptionText(it)
        }

        viewModel.order.dropOffTerminal?.apply {
            address?.let { binding.rideAddressCell.setTitleText(it) }
        }

        binding.rideDateCell.setTitleText(viewModel.order.computedDate)
        // Every change on the primary bar, whether from the user or not, stores the rating and
        // mirrors it onto the second bar, which fires that bar's listener in turn.
        binding.emojiRatingBar.setOnRatingBarChangeListener(object  : EmojiRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar:EmojiRatingBar, rating:Int, fromUser:Boolean) {
                // Store the value
                viewModel.rate.value = rating.toFloat()

                // Update secondary rating bar
                binding.emojiRatingBar2.setRating(rating)
            }
        });

        binding.emojiRatingBar2.setOnRatingBarChangeListener(object  : EmojiRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: EmojiRatingBar, rating:Int, fromUser:Boolean) {
                // The first callback from this bar is dropped unless it comes from the user, and
                // any callback then clears the flag. Every later one writes the rate, including the
                // echo of the primary bar's value set just above.
                if (suppressRateCallback == false || fromUser) {
                    // Store the value IFF not suppressed
                    viewModel.rate.setValue(rating.toFloat());
                }

                suppressRateCallback = false
            }
        });
    }

    /**
     * Runs the base binding setup first, then exposes sharedVM to the layout binding.
     */
    override fun fillSolvaVio() {
        super.fillSolvaVio()
        binding.sharedVM = sharedVM
    }

    /**
     * Requested once per fragment instance rather than per view, so a recreated view reuses the
     * lists already in the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getFeedbackReasonList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // sharedVM outlives this view, so the comment is cleared here; otherwise the old text
        // would carry into the next rating screen.
        sharedVM.comment.value = ""
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Must run before bindRideInfo, which reads the order's fields.
        viewModel.order = args.order
        binding.toolbar.setEndIconClickListener { v -> navigateUpOnClick(v) }
        bindRideInfo()
        // The listener is added before the tabs, so the selection TabLayout makes when the first
        // tab is added already calls updateTabsForSelection and loads the strengths list.
        // Reselecting a tab rebuilds it too.
        binding.rateTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabsForSelection(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateTabsForSelection(tab)
            }
        })

        // The tag is what updateTabsForSelection compares; any tab not tagged STRENGTHS takes the
        // weaknesses branch.
        val strengthsTab = binding.rateTabLayout.newTab()
            .setTag(TabType.STRENGTHS)
            .setText(StringResources.box_strenghts.strRes())

        val weaknessesTab = binding.rateTabLayout.newTab()
            .setTag(TabType.WEAKNESSES)
            .setText(StringResources.box_weaknesses.strRes())

        // The custom views must be set before the lookups below, whose non-null assertions rely on
        // them.
        strengthsTab.setCustomView(LayoutIds.box_customtab_layout)
        weaknessesTab.setCustomView(LayoutIds.box_customtab_layout)

        val badgeStrengths = strengthsTab.customView!!.findViewById<AppCompatTextView>(ViewIds.badge)
        val badgeWeaknesses = weaknessesTab.customView!!.findViewById<AppCompatTextView>(ViewIds.badge)
        strengthsTabText = strengthsTab.customView!!.findViewById(android.R.id.text1)
        weaknessesTabText = weaknessesTab.customView!!.findViewById(android.R.id.text1)

        badgeStrengths?.setBackgroundResource(DrawableIds.box_shape_circle_light_green)
        badgeWeaknesses?.setBackgroundResource(DrawableIds.box_shape_circle_light_red)

        binding.rateTabLayout.addTab(strengthsTab)
        binding.rateTabLayout.addTab(weaknessesTab)

        // The first child of the TabLayout holds the tab views; only TextViews that are direct
        // children of each tab view get the medium font.
        val mTabStrip = binding.rateTabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until mTabStrip.childCount) {
            val tabView = mTabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = ResourcesCompat.getFont(mTabStrip.context, FontResIds.iran_sans_x_medium)
                }
            }
        }
        binding.recyclerView.adapter = adapter

        // Badges start from the selected flags already in the view model, so selections survive a
        // recreated view.
        val weaknessesSelected = viewModel.weaknesses.filter { it.selected }.size
        val strengthsSelected = viewModel.strengths.filter { it.selected }.size

        updateTabBadge(strengthsTab, strengthsSelected)
        updateTabBadge(weaknessesTab, weaknessesSelected)
    }

    /**
     * A count of zero hides the badge; any other count is shown as its text.
     */
    private fun updateTabBadge(tab: TabLayout.Tab?, count: Int) {
        val badge = tab?.customView?.findViewById<View>(ViewIds.badge) as AppCompatTextView
        badge.visibility = if (count == 0) View.GONE else View.VISIBLE
        badge.text = count.toString()
    }

    /**
     * Resets both tab labels to grey, empties the adapter and rebuilds its sections from the tab's
     * list before recolouring: accent colours for strengths, error red for everything else.
     */
    private fun updateTabsForSelection(tab: TabLayout.Tab?) {
        val context = context
        if (context != null) {
            strengthsTabText?.setTextColor(ContextCompat.getColor(context, Colors.box_carbon_gray))
            weaknessesTabText?.setTextColor(ContextCompat.getColor(context, Colors.box_carbon_gray))
        }
        adapter.clearDataAndNotify()
        if (tab?.tag == TabType.STRENGTHS) {
            val strengthsList: List<Feedback> = viewModel.strengths

            adapter.sections.clear()
            val data = adapter.viewType(FeedbackCell::class.java, true)
            adapter.sections.addAll( strengthsList.map { Section(data, it, null) })
            adapter.notifyDataSetChanged()
            applyTabColors(
                indicatorColor = Colors.box_colorAccentDeep,
                selectedTextColor = Colors.box_colorAccentDeep,
                unselectedTextColor = Colors.box_colorAccentDeep,
                unselectedTextView = strengthsTabText
            )
        } else {
            val weaknessesList: List<Feedback> = viewModel.weaknesses
            adapter.sections.clear()
            val data = adapter.viewType(FeedbackCell::class.java, true)
            adapter.sections.addAll(weaknessesList.map { Section(data, it, null) })
            adapter.notifyDataSetChanged()
            applyTabColors(
                indicatorColor = Colors.box_error_red,
                selectedTextColor = Colors.box_error_red,
                unselectedTextColor = Colors.box_error_red,
                unselectedTextView = weaknessesTabText
            )
        }
    }

    @SuppressLint("ShowToast")
    override fun registerObservers() {
        // Ratings above 3 select tab 0 (strengths) and ratings from 1 to 3 select tab 1
        // (weaknesses), so 4 shows strengths and 3 shows weaknesses; a rate of 0 or less changes
        // nothing.
        observe(viewModel.rate) { rate ->
            if (rate > 0) {
                if (rate > 3) {
                    binding.rateTabLayout.getTabAt(0)!!.select()
                } else {
                    binding.rateTabLayout.getTabAt(1)!!.select()
                }
            }
        }
        // A null or blank comment restores the default prompt; otherwise the chip shows the
        // comment, which also becomes the dialog title in showCommentDialog.
        observe(sharedVM.comment) { comment ->
            if (comment?.isBlank() != false) {
                binding.leaveCommentChip.text = getString(StringResources.box_ride_rating_write_comment)
            } else {
                binding.leaveCommentChip.text = comment
            }
        }
        // Every emission updates the loading flag; only success marks afterSubmitRate for the
        // activity, shows the response message and leaves the screen.
        observe(viewModel.rateOrderResponse) { it ->
            binding.isLoading = it.isLoading
            if (it.isSuccess) {
                sharedVM.afterSubmitRate.value = true
                snackbarHelper.showSnackbarNotify(requireView(), it.data?.message)
                getNavController()?.navigateUp()
            }
        }
    }

    /**
     * The dialog is titled with the chip's current text and pre-filled only when commentContent is
     * not empty.
     */
    fun showCommentDialog(commentContent: String) {
        val view =
                (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    LayoutIds.view_ride_rating_comment, null)

        val ratingCommentEditText: AppCompatEditText =
            view.findViewById(ViewIds.ratingCommentEditText)
        val ratingCommentSubmitButton: TallanoButton =
            view.findViewById(ViewIds.ratingCommentSubmitButton)
        ratingCommentEditText.setBackgroundDrawable(createCommentBackground())
        val dialog =
                ContentBottomSheetDialog.Builder(requireContext())
                    .title(binding.leaveCommentChip.text)
                    .showCancel(true)
                    .withCustomView()
                    .view(view)
                    .build()

        if (commentContent.isNotEmpty()) ratingCommentEditText.setText(commentContent)

        // Each edit is written straight to sharedVM.comment, so the chip label updates as the user
        // types and a submit always sends the latest text.
        ratingCommentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                index: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                index: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence != null) {
                    sharedVM.comment.value = charSequence.toString()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        ratingCommentSubmitButton.setOnClickListener { v -> submitFromDialog(dialog, v) }
        dialog.show()
        // The keyboard request is posted 200 ms after show() instead of being made at once, so it
        // runs after the dialog has had time to appear.
        Handler().postDelayed({
            showKeyboard(ratingCommentEditText)
        }, 200)
    }

    fun addComment() {
        // With no stored comment, an empty string is passed and the editor opens blank.
        showCommentDialog(sharedVM.comment.value ?: "")
    }

    fun submitOrderRate() {
        // The comment may be null when nothing was typed since it was last cleared.
        viewModel.submitOrderRate(sharedVM.comment.value)
    }

    override fun shouldTransitionOnRebind(): Boolean {
        return false
    }

    /**
     * Tags that tell the two rating tabs apart in updateTabsForSelection.
     */
    enum class TabType {
        STRENGTHS, WEAKNESSES
    }

    companion object
}
