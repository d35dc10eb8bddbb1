/*
 * Delivers each value only to observers that were registered through this class and are flagged as
 * pending. Each observer is wrapped, and setValue flags every wrapper just before LiveData
 * dispatches. A wrapper forwards a value only while flagged and then clears the flag. So the last
 * value that LiveData replays to a new or reactivated observer is dropped, not shown again.
 */
package app.common

import android.os.Looper
import android.util.Log

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData class that can be used for a single event.
 *
 * @see [MediatorLiveData] The base class for this implementation.
 * @see [ObserverWrapper] The observer for this implementation.
 */
open class SingleLiveEvent<T>: MediatorLiveData<T>() {

    /**
     * Wrappers are kept so setValue can flag them and removeObserver can find the wrapper for a
     * caller's original observer.
     */
    private val observers = ArraySet<ObserverWrapper<T>>()

    /**
     * On the main looper the value is set at once. From other threads postValue is used, which
     * later reaches the overridden setValue on the main thread. Calling emit with no argument
     * sends a null event.
     */
    fun emit(value: T? = null) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts unflagged, so the current value that LiveData hands it on
        // subscription is swallowed.
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper);
        super.observeForever(wrapper);
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        Log.w("removeObserver","remove called , size: ${observers.size}")
        var itr = observers.iterator();
        while (itr.hasNext()) {
            var wrapper = itr.next();
            // Either identity is matched, because a caller may hold the original observer or the
            // wrapper that LiveData registered.
            if (wrapper.observer == observer || wrapper === observer) {
                itr.remove();
                super.removeObserver(wrapper);
                Log.w("removeObserver","operation normal called , size: ${observers.size}")
                break;
            }
        }
        super.removeObserver(observer);
        Log.w("SingleLiveEvent","Abnormal state reached , size: ${observers.size}")

    }

    @MainThread
    override fun setValue(t: T?) {
        // Flags are set before super.setValue dispatches, so each active wrapper forwards this
        // value once.
        var itr = observers.iterator();
        while (itr.hasNext()) {
            itr.next().newValue();
        }
        super.setValue(t);
    }

    class ObserverWrapper<T>(val observer: Observer<in T>): Observer<T> {

        private var pending = false

        override fun onChanged(t: T) {
            if (pending) {
                // The flag is cleared before forwarding, so a repeat dispatch of the same value is
                // skipped.
                pending = false;
                observer.onChanged(t);
            }
        }

        fun newValue(){
            pending = true;
        }
    }

}
