/*
 * Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
