/*
 * Emits a view's focus state whenever it changes and gives the current hasFocus value to
 * InitialValueObservable as the initial value. Each subscription sets its own focus listener, and
 * disposing clears it.
 */
package app.rx.view

import android.view.View
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import app.map.observable.InitialValueObservable

class ViewFocusObservable(val view: View) : InitialValueObservable<Boolean>() {


    override fun subscribeUpstream(observer: Observer<in Boolean>) {
        val listener = FocusListener(view, observer)
        observer.onSubscribe(listener)
        // Replaces any focus listener already on the view.
        view.onFocusChangeListener = listener
    }

    override fun getInitialValue(): Boolean = view.hasFocus()

    class FocusListener(val view: View,
                        val observer: Observer<in Boolean>
                        ) : MainThreadDisposable(), View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!isDisposed) observer.onNext(hasFocus)
        }

        override fun onDispose() {
            view.onFocusChangeListener = null
        }
    }

}
