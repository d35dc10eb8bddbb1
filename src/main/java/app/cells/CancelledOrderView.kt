/*
 * Renders one cancelled order as a list cell: onBind stores the order in the binding and wires
 * both terminal subviews so their taps open terminal details. Every user action is forwarded to an
 * optional OrderActionListener, which only the context-and-listener constructor sets; with the
 * other constructors the forwarded calls are skipped. Recreating an order logs an analytics event
 * whether or not a listener is present. cancelByText reads the bound order, so it reflects
 * whatever onBind last stored.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import app.analytics.EventLogger
import app.analytics.canceledOrderRecreatedEvent
import app.databinding.AbstractCancelledOrderCellBinding
import app.order.listener.OrderActionListener
import app.resources.KoinHolder
import app.resources.inject
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.Bindable
import app.util.strRes
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.CancelledByType
import com.valdetia.passenger.data.response.OrderResponseModel

class CancelledOrderView : BaseBindingView<AbstractCancelledOrderCellBinding>, Bindable<OrderResponseModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, callback: OrderActionListener) : super(context) {
        this.callback = callback
    }

    /**
     * Resolved from the Koin container on first access without synchronization
     * (LazyThreadSafetyMode.NONE), so that first access must not happen from two threads at once.
     */
    private val appMetricaLog: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)


    override fun layout(): Int = LayoutIds.box_cell_cancelled_order
    /**
     * Property initializers run before a secondary constructor's body, so this null default does
     * not overwrite the listener assigned in the listener constructor.
     */
    private var callback: OrderActionListener? = null

    val cancelByText: String
        get() {
            // Any other value, including a null cancelledBy or no order bound yet, falls through
            // to the admin label.
            return when (binding.order?.cancelledBy) {
                CancelledByType.CUSTOMER -> StringResources.box_by_customer.strRes()
                CancelledByType.BIKER -> StringResources.box_by_biker.strRes()
                else -> StringResources.box_by_admin.strRes()
            }
        }

    fun showDropOfTerminalList() {
        // Passes null when no order has been bound yet.
        callback?.showDropOfTerminals(binding.order?.dropOffTerminals)
    }

    fun recreateOrder(order: OrderResponseModel) {
        callback?.recreateOrder(order)
        // Logged after the forward even when callback is null.
        appMetricaLog.canceledOrderRecreatedEvent()
    }

    override fun onBind(model: OrderResponseModel, position: Int, payload: Any?) {
        binding.order = model
        // The lambdas are reassigned on every bind and look up the view's listener when tapped,
        // not a captured copy of it.
        binding.pickUpTerminalView.callback = {
            callback?.showTerminalDetails(it)
        }
        binding.dropOffTerminalView.callback = {
            callback?.showTerminalDetails(it)
        }
    }
}
