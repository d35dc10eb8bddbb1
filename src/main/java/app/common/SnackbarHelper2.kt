/*
 * Builds a snackbar for an error message, sets its text view's font and the bar's elevation, and
 * shows it at once. It returns the snackbar so callers can keep a handle on it.
 */
package app.common

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.resources.FontResIds
import app.resources.ViewIds
import com.google.android.material.snackbar.Snackbar

/** Shows an error snackbar styled like [SnackbarHelper]'s, and returns it. */
object SnackbarHelper2 {
    @JvmStatic
    @JvmOverloads
    fun showErrorSnackbar(view: View, message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar =
        Snackbar.make(view, message, duration).apply {
            // The ?. skips the font when the bar's layout has no view with that id.
            this.view.findViewById<TextView>(ViewIds.snackbar_text)?.typeface =
                ResourcesCompat.getFont(view.context, FontResIds.iran_sans_mono_space)
            ViewCompat.setElevation(this.view, 6f)
            show()
        }
}
