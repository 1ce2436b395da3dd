/*
 * Feeds one message to the Firebase messaging service and checks what it leaves behind: stored
 * preferences, the reload flag, a sound that plays, one notification and one broadcast on the
 * service's filter. The ring volume and media player are set up before the push so that playback
 * can be seen. A second test starts the instance-id service and looks for the refreshed token in
 * the log under the tag TAG.
 */
package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.fcm.MyFirebaseInstanceIdService;
import com.garsara.mybasket.fcm.MyFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A push as Firebase delivers it, and the token refresh. */
public class PushTest extends JobBase {

    /**
     * All notifications the shadow manager has recorded in this test.
     */
    private static List<Notification> notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Counts only broadcasts with the messaging service's action, so other broadcasts the app
     * sends do not count.
     */
    private static long broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> MyFirebaseMessagingService.INTENT_FILTER.equals(i.getAction())).count();
    }

    @Test
    public void aPushIsStoredNotifiedAndBroadcast() {
        Preferences.setValue(RuntimeEnvironment.getApplication(), "ROLE", "customer");
        // Cleared first so the assertion below shows that the push set it.
        AppConstants.isNeedReloadMyOrder = false;
        // The device: ringer volume up, its sounds playable; the players it creates are watched.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        List<MediaPlayer> players = new ArrayList<>();
        // Every sound source reports a 1500 ms duration, so a created player can prepare and start
        // without a media error.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The arguments are key-value pairs taken in turn. The body becomes both nf_body and the
        // notification text.
        push("body", "Your order is on its way", "sound", "0", "text", "Out for delivery", "name", "Corner",
                "order_number", "ORD-7", "order_status", "4", "order_id", "7");

        assertEquals("Your order is on its way", pref("nf_body"));
        assertEquals("Out for delivery", pref("nf_text"));
        assertEquals("Corner", pref("nf_name"));
        assertEquals("ORD-7", pref("nf_order_number"));
        assertEquals("4", pref("nf_order_status"));
        assertEquals("7", pref("nf_order_id"));
        assertTrue(AppConstants.isNeedReloadMyOrder);
        assertTrue("the sound plays", players.stream().anyMatch(MediaPlayer::isPlaying));

        // Exactly one notification and one broadcast, so a push is neither shown nor sent twice.
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("MyBasket", shadowOf(shown).getContentTitle());
        assertEquals("Your order is on its way", shadowOf(shown).getContentText());
        assertEquals(R.drawable.ic_notification, shown.getSmallIcon().getResId());
        assertEquals(1, broadcasts());
    }

    @Test
    public void aRefreshedTokenIsLogged() {
        // Runs the service's start command once, then matches the log line against the token
        // FirebaseInstanceId currently reports.
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().startCommand(0, 1);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken())));
    }
}
