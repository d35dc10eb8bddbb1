/*
 * Holder of three strings, each with a getter and a setter and no checks.
 */
package com.dorleno.android.model;

/**
 * Names one order in the order calls (get, cancel, change payment).
 */
public class OrderData {
    private String customerId;
    private String orderId;
    /**
     * Null unless set. Nothing here limits it to a set of allowed values.
     */
    private String newPaymentMode;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNewPaymentMode() {
        return newPaymentMode;
    }

    public void setNewPaymentMode(String newPaymentMode) {
        this.newPaymentMode = newPaymentMode;
    }
}
