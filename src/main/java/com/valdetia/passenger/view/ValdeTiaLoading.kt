/*
 * Both constructors reach the two-argument one, which installs a ThreeBounce drawable.
 */
package com.valdetia.passenger.view

import android.content.Context
import android.util.AttributeSet
import com.github.ybq.android.spinkit.SpinKitView
import com.github.ybq.android.spinkit.style.ThreeBounce

/** The app's loading indicator: three bouncing dots. */
class ValdeTiaLoading : SpinKitView {

  /**
   * Views created in code pass null attributes, so the drawable is set in one place.
   */
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setIndeterminateDrawable(ThreeBounce())
  }
}
