/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.ResultCallback.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
