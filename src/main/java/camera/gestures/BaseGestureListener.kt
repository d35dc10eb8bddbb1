package camera.gestures

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import camera.ApiMoveListener
import camera.CameraGestureSource
import com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
import com.mapbox.maps.plugin.animation.CameraAnimatorType
import com.mapbox.maps.plugin.gestures.OnMoveListener
import io.reactivex.Observable
import map.events.MapEvent
import com.mapbox.android.gestures.MoveGestureDetector

/**
 * This class wraps different types of gestures and provide the information about any of this with aggregated observables
 */
abstract class BaseGestureListener : CameraGestureSource,
    GestureDetector.OnDoubleTapListener,
    CameraAnimationsLifecycleListener,
    OnMoveListener,
    ApiMoveListener {

    /**
     * This method is used to get information about all gestures, fom android touch event
     * could be used in any api after .. onTouchListener
     */
    abstract override fun dispatchTouchEvent(event: MotionEvent)

    /**
     * This method returns interface to get information system animations
     * could be applied to any api
     */
    abstract override val cameraAnimationsLifecycleListener: CameraAnimationsLifecycleListener

    /**
     * This field property to get information about center changing started by gesture or by api
     * could be applied to any api
     */
    abstract override val onCenterChangeStarted: Observable<MapEvent.CameraPayLoad>

    /**
     * This field property to get information about center changing finished by gesture or by api
     * could be applied to any api
     */
    abstract override val onCenterChangeFinished: Observable<MapEvent.CameraPayLoad>

    /**
     * This field property to get information about center changed by camera animations
     * could be applied to any api
     */
    abstract override val onCenterChanging: Observable<MapEvent.CameraPayLoad>


    /**
     * This field property to get information about zoom changing by camera animations
     * could be applied to any api
     */
    abstract override val onZoomChanging: Observable<MapEvent.CameraPayLoad>

    /**
     * This field property to get information about started and finished moves actions by gesture
     * could be applied to any api
     */
    abstract override val onMoveListener: OnMoveListener

    /**
     * This field property to get information about started and finished moves actions by api
     * could be applied to any api
     */
    abstract override val onApiMoveListener: ApiMoveListener


    // region OnDoubleTapListener
    /**
     * How it works can be seen from [CameraGestureController#onDoubleTapEvent]
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        // Returns false, so single taps are left unconsumed. Double tap state is tracked only in
        // onDoubleTapEvent.
        return false
    }

    /**
     * How it works can be seen from [CameraGestureController#onDoubleTapEvent]
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        // Returns false. The double tap is handled per event in onDoubleTapEvent, which sees its
        // down, move and up separately.
        return false
    }

    // endregion

    // region CameraAnimationsLifecycleListener
    override fun onAnimatorInterrupting(
        type: CameraAnimatorType,
        runningAnimator: ValueAnimator,
        runningAnimatorName: String?,
        newAnimator: ValueAnimator,
        newAnimatorName: String?
    ) {
        /**
         * No implementation
         */
    }

    /**
     * Interrupted and cancelled animators emit nothing here. Finished payloads come only from
     * animator endings and move ends.
     */
    override fun onAnimatorCancelling(
        type: CameraAnimatorType,
        animator: ValueAnimator,
        animatorName: String?
    ) {
        /**
         * No implementation
         */
    }
    // endregion

    // region OnMoveListener
    override fun onMove(detector: MoveGestureDetector): Boolean {
        // Returns false, so the move is not consumed. Only the begin and end of a move are
        // reported.
        return false
    }
    // endregion

    // region ApiMoveListener
    abstract override fun onApiMoveBegin()
    /**
     * Implementations should report both begin and end, since finished payloads are tied to an end
     * following its begin.
     */
    abstract override fun onApiMoveEnd()
    // endregion
}
