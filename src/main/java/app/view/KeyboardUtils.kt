package app.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import io.reactivex.Observable
import app.rx.view.globalLayouts
import io.reactivex.subjects.PublishSubject

/**
 * Does nothing when the context is not an Activity itself, for example a wrapped context.
 */
fun View.setSoftInputMode(softInputMode: Int) {
    (context as? Activity)?.setSoftInputMode(softInputMode)
}

fun Activity.setSoftInputMode(softInputMode: Int) {
    this.window?.setSoftInputMode(softInputMode)
}

fun Window.setSoftInputMode(softInputMode: Int) {
    // Member functions take precedence over extensions, so this calls Window's own method rather
    // than recursing.
    this.setSoftInputMode(softInputMode)
}

/**
 * ```
 * The `hideSoftKeyboard()` method allows the caller to hide the soft keyboard.
 * The method takes a View object as a parameter.
 * The exception is catched if any error occurs.
 * The `InputMethodManager.hideSoftInputFromWindow()` method is used to dismiss the soft keyboard.
 * The two parameters are :
 * - `View`: `The view receiving user input.`
 * - `int`: `Flags about how the soft input window should be hidden.`
 * ```
 *
 * <pre>`
 * @param view
 * the reference to an object of type view
 * `</pre>
 */
@SuppressLint("WrongConstant")
fun hideSoftKeyboard(view: View) {
    try {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showSoftKeyboard(view: View) {
    try {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because the input method is shown only for the focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun isSoftKeyboardOpenObservable(view: View): Observable<Boolean>? {
    val subject = PublishSubject.create<Boolean>()
    // Emits on every global layout pass of the root view. Returns null when there is no root view.
    return view.rootView?.globalLayouts()?.flatMap {
        if(view.parent is ViewGroup) {
            val r = Rect()
            (view.parent as ViewGroup).getWindowVisibleDisplayFrame(r)
            // Pixels of the root view not covered by the visible frame. At density 3, a 900 px gap
            // is 300 dp, which counts as open.
            val heightDiff =
                (view.parent as ViewGroup).rootView.height - (r.bottom - r.top)
            // The keyboard counts as open when more than 100 dp of the root view are hidden
            val keyboardOpen = heightDiff / view.rootView.resources.displayMetrics.density > 100
            Observable.just(keyboardOpen)
        } else {
            Observable.empty<Boolean>()
        }
    }
}
