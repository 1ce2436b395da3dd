/*
 * Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * A camera move: a new centre, a new zoom, or both (null: unchanged).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
