/*
 * Stand-in for Google Play services' com.google.android.gms.maps.model.Polyline (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * A line on the map: what its PolylineOptions held when GoogleMap.addPolyline made it. getPoints() is an
 * addition for the host and tests.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
    }

    /** An addition for the host and tests: the line's points. */
    public List<LatLng> getPoints() {
        return points;
    }
}
