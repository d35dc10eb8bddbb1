/*
 * Vertical LinearLayout that shows an order through an externally assigned data binding and
 * forwards call requests to a CallDriverListener. Until binding and listener are set, its methods
 * do nothing.
 */
package com.valdetia.passenger.fragments.tracking

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.databinding.TrackingViewBinding
import app.order.listener.CallDriverListener
import com.valdetia.passenger.data.response.OrderResponseModel

class TrackingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  var binding: TrackingViewBinding? = null
  private var listener: CallDriverListener? = null

  init {
    init(attrs)
  }

  fun init(attrs: AttributeSet?) {
    orientation = VERTICAL
  }

  fun setListener(listener: CallDriverListener) {
    this.listener = listener
  }

  fun setOrder(order: OrderResponseModel) {
    // The check uses equals, so an equal order is not reassigned. The view reference is still set
    // on every call.
    if (binding?.order != order) {
      binding?.order = order
    }
    binding?.view = this
  }

  fun callWithDriver(phoneNumber: String) {
    listener?.onCallDriver(phoneNumber)
  }

  fun changeCollapseMode(expanded: Boolean) {
    // The flag is inverted: expanded true sets isCollapse to false.
    binding?.isCollapse = !expanded
  }
}
