/*
 * Streams the drag events on a view that the handled predicate accepts. The listener tells the
 * framework an event was consumed only when it was emitted. If the predicate throws, the error
 * goes to the observer and the listener is detached, so no more events follow.
 */
package app.rx.view

import android.view.DragEvent
import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import app.rxutil.checkMainThread

class ViewDragObservable(val view: View,
                         val handled: (DragEvent) -> Boolean
) : Observable<DragEvent>() {

    override fun subscribeActual(observer: Observer<in DragEvent>) {
        if (!checkMainThread(observer)) return

        val listener = DragListener(view, handled, observer).also {
            observer.onSubscribe(it)
        }
        view.setOnDragListener(listener)
    }


    class DragListener (val view: View,
                        val handled: (DragEvent) -> Boolean,
                        val observer: Observer<in DragEvent>
    ) : MainThreadDisposable(), View.OnDragListener {

        override fun onDrag(view: View, event: DragEvent): Boolean {
            // Once disposed, the listener reports the event as not consumed and emits nothing.
            if (isDisposed) return false
            try {
                if (handled(event)) {
                    observer.onNext(event)
                    return true
                }
            } catch (exc : Exception) {
                observer.onError(exc)
                dispose()
            }
            // Reached when the predicate rejects the event or has thrown.
            return false
        }

        override fun onDispose() {
            view.setOnDragListener(null)
        }
    }


}
