/*
 * Converts a filled-in CreateOrderData and a pricing result into the OrderRequestData used to
 * create an order. Fare and pricing id come from the price, the city key from the repository's
 * current city, and the terminals split into the first as pickup and the rest as drop-offs.
 */
@file:JvmName("OrderRequestDataKt")

package com.valdetia.passenger.data.request

import com.valdetia.passenger.data.model.CreateOrderData
import com.valdetia.passenger.data.response.PricingResponseModel
import com.valdetia.passenger.data.response.TerminalsItem
import app.repository.OrderRepository
import app.resources.KoinHolder
import app.resources.inject

fun CreateOrderData.toOrderRequestData(price: PricingResponseModel): OrderRequestData {
    val repository: OrderRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.inject(
        mode = LazyThreadSafetyMode.NONE
    )
    // 2 when the receiver pays, 1 otherwise
    val payType = if (payByReceiver) 2 else 1
    // An empty voucher is set to null on the receiver itself, so the caller's object changes too.
    if (voucher?.isEmpty() == true) {
        this.voucher = null
    }
    val cityKey = repository.currentCity.value?.data?.cityKey
    val orderDetails = OrderDetails(
        isReturn = hasReturn,
        totalFare = price.totalFare,
        deliveryCategory = selectedDeliveryCategory?.key,
        waitingTime = waitingTime,
        sequenceNumberDeliveryCollection = payType,
        deliveryFarePaymentType = paymentType?.requestString,
        customerWalletType = walletType,
        pricingId = price.pricingId,
        city = cityKey,
        voucherCode = voucher
    )
    val orderRequestData =
        OrderRequestData(
            orderDetails,
            mutableListOf<TerminalsItem>(),
            mutableListOf<TerminalsItem>()
        )
    // For example, with 3 terminals the pickup gets index 0 and the drop-offs get indexes 1 and 2;
    // with none, both lists stay empty.
    if (terminals.size > 0) {
        orderRequestData.pickUpDetails = terminals.subList(0, 1)
    }
    if (terminals.size > 1) {
        orderRequestData.dropOffDetails = terminals.subList(1, terminals.size)
    }
    return orderRequestData
}
