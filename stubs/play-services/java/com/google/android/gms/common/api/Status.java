/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Status.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * startResolutionForResult opens the device's location settings screen
 * (Settings.ACTION_LOCATION_SOURCE_SETTINGS) for a result under the given request code, in place of
 * Play services' "turn on location" dialog. The host switches a location provider on and answers
 * Activity.RESULT_OK, or answers Activity.RESULT_CANCELED.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class Status implements Result {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
