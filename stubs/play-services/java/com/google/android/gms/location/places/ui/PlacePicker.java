/*
 * Stand-in for Google Play services' com.google.android.gms.location.places.ui.PlacePicker
 * (play-services-places). That package (play-services-places 16) is not served and its picker screen
 * lives in the Google Play services app, so this project carries a plain stand-in. The picker itself is
 * the host's part:
 * - IntentBuilder.build returns an Intent with action "com.google.android.gms.location.places.ui.PICK_PLACE".
 * - The host answers with a result Intent holding the picked place in the extras "latitude" and
 *   "longitude" (double) and "address" (String). getPlace reads them; a result without "latitude" gives null.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlacePicker {
    private static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    public static Place getPlace(Intent intent, Context context) {
        if (!intent.hasExtra("latitude")) {
            return null;
        }
        final LatLng latLng = new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
        final String address = intent.getStringExtra("address");
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }
        };
    }

    public static class IntentBuilder {
        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE);
        }
    }
}
