/*
 * Mutable holder for a map point, its address texts, an optional bookmark and two flags that mark
 * where the point came from. No method reads or checks another field, so callers must keep the
 * flags and the bookmark consistent.
 */
package com.dorleno.android.model;

/**
 * A point on the map with its address; addressText is what is shown, input the search text, and the flags say where the point came from.
 */
public class GeoModel {
    /**
     * A boxed Double. The no-argument constructor leaves lat and lng null, so unboxing getLat or
     * getLng needs the point to have been set.
     */
    private Double lat;
    private Double lng;
    private String address;
    private String addressText;
    private String input;
    private String name;
    /**
     * Set independently of fromBookmark. Neither setter updates the other.
     */
    private Address bookmark;
    private boolean fromSearch;
    private boolean fromBookmark;

    public GeoModel() {
    }

    /**
     * Fills only the coordinates and the shown text. address, input, name and bookmark stay null,
     * and both flags stay false.
     */
    public GeoModel(double lat, double lng, String addressText) {
        this.lat = lat;
        this.lng = lng;
        this.addressText = addressText;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Address getBookmark() {
        return bookmark;
    }

    public void setBookmark(Address bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isFromSearch() {
        return fromSearch;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }

    public boolean isFromBookmark() {
        return fromBookmark;
    }

    public void setFromBookmark(boolean fromBookmark) {
        this.fromBookmark = fromBookmark;
    }
}
