/*
 * Shows long-duration snackbars that share one text font and a 6dp elevation. The error and notify
 * variants differ only in that notify can be anchored to another view.
 */
package app.common

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar

import app.resources.FontResIds
import app.resources.ViewIds

class SnackbarHelper (private val context: Context){
    private fun applyStyle(snackbar: Snackbar) {
        // The snackbar's own text view is found by id so that the font resource can be applied to
        // it.
        val snackbarTextView = snackbar.view.findViewById<TextView>(ViewIds.snackbar_text)
        snackbarTextView.typeface = ResourcesCompat.getFont(context, FontResIds.iran_sans_mono_space)
        ViewCompat.setElevation(snackbar.view, 6f)
    }

    fun showSnackbarError(view: View?, message: String?) {
        // The `!!` operators make a null view or message throw a NullPointerException.
        val snackbar = Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG)
        applyStyle(snackbar)
        snackbar.show()
    }

    fun showSnackbarNotify(view: View?, message: String?, anchorView: View? = null) {
        val snackbar = Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG)
        applyStyle(snackbar)
        // A null anchor keeps the snackbar in its default position.
        snackbar.anchorView = anchorView
        snackbar.show()
    }
}
