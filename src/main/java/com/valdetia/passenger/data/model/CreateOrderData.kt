/*
 * Holds the editable state of an order being created, exposed through OrderFormState: terminals,
 * delivery category, waiting time, return and payer flags, voucher, wallet and payment type.
 * canEdit and paymentSummary are computed on every read and drop writes, so callers can assign
 * them through the interface with no effect.
 */
package com.valdetia.passenger.data.model

import app.resources.StringResources
import app.solvavio.OrderFormState
import app.util.strRes
import com.valdetia.passenger.data.request.OrderDetails
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.TerminalsItem
import kotlin.jvm.Transient

data class CreateOrderData(
    override var terminals: MutableList<TerminalsItem> = mutableListOf(),
    val orderDetails: OrderDetails = OrderDetails(),
    override var selectedDeliveryCategory: DeliveryCategoriesItem? = null,
    override var waitingTime: Int = 0,
    override var waitingTimeDisplay: String = "",
    override var hasReturn: Boolean = false,
    override var payByReceiver: Boolean = false,
    override var voucher: String? = null,
    override var walletType: String? = null,
    override var paymentType: PaymentType? = null
) : OrderFormState {
    // A new order is always editable; assignments are ignored.
    override var canEdit: Boolean
        get() = true
        set(value) {}

    // Derived from the payment type and payer; assignments are ignored.
    override var paymentSummary: String?
        get() = when (paymentType) {
            // Cash picks its summary by payer; any other type, null included, gets the credit
            // summary.
            PaymentType.CASH -> {
                if (payByReceiver) {
                    strRes(StringResources.box_payment_summary_cash_destination)
                } else {
                    strRes(StringResources.box_payment_summary_cash_origin)
                }
            }
            else -> strRes(StringResources.box_payment_summary_credit)
        }
        set(value) {}

    /**
     * The backing field is marked JVM transient, so Java serialization skips it.
     */
    @Transient
    override var statusText: String? = ""

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until terminals.size.
     */
    fun getTerminal(position: Int): TerminalsItem = terminals[position]
}
