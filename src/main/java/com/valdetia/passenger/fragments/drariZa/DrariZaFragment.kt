/*
 * Shows a map with a fixed centre pin so the user can place a favourite address by moving the
 * camera underneath it. When the map reports it is ready, the user location indicator is turned on
 * and a starting camera position is chosen. That position comes, in order of preference, from a
 * location left by search, from the shared favourite's coordinates, or from the device location.
 * While the camera moves, the pin shrinks and then returns to normal size. The reverse-geocoded
 * address and the camera centre are written into the shared favourite, and submit opens a bottom
 * sheet once the camera has stopped.
 */
package com.valdetia.passenger.fragments.drariZa

import drariza.DrariZaFragmentArgs
import drariza.DrariZaFragmentVM
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.common.NavAnimations
import app.common.safeLet
import app.command.MapCommands.moveAnimated
import app.command.MapCommands.showUserLocationIndicator
import app.databinding.DrariZaFragmentBinding
import app.fragment.observe
import app.map.MapModule
import map.events.MapEvent
import app.map.MapProvider
import app.repository.LocationRepository
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.KoinHolder
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import app.livedata.RxCombineUtils
import app.solvavio.FavoriteAddressSharedVM
import app.solvavio.SearchAndMapSharedVM
import app.solvavio.SharedVMDelegate
import app.util.getVanak
import app.util.pinView
import app.util.safeNavigate
import app.util.strRes
import app.view.invisible
import app.view.visible
import com.valdetia.passenger.bottomsheet.favoriteAddressOption.FavoriteAddressBottomSheet
import com.valdetia.passenger.data.response.FavoriteAddress
import com.valdetia.passenger.fragments.BaseFragment
import kotlin.reflect.KProperty

class DrariZaFragment :
    BaseFragment<DrariZaFragmentBinding, DrariZaFragmentVM>() {

    override fun layout() = LayoutIds.box_fragment_add_favorite_address
    val args: DrariZaFragmentArgs by navArgs()

    // View model shared with the host activity
    private val favoriteAddressSharedVmDelegate = object : SharedVMDelegate<FavoriteAddressSharedVM>() {
        // Looks the view model up in the host activity's ViewModelProvider on every read and
        // throws if the fragment has no activity, so it may only be read while the fragment is
        // attached.
        override fun getValue(thisRef: Any?, property: KProperty<*>): FavoriteAddressSharedVM {
            return activity?.run {
                ViewModelProvider(this).get(FavoriteAddressSharedVM::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }
    private val favoriteAddressSharedVM by favoriteAddressSharedVmDelegate

    /**
     * The map module comes from the Koin root scope on first use; with LazyThreadSafetyMode.NONE
     * that first read is not synchronised.
     */
    private val mapModuleLazy: Lazy<MapModule> =
        KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
            lazy(LazyThreadSafetyMode.NONE) {
                rootScope.get()
            }
        }

    // View model shared with the host activity
    private val mapAndSearchSharedVmDelegate = object : SharedVMDelegate<SearchAndMapSharedVM>() {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SearchAndMapSharedVM {
            return activity?.run {
                ViewModelProvider(this).get(SearchAndMapSharedVM::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }
    private val mapAndSearchSharedVM by mapAndSearchSharedVmDelegate
    /**
     * The same id is given to binding.mapView.initialize and to every map command, so the commands
     * reach this map view.
     */
    val mapViewId: Int = ViewIds.map_view
    private val bottomSheet = FavoriteAddressBottomSheet()

    /**
     * These getters go through binding each time, so they are only valid while the fragment's view
     * exists.
     */
    private val boxPinView: AppCompatImageView
        get() = binding.boxPinView
    private val centerShadowView: AppCompatImageView
        get() = binding.viewFavoriteAddAddressCenterShadowIv
    private val centerDotView: AppCompatImageView
        get() = binding.viewFavoriteAddAddressCenterDotIv
    val mapModule: MapModule by mapModuleLazy

    /**
     * Returns true whenever search left a location, even if lat or lon was null and the camera did
     * not move; it returns false when nothing is pending.
     */
    private fun consumeSelectedLocation(): Boolean {
        if (mapAndSearchSharedVM.selectedLocation != null) {
            val selectedLocation = mapAndSearchSharedVM.selectedLocation
            selectedLocation?.lat.safeLet(selectedLocation?.lon) { lat, lng ->
                moveMapTo(lat, lng)
            }
            // Clearing the location means a later map-ready event or LiveData emission will not
            // move the camera to it again.
            mapAndSearchSharedVM.selectedLocation = null
            return true
        }
        return false
    }

    private fun moveMapTo(lat: Double, lng: Double) {
        mapModule.moveAnimated(
            mapId = mapViewId,
            latitude = lat,
            longitude = lng,
            zoom = 15.5f
        )
    }

    /**
     * The mapIsReady value is dropped by the combiner, so the observer only ever receives values
     * from liveData.
     */
    private fun <T> observeWithMapReady(
        fragment: Fragment,
        liveData: LiveData<T>,
        observer: (T) -> Unit
    ) {
        fragment.observe(
            RxCombineUtils.combineLatestWith(
                liveData,
                viewModel.mapIsReady
            ) { it, _ -> it }, observer
        )
    }
    /**
     * Example: a favourite with an empty id but lat 35.7 and lon 51.4 takes the second branch.
     * With a non-empty id but a null latitude, the first branch matches and safeLet leaves the
     * camera where it is. A coordinate of exactly 0.0 counts as unset and falls through to the
     * device location.
     */
    private fun applyInitialLocation() {

        val fav = favoriteAddressSharedVM.address

        val consumed = consumeSelectedLocation()
        if (!consumed) {

            val id = fav?.id
            val lat = fav?.latitude
            val lon = fav?.longitude

            when {
                !id.isNullOrEmpty() -> {

                    fav?.latitude.safeLet(fav?.longitude) { lat, lng ->
                        moveMapTo(lat, lng)
                    }
                }

                lat != null && lon != null && lat != 0.0 && lon != 0.0 -> {
                    moveMapTo(lat, lon)
                }

                else -> {

                    // Without location permission the camera first jumps to the getVanak
                    // coordinates, and showMyLocation is still called after that.
                    if (!hasLocationPermission()) {
                        moveMapTo(getVanak().latitude, getVanak().longitude)
                    }


                    showMyLocation(animate = false)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new favourite starts empty, not with what an earlier add or edit left in the shared view model.
        favoriteAddressSharedVM.favoriteAddressToServer = FavoriteAddress()
        // The Application comes from the Koin root scope and is needed by initMap, which runs here
        // before onViewCreated initialises the map view.
        val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
        val application by lazy(LazyThreadSafetyMode.NONE) {
            rootScope.get<Application>()
        }
        MapProvider.initMap(
            application,
            viewModel.prefs.mapType.value,
            viewModel.prefs.mapToken,
            viewModel.prefs.mapStyle
        )
    }

    /**
     * These lifecycle callbacks pass each fragment lifecycle step on to the map view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDetach()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.initialize(mapViewId)

        setPinBitmap()

    }
    /**
     * Builds the pin bitmap from the favourite-pin drawable, the small corner-radius attribute and
     * the favourite label, and shows it in the centre pin view.
     */
    private fun setPinBitmap() {
        val context = requireContext()
        val pin = pinView(
            context,
            DrawableIds.box_recurring_ic_favorite_pin,
            AttrIds.cornerRadiusSmall,
            strRes(StringResources.box_favorite)
        )
        boxPinView.setImageBitmap(pin.bitmap)
    }

    /**
     * Returns early only when mapStoppedMoving is false; a null value lets submit go ahead. When
     * args.address is set, the sheet receives viewModel.favoriteAddress under the "Address" key.
     * The same sheet instance is reused on every submit.
     */
    fun submit() {
        if (viewModel.mapStoppedMoving.value == false) return
        args.address?.let {
            val bundle = Bundle()
            bundle.putParcelable("Address", viewModel.favoriteAddress)
            bottomSheet.arguments = bundle
        } ?: FavoriteAddress()

        if (isAdded) {
            bottomSheet.show(parentFragmentManager)
        }
    }

    @CallSuper
    override fun registerObservers() {
        // Map ready sets up the indicator and the starting position, a camera move start shrinks
        // the pin, and a camera move finish restores it.
        observe(viewModel.mapEvents) { mapEvent ->
            if (mapEvent is MapEvent.MapIsReady) {
                mapModule.showUserLocationIndicator(mapViewId)
                applyInitialLocation()

            } else if (mapEvent is MapEvent.CameraCenterChangeStarted) {
                makePinSmall()
            } else if (mapEvent is MapEvent.CameraCenterChangeFinished) {
                makePinNormal()
            }
        }

        // viewModel.favoriteAddress is replaced by a new object that holds only the address text,
        // and that object is what submit passes to the sheet.
        observe(viewModel.reverseLocation) {
            binding.currentAddress = it
            favoriteAddressSharedVM.favoriteAddressToServer.address = it.data
            viewModel.favoriteAddress = FavoriteAddress(
                address = it.data
            )
        }
        // The shared favourite's coordinates follow the camera centre, so they always match the
        // point under the pin.
        observe(viewModel.currentCameraInfo) {
            favoriteAddressSharedVM.favoriteAddressToServer.latitude =
                it.cameraPayLoad.center.lat
            favoriteAddressSharedVM.favoriteAddressToServer.longitude =
                it.cameraPayLoad.center.lng
        }
        // Only non-null locations published by search move the camera; null emissions are ignored.
        observeWithMapReady(
            this,
            mapAndSearchSharedVM.selectedLocationLiveData
        ) { location ->
            if (location != null) {
                consumeSelectedLocation()
            }
        }
    }
    /**
     * Does nothing if navController is null; otherwise it passes the last known location under the
     * "location" key.
     */
    fun navigateToSearch() {
        this.navController?.let {
            it.safeNavigate(
                ViewIds.navigate_add_address_to_search,
                Bundle().apply {
                    putParcelable("location", LocationRepository.lastKnownLocation)
                },
                NavAnimations.bottomToTop,
                null
            )
        }
    }



    /**
     * Reverses makePinSmall over 200 ms: the pin returns to translation 0 and scale 1, the shadow
     * returns to scale 1 and alpha 1, and the centre dot is hidden. Views that are not visible
     * skip their animation.
     */
    fun makePinNormal() {
        if (boxPinView.isVisible) {
            boxPinView.pivotY = 0F
            boxPinView.pivotX = boxPinView.measuredWidth / 2F
            boxPinView.animate().translationY(0F)
                .scaleX(1F)
                .scaleY(1F)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator()).start()
        }

        if (centerShadowView.isVisible) {
            centerShadowView.pivotY = centerShadowView.measuredHeight / 2F
            centerShadowView.pivotX = centerShadowView.measuredWidth / 2F
            centerShadowView.animate().scaleX(1F)
                .scaleY(1F)
                .alpha(1F)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator()).start()
        }
        centerDotView.invisible()
    }


    /**
     * The pin pivots on its top centre. For example, a 120 px tall pin rises by 120/6 = 20 px and
     * shrinks to 85%. The shadow doubles in size and fades to 0.45 alpha, and the centre dot
     * appears for as long as the camera is moving.
     */
    fun makePinSmall() {
        if (boxPinView.isVisible) {
            boxPinView.pivotY = 0F
            boxPinView.pivotX = boxPinView.measuredWidth / 2F
            boxPinView.animate().translationY(-(boxPinView.measuredHeight / 6F))
                .scaleX(0.85F)
                .scaleY(0.85F)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator()).start()
        }

        if (centerShadowView.isVisible) {
            centerShadowView.pivotY = centerShadowView.measuredHeight / 2F
            centerShadowView.pivotX = centerShadowView.measuredWidth / 2F
            centerShadowView.animate().scaleX(2F)
                .scaleY(2F)
                .alpha(0.45F)
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator()).start()
        }
        centerDotView.visible()
    }


    fun onPinClicked() {
    }

    /**
     * Each location that requestMyLocation reports moves the camera with the animated 15.5 zoom
     * move.
     */
    fun showMyLocation(animate: Boolean) {
        this.requestMyLocation(animate,
            onResult = {

            }
        ) { location ->
            moveMapTo(location.latitude, location.longitude)
        }
    }
}
