/*
 * Observable base that, on each subscription, first attaches the observer to the upstream source
 * and then pushes getInitialValue. skipInitialValue returns a view that attaches upstream only.
 */
package app.map.observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T : Any> : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        // subscribe to upstream
        subscribeUpstream(observer)

        // emit initial value
        observer.onNext(getInitialValue())

    }

    abstract fun subscribeUpstream(observer: Observer<in T>)

    abstract fun getInitialValue(): T

    fun skipInitialValue(): Observable<T> {
        return SkipInitialValueObservable()
    }

    /**
     * Inner class, so it calls the enclosing instance's subscribeUpstream and shares its source.
     */
    inner class SkipInitialValueObservable : Observable<T>() {

        override fun subscribeActual(observer: Observer<in T>) {
            subscribeUpstream(observer)
        }
    }
}
