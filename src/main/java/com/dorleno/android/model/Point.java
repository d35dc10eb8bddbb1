/*
 * Holds an address point for display and editing. parse fills one from a PointDetail's address,
 * contact, unit, plate and coordinates.
 */
package com.dorleno.android.model;

import android.text.TextUtils;

public class Point {

     public static final String DEFAULT ="بدون نشانی مشخص";

    private int  id ;
    private String address ;
    private String plate ;
    private GeoModel geoLocation;
    private String landmark;

    private String unit;

    private String contactPhoneNumber ;
    private String contactName ;


    /**
     * Reads only the contact name and phone number, not the editable field. It is true when either
     * of them is null or empty.
     */
    public boolean isEditable(){
        if(TextUtils.isEmpty(getName()) || getName()==null || TextUtils.isEmpty(getPhoneNumber()) || getPhoneNumber()==null)
            return true;
        else
            return false;
    }

    private boolean editable = false;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public GeoModel getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoModel geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String contactName) {
        this.contactName = contactName;
    }

    public String getName() {
        return contactName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The id comes from the detail's sequence number, not from its id. The name comes through
     * getContactName, which replaces null, so a parsed point is editable only when its name is
     * empty or its phone number is missing.
     */
    public static Point parse(PointDetail pointDetail){
        Point point = new Point();
        point.setAddress(pointDetail.getAddress());
        point.setLandmark(pointDetail.getLandmark());
        point.setPhoneNumber(pointDetail.getContactPhoneNumber());
        point.setName(pointDetail.getContactName());
        // The cast needs unit to be null or a String; any other object throws ClassCastException.
        point.setUnit((String) pointDetail.getUnit());
        point.setGeoLocation(new GeoModel(pointDetail.getLatitude(),pointDetail.getLongitude(),pointDetail.getAddress()));
        point.setId(pointDetail.getSequenceNumber());
        point.setPlate(pointDetail.getPlate());
        return point;
    }
}
