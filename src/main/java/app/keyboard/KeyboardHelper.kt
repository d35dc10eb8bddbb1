/*
 * Shows or hides the soft keyboard through the input method service, doing nothing when the view
 * (or, for hiding, its window token) is null or the service is unavailable.
 */
package app.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view. */
object KeyboardHelper {
    private fun manager(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun showKeyboard(context: Context, view: View?) {
        view ?: return
        view.requestFocus()
        manager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(context: Context, view: View?) {
        manager(context)?.hideSoftInputFromWindow(view?.windowToken ?: return, 0)
    }
}
