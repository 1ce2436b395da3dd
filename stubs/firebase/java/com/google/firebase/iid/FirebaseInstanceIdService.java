/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid).
 * Firebase is not served, so this project carries a plain stand-in. As Firebase does, a start of the service
 * (the manifest's com.google.firebase.INSTANCE_ID_EVENT) tells the app that the token was refreshed:
 * onTokenRefresh runs, then the service stops.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
