/*
 * Runs the order map screen. The user drags the map under a fixed center pin to pick origin and
 * destination terminals, and the screen reverse-geocodes the center and opens bottom sheets to
 * complete terminal details, order options, voucher and payment. Camera, map events, geocoding and
 * nearby-fleet data come from MapFragmentVM, and order data, pricing and terminal additions come
 * from the shared order VM. Both arrive as LiveData observed in registerObservers and are turned
 * into MapModule marker and camera commands keyed by mapViewId. One-shot fields such as
 * selectedLocation, selectedFav, cameraChangeForSelectAddress and currentCity/defaultCityKey are
 * set by one path and cleared by the next path that reads them. onCreate must run before the view
 * exists, because it initializes the map provider and hands sharedVM to viewModel.orderVM.
 */
package com.valdetia.passenger.fragments.map

import app.resources.inject
import app.analytics.onFavouriteAddressClickEvent
import app.analytics.onMapPinClickEvent
import app.analytics.onSearchClickEvent
import app.analytics.reportOnCurrentLocationClickEvent
import app.analytics.selectTerminalTimeDiffFromStartAppToSelectTerminal
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.Transformations
import androidx.navigation.fragment.navArgs
import app.resources.KoinHolder as BoxKoinContext
import app.R
import bottomsheets.RadioListBottomSheet
import cab.tallano.mapmodule.view.TallanoMapView
import app.cells.DeliveryCategoryCell
import app.cells.FavoriteMapCell
import app.cells.SpaceCell
import com.google.android.gms.maps.model.LatLng
import com.valdetia.passenger.bottomsheet.detailcompletion.DetailCompletionBottomSheet
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.bottomsheet.orderoption.OrderOptionBottomSheet
import com.valdetia.passenger.bottomsheet.payment.SelectPaymentBottomSheet
import com.valdetia.passenger.bottomsheet.voucher.VoucherBottomSheet
import com.valdetia.passenger.data.model.Location
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.model.Status
import com.valdetia.passenger.data.model.toCreateOrderData
import com.valdetia.passenger.data.response.City
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.ExperimentType
import com.valdetia.passenger.data.response.FavoriteAddress
import com.valdetia.passenger.data.response.FleetItem
import com.valdetia.passenger.data.response.NearbyResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.PricingResponseModel
import com.valdetia.passenger.data.response.TerminalsItem
import com.valdetia.passenger.fragments.BaseFragment
import com.valdetia.passenger.repository.AppStateRepository
import app.solvavio.BaseOrderOptionVM
import app.solvavio.MapAndOrderSharedVM
import app.solvavio.OrderFormState
import app.solvavio.OrderOptionFlags
import app.solvavio.SearchAndMapSharedVM
import com.valdetia.passenger.solvavio.mapAndSearchVMDelegate
import com.valdetia.passenger.solvavio.sharedVMDelegate
import app.databinding.MapFragmentBinding
import app.util.changed
import app.util.deliveryCategoryIsInactive
import app.util.emit
import app.util.getVanak
import app.util.isValidLocationPoint
import app.util.observeOnceFor
import app.util.pinView
import app.util.safeNavigate
import app.util.strRes
import app.util.toArrayList
import app.util.toTerminalName
import app.util.userRepo
import kotlin.math.max
import kotlin.math.roundToInt
import app.fragment.observe
import app.livedata.combineLatestWith
import app.livedata.distinct
import app.livedata.filter
import app.livedata.filterNotNull
import map.events.MapEvent
import app.command.MapCommands.addMarker
import app.command.MapCommands.addVehicleMarker
import app.command.MapCommands.hideVehicleMarkers
import app.command.MapCommands.changeCenter as move
import app.command.MapCommands.moveAnimated
import app.command.MapCommands.removeAllVehicles
import app.command.MapCommands.removeMarker
import app.command.MapCommands.setMapPadding
import app.command.MapCommands.showUserLocationIndicator
import app.command.MapCommands.showVehicleMarkers
import app.command.MapCommands.zoomToBoundingBox
import app.map.MapProvider as ApiCaller
import app.map.model.AnchorPosition
import app.map.model.LatLng2
import app.map.model.MarkerAnchorIcon
import app.map.model.MarkerSource
import app.map.model.Padding
import app.map.model.ZoomInfo
import app.map.MapModule
import mapprovider.FixedPaddingMapConfig
import app.map2.MapFragmentArgs
import app.map2.MapFragmentVM
import mapvendor.ScreenPaddingMapConfig
import app.repository.LocationRepository
import app.repository.OrderRepository as PendingOrderRepository
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.ui.adapter.setSectionsInViewsListAndTryToRecycle
import app.snackbar.TallanoSnackbar as BoxSnackbar
import app.common.convertDpToPixel
import app.common.DensityUtils
import app.common.NavAnimations
import app.common.safeLet
import app.common.safeLocationLet
import app.view.invisible
import app.view.visible

/**
 * Open so subclasses can override its hooks. The base versions report no tracking, always bound
 * the camera to terminals, hide vehicles below zoom 14 and register no secondary observers.
 */
open class MapFragment : BaseFragment<MapFragmentBinding, MapFragmentVM>() {

    /**
     * Order state shared with the other order screens. Features that only MapAndOrderSharedVM has
     * are reached through a safe cast, so those calls do nothing for other BaseOrderOptionVM
     * implementations.
     */
    open val sharedVM: BaseOrderOptionVM by sharedVMDelegate<BaseOrderOptionVM>()

    /**
     * Carries a location picked on the search screen back to the map. handleSelectedLocation reads
     * it and then clears it.
     */
    private val mapAndSearchSharedVM by mapAndSearchVMDelegate<SearchAndMapSharedVM>()

    /**
     * Assigned only in registerPricingObservers. showMyLocation reads it, so calling
     * showMyLocation before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var failedPermissionCallback: (Boolean) -> Unit

    /**
     * Key for every MapModule command in this screen. It must equal the id passed to initialize in
     * onViewCreated, or markers and camera moves target another map.
     */
    internal val mapViewId: Int
        get() = R.id.map_view

    /**
     * Nullable so a subclass can return no map. Every lifecycle forward uses ?. and is then
     * skipped.
     */
    open fun getMapView(): TallanoMapView? = binding.mapView

    /**
     * Checked by the order-data observer before it posts a bounding-box zoom. Returning false
     * leaves the camera where the user put it.
     */
    open fun shouldBoundCameraToTerminals(baseOrderData: OrderFormState): Boolean = true

    open fun isTracking(): Boolean = false

    /**
     * Resolved from Koin on first access. LazyThreadSafetyMode.NONE adds no locking, so the first
     * access must not race across threads.
     */
    val mapModule: MapModule by BoxKoinContext.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    private val navArgs by navArgs<MapFragmentArgs>()

    /**
     * The last detail-completion sheet handed out. updateStickyViews replaces it, and it can be
     * read and set from outside through the getter and setter below.
     */
    private var detailCompletionBottomSheet: DetailCompletionBottomSheet? = null

    /**
     * Set when a search result or favorite address moves the camera. updateStickyViews clears it
     * after the next detail sheet is shown.
     */
    var selectedLocation: Location? = null

    /**
     * City and default city key captured in onCreate. Initial camera positioning uses them once
     * and then nulls them.
     */
    var currentCity: City? = null

    var defaultCityKey: String? = null

    /**
     * The main floating button recenters on the device location and logs the tap.
     */
    open fun onMainFABClick() {
        showMyLocation()
        tracker.reportOnCurrentLocationClickEvent()
    }

    /**
     * Debounces with elapsedRealtime, which is monotonic and ignores wall-clock changes. Taps at
     * 5000 ms and 5600 ms: the second is dropped because 600 < 1000. Taps are also ignored while
     * mapStoppedMoving is explicitly false. When canSelectTerminal is true or null the tap
     * confirms the pin as a terminal (index 0 is the origin, any other index a destination). Only
     * an explicit false submits the order.
     */
    open fun ctaClick() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000) return
        if (viewModel.mapStoppedMoving.value == false) return
        // Updated only after the moving check passes, so taps rejected during a drag do not
        // restart the one-second window.
        lastClickTime = SystemClock.elapsedRealtime()

        if (sharedVM.canSelectTerminal.value != false) {
            val currentIndex = sharedVM.currentIndex
            if (currentIndex == 0) {
                tracker.append("Set origin").append("Accept origin").appendCustomerId().send()
                tracker.selectTerminalTimeDiffFromStartAppToSelectTerminal(
                    "Source TimeDiff",
                    viewModel.prefs.valdeTiaStartTime,
                    System.currentTimeMillis()
                )
            } else {
                tracker.append("Set destination").append("Accept destination")
                    .append("numberOfDestination:$currentIndex").appendCustomerId().send()
                tracker.selectTerminalTimeDiffFromStartAppToSelectTerminal(
                    "Destination TimeDiff",
                    viewModel.prefs.valdeTiaStartTime,
                    System.currentTimeMillis()
                )
            }
            // Opens the detail sheet once the address for the pin is known, or after the timeout.
            fetchTerminalDetailsForCurrentLocation()
        } else {
            sharedVM.submit()
        }
    }

    /**
     * Returns true when a pending search selection existed and was applied.
     * moveCameraToInitialPosition relies on this to skip its other fallbacks.
     */
    protected fun handleSelectedLocation(): Boolean {
        if (mapAndSearchSharedVM.selectedLocation != null) {
            val location = mapAndSearchSharedVM.selectedLocation
            selectedLocation = location
            // If the selection came with an address, that terminal is kept. The flag stops the
            // CameraCenterChangeFinished handler from resetting currentTerminal when this camera
            // move ends.
            mapAndSearchSharedVM.addressWithLocation?.let {
                sharedVM.currentTerminal = it.toTerminalItem()
                cameraChangeForSelectAddress = true
            }
            location?.lat.safeLet(location?.lon) { lat, lng ->
                moveCameraTo(lat, lng)
                hideFavoriteAddressList()
            }
            // Cleared so the same selection is not applied again on a later initial positioning or
            // emission.
            mapAndSearchSharedVM.selectedLocation = null
            return true
        }
        return false
    }

    /**
     * Shows the geocoded address only when the lookup succeeded and returned non-blank text. After
     * a terminal-count change sets shouldShowStaticText, one update shows empty text with just the
     * hint. The flag is then reset so later updates show the address again.
     */
    private fun updateCurrentTerminalText() {
        val address = if (viewModel.shouldShowStaticText) {
            ""
        } else {
            if (viewModel.reverseLocation.value?.isSuccess == true &&
                viewModel.reverseLocation.value?.data.isNullOrBlank().not()
            ) viewModel.reverseLocation.value?.data.orEmpty()
            else ""
        }
        binding.currentTerminal.setHint(getTerminalHint())
        binding.currentTerminal.setText(address)
        if (viewModel.shouldShowStaticText) viewModel.shouldShowStaticText = false
    }

    /**
     * Add-destination mode asks for the next destination. Otherwise the hint depends on how many
     * terminals the order has: none gives "where are you", one or more gives "where are you
     * going". For example, an order holding only the origin (size 1) shows the second text.
     */
    private fun getTerminalHint(): String {
        return if (OrderOptionFlags.addDestinationRequest.value == true) {
            strRes(R.string.box_where_are_you_next_dest)
        } else {
            val terminalsCount = viewModel.orderVM.orderData.value?.terminals?.size ?: 0
            if (terminalsCount > 0) {
                strRes(R.string.box_where_are_you_going)
            } else {
                strRes(R.string.box_where_are_you)
            }
        }
    }

    /**
     * Waits for the next successful reverse-geocode result within a 2000 ms window. Both callbacks
     * given to observeOnceFor call updateStickyViews, so the detail sheet opens however that
     * observation ends.
     */
    open fun fetchTerminalDetailsForCurrentLocation() {
        viewModel.reverseLocation
            .filter { it.isSuccess }
            .observeOnceFor(
                viewLifecycleOwner,
                2_000,
                { updateStickyViews() }
            ) { updateStickyViews() }
    }

    /**
     * Writes the map center and its address into sharedVM.currentTerminal and opens a new
     * detail-completion sheet. It stops while the map is explicitly still moving; a null moving
     * state does not block it. The isAdded check keeps parentFragmentManager from being read while
     * detached, where it would throw.
     */
    protected fun updateStickyViews() {
        if (viewModel.mapStoppedMoving.value == false) {
            return
        }

        if (isAdded) {
            val fragmentManager = parentFragmentManager
            val center = viewModel.currentCameraInfo?.value?.cameraPayLoad?.center

            if (center != null) {
                // Address fallback order: the geocoded text if non-empty, then the configured
                // unknown-address text, then the bundled string resource.
                val addressName = viewModel.reverseLocation.value?.data
                    .takeIf { !it.isNullOrEmpty() }
                    ?: (userRepo.staticConfig?.unknownAddressText
                        ?: strRes(R.string.box_UnknownAddressText))
                sharedVM.currentTerminal.address = addressName
                sharedVM.currentTerminal.latitude = center.lat
                sharedVM.currentTerminal.longitude = center.lng

                val customerNameAndPhone = viewModel.getCustomerNameAndPhone()

                val newBottomSheet =
                    DetailCompletionBottomSheet(
                        (sharedVM as? MapAndOrderSharedVM)?.merchandise
                    )

                // Only for the first terminal, when the user says they are at the origin and a
                // customer name and phone are known: the contact fields are prefilled from the
                // customer.
                if (sharedVM.orderData.value?.terminals?.size == 0 && sharedVM.isImInSource && customerNameAndPhone != null) {
                    sharedVM.currentTerminal.contactName = customerNameAndPhone.first
                    sharedVM.currentTerminal.contactPhoneNumber = customerNameAndPhone.second
                    tracker.append("Set origin").append("Submit origin detail").append("I am in origin")
                        .appendCustomerId().send()
                } else if (detailCompletionBottomSheet != null) {
                    if (detailCompletionBottomSheet?.isVisible == false) {
                        detailCompletionBottomSheet = newBottomSheet
                    } else if (detailCompletionBottomSheet?.isGoingToBeShown == false) {
                        detailCompletionBottomSheet = newBottomSheet
                    }
                } else {
                    detailCompletionBottomSheet = newBottomSheet
                }
                // The new sheet is shown in all three branches, including the prefilled-origin
                // case.
                newBottomSheet.show(fragmentManager)
            }
        }

        if (selectedLocation != null) {
            selectedLocation?.lat.safeLet(selectedLocation?.lon) { lat, lng ->
                android.location.Location("").apply {
                    latitude = lat
                    longitude = lng
                }
            }
            selectedLocation = null
        }
    }

    /**
     * Favorite position to center on at the next initial positioning. moveCameraToInitialPosition
     * clears it after use.
     */
    var selectedFav: LatLng2? = null

    /**
     * Time of the last accepted CTA tap, in elapsedRealtime milliseconds.
     */
    var lastClickTime = 0L

    /**
     * Set by handleSelectedLocation. Read and reset by the next CameraCenterChangeFinished event.
     */
    var cameraChangeForSelectAddress = false

    /**
     * When true, the next hideFavoriteAddressList call only clears this flag and leaves the list
     * visible. The canSelectTerminal observer also resets it.
     */
    var preventHideFavoriteAddress = false

    /**
     * One sheet instance, reconfigured by showReceivedLocationSheet before each show.
     */
    private val messageBottomSheet = GeneralMessageBottomSheet()
    /**
     * Asks whether a location shared into the app is the origin or a destination. Origin centers
     * the camera there and clears the shared location. Destination tells the user to set the
     * origin first, centers on their own location, and keeps the shared location with
     * receivedLocationForDestination set. The terminalAdded observer later jumps to it.
     */
    private fun showReceivedLocationSheet() {
        messageBottomSheet.config(
            R.drawable.box_ic_circle_close,
            strRes(R.string.box_received_location),
            strRes(R.string.box_received_location_selector),
            GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                R.string.box_origin,
                R.color.white,
                null,
                View.OnClickListener {
                    moveCameraTo(viewModel.receivedLocation?.lat, viewModel.receivedLocation?.lng)
                    viewModel.receivedLocation = null
                    viewModel.receivedLocationForDestination = false
                    messageBottomSheet.hide()
                },
                R.drawable.box_button_accent_background_selector
            ),
            GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                R.string.box_destination,
                R.color.white,
                null,
                View.OnClickListener {
                    Toast.makeText(context, strRes(R.string.box_select_origin), Toast.LENGTH_LONG).show()
                    showMyLocation()
                    viewModel.receivedLocationForDestination = true
                    messageBottomSheet.hide()
                },
                R.drawable.box_button_accent_background_selector
            ),

        )
    }

    /**
     * Each emitted list of points is zoomed to by the bounding-box observer in registerObservers.
     */
    open val boundingBoxLocations = MutableLiveData<ArrayList<android.location.Location>>()

    /**
     * Created lazily. Its provider maps the non-sticky DeliveryCategoryCell view type to a factory
     * that wires each cell to callback.
     */
    val adapter by lazy {
        SectionedAdapter().apply {
            providers[viewType(DeliveryCategoryCell::class.java, false)] = SectionedAdapter.SectionProvider { DeliveryCategoryCell(it, callback, null) }
        }
    }

    /**
     * Category list adapter. Selecting a category forwards the name to the shared VM. Price
     * lookups get a new empty PricingResponseModel, and every fleet type is reported as having
     * prices.
     */
    val boxServiceTypeAdapter = ServiceTypeAdapter(object : ServiceTypeAdapter.ServiceTypeListener {
        override fun onServiceTypeSelected(deliveryCategoriesName: String?) {
            (sharedVM as? MapAndOrderSharedVM)?.changeDeliverCategory(deliveryCategoriesName)
        }

        override fun getServiceTypePrice(deliveryCategoriesName: String?): PricingResponseModel {
            return PricingResponseModel()
        }

        override fun categoryPricesAreAvailable(fleetType: Int): Boolean {
            return true
        }
    })

    /**
     * Rows are filled by the configLiveData observer. Each favorite cell reports taps to
     * favoriteAddressCallback.
     */
    private val favoriteAddressAdapter by lazy {
        SectionedAdapter().apply {
            providers[viewType(FavoriteMapCell::class.java, false)] = SectionedAdapter.SectionProvider { FavoriteMapCell(it, favoriteAddressCallback) }
        }
    }

    /**
     * Category name captured in onCreate. After an order is created it is compared with the
     * current name.
     */
    protected var selectedDeliveryCategoryName: String? = null

    /**
     * Does nothing for a null item or when sharedVM is not a MapAndOrderSharedVM. Otherwise it
     * switches the category and logs the category name.
     */
    var callback: (DeliveryCategoriesItem?) -> Unit = { item ->
        (sharedVM as? MapAndOrderSharedVM)?.let { orderSharedVM ->
            if (item != null) {
                orderSharedVM.changeDeliverCategory(item)
                tracker.append("Order checkout").append("Change category")
                    .append(item.name.toString()).appendCustomerId().send()
            }
        }
    }

    /**
     * The ADD row opens the favorite-address editor. A FAVORITE row centers the camera on its
     * coordinates and records them as selectedLocation, so the next detail sheet uses that spot. A
     * null address or any other type is ignored.
     */
    internal val favoriteAddressCallback: (FavoriteAddress?) -> Unit =
        { address ->
            when (address?.type) {
                FavoriteAddress.FavoriteType.ADD -> {
                    tracker.onFavouriteAddressClickEvent("Add From Adress List")
                    drariZaAction?.invoke()
                }

                FavoriteAddress.FavoriteType.FAVORITE -> {
                    address?.latitude.safeLet(address?.longitude) { lat, lng ->
                        selectedLocation = Location(lat, lng)
                        moveCameraTo(lat, lng)
                    }

                    if (sharedVM.currentIndex == 0) {
                        tracker.append("Set origin").append("Favorite Address")
                            .append("Select from favorite address").appendCustomerId().send()
                    } else {
                        tracker.append("Set destination").append("Favorite Address")
                            .append("Select from favorite address").appendCustomerId().send()
                    }
                }

                else -> {}
            }
        }

    /**
     * Opens the favorite-address editor prefilled with the current map center and logs whether the
     * origin or a destination was being set.
     */
    private val drariZaAction: (() -> Unit)? =
        {
            navController?.navigate(
                MapFragmentDirections.navigateMapToDrariZa(buildFavoriteAddressAtCenter()),
                NavAnimations.leftToRight
            )

            if (sharedVM.currentIndex == 0) {
                tracker.append("Set origin").append("Favorite Address").append("Add new address")
                    .appendCustomerId().send()
            } else {
                tracker.append("Set destination").append("Favorite Address").append("Add new address")
                    .appendCustomerId().send()
            }
        }

    /**
     * Recomputed on each canSelectTerminal emission. The text depends only on currentIndex read at
     * that moment: 0 gives the origin label, any other index the destination label.
     */
    val callToActionText: LiveData<String> by lazy {
        Transformations.map(sharedVM.canSelectTerminal) {
            if (sharedVM.currentIndex == 0) strRes(R.string.box_origin) else strRes(R.string.box_destination)
        }
    }

    /**
     * Markers are redrawn before the hooks run, so onTerminalsAvailable and onTerminalsEmpty see
     * the map already updated.
     */
    val orderDataObserver: (OrderFormState) -> Unit =
        {
            updateTerminalMarkers(it)
            onOrderDataChanged(it)
            if (it.terminals.size > 0) onTerminalsAvailable() else onTerminalsEmpty()
        }

    open fun onTerminalsAvailable() {}

    open fun onTerminalsEmpty() {}

    /**
     * Subclasses may return a different observer. The base registers it through observeCombined,
     * so it runs only once the map is ready.
     */
    open fun getObserverForOrderData(): (OrderFormState) -> Unit = orderDataObserver

    fun onOrderDataChanged(baseOrderData: OrderFormState) {}

    /**
     * Clears all vehicle markers and the terminal markers with ids TerminalMarkerPrefix-0 through
     * TerminalMarkerPrefix-10 before a redraw.
     */
    protected fun removeTerminalMarkers(baseOrderData: OrderFormState) {
        mapModule.removeAllVehicles(mapViewId)
        (0..10).forEach { index ->
            mapModule.removeMarker(mapViewId, "TerminalMarkerPrefix-$index")
        }
    }

    private val pinView get() = binding.boxPinView

    private val pinShadowView get() = binding.viewFavoriteAddAddressCenterShadowIv

    private val pinMarkerDotView get() = binding.viewFavoriteAddAddressCenterDotIv

    /**
     * Camera zoom at or above this value shows vehicle markers; below it they are hidden.
     */
    open fun getZoomThreshold(): Float {
        return 14F
    }

    protected var selectedIndex = 1

    /**
     * The marker index is the position in the confirmed-only list, and that index is compared with
     * sharedVM.currentIndex. Example: terminals [A confirmed, B unconfirmed, C confirmed] with
     * currentIndex 1 filter to [A, C]. A is drawn with the origin pin and C is skipped. Markers
     * show between zoom 5 and 20, and invalid coordinates are skipped.
     */
    protected fun updateTerminalMarkers(it: OrderFormState) {
        removeTerminalMarkers(it)

        // Draw a pin for every confirmed terminal except the one being edited
        it.terminals.filter { terminal ->
            terminal.confirmed
        }.forEachIndexed { index, terminalsItem ->
            if (index != sharedVM.currentIndex) {
                val iconResId =
                    if (index == 0) R.drawable.box_ic_pin_origin else R.drawable.box_ic_pin_destination
                val radius = if (index == 0) R.attr.cornerRadius2XLarge else R.attr.cornerRadiusSmall
                val terminalPin = pinView(requireContext(), iconResId, radius, index.toTerminalName(requireContext()))
                terminalsItem.latitude.safeLocationLet(terminalsItem.longitude) { lat, lng ->
                    mapModule.addMarker(
                        mapViewId,
                        "TerminalMarkerPrefix-$index",
                        LatLng2(lat = lat, lng = lng),
                        MarkerSource.MarkerBitmap(terminalPin.bitmap),
                        ZoomInfo(5.0, 20.0),
                        anchor = MarkerAnchorIcon(0.5, 0.5, AnchorPosition.BOTTOM)
                    )
                }
            }
        }
    }

    /**
     * Posts the zoom to the main looper 500 ms later, using the order data captured when it was
     * posted. Several posts in a row each run.
     */
    private fun postBoundCameraToTerminals(orderData: OrderFormState) {
        Handler(Looper.getMainLooper()).postDelayed({
            boundCameraToTerminals(orderData)
        }, 500L)
    }

    /**
     * Zooms only for two or more terminals and never in add-destination mode. Terminals without
     * valid coordinates are dropped: three terminals with one invalid emit two points.
     */
    private fun boundCameraToTerminals(orderData: OrderFormState) {
        val addDestinationRequested = OrderOptionFlags.addDestinationRequest.value ?: false
        if (orderData.terminals.size > 1 && !addDestinationRequested) {
            val locations = orderData.terminals.mapNotNull { terminal ->
                terminal.latitude.safeLocationLet(terminal.longitude) { lat, lng ->
                    android.location.Location("").apply {
                        latitude = lat
                        longitude = lng
                    }
                }
            }
            boundingBoxLocations.emit(locations.toArrayList())
        }
    }

    /**
     * Honors the one-shot preventHideFavoriteAddress flag before hiding the list.
     */
    internal fun hideFavoriteAddressList() {
        if (preventHideFavoriteAddress) {
            preventHideFavoriteAddress = false
            return
        }
        binding.showFavoriteAddressList = false
    }

    private fun showFavoriteAddressList() {
        binding.showFavoriteAddressList = true
    }

    /**
     * On success, replaces all vehicle markers with fleet items within the nearby radius of the
     * camera center, using the selected category's marker icon. With no camera info yet, the first
     * ten fleet items are drawn. Finally visibility is applied for the current zoom, or zoom 1.0
     * (hidden) when none is known.
     */
    protected fun onNearbyFleetLoaded(it: Resource<NearbyResponseModel>) {
        if (it.isSuccess) {
            val nearByFleetResponse = it.data ?: return
            mapModule.removeAllVehicles(mapViewId)
            val selectedDeliveryCategory =
                sharedVM.selectedDeliveryCategoryMarker
            val userLocation = viewModel.distinctCameraInfo.value?.let {
                Location(
                    lat = viewModel.distinctCameraInfo.value?.cameraPayLoad?.center?.lat,
                    lon = viewModel.distinctCameraInfo.value?.cameraPayLoad?.center?.lng
                )
            }
            if (userLocation != null) {
                nearByFleetResponse
                    .fleet
                    ?.filter {
                        it.latitude?.isValidLocationPoint() == true && it.longitude?.isValidLocationPoint() == true && isFleetItemNearby(
                            userLocation,
                            it
                        )
                    }
                    ?.forEachIndexed { index, data ->
                        data.latitude.safeLocationLet(data.longitude) { latitude, longitude ->
                            mapModule.addVehicleMarker(
                                mapViewId,
                                "selectedVehicleTag-${index}}",
                                LatLng2(lat = latitude, lng = longitude),
                                MarkerSource.MarkerResource(selectedDeliveryCategory),
                                anchor = MarkerAnchorIcon(0.5, 1.0, AnchorPosition.BOTTOM)
                            )
                        }
                    }
                    ?: nearByFleetResponse.fleet
                        ?.take(10)
                        ?.forEachIndexed { index, data ->
                            data.latitude.safeLocationLet(data.longitude) { latitude, longitude ->
                                mapModule.addVehicleMarker(
                                    mapViewId,
                                    "selectedVehicleTag-${index}}",
                                    LatLng2(lat = latitude, lng = longitude),
                                    MarkerSource.MarkerResource(selectedDeliveryCategory),
                                    anchor = MarkerAnchorIcon(0.5, 1.0, AnchorPosition.BOTTOM)
                                )
                            }
                        }
            } else {
                nearByFleetResponse.fleet?.take(10)
                    ?.forEachIndexed { index, data ->
                        data.latitude.safeLocationLet(data.longitude) { latitude, longitude ->
                            mapModule.addVehicleMarker(
                                mapViewId,
                                "selectedVehicleTag-${index}}",
                                LatLng2(lat = latitude, lng = longitude),
                                MarkerSource.MarkerResource(selectedDeliveryCategory),
                                anchor = MarkerAnchorIcon(0.5, 1.0, AnchorPosition.BOTTOM)
                            )
                        }
                    }
            }
            setVehicleMarkersVisibility(viewModel.distinctCameraInfo.value?.cameraPayLoad?.zoom ?: 1.0)
        }
    }

    /**
     * Compares squared coordinate differences in degrees with the squared configured radius (0.01
     * when not set). Example: radius 0.01 gives 0.0001, and an offset of (0.006, 0.007) gives
     * 0.000036 + 0.000049 = 0.000085, which is nearby. Any null coordinate or thrown exception
     * returns false.
     */
    private fun isFleetItemNearby(location: Location, item: FleetItem): Boolean {
        val radiusSquared = Math.pow(viewModel.prefs.config?.nearbyRadius ?: 0.01, 2.0)
        var isNearby = false
        try {
            item.latitude.safeLet(item.longitude, location.lat, location.lon) { lat, lng, centerLat, centerLng ->
                Math.pow(lat - centerLat, 2.0) + Math.pow(lng - centerLng, 2.0) <= radiusSquared
            }?.let { isNearby = it }
        } catch (e: Exception) {
        }
        return isNearby
    }

    /**
     * Example with threshold 14: zoom 13.9 hides the vehicles and 14.0 shows them.
     */
    private fun setVehicleMarkersVisibility(it: Double) {
        val zoomThreshold = getZoomThreshold()
        if (it >= zoomThreshold) mapModule.showVehicleMarkers(mapViewId) else mapModule.hideVehicleMarkers(
            mapViewId
        )
    }

    /**
     * Animates only views that are currently visible, scaling them to full size over 400 ms.
     * Hidden views keep their current scale.
     */
    private fun animateViewsIn(vararg views: View) {
        views.forEach {
            if (it.visibility == View.VISIBLE) {
                it
                    .animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(400)
                    .start()
            }
        }
    }

    /**
     * Starts the profile button's scale-in 200 ms after the call.
     */
    protected fun animateProfileButtonIn() {
        Handler().postDelayed({
            animateViewsIn(binding.profileBtn)
        }, 200L)
    }

    /**
     * Handles a LatLng passed in the arguments: stores it, loads the config if none is loaded yet,
     * and asks whether it is the origin or a destination. The argument is removed, so a later call
     * does not ask again.
     */
    private fun readReceivedLocationArgument() {
        val receivedLocation = arguments?.get("receivedLocation") as LatLng?
        receivedLocation?.let {
            viewModel.receivedLocation = LatLng2(it.latitude, it.longitude)
            if (viewModel.userRepo.configLiveData.value == null) {
                viewModel.getConfig()
            }
            showReceivedLocationSheet()
            if (isAdded) {
                messageBottomSheet.show(parentFragmentManager)
            }
            arguments?.remove("receivedLocation")
        }
    }

    /**
     * Returns an empty FavoriteAddress when there is no camera center or its coordinates are not a
     * valid location.
     */
    protected fun buildFavoriteAddressAtCenter() =
        with(viewModel.currentCameraInfo?.value?.cameraPayLoad?.center) {
            FavoriteAddress().also {
                this?.lat.safeLocationLet(this?.lng) { lat, lng ->
                    it.latitude = lat
                    it.longitude = lng
                }
            }
        }

    /**
     * Add-destination mode is always handled here. Otherwise the shared VM decides.
     */
    override fun canHandleBack(): Boolean {
        return if (OrderOptionFlags.addDestinationRequest.value == true) {
            true
        } else {
            sharedVM.canHandleBack()
        }
    }

    /**
     * Leaving add-destination mode resets the flag, re-emits orderData so its observers redraw,
     * and reopens the order-option sheet, without leaving the screen.
     */
    override fun onBackPressed() {
        if (OrderOptionFlags.addDestinationRequest.value == true) {
            OrderOptionFlags.addDestinationRequest.value = false
            sharedVM.orderData.changed()
            showOrderOption()
            return
        }
        sharedVM.handleBack()
    }

    /**
     * Drops any merchandise being edited before going back. If neither this screen nor the VM
     * handles back, the activity does.
     */
    open fun onBackClicked() {
        (sharedVM as? MapAndOrderSharedVM)?.merchandise = null
        sharedVM.currentIndexForEditMerchandise = 0
        if (canHandleBack()) {
            onBackPressed()
        } else {
            activity?.onBackPressed()
        }
    }

    open fun navigateToMain() {
        navController?.navigate(MapFragmentDirections.actionMapToMain())
    }

    /**
     * The edit flag and isImInSource are set before super.onCreate. The map provider is
     * initialized from prefs before the view is created. cleanUp runs before fillOrder, so an
     * order being recreated starts from a cleared state. The category name is read after the
     * default category has been applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        OrderOptionFlags.orderOptionIsEdit = isTracking()
        sharedVM.isImInSource = true
        super.onCreate(savedInstanceState)
        val application: Application by BoxKoinContext.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
        ApiCaller.initMap(
            application,
            viewModel.prefs.mapType.value,
            viewModel.prefs.mapToken,
            viewModel.prefs.mapStyle
        )
        selectDefaultDeliveryCategory(getDefaultDeliveryCategory())
        selectedDeliveryCategoryName = sharedVM.selectedDeliveryCategoryName
        (sharedVM as? MapAndOrderSharedVM)?.cleanUp()
        navArgs.recreateOrder?.let {
            (sharedVM as? MapAndOrderSharedVM)?.fillOrder(it.toCreateOrderData())
        }
        viewModel.isTracking = isTracking()
        viewModel.orderVM = sharedVM
        currentCity = viewModel.orderRepo.currentCity.value?.data
        defaultCityKey = viewModel.orderRepo.deliveryCategoryResponse.value?.data?.defaultCity
    }

    /**
     * The navigation argument takes precedence over the stored default category key.
     */
    fun getDefaultDeliveryCategory(): String? {
        return navArgs.deliveryCategory
            ?: viewModel.prefs.defaultSelectDC
    }

    @CallSuper
    override fun fillSolvaVio() {
        // Binds the shared VM to the layout so views can read order state directly.
        binding.sharedVm = sharedVM
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is initialized under mapViewId before any marker or camera command can be
        // issued.
        getMapView()?.initialize(mapViewId)
        animateProfileButtonIn()
        binding.imAtSource = sharedVM.isImInSource

        readReceivedLocationArgument()
        setupDeliveryCategories()
    }

    /**
     * Sizes the category list on every layout pass to the lesser of the item count and 2.9, times
     * the first child's height. Example: 5 items at 120 px give 348 px, and 2 items give 240 px.
     * Nothing changes until a child has been measured, and the height is only set when it differs,
     * so the requestLayout it triggers does not keep repeating.
     */
    private fun setupDeliveryCategories() {
        binding.recyclerViewDeliveryCategory.also { deliveryCategoryRecycler ->
            deliveryCategoryRecycler.adapter = boxServiceTypeAdapter
            deliveryCategoryRecycler.viewTreeObserver.addOnGlobalLayoutListener {
                // Limit the list height to at most 2.9 rows
                val itemHeight = if (deliveryCategoryRecycler.childCount > 0) {
                    deliveryCategoryRecycler.getChildAt(0)?.height ?: 0
                } else {
                    0
                }
                val listHeight =
                    (boxServiceTypeAdapter.itemCount.toFloat().coerceAtMost(2.9f) * itemHeight).roundToInt()
                if (listHeight > 0 && deliveryCategoryRecycler.layoutParams?.height != listHeight) {
                    deliveryCategoryRecycler.layoutParams =
                        deliveryCategoryRecycler.layoutParams?.apply { height = listHeight }
                    deliveryCategoryRecycler.requestLayout()
                    deliveryCategoryRecycler.invalidate()
                }
            }
        }
    }

    /**
     * Pairs the data with viewModel.mapIsReady and discards the ready value, so the observer's
     * marker and camera work waits for the map to report readiness.
     */
    protected fun <T> Fragment.observeCombined(
        liveData: LiveData<T>,
        observer: (T) -> Unit
    ) {
        observe(
            liveData.combineLatestWith(viewModel.mapIsReady) { t, _ ->
                t
            },
            observer
        )
    }

    @CallSuper
    override fun registerObservers() {

        // Any change in the terminal count makes the next address update show only the hint.
        observe(viewModel.terminalsCountChanged) {
            viewModel.shouldShowStaticText = true
        }
        observe(viewModel.reverseWithMapMoving) {
            updateCurrentTerminalText()
        }

        // CameraCenterChangeStarted is excluded, so a user drag alone never triggers initial
        // positioning or the location indicator.
        observe(
            viewModel
                .mapEvents
                .filter { it !is MapEvent.CameraCenterChangeStarted }
                .distinct { it::class.java }, // once per kind of event: the camera goes to its first position, and the user moves it freely after
        ) {
            mapModule.showUserLocationIndicator(mapViewId)
            moveCameraToInitialPosition()
        }

        // The pin lifts while the camera moves and settles when it stops. A finished move resets
        // currentTerminal to a blank item unless the move came from applying a search selection.
        observe(viewModel.mapEvents) {
            when (it) {
                is MapEvent.CameraCenterChangeStarted -> {
                    makePinSmall()
                    hideFavoriteAddressList()
                }

                is MapEvent.CameraCenterChangeFinished -> {
                    makePinNormal()
                    if (!cameraChangeForSelectAddress) {
                        sharedVM.currentTerminal = TerminalsItem()
                    }
                    cameraChangeForSelectAddress = false
                }

                else -> {}
            }
        }

        observe(
            sharedVM.orderData
        ) {

        }

        observe(viewModel.mapStoppedMoving) {

        }

        // On a successful config, the favorites list is rebuilt as a 16 dp spacer, one row per
        // favorite address, then a trailing ADD row. It is then rendered into the horizontal
        // container with an 8 dp end margin. A null favorites list leaves the list cleared.
        observe(viewModel.userRepo.configLiveData) {
            if (it.isSuccess) {
                favoriteAddressAdapter.clearDataAndNotify()
                it.data?.favoriteAddresses?.let { favoriteAddresses ->
                    favoriteAddressAdapter.apply {
                        sections.add(
                            Section(
                                viewType(SpaceCell::class.java, true),
                                convertDpToPixel(
                                    this@MapFragment.context,
                                    16f
                                ).toInt(),
                                null
                            )
                        )
                        val favoriteItemViewType =
                            viewType(FavoriteMapCell::class.java, true)
                        val favoriteAddressSections = favoriteAddresses.map { item ->
                            Section(
                                favoriteItemViewType,
                                item,
                                null
                            )
                        }
                        sections.addAll(favoriteAddressSections)
                        notifyDataSetChanged()

                        val emptyFavoriteAddress = FavoriteAddress(type = FavoriteAddress.FavoriteType.ADD)
                        sections.add(
                            Section(
                                viewType(FavoriteMapCell::class.java, true),
                                emptyFavoriteAddress,
                                null
                            )
                        )

                        setSectionsInViewsListAndTryToRecycle(
                            binding.favoriteAddressRecyclerViewContent,
                            marginEnd = DensityUtils.dpToPx(8f)
                        )
                    }
                }
            }
        }

        // Each zoom change shows or hides the vehicle markers against the threshold.
        observe(
            viewModel.cameraZoom
        ) {
            setVehicleMarkersVisibility(it)
        }

        observe(
            viewModel.nearByFleetCurrentCategory
        ) {
            // Redraws vehicle markers for the nearby fleet of the current category.
            onNearbyFleetLoaded(it)
        }

        observe(
            viewModel.nearByLocation
        ) {
            // Rechecks whether the service is inactive at the new nearby location. The pricing
            // observers show the resulting snackbar.
            viewModel.checkVisibilityOfServiceInactiveError(it)
        }

        observeCombined(
            sharedVM.orderDataCombinedWithTerminalIndex, getObserverForOrderData()
        )

        // Bounds the camera after order-data changes once the map is ready. Keyboard open and
        // close also re-trigger it with the latest order data, and null order data is filtered
        // out.
        observeCombined(
            sharedVM.orderDataCombinedWithTerminalIndex
                .combineLatestWith(AppStateRepository.isKeyboardOpen) { a, _ -> a }
                .filterNotNull()
        ) {
            if (shouldBoundCameraToTerminals(it)) {
                postBoundCameraToTerminals(it)
            }
        }

        // Centers on a terminal the VM asks to show, only when the terminal and both coordinates
        // are non-null.
        observe(
            sharedVM.showTerminalCommand
        ) { terminal ->
            terminal.safeLet(terminal?.latitude, terminal?.longitude) { _, lat, lng ->
                moveCameraTo(lat, lng)
            }
        }

        // ScreenPaddingMapConfig and unknown configs get dp-based padding, whose last argument is
        // the larger of the header height plus 16 dp and 450 dp. Example at density 2: a 300 px
        // header gives 332 px, 450 dp is 900 px, so 900 is used. FixedPaddingMapConfig gets (0, 0,
        // 0, 260).
        observe(
            boundingBoxLocations
        ) {
            val maxFooterHeight = DensityUtils.dpToPx(130f)
            val minHeaderHeight = DensityUtils.dpToPx(70f)
            val sideViewWidths = DensityUtils.dpToPx(70f)
            val headerHeight = binding.background.height + DensityUtils.dpToPx(16f)

            val topHeaderHeight = max(headerHeight, DensityUtils.dpToPx(450f))

            val latitudes = it.map { location -> location.latitude }
            val longitudes = it.map { location -> location.longitude }
            val padding = when (mapModule.getMapConfig()) {
                is ScreenPaddingMapConfig -> Padding.fromLRTB(
                    minHeaderHeight,
                    maxFooterHeight,
                    sideViewWidths,
                    topHeaderHeight
                )

                is FixedPaddingMapConfig -> Padding.fromLRTB(0, 0, 0, 260)
                else -> Padding.fromLRTB(
                    minHeaderHeight,
                    maxFooterHeight,
                    sideViewWidths,
                    topHeaderHeight
                )
            }
            mapModule.zoomToBoundingBox(mapViewId, latitudes, longitudes, padding)
        }

        observe(
            OrderOptionFlags.addDestinationRequest
        ) {
        }

        // Applies pending merchandise to the added terminal. When the flag in the event is set and
        // the order holds exactly one terminal (or no order data), the origin was just added. The
        // camera then jumps to a shared location chosen as a destination, or nudges 0.0005 degrees
        // of latitude (about 55 m) to start a fresh camera movement. Add-destination mode ends
        // after any addition.
        observe(sharedVM.terminalAdded) {
            applyEditedMerchandise()
            val terminalsSize = sharedVM.orderData.value?.terminals?.size ?: 1
            if (it.first && terminalsSize == 1) {
                if (viewModel.receivedLocationForDestination && viewModel.receivedLocation != null) {
                    viewModel.receivedLocation?.lat.safeLet(viewModel.receivedLocation?.lng) { lat, lng ->
                        moveCameraTo(lat, lng)
                    }
                } else {
                    moveCameraBy()
                }
            }
            if (OrderOptionFlags.addDestinationRequest.value == true) {
                OrderOptionFlags.addDestinationRequest.value = false
            }
        }

        // After an order is created: log it, open tracking, stop the VM refresh job, and report
        // the category change when both the old and new names are non-null.
        observe(sharedVM.createOrderSuccess) { order ->
            tracker.append("Order checkout").append("Order created").appendCustomerId().send()
            navigateToTracking(order)
            sharedVM.cancelRefreshJob()
            val currentCategoryName = sharedVM.selectedDeliveryCategoryName
            selectedDeliveryCategoryName.safeLet(currentCategoryName) { previousName, currentName ->
                onDeliveryCategoryChanged(previousName, currentName)
            }
        }

        observe(
            sharedVM.deliveryCategories
        ) {
            // Inactive categories are never offered in the list.
            boxServiceTypeAdapter.serviceTypes = it.filter { it.active }
        }

        // The favorites strip shows only when the user has favorites, terminal selection is
        // allowed, and the order already has terminals. Each change also relabels the submit
        // button and clears the map padding.
        observe(
            sharedVM.canSelectTerminal
        ) { canSelect ->
            binding.showFavoriteAddressList = (sharedVM.userRepo.configLiveData.value?.data?.favoriteAddresses?.size ?: 0) > 0 && canSelect && sharedVM.terminalsCount > 0
            binding.submitBtn.text = SubmitButtonLabel(this)(canSelect)
            preventHideFavoriteAddress = false
            mapModule.setMapPadding(mapViewId, Padding.all(0))
        }

        observe((sharedVM as? MapAndOrderSharedVM)?.getCreateOrderError()) {
            if (it.isError) {
                // Shows the create-order error in a snackbar and logs the failure.
                showErrorSnackbar(it)
                tracker.append("Order checkout").append("Order creation failed").appendCustomerId().send()
            }
        }

        registerPricingObservers()

        // While loading a spinner is shown. On success it opens the sale screen with the stores
        // and the current merchandise. Any other status hides the spinner.
        observe(viewModel.storeList) {
            when (it.status) {
                Status.SUCCESS -> {
                    navigate(
                        MapFragmentDirections.actionMapToSaleFragment(
                            it.data?.toTypedArray(),
                            (sharedVM as? MapAndOrderSharedVM)?.merchandise
                        ),
                        NavAnimations.leftToRight
                    )
                    binding.isLoading = false
                }
                Status.LOADING -> binding.isLoading = true
                else -> binding.isLoading = false
            }
        }

        // Search selections are applied only after the map is ready, so the camera move is not
        // lost.
        observeCombined(mapAndSearchSharedVM.selectedLocationLiveData) {
            if (it != null) {
                handleSelectedLocation()
            }
        }
        registerSecondaryObservers()
    }

    /**
     * Called last in registerObservers, so a subclass's observers are registered after the base
     * ones.
     */
    open fun registerSecondaryObservers() {}

    open fun createNewOrder() {

    }

    open fun onWaitingGifClicked() {

    }

    open fun cancelOrderWaiting() {

    }

    open fun cancelOrder() {

    }

    open fun shareClicked() {

    }

    /**
     * Opens the side menu from the bottom.
     */
    open fun onProfileClicked() {
        navController?.navigate(
            MapFragmentDirections.navigateMapToSideMenu(),
            NavAnimations.bottomToTop
        )
    }

    /**
     * Returns the pin to rest: no offset, full size, pivot at the top center. The shadow returns
     * to full size and opacity, and the center dot is hidden. This undoes makePinSmall.
     */
    fun makePinNormal() {
        if (pinView.visibility == View.VISIBLE) {
            pinView.pivotY = 0f
            pinView.pivotX = pinView.measuredWidth / 2f
            pinView
                .animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        if (pinShadowView.visibility == View.VISIBLE) {
            pinShadowView.pivotY = pinShadowView.measuredHeight / 2f
            pinShadowView.pivotX = pinShadowView.measuredWidth / 2f
            pinShadowView
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        pinMarkerDotView.invisible()
    }

    /**
     * Lifts the pin by a sixth of its measured height and shrinks it to 85% (a 120 px pin moves up
     * 20 px). The shadow doubles in size and fades to 0.45 alpha, and the dot marking the exact
     * center appears. Views that are not visible are left as they are.
     */
    fun makePinSmall() {
        if (pinView.visibility == View.VISIBLE) {
            pinView.pivotY = 0f
            pinView.pivotX = pinView.measuredWidth / 2f
            pinView
                .animate()
                .translationY(-(pinView.measuredHeight / 6f))
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        if (pinShadowView.visibility == View.VISIBLE) {
            pinShadowView.pivotY = pinShadowView.measuredHeight / 2f
            pinShadowView.pivotX = pinShadowView.measuredWidth / 2f
            pinShadowView
                .animate()
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0.45f)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        pinMarkerDotView.visible()
    }

    /**
     * With saved favorites, opens the list. Otherwise goes straight to adding a favorite at the
     * map center.
     */
    fun onFavoriteAddressBtnClicked() {
        if (OrderOptionFlags.hasFavoriteAddress()) {
            showFavoriteAddressList()
            tracker.onFavouriteAddressClickEvent("Had Favourite Address Show List")
        } else {
            tracker.onFavouriteAddressClickEvent("Open Add Favourite Address")
            navController?.navigate(
                MapFragmentDirections.navigateMapToDrariZa(
                    buildFavoriteAddressAtCenter()
                ),
                NavAnimations.leftToRight
            )
        }
    }

    fun clickPricing() {
    }

    /**
     * Tapping the pin follows the same geocode-then-detail-sheet path as confirming a terminal.
     */
    fun onMapPinClick() {
        tracker.onMapPinClickEvent()
        fetchTerminalDetailsForCurrentLocation()
    }

    override fun layout() = R.layout.box_fragment_map

    fun isMapScreen() = true

    open fun navigateToOngoing() {
        navController?.navigate(
            MapFragmentDirections.navigateMapToOngoing()
        )
    }

    /**
     * Sets the shared edit flag from isTracking before showing the sheet, since the sheet reads
     * that flag. Does nothing while detached.
     */
    @CallSuper
    open fun showOrderOption() {
        if (!isAdded) {
            return
        }
        val fragmentManager = parentFragmentManager
        OrderOptionFlags.orderOptionIsEdit = isTracking()
        OrderOptionBottomSheet().show(fragmentManager)
    }

    fun showOrderOptionFromView() {
        showOrderOption()
        tracker.append("Order checkout").append("Order options").append("Map page").appendCustomerId().send()
    }

    /**
     * Asks whether the ride is for the user (position 0) or someone else (position 1),
     * preselecting the current choice. The first item emitted by radioItemCheck is discarded by
     * skip(1), so only a later check updates isImInSource. The subscription is handed to
     * autoDispose.
     */
    open fun selectImAtSource() {

        RadioListBottomSheet.OrderOptionBottomSheetBuilder(requireContext())
            .title(R.string.box_main_header_ride_request_for)
            .withRadioItemList()
            .selectedPosition(if (sharedVM.isImInSource) 0 else 1)
            .setData(
                listOf(
                    strRes(R.string.box_main_header_myself),
                    strRes(R.string.box_main_header_others)
                )
            ).build()
            .let { bottomSheet ->
                bottomSheet
                    .radioItemCheck()
                    ?.skip(1)
                    ?.subscribe {
                        sharedVM.isImInSource = it.first == 0
                        binding.imAtSource = sharedVM.isImInSource
                        bottomSheet.dismiss()
                    }
                    ?.let { d -> autoDispose { d } }
                bottomSheet.show()
            }
    }

    /**
     * Flips the choice without a sheet, keeps the binding in sync, and logs the new value.
     */
    fun changeImAtSource() {
        sharedVM.isImInSource = !sharedVM.isImInSource
        binding.imAtSource = sharedVM.isImInSource
        tracker.append("features").append("I am in origin").append("selected : ${sharedVM.isImInSource}")
            .appendCustomerId().send()
    }

    override fun onStart() {
        super.onStart()
        // Forwards each lifecycle step to the map view, which does nothing when getMapView returns
        // null.
        getMapView()?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The tracking screen above the map sets the shared flag for its own order; the map takes
        // it back when it shows again.
        OrderOptionFlags.orderOptionIsEdit = isTracking()
        getMapView()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        getMapView()?.onPause()
    }

    override fun onStop() {
        super.onStop()
        getMapView()?.onStop()
    }

    @CallSuper
    override fun onCreateView(savedInstanceState: Bundle?) {
        binding.view = this
        binding.vm = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the map view after the base class has torn down the view.
        getMapView()?.onDetach()
    }

    /**
     * Centers on the device location at the default zoom and logs a granted-permission tap for
     * origin or destination. Depends on failedPermissionCallback already being assigned.
     */
    fun showMyLocation() {
        requestMyLocation(
            true,
            failedPermissionCallback
        ) {
            moveCameraTo(it.latitude, it.longitude)
            if (sharedVM.currentIndex == 0) {
                tracker.append("Set origin").append("Tap on current location")
                    .append("hasPermission:true").appendCustomerId().send()
            } else {
                tracker.append("Set destination").append("Tap on current location")
                    .append("hasPermission:true").appendCustomerId().send()
            }
        }
    }

    /**
     * Picks the start position from the device location and the city data captured in onCreate,
     * then clears both city fields so this runs once. A matching default key uses a 50 km radius,
     * a city without a key uses 20 km. For example, 30 km away with a matching key stays on the
     * user, without a key it jumps to the city. With neither city nor key it falls back to
     * getVanak at zoom 9.
     */
    fun showInitialLocation() {
        Log.i("MapFragment", "showInitialLocation")
        val onLocationReady: (android.location.Location?) -> Unit = { location ->
            // Prefers the user's location; falls back to the given location and zoom
            fun moveToLocation(fallback: android.location.Location?, zoom: Float = 15.5f) {
                // The device location wins and always gets zoom 15.5. The fallback is used at the
                // given zoom only when no device location arrived.
                val targetZoom = if (location != null) 15.5f else zoom
                val target = location ?: fallback
                if (target != null) {
                    moveCameraTo(target.latitude, target.longitude, targetZoom, false)
                }
            }

            val city = currentCity
            val cityKey = defaultCityKey
            var distance = 0f
            if (city != null && cityKey != null && city.toLocation() != null) {
                city.toLocation()?.let { cityLocation ->
                    location?.distanceTo(cityLocation)?.let { distance = it }
                }
                // With no device location the distance stays 0, so a matching key lands on the
                // city center at zoom 15.5 instead of calling moveCameraToCity.
                if (cityKey == city.cityKey && distance < 50000f) {
                    moveToLocation(city.toLocation())
                } else {
                    moveCameraToCity(city)
                }
            } else if (city?.toLocation() != null) {
                city.toLocation()?.let { cityLocation ->
                    location?.distanceTo(cityLocation)?.let { distance = it }
                }
                if (distance < 20000f) {
                    moveToLocation(city.toLocation())
                } else {
                    moveCameraToCity(city)
                }
            } else if (cityKey != null) {
                moveToLocation(null)
            } else {
                moveToLocation(getVanak(), 9f)
            }
            currentCity = null
            defaultCityKey = null
        }
        // The success callback passes the device location. The onResult path positions the camera
        // with no device location only while the order has no terminals.
        requestMyLocation(
            onResult = {
                if (sharedVM.terminalsCount == 0) {
                    onLocationReady(null)
                }
            }
        ) { onLocationReady(it) }
    }

    /**
     * A voucher is refused when the origin is paid in cash, and in tracking mode when the order
     * already has a voucher code. Each refusal shows a snackbar.
     */
    fun showVoucher() {
        tracker.append("Order checkout").append("Voucher").appendCustomerId().send()
        if (sharedVM.didOriginPayedByCash) {
            showSnackBar(strRes(R.string.box_can_not_set_voucher_code))
            return
        }
        if (isTracking() && sharedVM.orderAlreadyHasVoucherCode) {
            showSnackBar(strRes(R.string.box_can_not_set_voucher_code_already_has))
            return
        }
        val bottomSheet = VoucherBottomSheet()
        if (isAdded) {
            bottomSheet.show(parentFragmentManager)
        }
    }

    fun showPaymentMethod() {
        // Opens the payment picker only while attached.
        if (isAdded) SelectPaymentBottomSheet().show(parentFragmentManager)
    }

    /**
     * Priority order: a pending search selection, then the city when it differs from the default
     * city, then a saved favorite, then a location shared into the app, then showInitialLocation.
     * Each step that moves the camera stops the chain. The favorite and city fields are cleared
     * when used; the shared location is kept.
     */
    open fun moveCameraToInitialPosition() {
        if (!handleSelectedLocation()) {
            currentCity?.let {
                if (defaultCityKey != null && defaultCityKey != it.cityKey) {
                    moveCameraToCity(currentCity)
                    currentCity = null
                    defaultCityKey = null
                    return
                }
            }
            selectedFav?.let {
                moveCameraTo(it.lat, selectedFav?.lng ?: getVanak().longitude)
                selectedFav = null
            } ?: viewModel.receivedLocation?.let {
                moveCameraTo(
                    it.lat,
                    viewModel.receivedLocation?.lng ?: getVanak().longitude
                )
            } ?: showInitialLocation()
        }
    }

    /**
     * Shifts the camera from its current center at the current zoom, with animation. Nothing
     * happens before the first camera info arrives.
     */
    private fun moveCameraBy(
        latitude: Double = 0.0005,
        longitude: Double = 0.0
    ) {
        viewModel.currentCameraInfo.value?.cameraPayLoad?.let { cameraPayLoad ->
            mapModule.moveAnimated(
                mapViewId,
                cameraPayLoad.center.lat + latitude,
                cameraPayLoad.center.lng + longitude,
                cameraPayLoad.zoom.toFloat()
            )
        }
    }

    fun setDetailCompletionBottomSheet(newBottomSheet: DetailCompletionBottomSheet?) {
        detailCompletionBottomSheet = newBottomSheet
    }

    fun getDetailCompletionBottomSheet(): DetailCompletionBottomSheet? {
        return detailCompletionBottomSheet
    }

    /**
     * Jumps to the city center without animation at the default zoom, and only when both
     * coordinates are present.
     */
    private fun moveCameraToCity(city: City?) {
        city?.let {
            val latitude = city.latitude
            val longitude = city.longitude
            if (latitude != null && longitude != null) {
                moveCameraTo(latitude, longitude, animated = false)
            }
        }
    }

    /**
     * Null coordinates, or pairs safeLocationLet rejects, are ignored. Defaults are zoom 15.5 with
     * animation.
     */
    internal fun moveCameraTo(
        latitude: Double?,
        longitude: Double?,
        zoom: Float = 15.5f,
        animated: Boolean = true
    ) {
        latitude.safeLocationLet(longitude) { lat, lng ->
            if (animated) {
                mapModule.moveAnimated(mapViewId, lat, lng, zoom)
            } else {
                mapModule.move(mapViewId, lat, lng, zoom)
            }
        }
    }

    /**
     * Index 0 means no explicit edit target, so the terminal just before currentIndex gets the
     * merchandise (currentIndex 2 targets terminal 1). Otherwise the stored edit index is used.
     * The merchandise and edit index are always cleared afterwards.
     */
    fun applyEditedMerchandise() {
        val terminalIndex = if (sharedVM.currentIndexForEditMerchandise == 0) {
            (sharedVM as? MapAndOrderSharedVM)?.let { it.currentIndex - 1 } ?: 1
        } else {
            sharedVM.currentIndexForEditMerchandise
        }
        (sharedVM as? MapAndOrderSharedVM)?.merchandise?.let { merchandise ->
            val terminal = (sharedVM as? MapAndOrderSharedVM)?.getCreateOrderData()?.value?.terminals?.get(terminalIndex)
            terminal?.merchandise = merchandise
        }
        (sharedVM as? MapAndOrderSharedVM)?.merchandise = null
        sharedVM.currentIndexForEditMerchandise = 0
    }

    fun onDeliveryCategoryChanged(previousName: String, currentName: String) {}

    /**
     * A null key or a key missing from the configured categories leaves the current category
     * unchanged.
     */
    private fun selectDefaultDeliveryCategory(key: String?) {
        val deliveryCategory =
            viewModel.prefs.config?.deliveryCategories?.firstOrNull { it.key == key }
        if (deliveryCategory != null) {
            viewModel.changeDeliverCategory(deliveryCategory)
        }
    }

    /**
     * The inactive-service snackbar is shown at the top with a dismiss action.
     */
    open fun registerPricingObservers() {
        observe(viewModel.isInactiveErrorVisibleLiveData) { isErrorVisible ->
            if (isErrorVisible) {
                BoxSnackbar.make(
                    requireView(),
                    deliveryCategoryIsInactive(requireContext(), sharedVM.selectedDeliveryCategoryName),
                    0
                ).setType(2)
                    .setGravity(48)
                    .setPrimaryAction(getString(R.string.box_i_realized)) { }
                    .setIcon(R.drawable.mapbox_info_bg_selector)
                    .show()
            }
        }

        observe(sharedVM.pricingResponse) {
            // A pricing error carrying the no-network message gets no snackbar. All other results
            // go to hideOrShowSnackBar.
            if (it.isError && it.message == strRes(R.string.box_not_network_access)) {
                return@observe
            }
            hideOrShowSnackBar(it)
        }

        // Recomputes on every change of pricing or selection mode. Submit is disabled while
        // pricing loads. After an error it stays enabled only in tracking mode or while terminal
        // selection is allowed, since the tap then selects a terminal instead of submitting. The
        // error flag is cleared and set again on every update.
        observe(sharedVM.pricingResponse.combineLatestWith(sharedVM.canSelectTerminal)) {
            val pricingResource = it.first
            val canSelectTerminal = it.second
            binding.pricingCounting.pricingResponseObserver.invoke(pricingResource)
            binding.pricingError = false
            binding.submitBtn.isEnabled = !pricingResource.isLoading &&
                (isTracking() || !pricingResource.isError || canSelectTerminal)
            if (pricingResource.isError) {
                binding.pricingError = true
            }
        }

        // Assigned here, so showMyLocation works only after this method has run.
        failedPermissionCallback = {
            if (sharedVM.currentIndex == 0) {
                tracker.append("Set origin").append("Tap on current location")
                    .append("hasPermission:false").appendCustomerId().send()
            } else {
                tracker.append("Set destination").append("Tap on current location")
                    .append("hasPermission:false").appendCustomerId().send()
            }
        }
    }

    /**
     * When the waiting experiment is on and there are no pending orders, a waiting-page event is
     * logged. The tracking screen is opened with the created order either way.
     */
    fun navigateToTracking(order: OrderResponseModel) {
        val pendingOrderRepository: PendingOrderRepository by BoxKoinContext.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
        if (ExperimentType.Waiting.navigateToWaiting) {
            if ((pendingOrderRepository.pendingOrderListLiveData.value?.size ?: 0) == 0) {
                tracker.append("Waiting page").append("Map page").appendCustomerId().send()
            }
        }
        navController?.navigate(
            MapFragmentDirections.navigateMapToTrackingFromOngoing(
                createdOrder = order
            )
        )
    }

    /**
     * Search starting point, in order of preference: the last known device location, the current
     * city's location, the camera center, or none.
     */
    fun navigateToSearch() {
        val city = viewModel.orderRepo.currentCity.value?.data
        val location = if (LocationRepository.lastKnownLocation != null) {
            LocationRepository.lastKnownLocation
        } else if (city?.location != null) {
            city.location
        } else if (viewModel.currentCameraInfo.value?.cameraPayLoad?.center != null) {
            val center = viewModel.currentCameraInfo.value?.cameraPayLoad?.center
            android.location.Location("").also { l ->
                l.latitude = center!!.lat
                l.longitude = center.lng
            }
        } else {
            null
        }
        navigateToSearch(location)
    }

    /**
     * Returns without navigating when the order data or its terminals list is null. Search runs in
     * destination mode once any terminal exists.
     */
    open fun navigateToSearch(location: android.location.Location?) {
        Log.d("MapNav", "navigateToSearch")
        tracker.onSearchClickEvent()
        val terminals = sharedVM.orderData.value?.terminals ?: return
        val forDestination = !terminals.isEmpty()
        val navigated = navController?.let {
            it.safeNavigate(
                R.id.navigate_map_to_search,
                Bundle().apply {
                    putParcelable("location", location)
                    putBoolean("isForDestination", forDestination)
                },
                NavAnimations.bottomToTop,
                null
            )
            Unit
        }
        // navigated is null only when navController is null.
        if (navigated == null) {
            navController?.safeNavigate(
                R.id.navigate_map_to_search,
                Bundle().apply {
                    putParcelable("location", null)
                    putBoolean("isForDestination", false)
                },
                NavAnimations.bottomToTop,
                null
            )
        }
    }
}
