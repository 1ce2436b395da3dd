/*
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging).
 * Firebase is not served, so this project carries a plain stand-in. A push arrives as Firebase hands it on:
 * the service is started (the manifest's com.google.firebase.MESSAGING_EVENT) with the message's data as
 * String extras, and onMessageReceived gets a RemoteMessage holding them; then the service stops.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.getString(key);
                if (value != null) {
                    data.put(key, value);
                }
            }
        }
        onMessageReceived(new RemoteMessage(data));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
