/*
 * Lets views and fragments pass their own context and view to KeyboardHelper; with no context
 * nothing is called and the result is null.
 */
package app.util

import android.view.View
import androidx.fragment.app.Fragment
import app.keyboard.KeyboardHelper

fun View.hideKeyboard() = context?.let { KeyboardHelper.hideKeyboard(it, this) }
fun View.showKeyboard() = context?.let { KeyboardHelper.showKeyboard(it, this) }
fun Fragment.hideKeyboard() = context?.let { KeyboardHelper.hideKeyboard(it, view) }
fun Fragment.showKeyboard() = context?.let { KeyboardHelper.showKeyboard(it, view) }
