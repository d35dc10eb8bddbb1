/*
 * Holds one stop of a delivery order: its type, contact, address, coordinates, payment and cash
 * amounts, event times, rating and status, plus a sequence number that places it within the order.
 * Apart from plain accessors, getContactName supplies a fixed label when no name is set, and
 * getStatusName turns the status code into a display label. OrderItem reads status, sequenceNumber
 * and type to choose the current and active stops and to build its labels, and Point.parse copies
 * the address and contact fields from here.
 */
package com.dorleno.android.model;

public class PointDetail {

    /**
     * OrderItem's TYPE_PICKUP and TYPE_DROP hold the same strings, and makeStatus compares
     * getType() against those.
     */
    public static final String type_pickup = "pickup";
    public static final String type_drop = "drop";

    public static final String paymentType_cod = "cod";
    public static final String paymentType_prepaid = "prepaid";

    /**
     * These have the same values as OrderItem's status constants. OrderItem compares both order
     * and stop statuses against these, so the two sets must keep matching strings.
     */
    public static final String status_PENDING = "PENDING";
    public static final String status_ACCEPTED = "ACCEPTED";
    public static final String status_PICKED_UP = "PICKED_UP";
    public static final String status_ARRIVED_AT_PICKUP = "ARRIVED_AT_PICKUP";
    public static final String status_ARRIVED_AT_DROP_OFF = "ARRIVED_AT_DROP_OFF";
    public static final String status_DELIVERED = "DELIVERED";
    public static final String status_CANCELLED = "CANCELLED";

    /**
     * Boxed, so it can be absent. getId unboxes it and throws NullPointerException when it is
     * null.
     */
    private Integer id;
    private String type;
    /**
     * Kept as Object. Point.parse casts it to String, so a value of any other type fails there.
     */
    private Object unit;
    private String plate;
    private String contactName;
    private String contactPhoneNumber;
    private String email;
    private Object packageHandlerName;
    private String packageHandlerSignatureUrl;
    private Object packageHandlerRelation;
    /**
     * Event times are kept as plain Object values, so readers must cast them before use.
     */
    private Object arrivedPickupAt;
    private Object pickedUpAt;
    private Object arrivedDropOffAt;
    private Object deliveredAt;
    private Object rating;
    private Object ratingComments;
    /**
     * May be null. getStatusName then returns an empty string, and OrderItem skips stops with a
     * null status when it picks the current one.
     */
    private String status;
    private String address;
    private int cashOnDelivery;
    private int cashOnPickup;
    private String comment;
    private String landmark;
    /**
     * Plain doubles that stay 0.0 when never set. Point.parse passes them straight into a
     * GeoModel.
     */
    private double latitude;
    private double longitude;
    private String paymentType;
    /**
     * OrderItem handles sequence 1 apart from the other stops and shows sequence minus one as the
     * stop number, so 3 shows as 2. Point.parse uses this value as the point's id.
     */
    private int sequenceNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUnit() {
        return unit;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public Object getPackageHandlerName() {
        return packageHandlerName;
    }

    public void setPackageHandlerName(Object packageHandlerName) {
        this.packageHandlerName = packageHandlerName;
    }

    public String getPackageHandlerSignatureUrl() {
        return packageHandlerSignatureUrl;
    }

    public void setPackageHandlerSignatureUrl(String packageHandlerSignatureUrl) {
        this.packageHandlerSignatureUrl = packageHandlerSignatureUrl;
    }

    public Object getPackageHandlerRelation() {
        return packageHandlerRelation;
    }

    public void setPackageHandlerRelation(Object packageHandlerRelation) {
        this.packageHandlerRelation = packageHandlerRelation;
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

    public Object getArrivedDropOffAt() {
        return arrivedDropOffAt;
    }

    public void setArrivedDropOffAt(Object arrivedDropOffAt) {
        this.arrivedDropOffAt = arrivedDropOffAt;
    }

    public Object getDeliveredAt() {
        return deliveredAt;
    }

    public void setDeliveredAt(Object deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public Object getRatingComments() {
        return ratingComments;
    }

    public void setRatingComments(Object ratingComments) {
        this.ratingComments = ratingComments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCashOnDelivery() {
        return cashOnDelivery;
    }

    public void setCashOnDelivery(int cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public int getCashOnPickup() {
        return cashOnPickup;
    }

    public void setCashOnPickup(int cashOnPickup) {
        this.cashOnPickup = cashOnPickup;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Never returns null: a missing name becomes a fixed label, so Point.parse always gets text.
     * An empty string is returned unchanged.
     */
    public String getContactName() {
        if(contactName==null)
            return "نامشخص";
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Uses the same mapping as OrderItem's private getStatus(String). A null status and any
     * unknown code give an empty string, so the result can be concatenated without a null check.
     * OrderItem.makeStatus uses it as its last fallback and appends the stop number to it.
     */
    public String getStatusName() {
        if (getStatus() == null)
            return "";

        switch (getStatus()) {

            case status_PENDING:
                return "در جستجوی راننده";

            case status_ACCEPTED:
                return "به سمت مبدا";

            case status_ARRIVED_AT_PICKUP:
                return "راننده در مبدا";

            case status_CANCELLED:
                return "لغو شده";

            case status_DELIVERED:
                return "به پایان رسیده";

            case status_PICKED_UP:
                return "بسته دریافت شد";

            case status_ARRIVED_AT_DROP_OFF:
                return "راننده در مقصد";

            default:
                return "";
        }


    }

}
