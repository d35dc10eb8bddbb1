/*
 * Holds an order's id, creation time and its mutable last logged OrderAction.
 */
package app.common

data class OrderLogInfo (
    val orderId: String,
    val createTime: Long,
    var lastLogEvent: OrderAction
    )
