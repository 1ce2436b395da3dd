/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
