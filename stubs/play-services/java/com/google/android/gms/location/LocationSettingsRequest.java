/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * SettingsApi answers from the device's location providers alone, so the request carries nothing of
 * what it was built with.
 */
package com.google.android.gms.location;

public class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public Builder setNeedBle(boolean needBle) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
