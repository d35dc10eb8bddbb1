/*
 * Renders an ongoing order and routes each tapped action to an OrderActionListener. onBind stores
 * the order in the binding and wires both terminal views to the listener. The action methods read
 * binding.order back and forward it, and most of them also send an event through the injected
 * logger. For accepted orders, the cell may show a one-time tooltip over the change-payment label,
 * and a session preference records that it was shown.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import app.analytics.EventLogger
import app.analytics.onOrderChangeClickEvent
import app.common.SessionPrefs
import app.databinding.OrderTypeCellBinding
import app.order.listener.OrderActionListener
import app.resources.FontResIds
import app.resources.KoinHolder
import app.resources.inject
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.Style2
import app.ui.adapter.Bindable
import app.ui.widgets.BoxTooltip
import app.ui.widgets.ClosePolicy
import app.util.strRes
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus

internal class OrderActionsCell : BaseBindingView<OrderTypeCellBinding>, Bindable<OrderResponseModel> {

    /**
     * Assigned only in showChangePaymentTooltip, so reading it before a tooltip has been built
     * throws, because it is lateinit.
     */
    lateinit var boxTooltip: BoxTooltip

    private var callback: OrderActionListener? = null

    /**
     * Both dependencies are resolved lazily from the Koin container on first access, without
     * synchronization, so they should only be touched from the UI thread.
     */
    private val appMetricaLog by KoinHolder.koinApplication.koin.inject<EventLogger>(mode = LazyThreadSafetyMode.NONE)
    private val prefs by KoinHolder.koinApplication.koin.inject<SessionPrefs>(mode = LazyThreadSafetyMode.NONE)

    /**
     * The other constructors leave callback null, and then every action method still logs where it
     * does so but reaches no listener.
     */
    constructor(context: Context, callback: OrderActionListener) : super(context) {
        this.callback = callback
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(context,
        attributeSet, int)


    private fun showChangePaymentTooltip() {
        boxTooltip = BoxTooltip.Builder(context)
            .anchor(binding.tvChange, binding.tvChange.right, 0, true)
            .styleId(Style2.BoxToolTipLayoutStyle)
            .text(strRes(StringResources.box_change_payment_type_tooltip_text))
            .typeface(ResourcesCompat.getFont(context, FontResIds.iran_sans_x_medium))
            .arrow(true)
            .floatingAnimation(BoxTooltip.FloatingAnimation.DEFAULT)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME)
            .overlay(true)
            .create()

        // The flag is set when the tooltip actually appears, not when it is requested.
        boxTooltip.doOnShown { prefs.changePaymentMethodTooltipShowed = true }
            .show(binding.tvChange, BoxTooltip.Position.TOP, false)
    }


    fun callWithDriver() {
        callback?.callDriver(binding.order)
        appMetricaLog
            .append("Order checkout")
            .append("Call to biker")
            .append("ongoing Orders")
            .appendCustomerId().send()
    }

    fun cancelOrder(order: OrderResponseModel) {
        callback?.cancelOrder(order)
    }


    fun navigateToTracking() {
        appMetricaLog.append("Order checkout").append("Tracking page").append("ongoing Orders")
            .appendCustomerId().send()
        callback?.showOrderTracking(binding.order)
    }

    fun onOrderOptionsClick() {
        callback?.showOrderOptions(binding.order)
        appMetricaLog
            .append("Order checkout")
            .append("Order options")
            .append("ongoing Orders")
            .appendCustomerId().send()
    }


    fun showChangePaymentType() {
        callback?.showChangePaymentType(binding.order)
        // Status and id are taken from the bound order and are null if no order has been bound.
        appMetricaLog.onOrderChangeClickEvent(binding.order?.status, binding.order?.id)
    }


    override fun onBind(model: OrderResponseModel, position: Int, payload: Any?) {
        binding.order = model

        binding.pickUpTerminalView.callback = {
            callback?.showTerminalDetails(it)
        }


        binding.dropOffTerminalView.callback = {
            callback?.showTerminalDetails(it)
        }


        // The payment change tooltip is shown only until the user has seen it once
        if (model.status == OrderStatus.ACCEPTED) {

            if (prefs.changePaymentMethodTooltipShowed.not()) {
                // Posting waits until tvChange has been laid out. The flag is checked again inside
                // the post in case it was set while the post was pending, for example by a tooltip
                // from another cell.
                binding.tvChange.post {
                    if (prefs.changePaymentMethodTooltipShowed.not()) {
                        showChangePaymentTooltip()
                    }
                }
            }


        }

    }


    override fun layout(): Int {
        return LayoutIds.box_cell_order_type
    }

    /**
     * Passes the bound order's drop-off terminals, or null when no order is bound.
     */
    fun showDropOfTerminalList() {
        callback?.showDropOfTerminals(binding.order?.dropOffTerminals)
    }


}
