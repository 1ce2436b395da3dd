/*
 * Handles incoming Firebase data messages. Each recognised key in the payload is copied into
 * Preferences under a name with an "nf_" prefix. A "body" value also plays a sound and posts a
 * system notification through simpleNotification. An "order_status" value sets AppConstants reload
 * flags, chosen by the stored ROLE. After all keys are handled, one broadcast with the
 * INTENT_FILTER action goes out, so receivers run only once the preferences and flags for that
 * message are in place.
 */
package com.garsara.mybasket.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.garsara.mybasket.R;
import com.garsara.mybasket.SplashActivity;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private String TAG = getClass().getSimpleName();
    /**
     * Set from the application context at the start of each onMessageReceived; simpleNotification
     * reads it, so that method must only run after this assignment.
     */
    private Context context = null;
    /**
     * Action of the broadcast sent at the end of every message; receivers register for this
     * string.
     */
    public static final String INTENT_FILTER = "INTENT_FILTER";
    /**
     * Id for the next posted notification, starting at 10 and raised by one after each post, so a
     * new notification gets its own id instead of replacing the last one: the first uses 10, the
     * second 11. Being static, the count lasts as long as the process.
     */
    public static int NOTIFICATION_COUNT = 10;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        context = getApplicationContext();
        Map<String, String> data = remoteMessage.getData();
        Log.e(TAG, "Data : " + data.toString());


        // Only a message with a body makes a sound or shows a notification; the other keys below
        // are stored without any alert.
        if (data.containsKey("body")) {
            Preferences.setValue(context,"nf_body",data.get("body").toString());
            Uri notification = null;
            // A "sound" value of "1" uses the system default notification sound. Any other value
            // (or none) uses the bundled raw sound.
            if ("1".equals(data.get("sound"))) {
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                notification = Uri.parse
                        ("android.resource://" + this.getPackageName() + "/" + R.raw.uber_rooster);
            }

            final Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
            // The ringtone plays once through this Ringtone object, apart from the notification
            // posted below.
            if(!ringtone.isPlaying()) {
                ringtone.play();
            }

            Log.e(TAG,"Message : "+data.get("body").toString());

            simpleNotification(data.get("body").toString());
        }

        if (data.containsKey("text")) {
            Preferences.setValue(context,"nf_text",data.get("text").toString());
        }

        if (data.containsKey("name")) {
            Preferences.setValue(context,"nf_name",data.get("name").toString());
        }

        if (data.containsKey("order_number")) {
            Preferences.setValue(context,"nf_order_number",data.get("order_number").toString());
        }

        if (data.containsKey("order_status")) {
            Preferences.setValue(context,"nf_order_status",data.get("order_status").toString());

            // For the grocery role any status change marks current orders for reload, and a status
            // equal to STATUS_COMPLITED also marks order history; every other role marks its own
            // order list instead.
            if (Preferences.getValue_String(context,"ROLE").equals("grocery")){
                AppConstants.isNeedReloadCurrentOrder = true;
                if (data.get("order_status").equals(AppConstants.STATUS_COMPLITED)){
                    AppConstants.isNeedReloadOrderHistory = true;
                }
            }else {
                AppConstants.isNeedReloadMyOrder = true;
            }
        }

        if (data.containsKey("order_id")) {
            Preferences.setValue(context,"nf_order_id",data.get("order_id").toString());
        }

        // Sent for every message, even one carrying none of the keys above, and only after all
        // preferences and flags for it are written.
        sendBroadcast(new Intent(INTENT_FILTER));

    }

    /**
     * Builds a notification that shows messageBody under the app name, expanded with BigTextStyle,
     * opens SplashActivity when tapped and dismisses itself. It vibrates and posts only when the
     * text is not the literal string "null".
     */
    private void simpleNotification(String messageBody) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context,SplashActivity.class);
        // NEW_TASK lets the activity start from the application context rather than from an
        // activity; SINGLE_TOP reuses SplashActivity if it is already on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The current time, truncated to an int, gives each PendingIntent its own request code, so
        // a later notification does not share an earlier one's intent.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestID,
                notificationIntent,0);

        String CHANNEL_ID = "";
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, CHANNEL_ID )
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true);

        builder.setContentIntent(contentIntent);
        builder.setColor(Color.parseColor("#69BB54"));
        builder.setAutoCancel(true);

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Off for 0 ms, on for 100 ms, off for 1500 ms; the -1 below plays the pattern once
        // without repeating.
        long[] pattern = {0, 100, 1500};

        // For a "null" body the builder has still been built, but nothing is shown and the id
        // counter does not move.
        if (!messageBody.equals("null")) {
            vibrator.vibrate(pattern, -1);

            notificationManager.notify(NOTIFICATION_COUNT, builder.build());
            NOTIFICATION_COUNT++;
        }
    }
}
