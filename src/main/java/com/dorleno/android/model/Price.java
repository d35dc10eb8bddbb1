/*
 * One mutable class serves both the price request and its answer. The request fills customerId,
 * deliveryCategory, voucherCode, isReturn and terminals. pricingId, finalCustomerFare and
 * voucherMessage are read from the answer.
 */
package com.dorleno.android.model;

/**
 * Price request (points, service, voucher, options) and its answer (pricing id, fare, voucher message).
 */
public class Price {
    private String customerId;
    private String deliveryCategory;
    private String pricingId;
    /**
     * A primitive double. It reads 0.0 both before an answer arrives and when the fare really is
     * zero, so the value alone does not show that pricing ran.
     */
    private double finalCustomerFare;
    private String voucherCode;
    /**
     * Null when there is no voucher message. The class does not tie it to voucherCode being set.
     */
    private String voucherMessage;
    private boolean isReturn;
    /**
     * Kept by reference. The getter and the setter neither copy the array nor check it for null.
     */
    private PointDetail[] terminals;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDeliveryCategory() {
        return deliveryCategory;
    }

    public void setDeliveryCategory(String deliveryCategory) {
        this.deliveryCategory = deliveryCategory;
    }

    public String getPricingId() {
        return pricingId;
    }

    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }

    public double getFinalCustomerFare() {
        return finalCustomerFare;
    }

    public void setFinalCustomerFare(double finalCustomerFare) {
        this.finalCustomerFare = finalCustomerFare;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherMessage() {
        return voucherMessage;
    }

    public void setVoucherMessage(String voucherMessage) {
        this.voucherMessage = voucherMessage;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public PointDetail[] getTerminals() {
        return terminals;
    }

    public void setTerminals(PointDetail[] terminals) {
        this.terminals = terminals;
    }
}
