package com.valdetia.passenger.data.request

import app.repository.OrderRepository
import app.resources.KoinHolder
import app.solvavio.OrderFormState
import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.CreateOrderData
import com.valdetia.passenger.data.model.Stem
import com.valdetia.passenger.data.model.terminalsWithIndexAndType
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.TerminalsItem

/**
 * terminals is the only property without a default, so every caller must pass it, though null is
 * accepted.
 */
data class PricingRequestModel(
    @SerializedName("isReturn")
    var isReturn: Boolean? = false,
    @SerializedName("totalFare")
    var totalFare: String? = null,
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("waitingTime")
    var waitingTime: Int? = 0,
    @SerializedName("sequenceNumberDeliveryCollection")
    var sequenceNumberDeliveryCollection: Int? = 0,
    @SerializedName("terminals")
    var terminals: List<TerminalsItem?>?,
    @SerializedName("pricingId")
    var pricingId: String? = null,
    @SerializedName("deliveryCategory")
    var deliveryCategory: String? = "",
    @SerializedName("deliveryFarePaymentType")
    var deliveryFarePaymentType: String? = "",
    @SerializedName("customerWalletType")
    var customerWalletType: String? = "",
    @SerializedName("customerId")
    var customerId: String? = "",
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("voucherCode")
    var voucherCode: String? = null
) {
    // deliveryCategory is not part of the pricing comparison
    private fun getStemPricing() = Stem(
        this,
        PricingRequestModel::isReturn,
        PricingRequestModel::totalFare,
        PricingRequestModel::city,
        PricingRequestModel::waitingTime,
        PricingRequestModel::sequenceNumberDeliveryCollection,
        PricingRequestModel::terminals,
        PricingRequestModel::pricingId,
        PricingRequestModel::deliveryFarePaymentType,
        PricingRequestModel::customerWalletType,
        PricingRequestModel::customerId,
        PricingRequestModel::id,
        PricingRequestModel::voucherCode
    )

    /**
     * Only the properties listed in getStemPricing are compared, so two requests that differ only
     * in deliveryCategory count as the same pricing request.
     */
    fun isSamePricingRequest(stem: PricingRequestModel?): Boolean {
        return this.getStemPricing().eq(stem)
    }

    /**
     * Hashes the same properties the generated equals compares, so the hash changes when these
     * var properties change.
     */
    override fun hashCode(): Int {
        return listOf(
            isReturn, totalFare, city, waitingTime, sequenceNumberDeliveryCollection, terminals,
            pricingId, deliveryCategory, deliveryFarePaymentType, customerWalletType, customerId,
            id, voucherCode
        ).hashCode()
    }
}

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
    // The repository is looked up on its first read, at city. NONE skips locking because the
    // delegate never leaves this call.
    val orderRepository by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<OrderRepository>() }
    // An explicit deliveryCategory overrides the form's selected one. Payment is fixed to "cod",
    // sequenceNumberDeliveryCollection to 1, and no id is sent.
    return PricingRequestModel(
        isReturn = this.hasReturn,
        totalFare = null,
        city = orderRepository.currentCity.value?.data?.cityKey,
        waitingTime = this.waitingTime,
        sequenceNumberDeliveryCollection = 1,
        terminals = this.terminals.terminalsWithIndexAndType(true),
        pricingId = null,
        deliveryCategory = deliveryCategory ?: selectedDeliveryCategory?.key,
        deliveryFarePaymentType = "cod",
        customerWalletType = null,
        customerId = customerId,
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
    // Payment method comes from the order here. id is the order id parsed as Long, so a
    // null or non-numeric id sends null.
    return PricingRequestModel(
        isReturn = this.hasReturn,
        totalFare = null,
        city = orderRepository.currentCity.value?.data?.cityKey,
        waitingTime = this.waitingTime,
        sequenceNumberDeliveryCollection = 1,
        terminals = this.terminals.terminalsWithIndexAndType(true),
        pricingId = null,
        deliveryCategory = deliveryCategory ?: this.deliveryCategory,
        deliveryFarePaymentType = this.paymentType?.name,
        customerWalletType = null,
        customerId = customerId,
        id = id?.toLongOrNull(),
        voucherCode = voucher
    )
}
