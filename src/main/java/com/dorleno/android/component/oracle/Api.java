/*
 * Declares the customer API as annotated methods: each pairs an HTTP method and path with a
 * request model, and the ResultInterface argument receives the outcome. Each method returns a
 * Rest; ChargeActivity and EditProfileActivity call charge, getBalance and editProfile with these
 * signatures through oracle().
 */
package com.dorleno.android.component.oracle;

import com.dorleno.android.model.Address;
import com.dorleno.android.model.Charge;
import com.dorleno.android.model.OrderData;
import com.dorleno.android.model.Price;
import com.dorleno.android.model.Order;
import com.dorleno.android.model.Proximity;
import com.dorleno.android.model.Rate;
import com.dorleno.android.model.RateModel;
import com.dorleno.android.model.TransactionList;
import com.dorleno.android.model.User;

/**
 * The Dorleno customer API. Paths are relative to the main domain (AppPreferences); each @JSON
 * argument is sent as the JSON body.
 */
public interface Api extends ApiAttributes {

    @POST("/dorleno/handshake")
    Rest handshake(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/otp/login")
    Rest loginOtp(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/otp/register")
    Rest registerOtp(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/otp/voice")
    Rest voiceCall(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/login")
    Rest loginViaOtp(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/register")
    Rest register(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/user")
    Rest getUser(ResultInterface resultInterface, @JSON User user);

    /**
     * ChargeActivity sends a User holding only the customer id and reads currentBalance from the
     * reply.
     */
    @POST("/dorleno/balance")
    Rest getBalance(ResultInterface resultInterface, @JSON User user);

    /**
     * EditProfileActivity sends the id with name, email, address and postal code and reads those
     * four back.
     */
    @POST("/dorleno/profile")
    Rest editProfile(ResultInterface resultInterface, @JSON User user);

    /**
     * ChargeActivity sends the customer id and amount and reads the payment page url from the
     * Charge reply.
     */
    @POST("/dorleno/charge")
    Rest charge(ResultInterface resultInterface, @JSON Charge charge);

    @POST("/dorleno/orders")
    Rest getOrders(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/transactions")
    Rest getTransactions(ResultInterface resultInterface, @JSON TransactionList transactionList);

    @POST("/dorleno/bookmarks")
    Rest getBookmarks(ResultInterface resultInterface, @JSON User user);

    @POST("/dorleno/bookmarks/add")
    Rest addBookmark(ResultInterface resultInterface, @JSON Address address);

    @POST("/dorleno/bookmarks/remove")
    Rest removeBookmark(ResultInterface resultInterface, @JSON Address address);

    @POST("/dorleno/proximity")
    Rest getProximity(ResultInterface resultInterface, @JSON Proximity proximity);

    @POST("/dorleno/price")
    Rest getPrice(ResultInterface resultInterface, @JSON Price price);

    @POST("/dorleno/orders/create")
    Rest createOrder(ResultInterface resultInterface, @JSON Order order);

    @POST("/dorleno/orders/get")
    Rest getOrder(ResultInterface resultInterface, @JSON OrderData orderData);

    @POST("/dorleno/orders/cancel")
    Rest cancelOrder(ResultInterface resultInterface, @JSON OrderData orderData);

    @POST("/dorleno/orders/payment")
    Rest changePayment(ResultInterface resultInterface, @JSON OrderData orderData);

    /**
     * This and the next overload post to the same path; which one is called, and so which model
     * becomes the body, follows from the argument's static type.
     */
    @POST("/dorleno/orders/rate")
    Rest rate(ResultInterface resultInterface, @JSON Rate rate);

    @POST("/dorleno/orders/rate")
    Rest rate(ResultInterface resultInterface, @JSON RateModel rateModel);

    @GET("/dorleno/feedbacks?category={}")
    Rest getFeedbackList(ResultInterface resultInterface, @REPLACE String deliveryCategory);
}
