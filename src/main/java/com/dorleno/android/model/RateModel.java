package com.dorleno.android.model;

/**
 * The rating sent from the rate screen: stars, comment, and the chosen strengths and weaknesses.
 */
public class RateModel {
    public int orderId;
    public String customerId;
    public int rating;
    public String comments;
    public String feedbackChannel;
    public String type;
    public Strengths strengths;
    public Weaknesses weaknesses;
}
