/*
 * Plain data holder for one customer, read and written through getters and setters with no checks.
 * The same type serves as the stored session, as a parsed server reply and as a request body.
 * HistoryView and ProfileView build a fresh User that carries only customerId, and ProfileView
 * copies currentBalance out of a Gson-parsed reply. PusherInstance reads customerId and the three
 * push fields when it registers. Object fields start null and primitive fields start at 0, so a
 * partly filled instance is normal.
 */
package com.dorleno.android.model;

/**
 * The customer: sign-in fields, profile, balance, the handshake fields (version, location), and the push account (broker url, user, password).
 */
public class User {
    /**
     * Boxed Integer, so it stays null until set, unlike the primitive counters below, which cannot
     * tell unset from 0.
     */
    private Integer id;
    private String customerId;
    private String authToken;
    private String name;
    private String email;
    private String emailId;
    private String emailOrPhone;
    private String phoneNumber;
    private String otp;
    private String password;
    private String referral;
    private String type;
    private String address;
    private String postalCode;
    /**
     * ProfileView refreshes only this field from the balance reply, saves the whole User again and
     * shows it formatted, with a currency suffix.
     */
    private double currentBalance;
    /**
     * Primitive, so a User built only for a request carries 0 here rather than no value.
     */
    private int orderCount;
    private int versionCode;
    /**
     * A primitive pair that defaults to 0.0, so an unset position reads the same as the point 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * PusherInstance registers for push only when this is non-null; the username and password
     * below are passed along with it unchecked.
     */
    private String pushUrl;
    private String pushUsername;
    private String pushPassword;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sent as the customer key in the order, balance and bookmark requests, and passed as the id
     * when push registers.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailOrPhone() {
        return emailOrPhone;
    }

    public void setEmailOrPhone(String emailOrPhone) {
        this.emailOrPhone = emailOrPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUsername() {
        return pushUsername;
    }

    public void setPushUsername(String pushUsername) {
        this.pushUsername = pushUsername;
    }

    public String getPushPassword() {
        return pushPassword;
    }

    public void setPushPassword(String pushPassword) {
        this.pushPassword = pushPassword;
    }
}
