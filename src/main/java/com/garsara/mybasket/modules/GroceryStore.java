/*
 * Holds one store's record as plain String fields with getters and setters. No conversion or check
 * happens here, so a caller that needs numbers must parse latitude, longitude and rating itself
 * and handle a null or malformed value.
 */
package com.garsara.mybasket.modules;

/**
 * A store near the customer, as getGroceryStores sends it. Every value, coordinates and rating
 * included, is kept as the String the server sent.
 */
public class GroceryStore {

    /**
     * Fields are package-private, so classes in this package can read or write them without the
     * accessors.
     */
    String grocery_id;
    String name;
    String username;
    String email;
    String mobile_number;
    String location;
    /**
     * Kept as text; nothing here checks that it parses as a number.
     */
    String latitude;
    String longitude;
    String grocery_name;
    String rating;
    String profile_pic;
    /**
     * "1" when the store is open.
     */
    String active_flag;

    public String getGrocery_id() {
        return grocery_id;
    }

    public void setGrocery_id(String grocery_id) {
        this.grocery_id = grocery_id;
    }

    /**
     * name, username, email and mobile_number have setters only, so code outside this package
     * cannot read them back through this class.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGrocery_name() {
        return grocery_name;
    }

    public void setGrocery_name(String grocery_name) {
        this.grocery_name = grocery_name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    /**
     * Returns the raw string. Comparing it with "1", and treating null or any other value, is left
     * to the caller.
     */
    public String getActive_flag() {
        return active_flag;
    }

    public void setActive_flag(String active_flag) {
        this.active_flag = active_flag;
    }
}
