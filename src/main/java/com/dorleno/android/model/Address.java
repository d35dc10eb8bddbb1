/*
 * Plain holder for a saved address, with a getter and a setter for each field and no logic. The
 * nested addressDetails is of the same type, so one Address can hold another.
 */
package com.dorleno.android.model;

/**
 * A saved address (bookmark). When sent, the details may come in addressDetails instead of the fields; addressId names the one to remove.
 */
public class Address {
    /**
     * A boxed Integer, so an address without an id reads null rather than 0. Code that unboxes it
     * must check for null first.
     */
    private Integer id;
    /**
     * A string id kept apart from the numeric id. Nothing here copies one into the other or keeps
     * them in step.
     */
    private String addressId;
    private String customerId;
    private String nickName;
    private String address;
    private String landmark;
    private String name;
    private String phoneNumber;
    /**
     * plate and unit are free text like the other string fields. Nothing here checks their format
     * or requires them.
     */
    private String plate;
    private String unit;
    /**
     * A primitive double, so an Address that was never given coordinates reads 0.0 for latitude
     * and longitude. That is a real point on the map, not a missing one.
     */
    private double latitude;
    private double longitude;
    /**
     * Has the same type as the object that holds it, and nothing limits how deep this nesting
     * goes. The getter returns the stored object itself, so changes made through it show in this
     * Address.
     */
    private Address addressDetails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public Address getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(Address addressDetails) {
        this.addressDetails = addressDetails;
    }
}
