package app.rxutil

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * Checks that the call happens on the main thread; otherwise subscribes
 * [observer] with an empty disposable and signals an error to it.
 * @param observer The [Observer] to check.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun checkMainThread(observer: Observer<*>): Boolean {
    if (!(Looper.myLooper() == Looper.getMainLooper())) {
        // The observer contract requires onSubscribe before onError, so an empty disposable is
        // handed over first.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        // False tells the caller to stop; the observer has already received the error.
        return false
    }
    return true
}
