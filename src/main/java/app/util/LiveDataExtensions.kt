package app.util

import android.os.Looper
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.common.SingleLiveEvent
import app.livedata.combineLatestWith
import com.valdetia.passenger.data.model.Location
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.reflect.KMutableProperty1
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import map.events.MapEvent

/**
 * keeps the [LiveData] active by adding a no-op observer
 * when it has no active observers.
 */
fun <T> LiveData<T>.alwaysActive(): LiveData<T> {
    return this.also {
        // The no-op observer is never removed, so the source stays active from then on; it is
        // added only while no active observer exists.
        if (!it.hasActiveObservers()) it.observeForever {}
    }
}

/**
 * ignores camera events on the same map whose center
 * moved less than the distance threshold.
 */
fun LiveData<MapEvent.CameraCenterChangeFinished>.cameraEventDistinct(): LiveData<MapEvent.CameraCenterChangeFinished> {
    val DISTANCE_THRESHOLD_METERS: Double = 25.0
    // This is metres per degree, used on both axes; 25 m is about 0.000225 degrees, and both axes
    // must stay under it, so the check is a box, not a radius.
    val DEGREE_OF_DISTANCE = 111111.0
    val mapEventComparator: (MapEvent.CameraCenterChangeFinished?, MapEvent.CameraCenterChangeFinished?) -> Boolean =
        { old: MapEvent.CameraCenterChangeFinished?, new: MapEvent.CameraCenterChangeFinished? ->
            (old == null && new == null) || (old != null && new != null && old.mapId == new.mapId &&
                    abs(old.cameraPayLoad.center.lat - new.cameraPayLoad.center.lat) * DEGREE_OF_DISTANCE < DISTANCE_THRESHOLD_METERS &&
                    abs(old.cameraPayLoad.center.lng - new.cameraPayLoad.center.lng) * DEGREE_OF_DISTANCE < DISTANCE_THRESHOLD_METERS)
        }
    return customDistinctUntilChanged(mapEventComparator)
}

/**
 * used to update the LiveData and trigger all the observers
 */
fun <T> MutableLiveData<T>.changed() {
    // Reassigning the same value notifies observers again; this goes through setValue, so call it
    // on the main thread.
    value = value
}

/** `changed(liveData)`, as some callers write it. */
@JvmName("changedOf")
fun <T> changed(liveData: MutableLiveData<T>) = liveData.changed()

/**
 * creates a [LiveDataDelegate] for the given property of this LiveData's value
 */
fun <LD, T> MutableLiveData<LD>.childMirror(prop: KMutableProperty1<LD, T>): LiveDataDelegate<LD, T> = LiveDataDelegate(this, prop)

/**
 * this is similar to RxJava's distinct until change,
 * values that [equals] the last emitted one are discarded
 */
fun <T> LiveData<T>.customDistinctUntilChanged(equals: (T, T) -> Boolean): LiveData<T> = MediatorLiveData<T>().also { mediator ->
    mediator.addSource(this, object : Observer<T> {
        var mFirstTime = true

        override fun onChanged(it: T) {
            // The new value is compared with the last value passed on, not the last one received,
            // so small steps add up: with 20 m steps, 20 m is dropped and 40 m passes.
            val lastVal = mediator.value
            // value i have is not the value i would pass on. or
            // first time update the value.
            if (mFirstTime || (lastVal == null && it != null) || (lastVal != null && !equals(lastVal, it))) {
                mFirstTime = false
                mediator.value = it
            }
        }
    })
}

/**
 * like the normal debounce  but for Live Data objects
 *
 * @see Flow.debounce
 */
fun <T> LiveData<T>.debounce(delayMillis: Long): LiveData<T> =
    this.asFlow()
            .debounce(delayMillis)
            .toLiveData<T, T> { liveData: MutableLiveData<T>, value -> liveData.emit(value) }

/**
 * calls the setOrPostValue for the given value.
 */
fun <T> MutableLiveData<T>.emit(value: T? = null) = setOrPostValue(value)

/**
 * similar to the isNotEmpty of kt
 */
fun LiveData<String>.isNotEmpty(): LiveData<Boolean> =
    map(NonEmptyStringMapper)
/**
 * similar to the isNullOrBlank of kt
 */
fun LiveData<String>.isNullOrBlank(): LiveData<Boolean> =
    map(NullOrBlankStringMapper)


/**
 * Null maps to false here, and to true in NullOrBlankStringMapper.
 */
private object NonEmptyStringMapper : Function1<String?, Boolean> {
    override fun invoke(it: String?): Boolean = !it.isNullOrEmpty()
}

private object NullOrBlankStringMapper : Function1<String?, Boolean> {
    override fun invoke(it: String?): Boolean = it.isNullOrBlank()
}

/**
 * we assume the distance resolution
 * as 25 meter so we can ignore all the bogus location updates.
 */
fun LiveData<Location>.locationDistinct(): LiveData<Location> {
    val DISTANCE_THRESHOLD_METERS: Double = 25.0
    val DEGREE_OF_DISTANCE = 111111.0
    val locationComparator: (Location?, Location?) -> Boolean =
        { old: Location?, new: Location? ->
            (old == null && new == null) || (old != null && new != null &&
                    abs((old.lat ?: 0.0) - (new.lat ?: 0.0)) * DEGREE_OF_DISTANCE < DISTANCE_THRESHOLD_METERS &&
                    abs((old.lon ?: 0.0) - (new.lon ?: 0.0)) * DEGREE_OF_DISTANCE < DISTANCE_THRESHOLD_METERS)
        }
    return customDistinctUntilChanged(locationComparator)
}

/**
 * only the same map event instance is treated as a duplicate
 */
fun LiveData<MapEvent>.mapEventDistinct(): LiveData<MapEvent> {
    val mapEventComparator: (MapEvent?, MapEvent?) -> Boolean =
        { old: MapEvent?, new: MapEvent? ->
            old?.mapId == new?.mapId && old === new
        }
    return customDistinctUntilChanged(mapEventComparator)
}

/**
 * creates new mirrored [MutableLiveData]
 *
 * @see [MirroredLiveData]
 */
fun <T1, T2> MutableLiveData<T1>.mirror(): MutableLiveData<T2> = MirroredLiveData<T1, T2>(this)

/**
 * maps all null values to false.
 */
fun LiveData<Boolean>.nullToFalse(): LiveData<Boolean> {
    val defaultValue = false
    // Starting with false gives observers a value before the source emits.
    return unwrapNull(defaultValue, defaultValue)
}

/**
 * observes only the first emitted value. after [delayMillis]
 * the observer is removed if still attached and [onFinished] is called.
 */
fun <T> LiveData<T>.observeOnceFor(
    owner: LifecycleOwner,
    delayMillis: Long,
    onFinished: (() -> Unit)? = null,
    observer: (T) -> Unit
) {
    class OnceObserver : Observer<T> {
        var removed = AtomicBoolean(false)

        /**
         * The observer runs before removal, so it receives exactly one value.
         */
        override fun onChanged(it: T) = observer(it).also { removeMe() }

        @Synchronized
        @UiThread
        fun removeMe() = !removed.getAndSet(true).also {
            if (!it) this@observeOnceFor.removeObserver(this)
        }
    }

    val onceObserver = OnceObserver()
    observe(owner, onceObserver)
    // The timer lives in the owner's lifecycleScope, so if the owner is destroyed first, the timer
    // is cancelled and onFinished never runs.
    owner.lifecycleScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        // onFinished runs only when the timer removes the observer first, that is, when no value
        // arrived within delayMillis.
        if (onceObserver.removeMe()) onFinished?.invoke()
    }
}

/**
 * combines with [refreshHandle], keeping the value of this [LiveData]
 */
fun <T> LiveData<T>.refreshWith(refreshHandle: LiveData<*>): LiveData<T> =
    combineLatestWith(refreshHandle) { value, _ -> value }

/**
 * sets the value on the main thread, posts it otherwise
 */
fun <T> MutableLiveData<T>.setOrPostValue(value: T? = null) {
    // setValue delivers at once; postValue from other threads is coalesced, so only the last of
    // several quick posts reaches observers.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

/**
 * a helper method to convert sth that emits a [flow]
 * to the [LiveData]
 */
fun <I, O> Flow<I>.toLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    collector: suspend (MutableLiveData<O>, value: I) -> Unit
): MutableLiveData<O> =
    ChannelLiveData(context, this, collector)

/**
 * just mirrors all that is coming through the normal [LiveData]
 * but in the event style.
 */
fun <T> LiveData<T>.toLiveEvent(): SingleLiveEvent<T> {
    val liveEvent: SingleLiveEvent<T> = SingleLiveEvent()
    liveEvent.addSource(this) { liveEvent.value = it }
    return liveEvent
}

/**
 * replaces nulls
 *
 * [nullValue] is the value that should be used in case
 * on receiving null data and [initialValue] is the value
 * on the onset.
 */
fun <T> LiveData<T>.unwrapNull(nullValue: T, initialValue: T? = null): LiveData<T> {
    val temp = MediatorLiveData<T>()
    // A null initialValue leaves the result unset until the source emits.
    initialValue?.let { temp.value = it }
    temp.addSource(this) { temp.value = it ?: nullValue }
    return temp
}

/**
 * emits a pair once both sources have emitted since the last pair.
 */
fun <A, B> LiveData<A>.zip(second: LiveData<B>): MediatorLiveData<Pair<A, B>> {
    val zipLive = MediatorLiveData<Pair<A, B>>()
    var firstLoaded = false
    var firstArg: A? = null
    var secondLoaded = false
    var secondArg: B? = null
    // Each side keeps only its latest value until the other emits: A1, A2, B1 gives (A2, B1), and
    // both flags reset after each pair.
    zipLive.addSource(this) { aArg ->
        firstLoaded = true
        firstArg = aArg
        if (secondLoaded) {
            zipLive.value = Pair(aArg!!, secondArg!!)
            secondLoaded = false
            firstLoaded = secondLoaded
        }
    }
    zipLive.addSource(second) { bArg ->
        secondLoaded = true
        secondArg = bArg
        if (firstLoaded) {
            zipLive.value = Pair(firstArg!!, bArg!!)
            secondLoaded = false
            firstLoaded = secondLoaded
        }
    }
    return zipLive
}
