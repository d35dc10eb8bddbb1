/*
 * Drives the order-tracking screen on top of the shared map screen. It loads the order from the
 * navigation arguments into an activity-scoped view model. Whenever that order changes, it redraws
 * the tracking panel, the terminal list, the driver marker and the camera bounds. A lazily
 * inflated tracking view and the fragment's motion layout share the same transition progress. Live
 * order events from the gateway are applied only when their id matches the tracked order, and the
 * screen closes itself once the order is delivered or cancelled. User actions log a tracker event
 * and then open bottom sheets or other destinations.
 */
package com.valdetia.passenger.fragments.tracking

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.annotation.DrawableRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.valdetia.passenger.bottomsheet.dropOfList.DropOfTerminalListBottomSheet
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.bottomsheet.payment.SelectPaymentBottomSheet
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.WaitingGif
import com.valdetia.passenger.fragments.map.MapFragment
import com.valdetia.passenger.view.cell.TerminalView
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.common.IntentLauncher
import app.common.NavAnimations
import app.common.callOnNumber
import app.common.safeLocationLet
import databinding.FragmentTrackingBinding
import app.fragment.observe
import app.fragment.observeNullable
import app.emqx.GatewayManager
import app.order.listener.CallDriverListener
import app.map.model.AnchorPosition
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerSource
import app.command.MapCommands.addMarker
import app.command.MapCommands.removeAllVehicles
import app.command.MapCommands.removeMarker
import navargs.TrackingFragmentArgs
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.StringResources
import app.resources.ViewIds
import app.solvavio.EditOrderVM
import app.solvavio.FavoriteAddressOrderOptions
import app.solvavio.OrderFormState
import app.solvavio.SharedVMDelegate
import app.util.emit
import app.util.newLocation
import app.util.strRes
import app.util.toArrayList
import kotlin.reflect.KProperty

class TrackingFragment : MapFragment(), CallDriverListener {

    /**
     * Set from the navigation arguments in loadArgs during onCreate and consumed once in
     * onViewCreated. onViewCreated resets it, so the options sheet does not reopen when the view
     * is recreated.
     */
    var showOrderOptions = false
    var showOrderPayment = false

    private val args by navArgs<TrackingFragmentArgs>()

    /**
     * Read modulo gifs.size in onWaitingGifClicked, so a growing index wraps around: index 5 with
     * two gifs opens gifs[1].
     */
    var gifIndex = 0

    /**
     * Set when the stub inflates and nulled in onDestroyView. Every use goes through a safe call,
     * so order updates that arrive while no view exists are dropped.
     */
    private var trackingView: TrackingView? = null

    // Falls back to the configured default gif when no waiting gifs are set
    val gifs: List<WaitingGif>
        get() {
            // Rebuilt on every read. When the config's waiting list is null or empty, the fallback
            // wraps the default waiting fields in a one-item list, and its fields may all be null
            // if there is no default. Because the fallback uses let rather than a safe call, the
            // list is never empty, which keeps the modulo in onWaitingGifClicked from dividing by
            // zero.
            return viewModel.prefs.config?.waitingGifs?.takeIf { it.isNotEmpty() }
                ?: viewModel.prefs.config?.defaultWaiting.let { defaultWaiting ->
                    arrayListOf(
                        WaitingGif(
                            defaultWaiting?.gifLink,
                            1,
                            defaultWaiting?.link,
                            defaultWaiting?.description,
                            defaultWaiting?.title
                        )
                    )
                }
        }

    /**
     * Created on first use and kept for the fragment's lifetime, so setupRecyclerView attaches the
     * same instance again after the view is recreated. The registered provider builds a
     * TerminalView for each cell.
     */
    val terminalAdapter by lazy {
        SectionedAdapter().apply {
            providers.put(
                viewType(TerminalView::class.java, false),
                SectionedAdapter.ViewProvider { ctx -> TerminalView(ctx) }
            )
        }
    }

    /**
     * Each access fetches the view model from the host activity's ViewModelProvider, so the same
     * instance is shared with other fragments of that activity. Access throws when the fragment
     * has no activity, so it must not be touched before attach.
     */
    override val sharedVM: EditOrderVM by object : SharedVMDelegate<EditOrderVM>() {
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): EditOrderVM {
            return activity?.run {
                ViewModelProvider(this).get(EditOrderVM::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }

    override fun getZoomThreshold(): Float {
            // pendingOrder is kept current by updatePendingOrderState. While the order is pending
            // the threshold is 1F; otherwise it is the base value.
            return if (binding.pendingOrder == true) 1F else super.getZoomThreshold()
        }

    override fun navigateToSearch(prefilledLocation: Location?) {
        navController?.navigate(
            TrackingDirections.navigateTrackingToSearch(prefilledLocation, true),
            NavAnimations.bottomToTop
        )
    }

    /**
     * Always declines, so the base map never fits the camera to the terminals here; framing comes
     * from the boundingBoxLocations emissions in registerObservers.
     */
    override fun shouldBoundCameraToTerminals(baseOrderData: OrderFormState): Boolean {
        return false
    }
    override fun navigateToOngoing() {
        navController?.navigate(TrackingDirections.navigateTrackingToOngoing())
    }

    override fun onBackClicked() {
        navController?.navigateUp()
    }

    override fun isTracking(): Boolean = true

    override fun onProfileClicked() {
        navController?.navigate(
            TrackingDirections.navigateTrackingToSidemenu(),
            NavAnimations.bottomToTop
        )
    }

    override fun onMainFABClick() {
        // Passes every terminal of the current order to the sheet. If no order is loaded yet, the
        // list argument is null.
        val sheet = DropOfTerminalListBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(
                    "DROP_OF_TERMINAL_LIST",
                    sharedVM.getOrder().value?.allTerminals
                )
            }
        }
        // parentFragmentManager throws when the fragment is not attached, so the sheet is shown
        // only while it is added.
        if (isAdded)
            sheet.show(parentFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is stored before loadArgs, so getOrderId already holds it when the gateway filter
        // in registerObservers compares incoming events.
        sharedVM.setOrderId(args.orderId.toString())
        loadArgs()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        // The listener is set before inflating so that onTrackingViewInflated binds the view and
        // hands it the current order.
        binding.trackingStub.setOnInflateListener { stub, inflated ->
            onTrackingViewInflated(stub, inflated)
        }
        // A ViewStub can be inflated only once, so this guard avoids a second inflate when the
        // view is created again.
        if (!binding.trackingStub.isInflated) {
            (binding.trackingStub.viewStub?.inflate() as? TrackingView)?.let {
                trackingView = it
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        trackingView = null
        // Clears the nearby-fleet data kept for the waiting state together with the view.
        sharedVM.clearNearbyFleetForWaiting()
    }

    override fun registerSecondaryObservers() {
        observe(sharedVM.pricingResponseEvent, ::hideOrShowSnackBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options sheet is handled before the payment sheet, and each flag is cleared before
        // its sheet opens.
        if (showOrderOptions) {
            showOrderOptions = false
            showOrderOption()
        }
        if (showOrderPayment) {
            showOrderPayment = false
            changePaymentType()
        }
        // Computed before the first order emission so that getZoomThreshold and the layout see the
        // pending state from the start.
        updatePendingOrderState()
        setupRecyclerView()
        setupMotionListener()

        // Pivot points depend on the laid out size, so set them right before the first draw
        binding.cancelLayout.apply {
            // The pivot is set to the bottom centre, so scaling grows from the bottom edge. Width
            // and height are zero before layout, which is why this waits for the pre-draw pass.
            OneShotPreDrawListener.add(this) {
                pivotX = width * 0.5f
                pivotY = height.toFloat()
            }
        }
        binding.cancelLayoutBottomOverlay.apply {
            OneShotPreDrawListener.add(this) {
                pivotX = width * 0.5f
                pivotY = height.toFloat()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is true only between onResume and onPause.
        sharedVM.isTrackingVisible().value = true
    }

    override fun onPause() {
        super.onPause()
        sharedVM.isTrackingVisible().value = false
    }

    override fun registerObservers() {
        super.registerObservers()
        // Each emission hands the order and this listener to the tracking view, then rebuilds the
        // terminal list from allTerminals.
        observe(sharedVM.getOrder()) {
            trackingView?.setOrder(it)
            trackingView?.setListener(this)
            it?.allTerminals?.let { it1 ->
                with(terminalAdapter) {
                    sections.clear()
                    val sectionType = viewType(TerminalView::class.java, true)
                    // Each terminal becomes one section. The old sections are cleared first, and
                    // notifyDataSetChanged rebinds the whole list.
                    sections.addAll(it1.map { Section(sectionType, it, null) })
                    notifyDataSetChanged()
                }
            }
            if (it.paymentType == PaymentType.CASH)
                strRes(StringResources.box_cash)
            else
                strRes(StringResources.box_credit)
            if (it.paymentParty == 1)
                strRes(StringResources.box_pickup)
            else
                strRes(StringResources.box_dropoff)

            // A delivered order closes the screen at once. A cancelled order first shows the sheet
            // and navigates up only when its button is pressed.
            if (it.status == OrderStatus.DELIVERED) {
                navigateUp()
            }
            if(it.status == OrderStatus.CANCELLED){
                showUnableChangeSheet {
                    navigateUp()
                }
            }

        }

        // Collects the current terminal's location and, if known, the driver's location. With both
        // present the list holds two points and the bounds are emitted. With only one point
        // nothing is emitted, so the camera is never bounded to a single location. Terminals whose
        // coordinates fail safeLocationLet are skipped.
        observeCombined(sharedVM.getOrder()) { orderModel ->
            val selectedTerminal =
                orderModel.terminals
                    .filter {
                        it.id == orderModel.currentTerminal?.id
                    }
                    .mapNotNull {
                        safeLocationLet(it.latitude, it.longitude) { lat, lng ->
                            newLocation(lat, lng)
                        }
                    }.toArrayList()
            Log.i("updateTask", "${orderModel.driverLatitude}")
            safeLocationLet(orderModel.driverLatitude, orderModel.driverLongitude) { lat, lng ->
                val markerIcon =
                    DeliveryCategoriesItem.getDeliveryCategoryMarker(orderModel.deliveryCategory)
                // The driver marker is replaced on every update, so only one exists at a time.
                addDriverMarker(newLocation(lat, lng), markerIcon)
                selectedTerminal.add(newLocation(lat, lng))
            }
            if (selectedTerminal.size > 1) {
                boundingBoxLocations.emit(selectedTerminal)
            }

        }
        observe(sharedVM.terminalAdded) { showOrderOption() }
        observe(FavoriteAddressOrderOptions.addDestinationRequest) {
            if (it == true) {
                registerBackPressCallback()
            } else {
                unregisterBackPressCallback()
            }
        }
        observeNullable(GatewayManager.orderSingleEvents) {
            // Gateway events for other orders are ignored, and so are null events.
            if (it != null && it.id == sharedVM.getOrderId()) {
                sharedVM.fillOrder(it)
            }
        }
        observeCombined(sharedVM.getWaitingNearByLocation()) {
            // Vehicles are removed on every emission, so a null value leaves the map without
            // vehicles.
            mapModule.removeAllVehicles(mapViewId)
            if (it == null)
                return@observeCombined
            onNearbyFleetLoaded(it)
        }
    }

    override fun moveCameraToInitialPosition() {
        handleSelectedLocation()
        Log.i("TrackingFragment", "mapReady")
    }

    /**
     * The base map obtains this handler through getObserverForOrderData. Only an
     * OrderResponseModel updates the price, with a null fare shown as 0. Only non-pending orders
     * redraw their terminal markers, by removing and then re-adding them.
     */
    private val orderDataHandler: (OrderFormState) -> Unit = { orderData ->
        updatePendingOrderState()
        if (orderData is OrderResponseModel) {
            binding.pricingCounting.setPrice(orderData.deliveryFare ?: 0L)
            if (orderData.status != OrderStatus.PENDING) {
                animateProfileButtonIn()
                removeTerminalMarkers(orderData)
                updateTerminalMarkers(orderData)
            }
        }
    }

    override fun getObserverForOrderData(): (OrderFormState) -> Unit = orderDataHandler


    override fun onWaitingGifClicked() {
        // The modulo keeps the index in range however many times it has advanced.
        val gifToOpen = gifs[gifIndex % gifs.size]
        // A null or blank link does nothing.
        if (gifToOpen.link?.isNotBlank() == true) {
            IntentLauncher.openInBrowser(requireContext(), gifToOpen.link)
        }
    }

    private fun removeMarker(markerTag: String) {
        mapModule.removeMarker(mapViewId, markerTag)
    }

    private fun setupRecyclerView() {
        binding.trackingRecyclerView.adapter = terminalAdapter
    }

    private fun setupMotionListener() {
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // MotionLayout reports progress from 0 to 1. It goes to both bindings so the
                // tracking view animates in step with the fragment layout.
                trackingView?.binding?.motionVal = progress
                binding.motionVal = progress
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // The terminal list accepts touches only while the layout rests in the end state.
                binding.trackingRecyclerView.touchEnabled = currentId == ViewIds.end
            }

        })
    }

    private fun loadArgs() {
        // With no order argument the view model keeps whatever it already holds, and only the id
        // set in onCreate applies.
        val order = args.order
        if (order != null) {
            sharedVM.fillOrder(order)
        }
        showOrderOptions = args.showOrderOptions
        showOrderPayment = args.showOrderPayment
    }


    private fun updatePendingOrderState() {
        // A missing order counts as not pending.
        binding.pendingOrder = sharedVM.getOrder().value?.status == OrderStatus.PENDING
    }

    private fun onTrackingViewInflated(stub: ViewStub?, inflated: View?) {
        if (inflated is TrackingView) {
            trackingView = inflated
            // Binds the inflated view itself and gives the binding this fragment, so the layout
            // can call the fragment's methods.
            inflated.binding = DataBindingUtil.bind(inflated)
            inflated.binding?.trackingFragment = this@TrackingFragment
            // Set the view value if order is available at the time of inflation
            sharedVM.getOrder().value?.let {
                inflated.setOrder(it)
            }
        }
    }


    override fun shareClicked() {
        tracker.append("Order checkout")
            .append("Share Order")
            .appendCustomerId()
            .send()
        // Uses the share text of the backup order; if it is null, an error snackbar is shown
        // instead of the share sheet.
        val url = sharedVM.getBackupOrder()?.trackingShareText

        if (url != null) {
            IntentLauncher.shareContent(
                requireActivity(),
                strRes(StringResources.box_share_order),
                strRes(StringResources.box_share_with),
                url
            )
        } else {
            showSnackBar(strRes(StringResources.box_error_tracking_share_url_error))
        }
    }

    public fun showUnableChangeSheet(onDismiss: () -> Unit) {
        // The setup lambda is empty, so the only action is the button. onDismiss runs only from
        // that button's click.
        val unableChangeBottomSheet = GeneralMessageBottomSheet() {}
        unableChangeBottomSheet.config(
            icon = DrawableIds.box_ic_circle_close,
            title = strRes(StringResources.box_cancel_order),
            message = strRes(StringResources.box_cancel_order_description),
            yesBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                StringResources.box_i_realized,
                ColorRes2.box_tallano_services_header_titles_text,
                null,
                onClick = View.OnClickListener { unableChangeBottomSheet.hide(); onDismiss() },
                drawable = DrawableIds.box_bottomsheet_realize_background_selector
            ),
            noBtn = null,
            cancelable = true
        )
        if (isAdded)
            unableChangeBottomSheet.show(parentFragmentManager)
    }


    override fun cancelOrder() {
        cancelOrder(false)
    }

    override fun cancelOrderWaiting() {
        cancelOrder(true)
    }

    /**
     * isWaiting only changes the page label sent to the tracker; null is treated like false.
     */
    fun cancelOrder(isWaiting: Boolean? = false) {
        // Does nothing when no order is loaded. The captured order is what the confirm button
        // later cancels.
        val order = sharedVM.getOrder().value ?: return
        sharedVM.restartRefreshTask()
        tracker.append("Order checkout")
            .append("Cancel order clicked" + order.status)
            .append(
                if (isWaiting == true) {
                    "Waiting page"
                } else {
                    "Tracking page"
                }
            )
            .appendCustomerId()
            .send()
        // The setup lambda observes the cancel response through the sheet. On success it navigates
        // to ongoing, hides the sheet and logs the cancellation. On error it removes the loading
        // state and shows a snackbar. A null response is ignored.
        val generalMessageBottomSheet = GeneralMessageBottomSheet { me ->
            me.observe(sharedVM.getCancelOrderResponse()) {
                if (it != null && it.isSuccess) {
                    navigateToOngoing()
                    me.hide()
                    me.hideLoading()
                    tracker.append("Order checkout")
                        .append("Order canceled" + order.status)
                        .append(
                            if (isWaiting == true) {
                                "Waiting page"
                            } else {
                                "Tracking page"
                            }
                        )
                        .appendCustomerId()
                        .send()

                } else if (it != null && it.isError) {
                    me.hideLoading()
                    showErrorSnackbar(it)
                }
            }
        }
        generalMessageBottomSheet.config(
            icon = DrawableIds.box_ic_circle_close,
            title = strRes(StringResources.box_cancel_order),
            message = strRes(StringResources.box_cancel_order_confirm),
            yesBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                StringResources.box_canceling_ride,
                ColorRes2.box_error_red,
                null,
                onClick = View.OnClickListener {
                    // Sends the cancel request and keeps the sheet loading until the response
                    // observer above hides it.
                    sharedVM.cancelOrder(order.id)
                    generalMessageBottomSheet.showLoading()
                    onHasDriverResult(order.hasDriver ?: false)
                },
                drawable = DrawableIds.box_bottomsheet_cancel_background_selector
            ),
            noBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                StringResources.box_return_,
                ColorRes2.box_carbon_gray,
                null,
                onClick = View.OnClickListener {
                    generalMessageBottomSheet.hide()
                    Log.d("return button", "clicked")
                },
                drawable = DrawableIds.box_bottomsheet_return_background_selector
            ),
            cancelable = true
        )
        if (isAdded)
            generalMessageBottomSheet.show(parentFragmentManager)
    }


    private fun onHasDriverResult(hasDriver: Boolean) {
    }


    // Replaces any previous driver marker with one at the given location
    fun addDriverMarker(location: Location, @DrawableRes markerIcon: Int) {
        // Using the fixed tag for both removal and addition keeps at most one driver marker on the
        // map.
        removeMarker("driver-location")
        // The anchor at horizontal 0.5 and vertical 1.0 puts the icon's bottom centre on the
        // driver's coordinates.
        mapModule.addMarker(
            mapViewId,
            "driver-location",
            LatLng2(location.latitude, location.longitude),
            MarkerSource.MarkerResource(markerIcon),
            anchor = MarkerAnchorIcon(0.5, 1.0, AnchorPosition.BOTTOM)
        )
    }

    override fun onCallDriver(phone: String?) {
        tracker.append("Order checkout")
            .append("Call to biker")
            .append("Tracking page")
            .appendCustomerId()
            .send()
        // The tracker event is sent even when phone is null, but the call is placed only when a
        // number is given.
        phone?.let {
            callOnNumber(it, requireActivity())
        }
    }

    override fun createNewOrder() {
        tracker.append("Order checkout")
            .append("Create order")
            .append("Waiting page")
            .appendCustomerId()
            .send()
        navController?.navigate(TrackingDirections.navigateTrackingToMap())
    }


    fun changePaymentType() {
        tracker.append("Order checkout")
            .append("Change payment method")
            .append("Tracking page")
            .appendCustomerId()
            .send()
        if (isAdded)
            SelectPaymentBottomSheet().show(parentFragmentManager)
    }

    override fun ctaClick() {
        // Only an explicit false opens the payment sheet. True or null fetches the terminal
        // details for the current location.
        if (sharedVM.canSelectTerminal.value == false) changePaymentType()
        else {
            fetchTerminalDetailsForCurrentLocation()
        }
    }

    fun changeCollapseMode(isCollapsed: Boolean) {
        Log.i("asdjsandfkmansdf","asfjdk")
    }
}
