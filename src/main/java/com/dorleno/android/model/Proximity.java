/*
 * The same class describes the query point and the answer. fleet holds further Proximity objects,
 * one per vehicle position, read through their latitude and longitude.
 */
package com.dorleno.android.model;

/**
 * Drivers near a point, per service (apiValue, count, fleet of positions).
 */
public class Proximity {
    private String customerId;
    private String apiValue;
    private int count;
    private double latitude;
    private double longitude;
    /**
     * Each element is a full Proximity. Only its coordinates are meaningful for a position, and
     * nothing here checks the array's size against count.
     */
    private Proximity[] fleet;

    /**
     * The only constructor, so every Proximity starts with customerId and coordinates set, while
     * apiValue is null, count is 0 and fleet is null until filled.
     */
    public Proximity(String customerId, double latitude, double longitude) {
        this.customerId = customerId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getApiValue() {
        return apiValue;
    }

    public void setApiValue(String apiValue) {
        this.apiValue = apiValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public Proximity[] getFleet() {
        return fleet;
    }

    public void setFleet(Proximity[] fleet) {
        this.fleet = fleet;
    }
}
