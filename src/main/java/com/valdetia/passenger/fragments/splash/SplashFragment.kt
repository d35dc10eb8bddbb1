/*
 * Decides where a passenger lands when the app starts. In standalone mode it first runs a version
 * check, which may show an update sheet, and then asks the view model to initialise. Otherwise it
 * initialises at once with the token and deep link from the launching intent. Observers pair the
 * config (or the config inside a login-with-token response) with the ongoing-orders response. When
 * both succeed, the fragment follows a deep link, or routes to an order, the ongoing list or the
 * map. A 401 or 403 sends standalone users to login; other errors raise the error flag used for
 * retry.
 */
package com.valdetia.passenger.fragments.splash

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.AppConfig
import app.common.ServerConfig
import app.databinding.SplashFragmentBinding
import app.di.networkModule
import app.fragment.observe
import app.resources.KoinHolder
import app.resources.LayoutIds
import app.resources.StringResources
import app.splash.SplashViewModel
import app.util.checkBlank
import app.util.emit
import app.util.getNormalizedDeepLink
import app.util.navigate
import app.util.safeNav
import app.util.strRes
import com.valdetia.passenger.bottomsheet.helper.SelectEnvironmentBottomSheet
import com.valdetia.passenger.bottomsheet.update.UpdateBottomSheet
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.CheckVersionData
import com.valdetia.passenger.data.response.Config
import com.valdetia.passenger.data.response.ExperimentType
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.fragments.BaseFragment
import app.livedata.combineLatestWith

@Suppress("NestedLambdaShadowedImplicitParameter", "NestedLambdaShadowedImplicitParameter", "NestedLambdaShadowedImplicitParameter")
class SplashFragment : BaseFragment<SplashFragmentBinding, SplashViewModel>() {

    /**
     * Set only in showChangeInviroment, so the config observer checks isInitialized before hiding
     * it.
     */
    lateinit var selectEnvironmentBottomSheet: SelectEnvironmentBottomSheet

    /**
     * Acts only when both resources succeeded, or when at least one failed; if neither has failed
     * and one is not yet a success, nothing happens.
     */
    private fun handleSplashResult(configResponse: Resource<out Config?>, ongoingOrders: Resource<ArrayList<OrderResponseModel>>) {
        if (configResponse.isSuccess && ongoingOrders.isSuccess) {

            viewModel._errorApiResponse.emit(false)

            // A deep link from the config wins; the deep link stored in the intent is tried only
            // when the config carries none.
            if (configResponse.data?.deepLink.isNullOrEmpty()) {
                if (handleIntentDeepLink()) {
                    //we need no more navigation
                } else {
                    // A null order list counts as size 0, so it falls through to the map.
                    if (ongoingOrders.data?.size ?: 0 > 0) {
                        decideOngoingOrWaiting(ongoingOrders)
                    } else {
                        splashToMap()
                    }
                }
            } else {
                // Reached only when the config deep link is neither null nor empty, so the
                // non-null assertion holds here.
                if (navigateToDeepLink(configResponse.data?.deepLink!!)) {
                    //we no more navigation is required
                } else {
                    if (ongoingOrders.data?.size ?: 0 > 0) {
                        decideOngoingOrWaiting(ongoingOrders)
                    } else {
                        splashToMap()
                    }
                }
            }

        } else if (configResponse.isError || ongoingOrders.isError) {
            // 401 and 403 mean the user is not authorised
            if (configResponse.errorObject?.responseCode !in arrayOf(401, 403)
                    && ongoingOrders.errorObject?.responseCode !in arrayOf(401, 403)) {

                viewModel._errorApiResponse.emit(true)

                // When both responses failed, the config error is the one shown.
                if (configResponse.isError) {
                    showErrorSnackbar(configResponse)
                } else if (ongoingOrders.isError) {
                    showErrorSnackbar(ongoingOrders)
                }

            } else if (AppConfig.isStandAlone()) {
                // Reached when either response failed with 401 or 403; a null response code never
                // matches.
                splashToLogin()
            } else {
                // Prefers the config error message, then the orders error message, then the
                // generic unauthorised string, each candidate passed through checkBlank before
                // falling back via ?:.
                val errorMessage = configResponse.errorObject?.message?.checkBlank() ?:
                ongoingOrders.errorObject?.message?.checkBlank() ?:
                strRes(StringResources.unauthorised_error)
                showSnackBar(errorMessage)
                viewModel._errorApiResponse.emit(true)
            }
        }
    }

    val tallanoNewToken: String?
        get() = activity?.intent?.getStringExtra("token")

    val deepLink: String?
        get() = activity?.intent?.getStringExtra("deep_link")

    /**
     * Returns true only when the intent carries a deep_link and safeNav reports a navigation; a
     * missing link or an exception yields false, so the caller falls back to order or map routing.
     */
    private fun handleIntentDeepLink(): Boolean {

        logIntentExtras()

        val deepLink: String? = activity?.intent?.getStringExtra("deep_link")

        return if (deepLink != null) {
            Log.d("LEE", "deepLink present")
            try {
                // The extra is removed before navigating so a later pass, such as retry, does not
                // follow the same link again.
                activity?.intent?.removeExtra("deep_link")
                val tmUrl = getNormalizedDeepLink(deepLink)
                findNavController().safeNav(Uri.parse(tmUrl))
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        } else {
            false
        }

    }

    private fun navigateToDeepLink(deepLink: String): Boolean {
        Log.d("LEE", "deepLink:$deepLink")

        return try {
            // The intent's own deep_link is cleared as well, so it is not followed on a later pass
            // after the config link was handled.
            activity?.intent?.removeExtra("deep_link")
            val tmUrl = getNormalizedDeepLink(deepLink)
            Log.e("LEE", "tmUrl: $tmUrl")

            val d = findNavController()
            val parse = Uri.parse(tmUrl)
            d.safeNav(parse)

        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }

    }

    /**
     * Continues straight to initSplash when there is no next-app URL or nextAppVersion is at most
     * 2500 (null data counts as 0). For example, version 2600 with a non-blank URL shows the
     * update sheet instead.
     */
    private fun handleVersionCheck(checkVersionData: CheckVersionData?) {
        if (checkVersionData?.nextAppUrl.isNullOrBlank() || (checkVersionData?.nextAppVersion ?: 0) <= 2500) {
            viewModel.initSplash(tallanoNewToken, activity?.intent?.getStringExtra("deep_link"))
        } else {
            val updateBottomSheet = UpdateBottomSheet.newInstance(checkVersionData)

            // Initialisation resumes only when the sheet is destroyed and isAppVersionSupported is
            // true; otherwise the splash stays where it is.
            updateBottomSheet.onDestroyListener = {
                if (checkVersionData?.isAppVersionSupported == true) {
                    viewModel.initSplash(tallanoNewToken, activity?.intent?.getStringExtra("deep_link"))
                }
            }

            updateBottomSheet.show(childFragmentManager)
        }
    }

    /**
     * Logs every intent extra, but prints a placeholder for the token and deep_link values.
     */
    private fun logIntentExtras() {
        val bundle = activity?.intent?.extras
        bundle?.apply {
            for (key in this.keySet()) {
                // The token values, also the one inside the deep link, are masked so they never
                // reach the log.
                val value = if (key == "token" || key == "deep_link") "<hidden>" else bundle.get(key)
                Log.i("LEE", "bundle Data $key is a key in the bundle and value $value")
            }
        }
    }

    private fun navigateToOngoingOrder(order: OrderResponseModel){
        navController?.navigate(SplashDirections.navigateSplashToOngoing(createdOrder = order, forceToTracking = true))
    }

    /**
     * Only a single ongoing order gets specific routing. A PENDING order opens the order screen
     * only when the waiting experiment flag is set, and an ACCEPTED order always opens it. Any
     * other status, several orders or null data go to the generic ongoing list.
     */
    fun decideOngoingOrWaiting(ongoingOrders: Resource<ArrayList<OrderResponseModel>>) {

        ongoingOrders.data?.let { list ->
            if (list.size == 1) {
                val order = list[0]
                if (order.status == OrderStatus.PENDING) {
                    if (ExperimentType.Waiting.navigateToWaiting) {
                        navigateToOngoingOrder(order)
                        tracker.append("splash").append("Waiting page").appendCustomerId().send()
                        tracker.append("Waiting page").append("splash").appendCustomerId().send()
                    } else {
                        splashToOngoing()
                    }
                } else if (order.status == OrderStatus.ACCEPTED) {
                    navigateToOngoingOrder(order)
                    tracker.append("splash").append("Tracking").appendCustomerId().send()
                } else {
                    splashToOngoing()
                }
            } else {
                splashToOngoing()
            }
        } ?: run {
            splashToOngoing()
        }

    }

    /**
     * In standalone mode the result arrives later through the checkVersionResponse observer, which
     * calls handleVersionCheck and then the view model's initSplash.
     */
    fun initSplash() {
        if (AppConfig.isStandAlone()) {
            viewModel._errorApiResponse.emit(false)
            binding.loading = true
            viewModel.checkVersion()
        } else {
            viewModel.initSplash(tallanoNewToken, activity?.intent?.getStringExtra("deep_link"))
        }
    }

    override fun onBackPressed() {
        // The callback is unregistered first so the activity's back handling does not route
        // straight back into this method.
        unregisterBackPressCallback()
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressCallback()

        binding.isStandAlone = AppConfig.isStandAlone()
        Log.d("LEE", "tallanoSSOToken present:${tallanoNewToken != null}")
        initSplash()

        viewModel.updateValdeTiaStartTime()
        viewModel.cleanOldOrderTime()
    }

    override fun layout(): Int = LayoutIds.box_fragment_splash

    override fun registerObservers() {

        // The spinner shows only while both responses are loading; preventObserveConfig stops
        // routing and hiding the sheet but still updates the spinner.
        observe(viewModel.userRepo.configEvent.combineLatestWith(viewModel.ongoingOrdersListResponse)) {
            if (it.first != null && it.second != null) {
                // For example, config succeeded while orders still load: loading is false,
                // handleSplashResult is called and does nothing until orders succeed or fail.
                val loading = it.first.isLoading && it.second.isLoading
                binding.loading = loading
                if (viewModel.preventObserveConfig) return@observe
                if (!loading) {
                    handleSplashResult(it.first, it.second)
                }
                if (::selectEnvironmentBottomSheet.isInitialized) {
                    selectEnvironmentBottomSheet.hide()
                }
            }
        }

        observe(viewModel.navigateToValdeTiaLogin) {
            if (it) {
                splashToLogin()
            }
        }

        // After a successful token login the ongoing orders are loaded; that load feeds the
        // combined observers that route the user.
        observe(viewModel.loginWithTokenResponse) {
            binding.loading = it.isLoading

            if (it.isSuccess) {
                viewModel.loadOnGoingOrders()
            } else if (it.isError) {
                // Same authorisation rule as in handleSplashResult: standalone goes to login,
                // otherwise the message is shown and the error flag set.
                if (it.errorObject?.responseCode in arrayOf(401, 403)) {
                    if (AppConfig.isStandAlone()) {
                        splashToLogin()
                    } else {
                        val errorMessage = it.errorObject?.message?.checkBlank() ?: strRes(StringResources.unauthorised_error)
                        showSnackBar(errorMessage)
                        viewModel._errorApiResponse.emit(true)
                    }
                } else {
                    viewModel._errorApiResponse.emit(true)
                    showErrorSnackbar(it)
                }
            }
        }

        // Second route into handleSplashResult: the config is taken from the login-with-token
        // response and paired with the ongoing orders.
        observe(viewModel.loginWithTokenResponse.combineLatestWith(viewModel.ongoingOrdersListResponse)) {
            val sp = it.first.map { model ->
                model?.config
            }

            handleSplashResult(sp, it.second)
        }

        observe(viewModel.ongoingOrdersListResponse) {
            // This observer only drives the spinner; routing on the orders happens in the combined
            // observers.
            binding.loading = it.isLoading
            if (it.isSuccess) {

                it.data
            }
        }
        
        observe(viewModel.checkVersionResponse) {
            binding.loading = it.isLoading

            if (it.isSuccess) {
                handleVersionCheck(it.data?.data)
            }

            // Errors are treated like success, so a failed version check never blocks startup.
            if (it.isError) {
                // in case of error we let the version check slide
                handleVersionCheck(it.data?.data)
            }

            // The error flag mirrors whether the version check failed.
            viewModel._errorApiResponse.emit(it.isError)
        }

    }

    fun retry() {
        // Clears the error flag before starting over, so the error state shows again only if the
        // new attempt fails.
        viewModel._errorApiResponse.emit(false)
        initSplash()
    }

    fun showChangeInviroment() {
        // The network module is unloaded before the sheet opens and reloaded after a URL is
        // chosen, so the dependencies are recreated after the new URL is set and before
        // initialisation restarts.
        KoinHolder.koinApplication.unloadModules(networkModule)
        selectEnvironmentBottomSheet = SelectEnvironmentBottomSheet {
            ServerConfig.selectedUrlInDebugMode = it
            KoinHolder.koinApplication.modules(networkModule)
            initSplash()
        }
        // The sheet is shown only when the fragment is attached, since it needs
        // parentFragmentManager.
        if (isAdded) {
            selectEnvironmentBottomSheet.show(parentFragmentManager)
        }
    }


    /**
     * Each splash exit below navigates and then sends a tracker event naming the destination.
     */
    fun splashToLogin() {
        navigate(SplashDirections.navigateSplashToLogin())
        tracker.append("splash").append("login").appendCustomerId().send()
    }

    fun splashToMap() {
        navigate(SplashDirections.navigateSplashToMap())
        tracker.append("splash").append("Map page").appendCustomerId().send()
    }

    fun splashToOngoing() {
        navigate(SplashDirections.navigateSplashToOngoing())
        tracker.append("splash").append("ongoing Orders").appendCustomerId().send()
    }
}
