/*
 * Provides view helpers: layout listeners that fire once or for as long as the view tree observer
 * lives, a size-change callback built on the second kind, and tab and toast styling with the app
 * font. A reading-time estimate and a text watcher that reformats numeric input with thousand
 * separators are also included. The layout helpers swallow exceptions thrown by their callbacks,
 * and the watcher only prints them, so failures inside these callbacks never reach the caller.
 */
package app.util

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.common.DensityUtils
import app.resources.ColorRes2
import app.resources.FontResIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText

fun View.autoRemoveOnGlobalLayout(onGlobalLayout: () -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      try {
        // The listener stays registered and runs the callback on every layout pass; it is never
        // removed while the observer is alive.
        if (viewTreeObserver.isAlive) onGlobalLayout.invoke() else viewTreeObserver.removeOnGlobalLayoutListener(this)
      } catch (exception: Exception) {
        // do nothing
      }
    }
  })
}

fun TabLayout.changeTabsFont() {
  // Assumes the first child holds one ViewGroup per tab, and any other structure throws
  // ClassCastException. Only direct TextView children of each tab get the font.
  val vg = getChildAt(0) as ViewGroup
  val tabsCount = vg.childCount
  for (j in 0 until tabsCount) {
    val vgTab = vg.getChildAt(j) as ViewGroup
    val tabChildsCount = vgTab.childCount
    for (i in 0 until tabChildsCount) {
      val tabViewChild = vgTab.getChildAt(i)
      if (tabViewChild is TextView) {
        tabViewChild.typeface = ResourcesCompat.getFont(
          vg.context,
          FontResIds.iran_sans_x_medium
        )
      }
    }
  }
}

/**
 * gets an estimate time in milliseconds for how long it takes as long as it can
 * be read for reading the text.
 * This method computes based on number if word and other stuff
 * @receiver CharSequence
 * @return Millis that user can read the text in it
 */
fun CharSequence.getTimeNeededToRead() =
  (1000 * 60 * ((length / 5f) / 180)).toInt() + 1300 + 1500

inline fun View.observeGlobalLayoutOnce(crossinline observer: () -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      try {
        // Removing the listener before calling the observer keeps it to one call, even if the
        // observer triggers another layout.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        observer()
      } catch (exception: Exception) {
        // do nothing
      }
    }
  })
}

fun View.onSizeChangedListener(onSizeChange: (Int, Int) -> Unit) {
  // −1 means no size has been reported yet, so the first layout always calls back. After 100×200,
  // another 100×200 is ignored, while 120×200 is reported.
  var lastWidth = -1
  var lastHeight = -1
  autoRemoveOnGlobalLayout {
    if (lastWidth == -1 || lastHeight == -1 ||
      measuredWidth != lastWidth || measuredHeight != lastHeight
    ) {
      lastWidth = measuredWidth
      lastHeight = measuredHeight
      onSizeChange(lastWidth, lastHeight)
    }
  }
}


/**
 * Do something on a View#viewTreeObserver#addOnGlobalLayoutListener then remove the listener
 */
fun View.onceOnGlobalLayout(onGlobalLayout: Runnable) = onceOnGlobalLayout { onGlobalLayout.run() }

fun View.onceOnGlobalLayout(onGlobalLayout: () -> Unit) {
  viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      try {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        onGlobalLayout.invoke()
      } catch (exception: Exception) {
        // do nothing
      }
    }
  })
}


fun Toast.showValdeTiaToast(@DrawableRes backgroundRes: Int = ColorRes2.box_colorAccent, @ColorInt textColor: Int = Color.WHITE) {
  // Styling happens only when the toast has a view whose message is a TextView; otherwise the
  // toast is still shown, unstyled.
  view?.findViewById<View>(android.R.id.message).let {
    if (it is TextView) {
      it
    } else {
      null
    }
  }?.apply {
    val toastView = view ?: return@apply

    if (toastView.context != null) {
      typeface = ResourcesCompat.getFont(toastView.context, FontResIds.iran_sans_x_medium)
    }

    // Applies 16 dp of horizontal and 2 dp of vertical padding, converted to pixels. The
    // background goes on the toast's root view and the colour goes on its text.
    val horizontalPadding = DensityUtils.dpToPx(16f)
    val verticalPadding = DensityUtils.dpToPx(2f)
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    setTextColor(textColor)
    toastView.setBackgroundResource(backgroundRes)
  }

  show()
}


fun TextInputEditText.setThousandSeparatorAfterTextChanged() {
  addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
      try {
        // Detaching first stops the setText calls below from re-entering this watcher, and it is
        // re-attached on both the normal and the failure path.
        removeTextChangedListener(this)
        val value = s.toString().removeThousandSeparator()
        if (value.startsWith(".")) setText("")
        // Input such as "1.5" makes toLong throw, so the catch leaves the text as typed. Otherwise
        // the cursor is moved to the end of the reformatted text.
        if (value != "") setText(value.toLong().setThousandSeparator())
        val text = text
        setSelection(text.toString().length)
        addTextChangedListener(this)
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
        addTextChangedListener(this)
      }
    }
  })
}
