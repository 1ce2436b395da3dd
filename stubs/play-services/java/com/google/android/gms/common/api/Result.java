/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Result.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
