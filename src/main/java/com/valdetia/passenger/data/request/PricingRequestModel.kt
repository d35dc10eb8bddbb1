package com.valdetia.passenger.data.request

import com.google.gson.annotations.SerializedName
import com.valdetia.passenger.data.model.Stem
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
     * Uses Any's identity hash instead of the property-based one a data class generates, so the
     * hash stays fixed while these var properties change.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
