/*
 * Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesNotAvailableException.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * Declared by PlacePicker.IntentBuilder.build, as the app catches it; the stand-in never throws it.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
