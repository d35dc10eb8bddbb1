/*
 * Plain record of a biker, a vehicle and the progress of their allotment: the biker's name, phone,
 * national code, image, rating and wallet id, the vehicle id and plate, a status string, a
 * location, a current flag and a series of event times. It has only getters and setters with no
 * checks, so each field holds whatever was last set, and reference fields are null until then.
 */
package com.dorleno.android.model;

public class Allotment {

    private String id;
    private int bikerId;
    /**
     * Boxed, unlike bikerId, so an unset vehicle reads as null rather than 0, and unboxing it into
     * an int throws NullPointerException.
     */
    private Integer vehicleId;
    private String bikerName;
    private String bikerPhoneNumber;
    private String bikerNationalCode;
    private String vehiclePlateNumber;
    /**
     * Boxed Float; callers must check for null before unboxing.
     */
    private Float rating;
    private String bikerImageUrl;
    private String status;
    private Location location;
    /**
     * Primitive, so an unset wallet id reads as 0.
     */
    private int bikerWalletId;

    private boolean current;
    /**
     * The event times are typed Object, so their runtime type is whatever was stored; callers must
     * check or cast before use and treat null as unset.
     */
    private Object acceptedAt;
    private Object arrivedPickupAt;
    private Object pickedUpAt;
    private Object arrivedDropoffAt;
    private Object deliveredAt;
    private Object returnedAt;
    private Object cancelledAt;

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getBikerImageUrl() {
        return bikerImageUrl;
    }

    public void setBikerImageUrl(String bikerImageUrl) {
        this.bikerImageUrl = bikerImageUrl;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBikerId() {
        return bikerId;
    }

    public void setBikerId(int bikerId) {
        this.bikerId = bikerId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getBikerName() {
        return bikerName;
    }

    public void setBikerName(String bikerName) {
        this.bikerName = bikerName;
    }

    public String getBikerPhoneNumber() {
        return bikerPhoneNumber;
    }

    public void setBikerPhoneNumber(String bikerPhoneNumber) {
        this.bikerPhoneNumber = bikerPhoneNumber;
    }

    public String getBikerNationalCode() {
        return bikerNationalCode;
    }

    public void setBikerNationalCode(String bikerNationalCode) {
        this.bikerNationalCode = bikerNationalCode;
    }

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.vehiclePlateNumber = vehiclePlateNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public Object getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(Object acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public Object getArrivedPickupAt() {
        return arrivedPickupAt;
    }

    public void setArrivedPickupAt(Object arrivedPickupAt) {
        this.arrivedPickupAt = arrivedPickupAt;
    }

    public Object getPickedUpAt() {
        return pickedUpAt;
    }

    public void setPickedUpAt(Object pickedUpAt) {
        this.pickedUpAt = pickedUpAt;
    }

    public Object getArrivedDropoffAt() {
        return arrivedDropoffAt;
    }

    public void setArrivedDropoffAt(Object arrivedDropoffAt) {
        this.arrivedDropoffAt = arrivedDropoffAt;
    }

    public Object getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(Object deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public Object getReturnedAt() {
        return returnedAt;
    }

    public void setReturnedAt(Object returnedAt) {
        this.returnedAt = returnedAt;
    }

    public Object getCancelledAt() {
        return cancelledAt;
    }

    public void setCancelledAt(Object cancelledAt) {
        this.cancelledAt = cancelledAt;
    }

    public int getBikerWalletId() {
        return bikerWalletId;
    }

    public void setBikerWalletId(int bikerWalletId) {
        this.bikerWalletId = bikerWalletId;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing Allotment, as in
     * allotment.new Location(). Its coordinates are primitive doubles, so unset ones read as 0.0
     * rather than null.
     */
    public class Location {

        private double latitude;
        private double longitude;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
