package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.common.WebServices;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Runs the app's own screens under Robolectric against the server stand-in, as a person would use them:
 * activities are started with Intents, the screens they open are followed, views are clicked, and the main
 * looper and the OkHttp threads are let run.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobBase {
    protected static final long WAIT_MS = 10000;

    @BeforeClass
    public static void startServer() {
        StubServer.startOnce();
    }

    /** Lets about ms of app time pass, with the network threads running meanwhile. */
    protected static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (app and real time) until the condition holds; fails after WAIT_MS. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(200);
        return activity;
    }

    /** The next screen that the app opens, started as the system would start it. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil("a screen to open", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return start(expected, next[0]);
    }

    /** The dialog shown last, once it shows. */
    protected static Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.content) != null
                && !(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof android.widget.ProgressBar));
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog shown last (a DialogManager or network dialog). */
    protected static String dialogMessage() {
        return ((TextView) dialog().findViewById(R.id.tvDialogMsg)).getText().toString();
    }

    /** Presses the single button of the message dialog shown last. */
    protected static void pressOk() {
        dialog().findViewById(R.id.tvSingleAction).performClick();
        settle(200);
    }

    protected static void click(View view) {
        assertNotNull(view);
        assertTrue("clickable " + view, view.isShown());
        view.performClick();
        settle(200);
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
        settle(50);
    }

    /** The visible texts of a view tree, one a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    protected static String pref(String key) {
        return Preferences.getValue_String(RuntimeEnvironment.getApplication(), key);
    }

    /**
     * Server fixture: a grocery registered as the registration form posts it (the fields in the query, the logo as a
     * multipart file), located at "name street"; its grocery_id.
     */
    protected static String groceryRegistered(String username, String password, String groceryName, double latitude, double longitude) throws Exception {
        String query = String.format(Locale.ROOT, "&name=Owner&username=%s&grocery_name=%s&email=%s@example.com&mobile_number=512345678"
                + "&password=%s&location=%s street&latitude=%s&longitude=%s", username, groceryName, username, password, groceryName, latitude, longitude);
        RequestBody logo = RequestBody.create(MediaType.parse("image/png"), Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png")));
        Request register = new Request.Builder().url("http://shop-api.example/api.php?action=groceryRegister" + query)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("profile_pic", "logo.png", logo).build())
                .addHeader("Auth", WebServices.COMMON_JWT).build();
        try (Response response = new OkHttpClient().newCall(register).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("result").getString("grocery_id");
        }
    }
}
