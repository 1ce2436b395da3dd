package com.garsara.mybasket;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.garsara.mybasket.api.ConfirmOrderApi;
import com.garsara.mybasket.api.GetLabelsApi;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.api.PlaceOrderApi;
import com.garsara.mybasket.api.RegisterUserApi;
import com.garsara.mybasket.api.SentSmsFromServerApi;
import com.garsara.mybasket.api.UploadFileWithDataApi;
import com.garsara.mybasket.api.VerifyOtpApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.fcm.MyFirebaseMessagingService;
import com.garsara.mybasket.modules.Order;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.robolectric.Robolectric;

import stubs.server.StubServer;

/**
 * The grocery's jobs (J13-J18). English labels are fetched as the app fetches them; groceries register and
 * customers sign in (OTP from the SMS outbox), register and order through the app's own api classes.
 */
public abstract class GroceryJobBase extends JobBase {
    static final double LAT = 24.7136, LNG = 46.6753;
    static final String PASSWORD = "pass1234";
    private static long serial = System.nanoTime() % 10000000L;

    /** A page that only hosts the api classes' callbacks, as a screen would. */
    Activity host;
    String username, groceryId;

    @Before
    public void englishLabels() {
        // a new app process starts with both tabs due for a full load
        AppConstants.isNeedReloadCurrentOrder = AppConstants.isNeedReloadOrderHistory = true;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Preferences.setValue(host, "LANGUAGE_CODE", "txt_eng");
        Preferences.setValue(host, "language_id", "1");
        call("the labels", done -> new GetLabelsApi("&language=txt_eng&language_id=1", host, r -> done.run(), false));
    }

    /** Sends a request through an api class and waits for its callback. */
    static void call(String what, Consumer<Runnable> request) {
        boolean[] done = {false};
        request.accept(() -> done[0] = true);
        waitUntil(what, () -> done[0]);
    }

    /** A nine-digit mobile number starting with 5, new in this JVM. */
    static String mobile() {
        return "5" + (10000000L + ++serial);
    }

    /** A picture as a camera or gallery app holds it: a JPEG, half yellow, half green. */
    static void writePicture(OutputStream out, int width, int height) throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 140, 60));
        for (int x = 0; x < width / 2; x++)
            for (int y = 0; y < height; y++) picture.setPixel(x, y, Color.rgb(240, 200, 40));
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** A grocery at (LAT, LNG) with a logo, registered through the app's multipart api. */
    void registerGrocery() throws IOException {
        username = "shop" + mobile();
        File logo = new File(host.getFilesDir(), "logo.jpg");
        writePicture(new FileOutputStream(logo), 120, 80);
        String url = "http://shop-api.example/api.php?action=groceryRegister&name=Owner&username=" + username
                + "&grocery_name=Shop%20" + username + "&email=o@example.com&mobile_number=" + mobile()
                + "&password=" + PASSWORD + "&location=Olaya&latitude=" + LAT + "&longitude=" + LNG;
        String[] answer = {null};
        new UploadFileWithDataApi(url, logo.getPath(), "profile_pic", host, result -> answer[0] = result, false, false);
        waitUntil("the grocery's registration", () -> answer[0] != null);
        groceryId = answer[0].replaceAll(".*\"grocery_id\":\"(\\d+)\".*", "$1");
    }

    /** The grocery logs in on its login screen and reaches its home. */
    GMainActivity openHome() {
        GLoginActivity login = start(GLoginActivity.class);
        type(login.findViewById(R.id.edtUsername), username);
        type(login.findViewById(R.id.edtPassword), PASSWORD);
        click(login.findViewById(R.id.imgLogin));
        return follow(GMainActivity.class);
    }

    /** A push as Firebase hands it to the app's messaging service. */
    static void push(String... keysAndValues) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < keysAndValues.length; i += 2) message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** The rows a list shows now. */
    static int rows(RecyclerView list) {
        return list.isShown() ? list.getChildCount() : 0;
    }

    /** A customer's phone: its mobile number and the app's stored values on it. */
    static class Customer {
        String mobile = mobile();
        Map<String, ?> values = new HashMap<>();
    }

    /** Runs the steps on the customer's phone (its stored values), then gives the grocery's values back. */
    void onPhone(Customer customer, Runnable steps) {
        SharedPreferences store = host.getSharedPreferences("MyBasketPreferences", 0);
        Map<String, ?> grocery = new HashMap<>(store.getAll());
        put(store, customer.values.isEmpty() ? grocery : customer.values);
        steps.run();
        customer.values = new HashMap<>(store.getAll());
        put(store, grocery);
    }

    private static void put(SharedPreferences store, Map<String, ?> values) {
        SharedPreferences.Editor editor = store.edit().clear();
        for (Map.Entry<String, ?> value : values.entrySet())
            if (value.getValue() instanceof Boolean) editor.putBoolean(value.getKey(), (Boolean) value.getValue());
            else editor.putString(value.getKey(), (String) value.getValue());
        editor.commit();
    }

    /** A new customer signs in with the OTP that the SMS brings, and registers. */
    Customer customer() {
        Customer customer = new Customer();
        String number = "&mobile_number=966" + customer.mobile;
        onPhone(customer, () -> {
            call("the SMS", done -> new SentSmsFromServerApi(number, host, r -> done.run(), false));
            String sms;
            try {
                sms = StubServer.lastSms(customer.mobile);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            call("the OTP", done -> new VerifyOtpApi(number + "&otp=" + sms.substring(sms.length() - 4), host, r -> done.run(), false));
            call("the sign-up", done -> new RegisterUserApi("&name=Customer%20" + customer.mobile + "&gender=1&email=c@example.com"
                    + "&mobile_number=" + customer.mobile + "&gcm_id=token&device_id=device&type=2", host, r -> done.run(), false));
        });
        return customer;
    }

    /** The customer orders these items (two of each, size "box") from the grocery, to be delivered at (lat, lng). */
    Order placeOrder(Customer customer, double lat, double lng, String... items) {
        StringBuilder products = new StringBuilder();
        for (String item : items)
            products.append(products.length() == 0 ? "" : ",").append("{\"product_name\":\"").append(item)
                    .append("\",\"product_qty\":\"2\",\"product_size\":\"box\"}");
        onPhone(customer, () -> call("the order", done -> {
            new PlaceOrderApi("&grocery_id=" + groceryId + "&language_id=1&location_flag=2&other_latitude=" + lat
                    + "&other_longitude=" + lng + "&other_location=King%20Fahd%20Road&other_mobile_number=" + customer.mobile,
                    "{\"product_info\":[" + products + "]}", host, r -> done.run(), false);
            pressOk();
        }));
        return AppConstants.order;
    }

    /** A step of the server's order flow asked with the token stored now (a fixture, not a screen). */
    void action(String action, String orderId) {
        call(action, done -> new JustActionApi("https://shop.example/api.php?action=" + action + "&order_id=" + orderId
                + "&language_id=1", host, r -> done.run(), false, false));
    }

    /** The grocery's prices for the order's items, in order (a fixture through the app's api). */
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
}
