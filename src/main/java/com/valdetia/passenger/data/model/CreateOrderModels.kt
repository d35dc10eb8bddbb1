/*
 * Converts between the draft order state and the server order model. terminalsWithIndexAndType
 * numbers the stops and tags their roles. toCreateOrderData turns a response into a new draft, and
 * toOrderResponseModel builds a pending order from a draft, taking the customer name and phone
 * from session prefs in the Koin root scope.
 */
package com.valdetia.passenger.data.model

import app.common.SessionPrefs
import app.resources.KoinHolder
import app.util.getDeliveryCategoryWithKey
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.TerminalsItem

fun List<TerminalsItem>.terminalsWithIndexAndType(shallowCopy: Boolean = false): List<TerminalsItem> {
    return mapIndexed { index, item ->
        item.apply {
            sequenceNumber = index + 1
            type = if (index == 0) "pickup" else "drop"
        }.let {
            if (shallowCopy) it.shallowCopy() else it
        }
    }
}

fun OrderResponseModel.toCreateOrderData(): CreateOrderData {
    val terminals = this.terminals.map {
        // This changes the response's own terminal objects, and those same instances go into the
        // draft, confirmed and with no id.
        it.apply {
            confirmed = true
            id = null
        }
    }.toMutableList()
    return CreateOrderData(
        terminals = terminals,
        selectedDeliveryCategory = getDeliveryCategoryWithKey(deliveryCategory),
        waitingTime = waitingTime,
        waitingTimeDisplay = waitingTimeDisplay,
        hasReturn = hasReturn,
        payByReceiver = payByReceiver,
        walletType = walletType,
        paymentType = paymentType
    )
}

fun CreateOrderData.toOrderResponseModel(orderId: String): OrderResponseModel {
    // The lazy sessionPrefs is read at once below, so it is resolved during every call.
    val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
    val sessionPrefs: SessionPrefs by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<SessionPrefs>() }
    // 1 when the sender pays, 0 when the receiver pays
    val paymentSide = if (!payByReceiver) 1 else 0
    val profile = sessionPrefs.config?.profile
    val recipientMobile = profile?.phoneNumber
    val waitingTime = waitingTime
    val voucherCode = voucher
    // The draft's own terminal list is passed as is.
    val terminals = terminals
    val customerName = sessionPrefs.config?.profile?.name
    val paymentType = paymentType
    val deliveryCategory = selectedDeliveryCategory?.key
    return OrderResponseModel(
        canEdit = true,
        paymentParty = paymentSide,
        customerPhonenumber = recipientMobile,
        waitingTime = waitingTime,
        voucher = voucherCode,
        terminals = terminals,
        customerName = customerName,
        paymentType = paymentType,
        remainAllocationSeconds = 300.0,
        totalAllocationSeconds = 300.0,
        deliveryCategory = deliveryCategory,
        id = orderId,
        status = OrderStatus.PENDING,
        deliveryFare = orderDetails.totalFare
    ).apply { ensureTargetSeconds() }
}
