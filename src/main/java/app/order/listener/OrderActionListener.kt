/*
 * Callbacks an order cell raises, each passing the order or terminal it shows. Every argument is
 * nullable, so an implementation has to cope with a cell that has no data bound.
 */
package app.order.listener

import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.TerminalsItem

/** What the order cells ask of the list that shows them. */
interface OrderActionListener {
    fun showTerminalDetails(item: TerminalsItem?)
    /**
     * Receives the whole list of drop-off terminals at once rather than one item.
     */
    fun showDropOfTerminals(terminals: ArrayList<TerminalsItem>?)
    fun callDriver(order: OrderResponseModel?)
    fun showTallanoClubPoints(orderResponseModel: OrderResponseModel?)
    fun cancelOrder(order: OrderResponseModel?)
    fun showOrderTracking(order: OrderResponseModel?)
    fun showOrderDetails(order: OrderResponseModel?)
    fun rateForOrder(order: OrderResponseModel?)
    fun showChangePaymentType(order: OrderResponseModel?)
    fun showOrderOptions(order: OrderResponseModel?)
    fun recreateOrder(order: OrderResponseModel?)
}
