/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * FusedLocationProviderApi asks android.location.LocationManager's GPS and network providers for fixes
 * at the request's interval; the priority and the fastest interval change nothing there.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
