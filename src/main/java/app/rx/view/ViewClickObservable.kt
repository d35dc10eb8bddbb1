package app.rx.view

import android.view.View
import g9.Observable
import g9.Observer
import h9.MainThreadDisposable
import app.rxutil.b_2

class ViewClickObservable(val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When this check fails, the subscription ends here and no click listener is attached to
        // the view.
        if (!b_2.checkMainThread(observer)) return

        // onSubscribe runs before the listener is attached, so the observer can dispose before any
        // click arrives.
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

        override fun onDispose() {
            // Clears whatever click listener the view holds at dispose time, not only this one.
            view.setOnClickListener(null)
        }
    }

}
