package com.dorleno.android.model;

/**
 * A wallet top-up: the request carries the customer and the amount (rials), the answer the
 * payment page to open.
 */
public class Charge {
    private String customerId;
    private long amount;
    private String url;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getUrl() {
        return url;
    }
}
