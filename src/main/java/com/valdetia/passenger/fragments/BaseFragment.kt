/*
 * Inflates a data-binding layout under a fixed theme, binds it to a view model built in onCreate,
 * and hosts shared helpers for permissions, device location, snackbars, navigation and a location
 * bottom sheet. onCreate must run before onCreateView, because the binding receives the view model
 * there, and onCreateView then calls the subclass hooks in a fixed order. Permission requests go
 * through EasyPermissions: each request that needs a prompt gets a generated request code, which
 * keys a granted and a denied callback in two sparse arrays that the result callbacks look up and
 * remove. Those arrays are nulled in onDestroyView and recreated in the next onCreateView.
 * Disposables and the main-thread coroutine scope are released only in onDestroy.
 */
package com.valdetia.passenger.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.valdetia.passenger.ValdetiaMainActivity
import com.valdetia.passenger.data.model.Resource
import app.analytics.EventLogger
import app.base.BaseViewModel
import app.base.TargetScope
import app.base.buildVMFromGenericView
import app.common.checkLocationIsOff
import app.common.enableLocation
import app.common.SequenceGenerator
import app.common.SnackbarHelper2
import app.databinding.BottomsheetGpsBinding
import app.dialog.ContentBottomSheetDialog
import app.livedata.filterNotNull
import app.repository.LocationRepository
import app.resources.DrawableIds
import app.resources.KoinHolder
import app.resources.StringResources
import app.resources.Style2
import app.util.getCustomErrorMessage
import app.util.observeOnceFor
import app.util.setVm
import app.util.setView
import app.util.strRes
import cab.tallano.arch.protocol.BackPressListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import pub.devrel.easypermissions.EasyPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * B is the generated binding type for layout(), and VM is produced by buildVMFromGenericView and
 * cast without a check, so the two must match the subclass's declared type arguments.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment(), CoroutineScope, EasyPermissions.PermissionCallbacks,
    KoinComponent {

    @LayoutRes
    abstract fun layout(): Int
    /**
     * Passed to buildVMFromGenericView in onCreate; subclasses override it to change how the view
     * model is obtained.
     */
    open val buildMode: TargetScope
        get() = TargetScope.Self

    protected lateinit var viewModel: VM
    protected lateinit var binding: B

    /**
     * Throttle state for rebind transitions: a rebind at 1500 ms after one at 1000 ms is skipped,
     * because 1500 <= 1000 + 1000.
     */
    private var lastRebindTimeMillis = 0L
    private val rebindIntervalMillis: Long = 1000
    private var inflateTimeMillis = 0L

    /**
     * The coroutine scope has no parent and runs on the main thread; onDestroy cancels it through
     * this fragment's CoroutineScope.cancel.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val koinHolder = KoinHolder
    override fun getKoin() = koinHolder.getKoin()
    protected val tracker: EventLogger by koinHolder.koinApplication.koin.inject()
    /**
     * Holds subscriptions added by autoDispose; they are disposed in onDestroy, not onDestroyView,
     * so they stay active while the view is torn down and recreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * The location bottom sheet currently or last shown; showLocationDialogWithListeners checks
     * isShowing on it to avoid stacking a second one.
     */
    private var dialog: ContentBottomSheetDialog? = null

    private var snackbar: Snackbar? = null

    open fun registerObservers() {}

    /**
     * Both arrays map a permission request code to the callback for that outcome; null means the
     * view is gone and new requests cannot be tracked.
     */
    private var grantedCallbacks: SparseArray<(Array<String>) -> Unit>? = SparseArray()
    private var deniedCallbacks: SparseArray<(Array<String>) -> Unit>? = SparseArray()

    // Can be overridden in children to handle the on back press event.
    open fun canHandleBack() = false

    /**
     * Kept as one instance so that removeBackPressListener receives the same object that
     * addBackPressListener registered.
     */
    private val backPressCallback: BackPressListener = BackPressListener {
        onBackPressed()
    }
    open val transitionDuration: Long = 250

    protected open fun onBackPressed() {}
    protected open fun onCreateView(savedInstanceState: Bundle?) {}
    /**
     * Hook called after the view and view model are set on the binding and before
     * viewModel.attach.
     */
    protected open fun fillSolvaVio() {}
    protected open fun shouldTransitionOnRebind() = true

    /**
     * Returns countInt copies of the same skeleton drawable id, so 3 gives three entries, and 0 or
     * a negative count gives an empty list because the range is empty.
     */
    fun getShimmerItems(countInt: Int): ArrayList<Int> {
        val items = ArrayList<Int>()
        for (i in 1..countInt) {
            items.add(DrawableIds.box_skeleton_transaction)
        }

        return items
    }

    /**
     * A null result from block is ignored; a non-null one is disposed together with the fragment.
     */
    internal fun autoDispose(block: () -> Disposable?) {
        block()?.also { disposables.add(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created once per fragment instance, so it survives view recreation and
        // is ready before onCreateView binds it.
        @Suppress("UNCHECKED_CAST")
        viewModel = buildVMFromGenericView(this, buildMode) as VM
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with a theme wrapper makes the layout inflate under
        // Style2.BoxAppTheme whatever theme the container carries.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, Style2.BoxAppTheme))
        inflateTimeMillis = System.currentTimeMillis()
        // The callback arrays are recreated here because onDestroyView sets them to null.
        grantedCallbacks = grantedCallbacks ?: SparseArray()
        deniedCallbacks = deniedCallbacks ?: SparseArray()
        binding = DataBindingUtil.inflate(themedInflater, layout(), container, false)
        binding.lifecycleOwner = this
        binding.setView(this)
        binding.setVm(viewModel)
        fillSolvaVio()
        // The view model is attached before the subclass hook, observers and rebind transition
        // run; onDestroyView detaches it.
        viewModel.attach()
        onCreateView(savedInstanceState)
        registerObservers()
        installTransitionOnRebind()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        cancel()
    }

    fun installTransitionOnRebind() {
        if (shouldTransitionOnRebind()) {
            // onPreBind returns true on every path, so each rebind proceeds; only the animated
            // transition is throttled to one per interval.
            binding.addOnRebindCallback(object : OnRebindCallback<B>() {
                override fun onPreBind(binding: B?): Boolean {
                    val now = System.currentTimeMillis()
                    // Run at most one transition per interval
                    if (now <= lastRebindTimeMillis + rebindIntervalMillis)
                        return true
                    lastRebindTimeMillis = now
                    // The timestamp is updated before this check, so a root that is not a
                    // ViewGroup still starts a new interval with no transition.
                    val rootView = binding?.root as? ViewGroup ?: return true
                    val transition = AutoTransition().also {
                        it.duration = transitionDuration
                    }
                    TransitionManager.beginDelayedTransition(rootView, transition)
                    return true
                }
            })
        }
    }

    /**
     * The empty callback still leads runWithLocationPermission to start the view model's location
     * repository once permission is granted.
     */
    fun requestLocationPermission() {
        runWithLocationPermission({_ ->
        })
    }

    fun requestNotificationPermissionWith(action: () -> Unit) {
        // Below API 33 nothing is requested and action runs at once. The rationale shown is the
        // location string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The rationale text shown here is the location string.
            runWithPermission(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                strRes(StringResources.box_location_rationale),
                granted = { _ ->
                    action()
                })
        } else {
            action()
        }
    }

    fun requestNotificationPermission() {
        requestNotificationPermissionWith {}
    }


     /**
      * Asks for coarse and fine location together; on grant it starts the view model's location
      * repository before calling the caller's callback, synchronously if both are already held.
      */
     open fun runWithLocationPermission(
        granted: (permissions: Array<String>) -> Unit,
        denied: (permissions: Array<String>) -> Unit = {}
    ) {
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        runWithPermission(perms, StringResources.box_location_rationale, granted = { permissions ->
            viewModel.startLocationRepository()
            granted(permissions)
        }, denied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tracking = tracker
        val viewName = this.javaClass.simpleName
        // The reported name is the runtime class, so each subclass reports its own simple name.
        tracking.reportFragmentViewCreated(viewName)
    }

    /**
     * Permission results that arrive after this point find null arrays and call nothing.
     */
    override fun onDestroyView() {
        viewModel.detach()
        unregisterBackPressCallback()
        dismissDialog()

        grantedCallbacks?.clear()
        grantedCallbacks = null

        deniedCallbacks?.clear()
        deniedCallbacks = null

        super.onDestroyView()
    }

    /**
     * Both entries for the code are removed, so whichever result callback arrives first for a code
     * is the only one that runs.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        deniedCallbacks?.get(requestCode)?.invoke(perms.toTypedArray())
        deniedCallbacks?.remove(requestCode)
        grantedCallbacks?.remove(requestCode)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        grantedCallbacks?.get(requestCode)?.invoke(perms.toTypedArray())
        grantedCallbacks?.remove(requestCode)
        deniedCallbacks?.remove(requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which reports it through onPermissionsGranted
        // and onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun shouldShowRequestPermissionRationale(perm: String) = false

    open fun runWithPermission(
        perms: Array<String>,
        rationale: String,
        granted: (Array<String>) -> Unit,
        denied: (Array<String>) -> Unit = {}
    ) {
        // Fields are copied to locals so the null checks below hold for the rest of the call.
        val callbacks = this.deniedCallbacks
        val grantedCallbacks = this.grantedCallbacks
        // Without a context neither callback runs.
        val context = context ?: return
        // Permissions already held call granted at once, with no request code and no prompt.
        if (EasyPermissions.hasPermissions(context, *perms)) {
            granted(perms)
        } else if (callbacks != null && grantedCallbacks != null) {
            // The generated code keys both callbacks, and the results for that code are later
            // matched to them.
            val requestCode = SequenceGenerator.INSTANCE().also {
                grantedCallbacks.append(it, granted)
                callbacks.append(it, denied)
            }
            EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
        }
    }

    open fun runWithPermission(
        perms: Array<String>,
        @StringRes rationaleRes: Int,
        granted: (Array<String>) -> Unit,
        denied: (Array<String>) -> Unit = {}
    ) {
        // getString needs the fragment to be attached, so this overload throws when called while
        // detached.
        runWithPermission(perms, getString(rationaleRes), granted, denied)
    }

    open fun navigateUp(): Boolean {
        val nav = navController
        return nav?.navigateUp() ?: false
    }

    protected val navController @JvmName("navControllerOrNull") get() = getNavController()

    /**
     * findNavController throws when the fragment has no NavController; that case is logged and
     * turned into null, so navigateUp returns false.
     */
    protected fun getNavController() = try {
        this.findNavController()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Finishes the host activity; returns null when the fragment is detached.
     */
    open fun goToHome(): Unit? {
        return activity?.finish()
    }

    protected fun hideSnackBar(): Unit? {
        return snackbar?.dismiss()
    }

    /**
     * The returned snackbar is not stored in the snackbar field, so hideSnackBar will not dismiss
     * it.
     */
    fun showSnackBar(message: String): Snackbar? {
        return SnackbarHelper2.showErrorSnackbar(binding.root, message)
    }

    /**
     * A null resource leaves any current snackbar untouched; with dismiss false the old one stays
     * visible, but the field then tracks only the new one.
     */
    fun showErrorSnackbar(it: Resource<*>?, dismiss: Boolean = true ): Snackbar? {
        if (it == null) {
            return null
        }
        if (dismiss)
            snackbar?.dismiss()
        snackbar = SnackbarHelper2.showErrorSnackbar(binding.root,
            getCustomErrorMessage(it))
        return snackbar
    }

    /**
     * A null or non-error resource hides the tracked snackbar.
     */
    fun hideOrShowSnackBar(it: Resource<*>?) {
        if (it != null && it.isError) {
            showErrorSnackbar(it)
        } else {
            hideSnackBar()
        }
    }

    /**
     * Navigates only when the current destination defines the action, so a second navigate from a
     * destination without that action returns null instead of throwing; findNavController itself
     * still throws when there is no controller.
     */
    protected fun navigate(direction: NavDirections, options: NavOptions): Unit? {
        val controller = findNavController()
        val currentDest = controller.currentDestination ?: return null
        val action = currentDest.getAction(direction.actionId)
        return if (action != null) {
            controller.navigate(direction, options)
        } else null
    }

    private val negativeClickListener = View.OnClickListener { _ ->
        dialog?.dismiss()
    }

    private val positiveClickListener = View.OnClickListener { _ ->
        enableLocation()
    }

    fun showLocationDialog() {

        // requireContext throws when the fragment is not attached.
        val context = requireContext()
        showLocationDialogWithListeners(
            context,
            positiveClickListener,
            negativeClickListener,
        )
    }

    fun hasLocationPermission(): Boolean {
        return context?.let {
            EasyPermissions.hasPermissions(
                it,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        } ?: false
    }

    fun requestMyLocation(
        forceRequest: Boolean = false,
        onResult: ((Boolean) -> Unit)? = null,
        callback: (Location) -> Unit
    ) {
        // Sampled once, so the timeout below is 1000 ms when permission was already held and 3000
        // ms when it had to be requested.
        val hasPermission = hasLocationPermission()
        if (!forceRequest && !hasPermission) {
            onResult?.let { it(false) }
        }

        // The location-services dialog is shown only when permission is held and
        // checkLocationIsOff reports location as off; the permission flow below still runs.
        if (hasPermission && checkLocationIsOff())
            showLocationDialog()

        runWithLocationPermission(
            granted = {
                val timeout = if (hasPermission) 1000L else 3000L
                with(viewModel) {
                    // Delivers the first non-null location to callback within the timeout, bound
                    // to the view lifecycle, then reports through onResult whether permission is
                    // held at that moment.
                    LocationRepository.liveLocation.filterNotNull().observeOnceFor(
                        owner = viewLifecycleOwner,
                        delayMillis = timeout,
                        onFinished = { onResult?.let { it(hasLocationPermission()) } },
                        observer = callback,
                    )
                }
            },
            denied = {
                onResult?.let { it(false) }
            })
    }

    protected fun unregisterBackPressCallback(): Boolean? {
        // Returns null when the host is not ValdetiaMainActivity.
        return (activity as? ValdetiaMainActivity)?.removeBackPressListener(backPressCallback)
    }

    protected fun registerBackPressCallback() {
        // Removes any earlier registration of the same listener before adding it again.
        unregisterBackPressCallback()
        (activity as? ValdetiaMainActivity)?.addBackPressListener(backPressCallback)
    }


    fun inflateLocationBinding(context: Context): BottomsheetGpsBinding {
        // Inflated with no parent because the dialog builder takes the root view as its custom
        // content.
        return BottomsheetGpsBinding.inflate(LayoutInflater.from(context), null, false)
    }

    fun buildLocationDialog(context: Context, binding: BottomsheetGpsBinding): ContentBottomSheetDialog {
        return ContentBottomSheetDialog.Builder(context)
            .positiveBtnText(getString(StringResources.box_no_location_confirm))
            .positiveBtnMode(2001)
            .negativeBtnText(getString(StringResources.box_no_location_dismiss))
            .negativeBtnMode(2004)
            .withCustomView()
            .view(binding.root)
            .fullScreen(true)
            .cancelable(true)
            .showCancel(true)
            .build()
    }

    /**
     * Each call inflates a fresh content view and builds a new dialog; the cancel action takes the
     * same path as the negative button.
     */
    fun showLocationDialogWithListeners(
        context: Context,
        positiveListener: View.OnClickListener?,
        negativeListener: View.OnClickListener?
    ) {
        // If dialog is shown, skip redundant call
        if (dialog != null && dialog!!.isShowing) return
        val binding = inflateLocationBinding(context)
        dialog = buildLocationDialog(context, binding)
        dialog?.positiveClick()?.subscribe {
            onDialogViewClick(positiveListener, binding.root as ViewGroup)
        }
        dialog?.negativeClick()?.subscribe {
            onDialogGroupClick(negativeListener, binding.root as ViewGroup)
        }

        dialog?.cancelClick()?.subscribe {
            onDialogGroupClick(negativeListener, binding.root as ViewGroup)
        }
        dialog?.show()
    }


    fun noAction(){

    }

    private fun onDialogViewClick(listener: View.OnClickListener?, view: View) {
        listener?.onClick(view)
        // The listener runs before the dialog is dismissed.
        dismissDialog()
    }

    private fun onDialogGroupClick(listener: View.OnClickListener?, view: ViewGroup) {
        listener?.onClick(view)
        dismissDialog()
    }

    /**
     * The dialog field is kept after dismissal; later calls rely on isShowing to decide whether to
     * build a new one.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog?.cancel()
    }
}
