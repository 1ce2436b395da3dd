/*
 * Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * A camera move: a new centre, or none (null: unchanged). There are no tiles, so a zoom changes nothing here.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
