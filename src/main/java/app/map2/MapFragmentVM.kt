/*
 * Turns map events from the map module into LiveData streams for the map screen: readiness, camera
 * position, zoom and whether movement has stopped. Finished camera moves drive two IO-backed
 * lookups, a reverse geocode of the centre gated by the order view model's canSelectTerminal, and
 * a nearby-biker search that prefers the first terminal's coordinates over the centre. attach must
 * run for mapEvents to get anything, and orderVM must be assigned before registerObservers runs or
 * reverseLocation is first read, since both read that lateinit field.
 */
package app.map2

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.valdetia.passenger.data.model.Location
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.NearbyResponseModel
import com.valdetia.passenger.data.response.Store
import app.common.SingleLiveEvent
import app.common.safeLet
import app.resources.KoinHolder
import app.livedata.combineLatestWith
import app.livedata.filter
import app.livedata.filterNotNull
import androidx.lifecycle.map
import app.map.model.LatLng2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import map.events.MapEvent
import app.map.MapModule
import app.repository.LocationRepository
import app.solvavio.BaseOrderOptionViewModel
import app.solvavio.MapAndOrderSharedVM
import app.util.cameraEventDistinct
import app.util.debounce
import app.util.isValidCityPhoneNumber
import app.util.isValidLocationPoint
import app.util.isValidPhoneNumber
import app.util.locationDistinct
import app.util.zip

class MapFragmentVM : BaseViewModel() {

    /**
     * While true, nearByLocation drops every location, so no nearby search starts, including one
     * at a terminal's coordinates.
     */
    var isTracking = false

    var receivedLocation: LatLng2? = null
    var receivedLocationForDestination: Boolean = false
    lateinit var orderVM: BaseOrderOptionViewModel

    /**
     * Last count seen by terminalsCountChanged; starting at 0 means the first order data with any
     * terminals reports a change.
     */
    var prevTerminalCount = 0

    val storeList = SingleLiveEvent<Resource<List<Store>>>()

    // the root scope is taken right away, the module itself on first use
    val mapModule: MapModule by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) {
            rootScope.get<MapModule>()
        }
    }

    var isInactiveErrorVisibleLiveData = SingleLiveEvent<Boolean>()

    var shouldShowStaticText: Boolean = true

    val mapEvents: MutableLiveData<MapEvent> = MutableLiveData()

    override fun attach() {
        super.attach()
        compositeDisposable.add(mapModule.getEventsObservable().subscribe {
            // Events may arrive from any thread. Each is set on the main thread in its own turn:
            // postValue drops a pending value for the next (MapIsReady), and a value set while
            // observers are being notified hides the one before from those not yet notified.
            Handler(Looper.getMainLooper()).post { mapEvents.value = it }
        })
    }

    /**
     * Non-success resources leave the flag as it was; a null or empty list posts true. Example:
     * entries with counts [-1, 4] post true, and [4, -1] post false.
     */
    fun checkVisibilityOfServiceInactiveError(resource: Resource<ArrayList<NearbyResponseModel>>) {

        if (resource.isSuccess) {
            if (resource.data.isNullOrEmpty()) {
                isInactiveErrorVisibleLiveData.postValue(true)
            } else {
                // only the first entry decides
                (resource.data ?: arrayListOf()).forEach {
                    if (it.count == -1) {
                        isInactiveErrorVisibleLiveData.postValue(true)
                    } else {
                        isInactiveErrorVisibleLiveData.postValue(false)
                    }
                    return
                }
            }
        }
    }

    val mapIsReady: LiveData<MapEvent> = mapEvents.filter {
        it is MapEvent.MapIsReady
    }

    val currentCameraInfo: LiveData<MapEvent.CameraCenterChangeFinished> = mapEvents.filter {
        it is MapEvent.CameraCenterChangeFinished
    }.map { it as MapEvent.CameraCenterChangeFinished }

    val distinctCameraInfo: LiveData<MapEvent.CameraCenterChangeFinished> = currentCameraInfo.cameraEventDistinct()

    /**
     * Equal zooms from consecutive pans emit only once.
     */
    val cameraZoom: LiveData<Double> = mapEvents.filter {
        it is MapEvent.CameraCenterChangeFinished
    }.map {
        (it as MapEvent.CameraCenterChangeFinished).cameraPayLoad.zoom
    }.distinctUntilChanged()

    /**
     * Null unless customer, name and phone are all present, the name has more than two characters
     * and the phone passes either check; a name "Al" gives null.
     */
    fun getCustomerNameAndPhone(): Pair<String, String>? {
        val customer = userRepo.customer
        return safeLet(customer, customer?.name, customer?.phoneNumber) { _, name, phone ->
            if (name.length > 2 && (phone.isValidPhoneNumber() || phone.isValidCityPhoneNumber())) Pair(
                name,
                phone
            ) else null
        }
    }

    override fun registerObservers() {
        // Reading orderVM here throws if it was not assigned yet; nearByLocation is observed only
        // to copy each value into the shared view model.
        if (orderVM is MapAndOrderSharedVM) {
            observe(nearByLocation) {
                (orderVM as MapAndOrderSharedVM).nearByLocation.value = it
            }
        }
    }

    /**
     * Lazy because orderVM is lateinit and unset at construction, so building this eagerly would
     * throw.
     */
    val reverseLocation: LiveData<Resource<String>> by lazy {
        distinctCameraInfo
            .combineLatestWith(orderVM.canSelectTerminal) { cameraInfo, canSelectTerminal ->
                if (canSelectTerminal) Location(
                    cameraInfo.cameraPayLoad.center.lat,
                    cameraInfo.cameraPayLoad.center.lng
                ) else null
            }
            .filterNotNull()
            .filter {
                // Points lying exactly on zero latitude or zero longitude are dropped too.
                it.lat != null && it.lat != .0 && it.lon != null && it.lon != 0.0
            }
            .locationDistinct().switchMap {
                // Emits loading, then the repository result, on the IO dispatcher; switchMap drops
                // the previous location's source, so only the newest location's results reach
                // observers.
                liveData(Dispatchers.IO) {
                    if (it.lat.isValidLocationPoint() || it.lon.isValidLocationPoint()) {
                        emit(Resource.loading())
                        Log.i("askfjgausfkga", "${it.lat} , ${it.lon}")
                        emit(LocationRepository.reverseLocation(it.lat!!, it.lon!!))
                    } else emit(Resource.error(""))
                }
            }
    }


    /**
     * Built at construction because it uses only the repositories. With a first terminal at (41.0,
     * 29.0), every camera move yields that same location, and after locationDistinct it does not
     * trigger another search.
     */
    val nearByLocation: LiveData<Resource<ArrayList<NearbyResponseModel>>> =
        distinctCameraInfo.combineLatestWith(orderRepo.createOrderData) { cameraInfo, createOrderData ->

            val terminals = orderRepo.createOrderData.value?.terminals
            // for searching near by with terminal location
            if (!terminals.isNullOrEmpty() && terminals[0].latitude != null && terminals[0].longitude != null)
                Location(terminals[0].latitude, terminals[0].longitude)
                // for searching with camera location
            else Location(cameraInfo.cameraPayLoad.center.lat, cameraInfo.cameraPayLoad.center.lng)
        }.filter {
            // The tracking check comes after the location is chosen, so tracking also blocks
            // searches at terminal coordinates.
            return@filter !isTracking && it.lat.isValidLocationPoint() && it.lon.isValidLocationPoint()
        }.locationDistinct()
            .debounce(750L).switchMap {
                liveData(Dispatchers.IO) {
                    emit(Resource.loading())
                    emit(
                        orderRepo.nearByBiker(
                            it.lat!!,
                            it.lon!!,
                            (userRepo.customerId)
                        )
                    )
                }
            }

    /**
     * Any other event, MapIsReady included, emits false, so this reports each event and not only
     * changes in movement.
     */
    val mapStoppedMoving: LiveData<Boolean> = mapEvents.map {
        it is MapEvent.CameraCenterChangeFinished
    }

    val mapFinishedMoving: LiveData<MapEvent> = mapEvents.filter {
        it is MapEvent.CameraCenterChangeFinished
    }

    /**
     * Lazy because reverseLocation is lazy; it pairs successful geocodes with finished camera
     * moves.
     */
    val reverseWithMapMoving by lazy {
        reverseLocation.filter {
            it.isSuccess
        }.zip(mapFinishedMoving)
    }

    fun getConfig() {
        userRepo.fetchConfig()
    }

    /**
     * Both assignments run in viewModelScope, so observers get loading before the store result.
     */
    fun getStore() {
        viewModelScope.launch {
            storeList.value = Resource.loading()
            storeList.value = userRepo.getStore()

        }
    }


    val terminalsCountChanged: LiveData<Boolean> =
        orderRepo.createOrderData.switchMap {
            // Running on Main keeps the read and write of prevTerminalCount on one thread. Counts
            // 0 then 2 emit true, and a following 2 emits false.
            liveData(Dispatchers.Main) {
                val currentTerminalCount = it.terminals.size
                emit(prevTerminalCount != currentTerminalCount)
                prevTerminalCount = currentTerminalCount
            }

        }

    /**
     * Passes only when the order has no terminals, then keeps the nearby entry whose apiValue
     * matches the selected delivery category key, with the same status and message; no match
     * leaves data null.
     */
    val nearByFleetCurrentCategory =
        nearByLocation.combineLatestWith(orderRepo.createOrderData).filter {
            it.second.terminals.size == 0
        }.map { pair ->
            pair.first.run {
                Resource(
                    status,
                    data?.find { nearbyResponseModel -> nearbyResponseModel.apiValue == pair.second?.selectedDeliveryCategory?.key },
                    message
                )
            }
        }


}
