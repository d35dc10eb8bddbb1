/*
 * Mutable holder for the order part of a new order, with a getter and a setter for each field and
 * no validation. Every field can be set on its own, so building a consistent order is up to the
 * caller.
 */
package com.dorleno.android.model;

/**
 * The order part of a new order: customer, service, pricing and voucher, payment options.
 */
public class OrderDetail {
    /**
     * An int here, while Price, OrderData, Rate and Proximity hold the customer id as a String.
     * The value must be converted when passed between these types.
     */
    private int customerId;
    private String customerPhonenumber;
    private String customerEmail;
    private String customerName;
    private String deliveryCategory;
    /**
     * Same name and type as Price.pricingId. This class neither fetches nor checks the value.
     */
    private String pricingId;
    /**
     * Null when no voucher is used. Nothing here tests whether the code is valid.
     */
    private String voucherCode;
    /**
     * A free-form string, so any value passes. Nothing here tests it against the allowed payment
     * types.
     */
    private String deliveryFarePaymentType;
    /**
     * The field is named isReturn, while its accessors are isReturn and setReturn.
     */
    private boolean isReturn;
    /**
     * A primitive int that reads 0 if never set. Nothing here checks its range.
     */
    private int sequenceNumberDeliveryCollection;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerPhonenumber() {
        return customerPhonenumber;
    }

    public void setCustomerPhonenumber(String customerPhonenumber) {
        this.customerPhonenumber = customerPhonenumber;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getDeliveryFarePaymentType() {
        return deliveryFarePaymentType;
    }

    public void setDeliveryFarePaymentType(String deliveryFarePaymentType) {
        this.deliveryFarePaymentType = deliveryFarePaymentType;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public int getSequenceNumberDeliveryCollection() {
        return sequenceNumberDeliveryCollection;
    }

    public void setSequenceNumberDeliveryCollection(int sequenceNumberDeliveryCollection) {
        this.sequenceNumberDeliveryCollection = sequenceNumberDeliveryCollection;
    }
}
