/*
 * A chosen place: a title, a full address, a city and coordinates, plus a selected flag that marks
 * the row picked in the location list. It is plain mutable state with getters and setters, and
 * Serializable so a place can be passed back in a Bundle or Intent.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

/**
 * A picked place: what the location list shows and what goes back to the caller.
 */
public class LocationInfo implements Serializable {
    private String title;
    private String address;
    private String city;
    /**
     * Latitude and longitude stay 0 until set, so an unset place reads as 0, 0.
     */
    private double latitude;
    private double longitude;
    /**
     * UI state for the list row; it is serialized along with the place data.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
