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

import com.garsara.mybasket.api.ConfirmOrderApi;
import com.garsara.mybasket.api.GetGroceryStoreApi;
import com.garsara.mybasket.api.GetLabelsApi;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.api.PlaceOrderApi;
import com.garsara.mybasket.api.RegisterUserApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.common.WebServices;
import com.garsara.mybasket.fcm.MyFirebaseMessagingService;
import com.garsara.mybasket.modules.GroceryStore;
import com.garsara.mybasket.modules.Order;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
    static final double LAT = 24.7136, LNG = 46.6753;
    private static long serial = System.nanoTime() % 10000000L;

    /** A page that only hosts the api classes' callbacks, as a screen would. */
    protected Activity host;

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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A nine-digit mobile number starting with 5, new in this JVM. */
    static String mobile() {
        return "5" + (10000000L + ++serial);
    }

    /** The login screen, reached as on a first start: splash, English picked, its labels fetched. */
    static CLoginActivity openLogin() {
        start(SplashActivity.class);
        SplashActivityTest.pickLanguage(0);
        return follow(CLoginActivity.class);
    }

    /** A new customer registers from the login screen's link; the home map that opens. */
    static CMainActivity registerFromLogin(String name, String mobile) {
        CLoginActivity login = openLogin();
        click(login.binding.tvRegister);
        CRegisterActivity register = follow(CRegisterActivity.class);
        type(register.binding.edtName, name);
        type(register.binding.edtEmail, name.toLowerCase(Locale.ROOT) + mobile + "@example.com");
        type(register.binding.edtMobile, mobile);
        click(register.binding.btnRegister);
        return follow(CMainActivity.class);
    }

    /** Sends a request through an api class and waits for its callback. */
    static void call(String what, Consumer<Runnable> request) {
        boolean[] done = {false};
        request.accept(() -> done[0] = true);
        waitUntil(what, () -> done[0]);
    }

    /** English labels fetched as the app fetches them, with a page to host the api classes' callbacks. */
    void englishLabels() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Preferences.setValue(host, "LANGUAGE_CODE", "txt_eng");
        Preferences.setValue(host, "language_id", "1");
        call("the labels", done -> new GetLabelsApi("&language=txt_eng&language_id=1", host, r -> done.run(), false));
    }

    /** A new customer signs up through the app's register api; the stored session is then the customer's. */
    void signUp(String mobile) {
        call("the sign-up", done -> new RegisterUserApi("&name=Customer%20" + mobile + "&gender=1&email=c" + mobile
                + "@example.com&mobile_number=" + mobile + "&gcm_id=token&device_id=device&type=2", host, r -> done.run(), false));
    }

    /** The stored customer orders these items (name, qty, size in turn) from the grocery, to (lat, lng) for this mobile. */
    Order placeOrder(String groceryId, double lat, double lng, String mobile, String... items) {
        StringBuilder products = new StringBuilder();
        for (int i = 0; i < items.length; i += 3)
            products.append(i == 0 ? "" : ",").append("{\"product_name\":\"").append(items[i]).append("\",\"product_qty\":\"")
                    .append(items[i + 1]).append("\",\"product_size\":\"").append(items[i + 2]).append("\"}");
        call("the order", done -> {
            new PlaceOrderApi("&grocery_id=" + groceryId + "&language_id=1&location_flag=2&other_latitude=" + lat + "&other_longitude="
                    + lng + "&other_location=King%20Fahd%20Road&other_mobile_number=" + mobile, "{\"product_info\":[" + products + "]}",
                    host, r -> done.run(), false);
            pressOk();
        });
        return AppConstants.order;
    }

    /** A step of the server's order flow sent with the token stored now (acceptOrder, cancleOrder, orderReceived, ...). */
    void action(String action, String orderId) {
        call(action, done -> new JustActionApi("https://shop.example/api.php?action=" + action + "&order_id=" + orderId
                + "&language_id=1", host, r -> done.run(), false, false));
    }

    /** The grocery's prices for the order's items, in order, sent with the token stored now. */
    void confirmPrices(Order order, int... prices) {
        StringBuilder products = new StringBuilder();
        for (int i = 0; i < prices.length; i++)
            products.append(i == 0 ? "" : ",").append("{\"order_products_id\":\"")
                    .append(order.getOrderItemArrayList().get(i).getOrder_products_id())
                    .append("\",\"product_price\":\"").append(prices[i]).append("\"}");
        call("the prices", done -> {
            new ConfirmOrderApi("&order_id=" + order.getOrder_id() + "&language_id=1", "{\"product_info\":[" + products + "]}",
                    host, r -> done.run(), false);
            pressOk();
        });
    }

    /** The grocery as the stores api gives it to a customer near (lat, lng). */
    GroceryStore nearbyStore(String groceryId, double lat, double lng) {
        call("the stores", done -> new GetGroceryStoreApi("&latitude=" + lat + "&longitude=" + lng + "&language_id=1",
                host, r -> done.run(), false));
        for (GroceryStore store : AppConstants.groceryStoreArrayList)
            if (store.getGrocery_id().equals(groceryId)) return store;
        throw new AssertionError("store not found");
    }

    /** A data push as Firebase delivers it: the app's messaging service started with the data as extras. */
    static void push(String... keysAndValues) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < keysAndValues.length; i += 2) message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        settle(700);
    }
}
