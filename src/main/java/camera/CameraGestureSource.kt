package camera

import android.view.MotionEvent
import com.mapbox.maps.CameraState
import com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import io.reactivex.Observable
import map.events.MapEvent

/**
 * Camera moves from gestures, camera animations and API calls, as streams of camera payloads. The
 * map view registers the three listeners with the map and feeds it every touch event.
 */
interface CameraGestureSource {
    fun dispatchTouchEvent(event: MotionEvent)

    val cameraAnimationsLifecycleListener: CameraAnimationsLifecycleListener
    val onCenterChangeStarted: Observable<MapEvent.CameraPayLoad>
    val onCenterChangeFinished: Observable<MapEvent.CameraPayLoad>
    val onCenterChanging: Observable<MapEvent.CameraPayLoad>
    val onZoomChanging: Observable<MapEvent.CameraPayLoad>
    val onMoveListener: OnMoveListener
    val onApiMoveListener: ApiMoveListener

    /** The map whose camera the payloads report. */
    interface CameraStateProvider {
        fun provideCameraState(): CameraState
    }
}
