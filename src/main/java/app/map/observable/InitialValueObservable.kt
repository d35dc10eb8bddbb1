package app.map.observable

import g9.b0_2
import g9.i0_2

abstract class InitialValueObservable<T> : b0_2<T>() {

    /**
     * Upstream is subscribed first, so anything it emits synchronously arrives before the initial
     * value.
     */
    override fun subscribeActual(observer: i0_2<in T>) {
        // subscribe to upstream
        subscribeUpstream(observer)

        // emit initial value
        observer.onNext(getInitialValue())

    }

    abstract fun subscribeUpstream(observer: i0_2<in T>)

    abstract fun getInitialValue(): T

    fun skipInitialValue(): b0_2<T> {
        return SkipInitialValueObservable()
    }

    /**
     * Subscribes upstream only, without emitting the initial value.
     */
    inner class SkipInitialValueObservable : b0_2<T>() {

        override fun subscribeActual(observer: i0_2<in T>) {
            subscribeUpstream(observer)
        }
    }
}
