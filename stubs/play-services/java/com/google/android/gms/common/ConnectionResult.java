/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (play-services-base).
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * The app only names the type in GoogleApiClient.OnConnectionFailedListener; the stand-in client never fails
 * to connect, so no result is ever made.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
