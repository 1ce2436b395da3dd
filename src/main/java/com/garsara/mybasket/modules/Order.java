/*
 * Holds one order: its ids, status and creation date, the customer's details, an optional second
 * delivery location, the store's name and position, and its line items. Every scalar value is a
 * String, so coordinates, charges and times have to be parsed by callers, and a parse error shows
 * up there and not here. The fields are package-private, so classes in this package can read or
 * write them directly without the accessors.
 */
package com.garsara.mybasket.modules;

import java.util.ArrayList;

public class Order {

    /**
     * These are identifiers and status values kept as received text; nothing here checks them or
     * sets a default, so any of them can be null.
     */
    String order_id;
    String user_id;
    String grocery_id;
    String order_number;
    String crt_date;
    /**
     * location_flag and the other_* fields below describe a delivery location apart from the
     * customer's own latitude, longitude and mobile number.
     */
    String location_flag;
    String other_location;
    String other_latitude;
    String other_longitude;
    String other_mobile_number;
    String order_status;
    String distance_time;
    String profile_pic;

    /**
     * The customer's own coordinates and contact details sit apart from the grocery_* coordinates,
     * so distance or route code needs both pairs.
     */
    String latitude;
    String longitude;
    String mobile_number;
    String time;
    String name;
    /**
     * Kept as text, so a caller must parse it before adding it to item prices.
     */
    String delivery_charge;

    /**
     * Store coordinates for the order, kept as strings in the same way as the customer
     * coordinates.
     */
    String grocery_latitude;
    String grocery_longitude;
    String grocery_name;

    /**
     * Null until setOrderItemArrayList is called; nothing here creates an empty list.
     */
    ArrayList<OrderItem> orderItemArrayList;

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }
    public String getGrocery_name() {
        return grocery_name;
    }

    public void setGrocery_name(String grocery_name) {
        this.grocery_name = grocery_name;
    }



    public String getGrocery_latitude() {
        return grocery_latitude;
    }

    public void setGrocery_latitude(String grocery_latitude) {
        this.grocery_latitude = grocery_latitude;
    }

    public String getGrocery_longitude() {
        return grocery_longitude;
    }

    public void setGrocery_longitude(String grocery_longitude) {
        this.grocery_longitude = grocery_longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGrocery_id() {
        return grocery_id;
    }

    public void setGrocery_id(String grocery_id) {
        this.grocery_id = grocery_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getLocation_flag() {
        return location_flag;
    }

    public void setLocation_flag(String location_flag) {
        this.location_flag = location_flag;
    }

    public String getOther_location() {
        return other_location;
    }

    public void setOther_location(String other_location) {
        this.other_location = other_location;
    }

    public String getOther_latitude() {
        return other_latitude;
    }

    public void setOther_latitude(String other_latitude) {
        this.other_latitude = other_latitude;
    }

    public String getOther_longitude() {
        return other_longitude;
    }

    public void setOther_longitude(String other_longitude) {
        this.other_longitude = other_longitude;
    }

    public String getOther_mobile_number() {
        return other_mobile_number;
    }

    public void setOther_mobile_number(String other_mobile_number) {
        this.other_mobile_number = other_mobile_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getDistance_time() {
        return distance_time;
    }

    public void setDistance_time(String distance_time) {
        this.distance_time = distance_time;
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

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getCrt_date() {
        return crt_date;
    }

    public void setCrt_date(String crt_date) {
        this.crt_date = crt_date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it change this order's
     * items too.
     */
    public ArrayList<OrderItem> getOrderItemArrayList() {
        return orderItemArrayList;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setOrderItemArrayList(ArrayList<OrderItem> orderItemArrayList) {
        this.orderItemArrayList = orderItemArrayList;
    }
}
