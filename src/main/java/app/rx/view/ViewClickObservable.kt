/*
 * Emits Unit on each click of the view. Each subscription installs its own listener, which
 * replaces any click listener already on the view, and disposing the subscription clears it.
 */
package app.rx.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import app.rxutil.checkMainThread

class ViewClickObservable(val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // The subscription stops here when checkMainThread returns false.
        if (!checkMainThread(observer)) return

        // The observer gets the disposable before the listener is attached, so it can dispose
        // before the first click arrives.
        val listener = ClickListener(view, observer).also {
            observer.onSubscribe(it)
        }
        view.setOnClickListener(listener)
    }

    class ClickListener(val view: View,
                        val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(view: View) {
            if (!isDisposed) observer.onNext(Unit)
        }

        /**
         * Clearing removes whatever click listener the view holds at that moment.
         */
        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }

}
