/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationListener.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
