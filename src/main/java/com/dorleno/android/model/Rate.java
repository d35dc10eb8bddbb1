/*
 * Mutable holder for one order rating, with a getter and a setter for each field and no checks.
 */
package com.dorleno.android.model;

/**
 * The rating of a delivered order from the order screen.
 */
public class Rate {
    private String customerId;
    private String emailId;
    private String orderId;
    /**
     * A primitive int that reads 0 when unset. Nothing here limits it to a star range.
     */
    private int rating;
    private String comments;
    /**
     * source and type are free-form strings. Nothing here restricts them to known values.
     */
    private String source;
    private String type;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
