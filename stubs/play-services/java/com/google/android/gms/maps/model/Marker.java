/*
 * Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * A marker keeps what its MarkerOptions held when it was added; its icon is decoded then with the map's
 * resources. The map that made it (GoogleMap.addMarker) shows and hides its info window. getIcon() is an
 * addition for the host and tests.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class Marker {
    private final LatLng position;
    private final String title, snippet;
    private final BitmapDescriptor icon;

    protected Marker(MarkerOptions options, Context context) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        if (icon != null && context != null) {
            icon.decode(context.getResources());
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** An addition for the host and tests: the icon as the map shows it (null without one). */
    public Bitmap getIcon() {
        return icon == null ? null : icon.bitmap;
    }

    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();

    public abstract boolean isInfoWindowShown();
}
