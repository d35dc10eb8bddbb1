/*
 * Provides a generic base for data-bound bottom-sheet dialogs. onCreate picks the dimmed or
 * undimmed style and builds the view model, and onCreateView inflates layout() into binding, wires
 * binding and view model, then runs the subclass hooks and registers the window and rebind
 * listeners. After the view exists, the subclass's sticky views are read and, when wanted, the
 * first layout of the root hooks the sheet behavior, expands the sheet and starts re-placing those
 * views on each slide. A listener on the activity's decor view pads the root by the keyboard
 * height, and heightErrorDiff feeds both that padding and the sticky translations.
 * isGoingToBeShown keeps show() from adding the sheet twice and is cleared when the dialog is
 * dismissed.
 */
package com.valdetia.passenger.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.valdetia.passenger.data.model.Resource
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.math.nextDown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import org.koin.core.Koin
import org.koin.core.KoinComponent
import app.analytics.EventLogger
import app.base.BaseViewModel
import app.base.TargetScope
import app.base.buildVMFromGenericView
import app.common.DensityUtils
import app.common.SnackbarHelper2
import app.common.runEvery
import app.resources.AnimResIds
import app.resources.DrawableIds
import app.resources.KoinHolder
import app.resources.Style2
import app.util.getCustomErrorMessage
import app.util.observeGlobalLayoutOnce
import app.util.onceOnGlobalLayout
import app.util.setVm
import app.util.setView

/**
 * B is the binding generated for layout(), and VM is the view model type; the value built in
 * onCreate is cast to VM without a check.
 */
abstract class BaseBottomSheet<B : ViewDataBinding, VM : BaseViewModel>
    : BottomSheetDialogFragment(), CoroutineScope, KoinComponent {

    lateinit var viewModel: VM
    lateinit var binding: B
    /**
     * Set before the show transaction commits, so a second show() before the fragment is added is
     * refused by shallBeShown; cleared in dismiss, dismissAllowingStateLoss and onDismiss.
     */
    var isGoingToBeShown: Boolean = false
    private var lastRebindTime: Long = 0

    /**
     * Root padding saved as left, top, right, bottom on the first keyboardPadding pass; later
     * passes add to the saved bottom value rather than the current one, so the padding does not
     * pile up.
     */
    private var initialPadding: IntArray? = null
        private set

    /**
     * How far the visible frame's bottom went past DensityUtils.getHeightPx(); the shown code only
     * ever raises it and never sets it back to zero.
     */
    var heightErrorDiff = 0
    @get:JvmName("bottomSheetBehaviorOrNull")
    protected var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Caches the upward search for a CoordinatorLayout; a WeakReference(null) records that none
     * was found, so the search is not repeated.
     */
    private var coordinatorRef: WeakReference<CoordinatorLayout>? = null
    /**
     * Last non-negative screen Y of the root; a negative reading keeps the previous value.
     */
    private var lastRootTop: Int = 0
    private var stickyViews: Array<out BottomSheetStickyViewPair?>? = null
    private var snackbar: Snackbar? = null

    /**
     * No Job is passed, so kotlinx adds one; this lets cancelChildren stop launched work while the
     * scope stays usable.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val koinHolder = KoinHolder

    override fun getKoin(): Koin = koinHolder.getKoin()

    // The root scope is resolved eagerly, the logger itself on first use.
    val tracker: EventLogger by koinHolder.koinApplication.koin._scopeRegistry.rootScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<EventLogger>() }
    }

    private val animationDuration: Long = 100

    /**
     * Registered on the activity's decor view in setupWindow and removed in onDestroyView, so it
     * fires on any layout of the whole window, including when the keyboard opens or closes.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            keyboardPadding(this)
        }

    /**
     * Re-places sticky views on every slide frame and ignores state changes; onGlobalLayoutChanged
     * removes it before adding it, so it is registered once.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateStickyViews()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        }

    /**
     * Read once by addGlobalLayoutListener and cached until onDestroyView.
     */
    open fun getStickyViews(): Array<out BottomSheetStickyViewPair?>? {
        return null
    }

    open fun registerObservers() {}

    open fun onCreateView(savedInstanceState: Bundle?) {}

    open fun shouldDim() = true

    open fun shouldUseKeyboardPadding() = false

    // Pads the bottom of the sheet's root by the height the keyboard takes from the window.
    private fun keyboardPadding(sheet: BaseBottomSheet<*, *>) {
        // diff is the screen height minus the visible bottom, the height taken by the keyboard: a
        // 2400 px screen with a visible bottom of 1500 gives 900. A negative diff such as -50 is
        // stored as heightErrorDiff 50, making paddingDiff 0.
        val rootRect = Rect()
        sheet.activity?.window?.decorView?.getWindowVisibleDisplayFrame(rootRect)
        val diff = DensityUtils.getHeightPx() - rootRect.bottom
        if (sheet.initialPadding == null) {
            sheet.initialPadding =
                intArrayOf(
                    sheet.binding.root.paddingLeft,
                    sheet.binding.root.paddingTop,
                    sheet.binding.root.paddingRight,
                    sheet.binding.root.paddingBottom
                )
        }
        if (diff < 0) {
            sheet.heightErrorDiff = -diff
        }
        // With heightErrorDiff at 0, the visible frame's top is added as well: diff 900 and top 80
        // set the bottom padding to the saved value plus 980.
        val paddingDiff = diff + sheet.heightErrorDiff
        if (paddingDiff > 0) {
            if (sheet.binding.root.paddingBottom != paddingDiff) {
                sheet.binding.root.setPadding(
                    sheet.initialPadding?.get(0) ?: 0,
                    sheet.initialPadding?.get(1) ?: 0,
                    sheet.initialPadding?.get(2) ?: 0, (
                            sheet.initialPadding?.get(3) ?: 0) +
                            if (sheet.heightErrorDiff == 0) paddingDiff + rootRect.top else paddingDiff
                )
                // Expands the sheet whenever the padding changes, so the taller content is shown
                // in full.
                sheet.getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            // When no keyboard height is left, the saved padding is restored; this is skipped if
            // the bottom padding is already zero.
            if (sheet.binding.root.paddingBottom != 0) {
                sheet.binding.root.setPadding(
                    sheet.initialPadding?.get(0) ?: 0,
                    sheet.initialPadding?.get(1) ?: 0,
                    sheet.initialPadding?.get(2) ?: 0,
                    sheet.initialPadding?.get(3) ?: 0
                )
            }
        }
    }

    /**
     * Runs after onCreateView, so binding is already set when addGlobalLayoutListener reads it.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addGlobalLayoutListener()
        tracker.reportFragmentViewCreated(this::class.java.simpleName)
    }

    @CallSuper
    open fun onSheetHidden() {}

    /**
     * Sets the flag before committing, so repeated calls are refused until the sheet is dismissed;
     * any failure is only printed.
     */
    open fun show(manager: FragmentManager) {
        try {
            if (shallBeShown(manager)) {
                isGoingToBeShown = true
                super.show(manager, null)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }


    /**
     * True only when the manager does not map tag to this instance, the fragment is not added and
     * no show is pending.
     */
    fun shallBeShown(manager: FragmentManager, tag: String? = null)
            = manager.findFragmentByTag(tag) != this && !isAdded && !isGoingToBeShown

    /**
     * Calls the parent's dismissAllowingStateLoss directly rather than the override below, so the
     * flag is cleared by onDismiss instead.
     */
    open fun hide() {
        try {
            super.dismissAllowingStateLoss()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
            isGoingToBeShown = false
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
            isGoingToBeShown = false
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * halfExpandedRatio must stay below 1, so the largest float under 1 is used. peekHeight takes
     * the sheet's measured height after the next layout, so a collapsed sheet still shows all of
     * it.
     */
    private fun onDialogShow(sheet: BaseBottomSheet<*,*>, di: DialogInterface) {
        if (sheet.shouldUseKeyboardPadding()) {
            val bottomSheet = (di as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                BottomSheetBehavior.from(bottomSheet).apply {
                    halfExpandedRatio = 1f.nextDown()
                    bottomSheet.onceOnGlobalLayout {
                        peekHeight = bottomSheet.height
                    }
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_NOTHING stops the window from resizing for the keyboard; keyboardPadding lifts
        // the content instead.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.setOnShowListener {
            onDialogShow(this, it)
        }
        return dialog
    }

    /**
     * Reads the behavior from the layout params of the root's parent and caches it until
     * onDestroyView. It needs binding, so it can only be called after onCreateView, and it returns
     * null when the parent holds another behavior.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        if (bottomSheetBehavior == null) {
            val behavior: CoordinatorLayout.Behavior<*>? =
                ((binding.root.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.getBehavior()
            if (behavior is BottomSheetBehavior<*>) {
                bottomSheetBehavior = behavior as BottomSheetBehavior<*>?
            }
        }
        return bottomSheetBehavior
    }

    // Keeps each sticky view in place on screen while the sheet moves.
    private fun updateStickyViews() {
        // The view's screen position stays fixed while the sheet moves. For example, a 2000 px
        // coordinator at top 0 and a 1200 px root give availableDiff 800. With the root's top at
        // 900 and offset 0, translationY is -100; at 1000 it is -200.
        if (hasStickyViews()) {
            stickyViews?.forEach { stickyPair ->
                var stickyLogicalTop = IntArray(2)
                var rootLogicalTop = IntArray(2)
                stickyPair?.view?.getLocationOnScreen(stickyLogicalTop)
                binding.root.getLocationOnScreen(rootLogicalTop)
                // Walks up the parent chain once and caches the first CoordinatorLayout found.
                if (coordinatorRef == null) {
                    var parent: View? = binding.root
                    var hasCoord = false
                    while (parent != null) {
                        if (parent is CoordinatorLayout) {
                            hasCoord = true
                            break
                        }
                        parent = if (parent.parent is View) parent.parent as View else null
                    }
                    coordinatorRef = if (hasCoord) WeakReference(parent as? CoordinatorLayout) else WeakReference(null)
                }
                var availableDiff = 0
                if (coordinatorRef?.get() != null) {
                    var theoreticalDiff = coordinatorRef?.get()?.measuredHeight ?: 0
                    val rootMeasuredHeight = binding.root.measuredHeight
                    // If the root is taller than the coordinator, availableDiff stays 0.
                    if (theoreticalDiff >= rootMeasuredHeight) {
                        theoreticalDiff -= rootMeasuredHeight
                        availableDiff = theoreticalDiff + (coordinatorRef?.get()?.top ?: 0)
                    }
                }
                if (rootLogicalTop[1] >= 0) {
                    lastRootTop = rootLogicalTop[1]
                }
                var rect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                val diff = DensityUtils.getHeightPx() - rect.bottom
                if (diff < 0) {
                    heightErrorDiff = -diff
                }
                stickyPair?.view?.translationY = -lastRootTop + availableDiff - (stickyPair?.offset?.toFloat() ?: 0f) + heightErrorDiff
            }
        }
    }

    private fun setupWindow() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = Style2.BoxDialogAnimation
    }

    fun showSnackBar(message: String): Snackbar {
        return SnackbarHelper2.showErrorSnackbar(binding.root, message)
    }

    /**
     * Returns null for a null resource and leaves any current snackbar alone. With dismissPrevious
     * false, the old snackbar stays up but hideSnackBar can no longer reach it.
     */
    fun showErrorSnackbar(res: Resource<*>?, dismissPrevious: Boolean = true): Snackbar? {
        if (res == null) return null
        if (dismissPrevious) {
            snackbar?.dismiss()
        }
        snackbar = showSnackBar(getCustomErrorMessage(res))
        return snackbar
    }

    fun hideSnackBar() = snackbar?.dismiss()

    open fun fillSolvaVio() {}

    /**
     * setStyle must run before the dialog is built in onCreateDialog, and the view model must
     * exist before onCreateView binds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldDim()) {
            setStyle(STYLE_NORMAL, Style2.BoxRoundBottomSheet)
        } else {
            setStyle(STYLE_NORMAL, Style2.BoxRoundBottomSheet_NoDim)
        }
        viewModel = buildVMFromGenericView(this, getViewModelScope()) as VM
    }

    open fun getViewModelScope(): TargetScope = TargetScope.Self

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The themed inflater makes the layout use BoxAppTheme. Binding and view model are wired
        // before fillSolvaVio, attach, the subclass hook and registerObservers run, in that order.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, Style2.BoxAppTheme)),
            layout(),
            container,
            false)
        binding.lifecycleOwner = this
        binding.setView(this)
        binding.setVm(viewModel)

        fillSolvaVio()
        viewModel.attach()
        onCreateView(savedInstanceState)
        registerObservers()
        setupWindow()
        observeRebinds()
        return binding.root
    }

    /**
     * Returns count copies of the skeleton drawable id; a count below 1 gives an empty list.
     */
    fun getShimmerItems(count: Int): ArrayList<Int> {
        val items = arrayListOf<Int>()
        for (i in 1..count) {
            items.add(DrawableIds.box_skeleton_transaction)
        }

        return items
    }

    // Animates layout changes on rebind, at most once per rebind interval.
    private fun observeRebinds() {
        // Only rebinds more than getRebindIntervalMs after the last animated one get a transition,
        // and each rebind still proceeds. Rebinds at 0, 400 and 1200 ms animate the first and
        // third.
        if (isRebindEnabled()) {
            binding.addOnRebindCallback(object : OnRebindCallback<B>() {
                override fun onPreBind(binding: B): Boolean {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis > lastRebindTime + getRebindIntervalMs()) {
                        lastRebindTime = currentTimeMillis
                        val view: ViewGroup? = binding?.root as? ViewGroup
                        if (view != null) {
                            val transitions = AutoTransition()
                            transitions.duration = getAnimationDuration()
                            TransitionManager.beginDelayedTransition(view, transitions)
                        }
                    }
                    return true
                }
            })
        }
    }

    open fun isRebindEnabled(): Boolean = true

    @LayoutRes
    abstract fun layout(): Int

    override fun onDestroy() {
        super.onDestroy()
        // This cancels coroutines launched from this scope at onDestroy, not at onDestroyView. The
        // scope itself stays active, so a later show can launch again.
        coroutineContext.cancelChildren()
    }

    /**
     * Runs once after the root's first layout. Exceptions from the behavior calls are swallowed,
     * so the repeated sticky and keyboard updates through runEvery are still scheduled.
     */
    @CallSuper
    open fun onGlobalLayoutChanged() {
        Log.d("LEE", "TestOrderOptionButton:onGlobalLayout")
        try {
            if (hasStickyViews() && getBottomSheetBehavior() != null) {
                getBottomSheetBehavior()?.removeBottomSheetCallback(sheetCallback)
                getBottomSheetBehavior()?.addBottomSheetCallback(sheetCallback)
                updateStickyViews()
            }
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (exc: Exception) {
        }
        runEvery(500L, 6) {
            updateStickyViews()
            globalLayoutListener.onGlobalLayout()
        }
    }

    /**
     * The decor-view listener lives on the activity's window and would otherwise keep calling
     * keyboardPadding after this view is gone.
     */
    override fun onDestroyView() {
        viewModel.detach()
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior = null
        stickyViews = null
        super.onDestroyView()
    }

    /**
     * By default the layout listener is needed only when sticky views exist.
     */
    open fun shouldAddGlobalLayoutListener() = hasStickyViews()

    private fun addGlobalLayoutListener() {
        Log.d("LEE", "TestOrderOptionButton:addGlobalLayoutListener")

        // onDestroyView nulls the cache, so a recreated view reads the sticky views afresh.
        if (stickyViews == null) {
            stickyViews = getStickyViews()
        }
        if (shouldAddGlobalLayoutListener()) {
            binding.root.observeGlobalLayoutOnce { onGlobalLayoutChanged() }
        }
    }

    protected fun hasStickyViews(): Boolean {
        return stickyViews != null && stickyViews!!.size != 0
    }

    fun getRebindIntervalMs(): Long {
        return 1000
    }

    /**
     * Returns null instead of throwing when the fragment has no navigation host.
     */
    val navController: NavController?
        get() = try {
            findNavController()
        } catch (e: Exception) {
            e?.printStackTrace()
            null
        }

    open fun getMyTag(): String {
        return this.javaClass.toString()
    }

    open fun navigateUp(): Boolean = navController?.navigateUp() ?: false

    open fun getAnimationDuration(): Long = animationDuration

    /**
     * Runs however the dialog closes, so the show guard resets and onSheetHidden runs even when
     * dismiss() is not called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isGoingToBeShown = false
        onSheetHidden()
    }

    open fun disableDragging() {
        getBottomSheetBehavior()?.isDraggable = false
    }

    /**
     * commitAllowingStateLoss lets a call after state saving go through; only
     * IllegalStateException is caught, and this path does not set isGoingToBeShown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.setCustomAnimations(
                AnimResIds.box_fragment_animation_enter_alpha,
                AnimResIds.box_fragment_animation_exit_alpha
            )
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e?.printStackTrace()
        }
    }

    /**
     * offset is subtracted from the computed translationY, shifting the view up by that many
     * pixels.
     */
    open class BottomSheetStickyViewPair(var view: View, var offset: Int = 0)

    /** A sticky view kept at the bottom of the sheet. */
    class FooterItem(view: View) : BottomSheetStickyViewPair(view)
}
