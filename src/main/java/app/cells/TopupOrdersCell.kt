/*
 * Shows one top-up order as a list cell sized against the display width, and lets the user flip
 * its payment type. onBind stores the order in the binding and sets the card width.
 * changePaymentType later reads that same order back from the binding, toggles it, rebinds it and
 * reports it to the listener given at construction.
 */
package app.cells

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.WindowManager
import app.databinding.TopupOrdersCellBinding
import app.resources.LayoutIds
import app.ui.adapter.BindableItem
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.PaymentType

class TopupOrdersCell
    :BaseBindingView<TopupOrdersCellBinding>, BindableItem<OrderResponseModel> {

    private var orderChangeListener:((OrderResponseModel)->Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, orderChangeListener: ((OrderResponseModel) -> Unit)?) : super(context) {
        this.orderChangeListener = orderChangeListener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun layout() = LayoutIds.box_cell_topup_orders

    override fun onBind(model: OrderResponseModel, position: Int, payload: Any?) {
        binding.order = model
        val display =(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        // Multi-order lists get 80% of the display width and single orders 90%; a 1080 px wide
        // display gives 864 or 972 px.
        if (!model.isSingleOrder)
             binding.topupOrder.layoutParams.width = (width * 0.8).toInt()
        else
            binding.topupOrder.layoutParams.width = (width * 0.9).toInt()
    }

    fun changePaymentType(){
        binding.order.apply {
            // Only credit and cash swap; any other type stays as it is but is still rebound and
            // reported, while a null order is rebound but not reported.
            when (this?.paymentType) {
                PaymentType.CREDIT -> this.paymentType = PaymentType.CASH
                PaymentType.CASH -> this.paymentType = PaymentType.CREDIT
                else -> {}
            }
            binding.order = this
            this?.let { orderChangeListener?.invoke(it) }
        }
    }

}
