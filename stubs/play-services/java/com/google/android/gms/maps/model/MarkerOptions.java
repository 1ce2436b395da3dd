/*
 * Stand-in for Google Play services' com.google.android.gms.maps.model.MarkerOptions (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * GoogleMap.addMarker copies the options, so one MarkerOptions may be changed and added again.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title, snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
