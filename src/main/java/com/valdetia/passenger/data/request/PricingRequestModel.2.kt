package com.valdetia.passenger.data.request

import app.repository.OrderRepository
import app.resources.KoinHolder
import app.solvavio.OrderFormState
import com.valdetia.passenger.data.model.CreateOrderData
import com.valdetia.passenger.data.model.terminalsWithIndexAndType
import com.valdetia.passenger.data.response.OrderResponseModel

/**
 * Dispatches on the concrete form type, because the two supported types build the request from
 * different fields.
 */
fun OrderFormState.toPricingRequestModel(
    customerId: String,
    deliveryCategory: String? = null
): PricingRequestModel {
    return when (this) {
        is CreateOrderData -> toPricingRequestModel(customerId, deliveryCategory)
        is OrderResponseModel -> toPricingRequestModel(customerId, deliveryCategory)
        else -> {
            // Only CreateOrderData and OrderResponseModel can be priced; any other OrderFormState
            // throws here.
            throw RuntimeException("Unexpected Flow")
        }
    }
}

fun CreateOrderData.toPricingRequestModel(
    customerId: String,
    deliveryCategory: String? = null
): PricingRequestModel {
    // Resolved lazily from the root Koin scope
    val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
    // The repository is looked up on its first read, at cityCode. NONE skips locking because the
    // delegate never leaves this call.
    val orderRepository by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<OrderRepository>() }
    // An explicit deliveryCategory overrides the form's selected one. Payment is fixed to "cod",
    // itemsCount to 1, and no referenceId is sent.
    return PricingRequestModel(
        isReturn = this.hasReturn,
        isVip = null,
        cityCode = orderRepository.currentCity.value?.data?.cityKey,
        waitingTime = this.waitingTime,
        itemsCount = 1,
        terminals = terminalsWithIndexAndType(this.terminals, true),
        null,
        deliveryCategory = deliveryCategory ?: selectedDeliveryCategory?.key,
        paymentMethod = "cod",
        null,
        passengerId = customerId,
        voucherCode = voucher
    )
}

fun OrderResponseModel.toPricingRequestModel(
    customerId: String,
    deliveryCategory: String? = null
): PricingRequestModel {
    // Resolved lazily from the root Koin scope
    val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
    val orderRepository by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<OrderRepository>() }
    // Payment method comes from the order here. referenceId is the order id parsed as Long, so a
    // null or non-numeric id sends null.
    return PricingRequestModel(
        isReturn = this.hasReturn,
        isVip = null,
        cityCode = orderRepository.currentCity.value?.data?.cityKey,
        waitingTime = this.waitingTime,
        itemsCount = 1,
        terminals = terminalsWithIndexAndType(this.terminals, true),
        null,
        deliveryCategory = deliveryCategory ?: this.deliveryCategory,
        paymentMethod = this.paymentType?.name,
        null,
        passengerId = customerId,
        referenceId = id?.toLongOrNull(),
        voucherCode = voucher
    )
}
