/*
 * Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (firebase-messaging).
 * Firebase is not served, so this project carries a plain stand-in: a pushed data message.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
