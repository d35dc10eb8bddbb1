/*
 * Turns a view's global layout passes into an RxJava stream of Unit. A subscription registers a
 * listener on the view tree observer that emits once per pass, and disposing the subscription
 * removes that listener.
 */
package app.rx.view

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import app.rxutil.checkMainThread

fun View.globalLayouts(): Observable<Unit> = ViewGlobalLayoutObservable(this)

class ViewGlobalLayoutObservable(val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) return

        val listener = GlobalLayoutListener(view, observer).also {
            observer.onSubscribe(it)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    class GlobalLayoutListener(val view: View,
                               val observer: Observer<in Unit>
    ) : MainThreadDisposable(), ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (!isDisposed) observer.onNext(Unit)
        }

        override fun onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where the view tree observer
            // may be touched.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
