/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * The result is known when the call is made; setResultCallback hands it to the callback on the main looper,
 * after the caller's current step, as Play services answer on the main thread.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
