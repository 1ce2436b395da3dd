/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.Place (play-services-places).
 * That package (play-services-places 16) is not served and needs the Google Play services app on a
 * device, so this project carries a plain stand-in. PlacePicker.getPlace makes one from the picker's result.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
