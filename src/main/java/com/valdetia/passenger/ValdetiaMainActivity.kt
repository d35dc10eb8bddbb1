/*
 * Hosts the passenger app's navigation graph and wires app-wide state around it. On creation it
 * forces light mode and makes sure the dependency container is ready, records session values from
 * the launch intent, and moves a VIEW link into a "deep_link" extra. It then inflates the layout
 * and starts its observers: a debounced no-network stream that shows a bottom-sheet dialog, a
 * layout listener that publishes keyboard visibility, and the ongoing-order list combined with
 * foreground state to connect or disconnect gateways. Back presses go first to the registered
 * listeners, and only when none are registered to the navigation stack.
 */
package com.valdetia.passenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.livedata.Transformations
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cab.tallano.arch.protocol.ActivityHost
import cab.tallano.arch.protocol.BackPressListener
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.repository.AppStateRepository
import com.yandex.metrica.YandexMetrica
import app.analytics.MetricaInitializer
import app.common.AppConfig
import app.common.SessionPrefs
import app.common.StatusBarUtils
import app.common.safeLet
import app.resources.KoinHolder
import app.resources.initKoin
import app.dialog.ContentBottomSheetDialog
import app.emqx.GatewayManager
import io.reactivex.disposables.CompositeDisposable
import app.livedata.RxCombineUtils
import app.locale.LocaleHelper
import app.network.NoNetworkException
import app.repository.OrderRepository
import app.util.cellularSetting
import app.util.debounce
import app.util.extractParam
import app.util.getNormalizedDeepLink
import app.fragment.observe
import app.util.safeNav
import app.util.strRes
import app.util.wifiSettingIntent

class ValdetiaMainActivity : ActivityHost() {

    /**
     * Called from attachBaseContext, onCreate and onConfigurationChanged, so the container is
     * started before any injected dependency is read; initKoin is expected to tolerate repeated
     * calls.
     */
    fun ensureKoin() {
        initKoin(application)
    }

    override fun getNavHostId(): Int = R.id.valdetia_main_nav_host

    /**
     * Fragments register here to take over the back press; while the list is non-empty,
     * navigation-stack handling in onBackPressed is skipped.
     */
    private var backPressListeners: ArrayList<BackPressListener> = ArrayList()

    /**
     * Holds the dialog's button subscriptions so onDestroy can dispose them together.
     */
    private val networkErrorDisposables = CompositeDisposable()

    private val noNetworkObserver = Observer<NoNetworkException> {
        onNoNetworkChanged(this, it)
    }

    /**
     * Built on first access, which happens only when a no-network event carries a code. If
     * building throws, the value is null, and lazy keeps that null for every later access.
     */
    private val networkErrorDialog by lazy {
        try {
            val d = ContentBottomSheetDialog.Builder(this@ValdetiaMainActivity)
                .cancelable(true)
                .title(strRes(R.string.box_not_network_access))
                .description(strRes(R.string.box_no_network_access_description))
                .buttonOrientation(10001)
                .positiveBtnText(strRes(R.string.box_open_wifi_setting))
                .positiveBtnMode(2001)
                .negativeBtnText(strRes(R.string.box_open_cellular_setting))
                .negativeBtnMode(2006)
                .descriptionImage(
                    ContextCompat.getDrawable(
                        this@ValdetiaMainActivity,
                        R.drawable.box_common_illus_server_error
                    )
                )
                .showOnBuild(true)
                .build()

            // The positive button closes the sheet and opens Wi-Fi settings; the negative button
            // below does the same for cellular settings.
            val positiveClickSubscription = d.positiveClick()?.subscribe {
                d.dismiss()
                wifiSettingIntent(this@ValdetiaMainActivity)
            }
            positiveClickSubscription?.let { networkErrorDisposables.add(it) }

            val negativeClickSubscription = d.negativeClick()?.subscribe {
                d.dismiss()
                cellularSetting(this@ValdetiaMainActivity)
            }
            negativeClickSubscription?.let { networkErrorDisposables.add(it) }

            d
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs on every layout pass of the activity root and writes to the repository only when
     * visibility flips, so repeated layouts with the keyboard in the same state cause no updates.
     */
    val keyboardSizeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private var wasKeyboardVisible = false
        override fun onGlobalLayout() {
            val isKeyboardVisible = isKeyboardVisible()
            if (isKeyboardVisible == wasKeyboardVisible) {
                return
            }
            wasKeyboardVisible = isKeyboardVisible
            AppStateRepository.isKeyboardOpen.value = isKeyboardVisible
        }
    }

    /**
     * A fragment reference that other code stores and reads through getView and setView; the
     * activity itself does not use it.
     */
    private var view: Fragment? = null

    fun getNavController(): NavController? {
        val fragment = getNavHostFragment()
        return fragment?.navController
    }

    fun getBackPressListeners() = backPressListeners

    fun getNavHostFragment(): NavHostFragment? {
        val fragment = supportFragmentManager.findFragmentById(getNavHostId())
        if (fragment is NavHostFragment) {
            return fragment
        }

        return null
    }

    fun getView() = view

    fun setView(view: Fragment?) {
        this.view = view
    }

    /**
     * The add and remove methods are synchronized, but onBackPressed and setBackPressListeners
     * access the list without that lock.
     */
    @Synchronized
    fun addBackPressListener(backPressListener: BackPressListener): Boolean {
        return backPressListeners.add(backPressListener)
    }

    @Synchronized
    fun removeBackPressListener(backPressListener: BackPressListener): Boolean {
        return backPressListeners.remove(backPressListener)
    }

    /**
     * Replaces the list object outright rather than copying entries, so later changes to the
     * caller's list show up here.
     */
    fun setBackPressListeners(backPressListeners: ArrayList<BackPressListener>) {
        this.backPressListeners = backPressListeners
    }

    /**
     * The container and night mode are set up before super is called, and the base context is
     * wrapped by LocaleHelper so resources resolve in the chosen locale from the start.
     */
    override fun attachBaseContext(base: Context) {
        ensureKoin()
        applyNightMode(this, AppCompatDelegate.MODE_NIGHT_NO)
        super.attachBaseContext(LocaleHelper.changeLocaleInContext(base))
    }


    /**
     * Only the local night mode of this activity's delegate is changed; a null or finishing
     * activity is ignored.
     */
    fun applyNightMode(activity: Activity?, @AppCompatDelegate.NightMode mode: Int) {
        if (activity == null || activity.isFinishing) {
            return
        }
        delegate.localNightMode = mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyNightMode(this, AppCompatDelegate.MODE_NIGHT_NO)


        ensureKoin()


        // A VIEW intent's data is moved into the deep_link extra
        val deepLink = intent?.dataString
        // For example, a VIEW intent whose data is a link has its data cleared and the same string
        // stored as "deep_link", so handleDeepLink later routes it through the extra branch.
        if (!deepLink.isNullOrBlank()) {
            if (intent?.action == Intent.ACTION_VIEW) {
                intent?.data = null
                intent.putExtra("deep_link", deepLink)
            }

        }


        // When the system restores this activity with saved state, it finishes itself and starts a
        // fresh instance with transitions suppressed in both directions. The rest of onCreate
        // still runs on the finishing instance.
        if (savedInstanceState != null) {
            finish()
            overridePendingTransition(0, 0)
            startActivity(Intent(this, ValdetiaMainActivity::class.java))
            overridePendingTransition(0, 0)
        }

        super.onCreate(savedInstanceState)
        // A standalone build reports its sessions (onResume, onPause) itself.
        if (AppConfig.isStandAlone()) MetricaInitializer.initAppMetrica(application, AppConfig.metricaKey)

        val sessionPrefs = SessionPrefs(applicationContext)


        // Outside standalone mode, the version name of this package is stored first; a non-blank
        // "app_version" extra below overwrites it.
        if (!AppConfig.isStandAlone()) {
            sessionPrefs.tallanoVersion =
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName

        }
        intent.extras?.let { bundle ->
            val token = bundle.getString("token")
            val locale = bundle.getString("locale")
            val deepLink = bundle.getString("deep_link")
            val payload = bundle.getString("payload")
            // getInt returns 0 for a missing key, and that 0 is mapped to "11" below. Any other
            // value, such as 7, is stored as "7".
            val tallanoServiceId = bundle.getInt("service_id")
            val tallanoVersionCode = bundle.getString("app_version")

            if (!tallanoVersionCode.isNullOrBlank()) sessionPrefs.tallanoVersion = tallanoVersionCode



            // Only a non-blank "deliveryCategory" parameter of the deep link is saved as the
            // default delivery category.
            if (!deepLink.isNullOrBlank()) {
                extractParam(deepLink, "deliveryCategory")?.let {
                    if (it.isNotBlank()) sessionPrefs.setDefaultDeliveryCategory(it)
                }
            }

            sessionPrefs.tallanoServiceId =
                when (tallanoServiceId == 0) {
                    true -> "11"
                    false -> tallanoServiceId.toString()
                }

        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.valdetia_main_activity)
        LocaleHelper.setLayoutDirectionBasedOnLocale(getActivityRoot().rootView, this)

        // These helpers assume the content view already exists, which is why they run after
        // setContentView.
        observeNoNetworkAccess()
        resetStatusBarColor()
        registerKeyboardListener()
        observeOrderData()

        // Passes this activity's lifecycle to the repository, which sets it up to follow the
        // activity's state, including the foreground flag observed in observeOrderData.
        AppStateRepository.registerActivityState(lifecycle)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("LEE", "OnNewIntent")
        handleDeepLink(intent)
    }

    /**
     * Two routes are used. Data containing "geo" anywhere is parsed for coordinates. Anything else
     * navigates by the normalized "deep_link" extra, or by the raw intent data when there is no
     * extra.
     */
    fun handleDeepLink(intent: Intent?) {
        if (intent != null && intent.dataString?.contains("geo") == true) {
            intent.dataString?.let {

                // Only signed decimals with a fractional part match. For "geo:55.75,37.61", lat is
                // 55.75 and lng is 37.61; "geo:55,37" has no match, so no navigation happens.
                val pattern = Regex("(-?\\d+\\.\\d+)")
                val matches = pattern.findAll(it).map { it.value }.toList()
                val lat = matches.getOrNull(0)?.toDoubleOrNull()
                val lng = matches.getOrNull(1)?.toDoubleOrNull()
                safeLet(lat, lng) { lat, lng ->
                    val bundle = Bundle().apply {
                        putParcelable("receivedLocation", LatLng(lat, lng))
                    }
                    getNavController()?.navigate(R.id.map, bundle)
                }
            }
        } else {
            // This logs the keys of the activity's current intent, not of the intent passed in.
            logIntentExtras()
            Log.e("valdetia", "deep_link present: ${intent?.hasExtra("deep_link")}")
            val deepLink = intent?.getStringExtra("deep_link")
                ?.let { getNormalizedDeepLink(it) }
            if (deepLink != null) {
                // The extra is removed before navigating so the same intent cannot trigger the
                // link again.
                intent?.removeExtra("deep_link")
                getNavController()?.run {
                    val deepLinkUri = Uri.parse(deepLink)
                    safeNav(deepLinkUri)
                }
            } else {
                val data = intent?.data

                if (data != null) {
                    getNavController()?.run {
                        safeNav(data)
                    }
                }
            }
        }
    }

    /**
     * The keyboard counts as open when the space hidden below the visible frame is more than 15%
     * of the root height. For example, with a root height of 2000, a frame height of 1200 and a
     * content top of 80, the difference is 720, which is above 300, so the keyboard is open.
     */
    fun isKeyboardVisible(): Boolean {
        val r = Rect()
        val location = IntArray(2)
        val activityRoot = getActivityRoot()
        activityRoot.getWindowVisibleDisplayFrame(r)
        getContentRoot().getLocationOnScreen(location)
        val heightDiff = activityRoot.rootView.height - r.height() - location[1]
        return heightDiff > activityRoot.rootView.height * 0.15
    }

    /**
     * This is the first child of the content frame, the root of the inflated layout; it returns
     * null before setContentView.
     */
    fun getActivityRoot() = getContentRoot().run {
        getChildAt(0)
    }

    private fun getContentRoot() = findViewById<ViewGroup>(android.R.id.content)

    @JvmName("networkErrorDialogOrNull")
    private fun getNetworkErrorDialog() = networkErrorDialog

    fun logIntentExtras() {
        intent?.extras?.run {
            for (key in this.keySet()) {
                Log.i("LEE", "bundle Data $key is a key in the bundle")
            }
        }
    }

    private fun observeNoNetworkAccess() {
        // A 200 ms debounce collapses bursts of events into one dialog check.
        AppStateRepository.noNetworkAccess.debounce(200).observe(this, noNetworkObserver)
    }

    private fun onNoNetworkChanged(context: ValdetiaMainActivity, t: NoNetworkException) {
        // Events without a code are ignored, and an already showing dialog is not shown again.
        t.code?.let {
            val dialog = context.getNetworkErrorDialog()
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer and disposes the dialog's button subscriptions after the activity's
        // own teardown.
        AppStateRepository.noNetworkAccess.removeObserver(noNetworkObserver)
        networkErrorDisposables.dispose()
    }

    private fun observeOrderData() {
        // The repository is looked up in the root scope of the Koin container when it is first
        // needed.
        val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
        val orderRepository = lazy(LazyThreadSafetyMode.NONE) {
            rootScope.get<OrderRepository>(OrderRepository::class, null, null)
        }

        // The observer does nothing; the subscription only keeps createOrderData observed for as
        // long as this activity's lifecycle allows.
        observe(this, getOrderViewModel(orderRepository).createOrderData) {
            // no-op observer
        }

        // Gateways are connected only while at least one order is ongoing and the app is in the
        // foreground. An empty list or going to the background disconnects them, and the
        // distinctUntilChanged wrapper skips repeated equal lists.
        observe(
            this, RxCombineUtils.combineLatestWith(
                Transformations.distinctUntilChanged(getOrderViewModel(orderRepository).ongoingOrderListLiveData),
                AppStateRepository.isForeground
            )
        ) { (list, isForeground) ->
            Log.d("testtest", "ongoingOrderListLiveData size : ${list.size}")
            if (list.size > 0 && isForeground) {
                GatewayManager.connectGateways()
            } else {
                GatewayManager.disconnectGateways()
            }
        }
    }

    private fun getOrderViewModel(repository: Lazy<OrderRepository>): OrderRepository = repository.value

    /**
     * In standalone mode the reporting session is paused before super.onPause and resumed before
     * super.onResume, matching the note in onCreate.
     */
    override fun onPause() {
        if (AppConfig.isStandAlone()) {
            YandexMetrica.getReporter(applicationContext, AppConfig.metricaKey).pauseSession()
        }
        super.onPause()
    }

    override fun onResume() {
        if (AppConfig.isStandAlone()) {
            YandexMetrica.getReporter(applicationContext, AppConfig.metricaKey).resumeSession()
        }
        super.onResume()
    }

    /**
     * After a configuration change, the container is checked again and the application locale is
     * reapplied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ensureKoin()
        LocaleHelper.setLocale(application)
    }

    override fun onBackPressed() {
        when {
            // Each registered listener is called, and the navigation stack is not touched.
            // Iterating over a copy lets a listener remove itself without disturbing the loop.
            backPressListeners.size > 0 -> {
                backPressListeners.toList().forEach { it.onApplicationRootBackPressed() } // a listener may remove itself
            }
            else -> {
                val navHostFragment = getNavHostFragment()
                // With an empty child back stack, the activity finishes with fade animations
                // instead of navigating.
                if (navHostFragment != null && navHostFragment.childFragmentManager.backStackEntryCount == 0) {
                    finish()
                    overridePendingTransition(
                        R.anim.box_fragment_animation_enter_alpha,
                        R.anim.box_fragment_animation_exit_alpha
                    )
                    return
                }
                val navigationController = getNavigationController()
                // super.onBackPressed runs only when navigateUp reports there was nothing to pop.
                if (navigationController != null && !navigationController.navigateUp()) {
                    super.onBackPressed()
                }
            }
        }
    }

    fun registerKeyboardListener() {
        // The listener is attached to the layout root, so it sees every layout change caused by
        // the keyboard resizing the window.
        getActivityRoot().viewTreeObserver.addOnGlobalLayoutListener(keyboardSizeListener)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    fun resetStatusBarColor() {
        // Sets the status bar color resource to white on each call.
        StatusBarUtils.setStatusBarColorRes(
            this, R.color.white
        )
    }
}
