/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.Places (play-services-places).
 * That package (play-services-places 16) is not served and needs the Google Play services app on a
 * device, so this project carries a plain stand-in: the APIs the app adds to its GoogleApiClient.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {
    public static final Api GEO_DATA_API = new Api();
    public static final Api PLACE_DETECTION_API = new Api();

    private Places() {
    }
}
