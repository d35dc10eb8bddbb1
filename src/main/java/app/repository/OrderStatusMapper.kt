package app.repository

import com.valdetia.passenger.data.response.OrderStatus

/**
 * The `type` that GET v2/orders takes for each order status. Pending and accepted orders are
 * listed together as ONGOING, as ParentOrderListFragmentVM (which merges the two tabs) and the
 * polling gateway (which looks for PENDING and ACCEPTED orders in one list) expect.
 */
object OrderStatusMapper {
    fun toApiString(status: OrderStatus): String = when (status) {
        OrderStatus.PENDING, OrderStatus.ACCEPTED -> "ONGOING"
        OrderStatus.DELIVERED -> "DELIVERED"
        OrderStatus.CANCELLED -> "CANCELLED"
    }
}
