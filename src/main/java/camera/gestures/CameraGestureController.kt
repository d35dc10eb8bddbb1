/*
 * Turns touch input, move-gesture callbacks, API move calls and camera animator lifecycle events
 * into RxJava streams of camera payloads for center start, center changing, zoom changing and
 * center finished. Touch events go through a GestureDetectorCompat whose double-tap callbacks land
 * in onDoubleTapEvent. Begin callbacks clear the shared moveFinished flag and end callbacks set
 * it. The finished stream emits only after a quiet period, and only while that flag is set and no
 * double tap is in progress.
 */
package camera.gestures

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import app.map.model.LatLng2
import camera.ApiMoveListener
import camera.CameraGestureSource
import com.mapbox.maps.plugin.animation.CameraAnimationsLifecycleListener
import com.mapbox.maps.plugin.animation.CameraAnimatorType
import com.mapbox.maps.plugin.gestures.OnMoveListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import map.events.MapEvent
import com.mapbox.android.gestures.MoveGestureDetector
import android.view.GestureDetector.SimpleOnGestureListener as SimpleGestureListener
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class CameraGestureController(
    private val context: Context,
    private val cameraStateProvider: CameraGestureSource.CameraStateProvider,
) : BaseGestureListener() {
    companion object {
        /**
         * Animator durations from 0 to 100 ms inclusive get a fixed 100 ms quiet window;
         * defaultDebounce is the range's upper end, 100.
         */
        private val debounceRange = 0L..100L
        private val defaultDebounce = debounceRange.last
    }

    /**
     * Only double-tap callbacks matter here: the plain SimpleOnGestureListener ignores other
     * gestures, and init registers this class as the double-tap listener.
     */
    private val gestureDetector = GestureDetectorCompat(context, SimpleGestureListener())

    /**
     * Each begin callback clears it and each finished emission resets it, so one completed move
     * yields at most one finished event.
     */
    private val moveFinished = AtomicBoolean(false)
    private val doubleTapMoving = AtomicBoolean(false)
    private val doubleTapActive = AtomicBoolean(false)
    /**
     * Tells whether the latest dispatched touch event had more than one pointer; while it is set,
     * ANCHOR animator events are dropped.
     */
    private val multiTouch = AtomicBoolean(false)


    private val centerStartedSubject: PublishSubject<MapEvent.CameraPayLoad> =
        PublishSubject.create()
    private val centerStartedObservable: Observable<MapEvent.CameraPayLoad> =
        centerStartedSubject.hide()

    private val centerChangingSubject: PublishSubject<MapEvent.CameraPayLoad> =
        PublishSubject.create()
    private val centerChangingObservable: Observable<MapEvent.CameraPayLoad> =
        centerChangingSubject.hide()

    private val finishedSubject = PublishSubject.create<CenterFinishedPayload>()
    /**
     * Debounce releases a payload only when no newer one arrives within its window. For example, a
     * 300 ms animator start gives a 400 ms window, and that animator's end, with duration 0, then
     * restarts a 100 ms window. The filter reads the flags when the item is released, not when it
     * was pushed.
     */
    private val centerFinishedObservable: Observable<MapEvent.CameraPayLoad> =
        finishedSubject
            .debounce {
                // Durations within the range wait the default delay, longer ones their duration plus 100 ms
                val delay = if (it.debounceDuration in debounceRange) defaultDebounce
                else it.debounceDuration + 100
                // The delayed empty source completes after the delay, and that completion releases
                // the pending item.
                Observable.empty<Any>().delay(delay, TimeUnit.MILLISECONDS)
            }
            .filter {
                moveFinished.get() &&
                        !doubleTapActive.get() &&
                        !doubleTapMoving.get()
            }
            .doOnNext { moveFinished.set(false) }
            .map { it.cameraPayload }

    private val zoomChangingSubject: PublishSubject<MapEvent.CameraPayLoad> =
        PublishSubject.create()
    private val zoomChangingObservable: Observable<MapEvent.CameraPayLoad> =
        zoomChangingSubject.hide()

    /**
     * Pairs a camera payload with the duration that decides its debounce window.
     */
    private data class CenterFinishedPayload(
        val debounceDuration: Long,
        val cameraPayload: MapEvent.CameraPayLoad
    )

    init {
        gestureDetector.setOnDoubleTapListener(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent) {
        gestureDetector.onTouchEvent(event)
        // Every event overwrites the flag, so an event with a single pointer clears it again.
        if (event.pointerCount > 1) {
            multiTouch.set(true)
        }else{
            multiTouch.set(false)
        }
    }

    override val cameraAnimationsLifecycleListener: CameraAnimationsLifecycleListener
        get() = this

    override val onCenterChangeStarted: Observable<MapEvent.CameraPayLoad>
        get() = centerStartedObservable


    override val onCenterChangeFinished: Observable<MapEvent.CameraPayLoad>
        get() = centerFinishedObservable

    override val onCenterChanging: Observable<MapEvent.CameraPayLoad>
        get() = centerChangingObservable

    override val onZoomChanging: Observable<MapEvent.CameraPayLoad>
        get() = zoomChangingObservable

    override val onMoveListener: OnMoveListener
        get() = this

    override val onApiMoveListener: ApiMoveListener
        get() = this

    /**
     * Reads the camera center and zoom from the provider at call time; movedByUser tells whether a
     * gesture or the API caused the change.
     */
    private fun buildPayload(movedByUser: Boolean): MapEvent.CameraPayLoad {
        return MapEvent.CameraPayLoad(
            center = LatLng2(
                cameraStateProvider.provideCameraState().center.latitude(),
                cameraStateProvider.provideCameraState().center.longitude()
            ),
            zoom = cameraStateProvider.provideCameraState().zoom,
            isMoveByUser = movedByUser,
        )
    }

    private fun dispatchAnimation(
        type: CameraAnimatorType,
        animationName: String?,
        duration: Long
    ) {
        // Payloads from animators named Maps-Gestures are marked as user moves.
        val payload = buildPayload(isGesturesAnimation(animationName))
        val debouncePayload = createFinishedPayload(duration, payload)
        when (type) {
            CameraAnimatorType.CENTER -> {
                centerChangingSubject.onNext(payload)
                finishedSubject.onNext(debouncePayload)
            }

            CameraAnimatorType.ANCHOR -> {
                // Anchor changes pass on only when no double tap is active or moving and the last
                // touch used a single pointer.
                if (!doubleTapActive.get() && !doubleTapMoving.get() && !multiTouch.get()) {
                    centerChangingSubject.onNext(payload)
                    finishedSubject.onNext(debouncePayload)
                }
            }

            CameraAnimatorType.ZOOM -> {
                zoomChangingSubject.onNext(payload)
            }

            else -> {}
        }
    }

    private fun isGesturesAnimation(name: String?): Boolean {
        return name == "Maps-Gestures"
    }

    override fun onAnimatorStarting(
        type: CameraAnimatorType,
        animator: ValueAnimator,
        animationName: String?
    ) {
        // Passing the full animator duration stretches the finished debounce window so that it
        // outlasts the animation.
        dispatchAnimation(type, animationName, animator.duration)
    }

    override fun onAnimatorEnding(
        type: CameraAnimatorType,
        animator: ValueAnimator,
        animationName: String?
    ) {
        // Duration 0 falls in the range and gives a 100 ms window measured from the animation's
        // end.
        dispatchAnimation(type, animationName, 0)
    }


    override fun onApiMoveBegin() {
        moveFinished.set(false)
        val payload = buildPayload(movedByUser = false)
        centerStartedSubject.onNext(payload)
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        moveFinished.set(false)
        val payload = buildPayload(movedByUser = true)
        centerStartedSubject.onNext(payload)
    }

    override fun onApiMoveEnd() {
        // The flag is set before the push, so the debounced item passes the filter unless a new
        // begin clears the flag first.
        moveFinished.set(true)
        finishedSubject.onNext(createFinishedPayload(0, buildPayload(movedByUser = false)))
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        moveFinished.set(true)
        finishedSubject.onNext(createFinishedPayload(0, buildPayload(movedByUser = true)))
    }


    /**
     * Returns false in every branch; a null event falls through to the last branch.
     */
    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return if (e?.action == MotionEvent.ACTION_DOWN) {
            moveFinished.set(false)
            // DOWN starts a double tap: it emits a start and blocks finished events and anchor
            // animations until UP.
            doubleTapActive.set(true)
            doubleTapMoving.set(false)
            centerStartedSubject.onNext(buildPayload(movedByUser = true))
            false
        } else if (e?.action == MotionEvent.ACTION_MOVE) {
            doubleTapMoving.set(true)
            false
        } else if (e?.action == MotionEvent.ACTION_UP) {
            // UP clears both double-tap flags and queues a finished payload with the 100 ms
            // window.
            moveFinished.set(true)
            doubleTapActive.set(false)
            doubleTapMoving.set(false)
            finishedSubject.onNext(createFinishedPayload(0, buildPayload(movedByUser = true)))
            false
        } else {
            false
        }
    }

    private fun createFinishedPayload(duration: Long, payload: MapEvent.CameraPayLoad) =
        CenterFinishedPayload(duration, payload)
}
