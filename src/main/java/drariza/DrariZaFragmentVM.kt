/*
 * Turns the map module's event stream into LiveData for a fragment. attach subscribes to the
 * module's observable and posts each event into mapEvents. Derived streams then pick out map
 * readiness and camera stops. Once the camera settles on a new center, reverseLocation emits
 * loading and then that point's address, looked up on the IO dispatcher.
 */
package drariza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.FavoriteAddress
import app.resources.KoinHolder
import app.resources.inject
import map.events.MapEvent
import kotlinx.coroutines.Dispatchers
import app.livedata.filter
import androidx.lifecycle.map
import app.map.MapModule
import app.repository.LocationRepository
import app.util.cameraEventDistinct

class DrariZaFragmentVM : BaseViewModel() {
    var mapEvents = MutableLiveData<MapEvent>()
    val mapModule: MapModule by KoinHolder.koinApplication.koin.inject<MapModule>(
        mode = LazyThreadSafetyMode.NONE
    )

    var favoriteAddress: FavoriteAddress = FavoriteAddress()

    val mapIsReady = mapEvents.filter { it is MapEvent.MapIsReady }

    /**
     * This emits on every map event: true for a camera stop and false for any other event.
     */
    val mapStoppedMoving =
        mapEvents.map { it is MapEvent.CameraCenterChangeFinished }

    val currentCameraInfo = mapEvents
        .filter { it is MapEvent.CameraCenterChangeFinished }
        .map { it as MapEvent.CameraCenterChangeFinished }

    private val distinctCameraInfo = currentCameraInfo.cameraEventDistinct()


    val reverseLocation: LiveData<Resource<String>> =
        distinctCameraInfo.switchMap {
            liveData(Dispatchers.IO) {
                emit(Resource.loading())
                val lat = it.cameraPayLoad.center.lat
                val lng = it.cameraPayLoad.center.lng
                emit(
                    LocationRepository.reverseLocation(
                        lat,
                        lng
                    )
                )
            }
        }

    override fun attach() {
        super.attach()
        compositeDisposable.add(
            mapModule.getEventsObservable().subscribe {
                // postValue lets events arrive off the main thread, and events that come in quick
                // succession may merge into the latest one.
                mapEvents.postValue(it)
            }
        )
    }
}
