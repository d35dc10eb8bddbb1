/*
 * Renders one delivered order as a list cell and forwards its actions (review, points, recreate,
 * details, terminal lists) to an optional OrderActionListener that only the context-and-listener
 * constructor sets. Review, recreate and details each record an analytics event after forwarding,
 * even when no listener is set. onBind stores the order in the binding and rewires both terminal
 * subviews so their taps open terminal details through the same listener.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.analytics.EventLogger
import app.analytics.orderShowMoreDetailsEvent
import app.analytics.orderSuccessAddReviewEvent
import app.analytics.orderSuccessRecreateEvent
import app.databinding.CellDeliveredOrderBinding
import app.order.listener.OrderActionListener
import app.resources.KoinHolder
import app.resources.inject
import app.resources.LayoutIds
import app.ui.adapter.Bindable
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.OrderResponseModel

class DeliveredOrderView : BaseBindingView<CellDeliveredOrderBinding>, Bindable<OrderResponseModel> {


    /**
     * Resolved from Koin lazily on first use with LazyThreadSafetyMode.NONE, so first access must
     * not race across threads.
     */
    private val appMetricaLog: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, callback: OrderActionListener) : super(context) {
        this.callback = callback

    }


    override fun layout(): Int = LayoutIds.box_cell_delivered_order
    /**
     * This initializer runs before the listener constructor's body, so the listener assigned there
     * survives.
     */
    private var callback: OrderActionListener? = null

    fun addReview(order: OrderResponseModel) {
        callback?.rateForOrder(order)
        appMetricaLog.orderSuccessAddReviewEvent()
    }

    fun onTallanoClubClicked(order: OrderResponseModel) {
        callback?.showTallanoClubPoints(order)
    }

    fun recreateOrder(order: OrderResponseModel) {
        callback?.recreateOrder(order)
        appMetricaLog.orderSuccessRecreateEvent()

    }

    fun showOrderDetails(order: OrderResponseModel) {
        callback?.showOrderDetails(order)
        appMetricaLog.orderShowMoreDetailsEvent(order)

    }

    fun showDropOfTerminalList() {
        // Passes null when no order is bound.
        callback?.showDropOfTerminals(binding.order?.dropOffTerminals)
    }

    override fun onBind(model: OrderResponseModel, position: Int, payload: Any?) {
        binding.order = model
        binding.pickUpTerminalView.callback = { callback?.showTerminalDetails(it) }
        binding.dropOffTerminalView.callback = { callback?.showTerminalDetails(it) }
    }
}
