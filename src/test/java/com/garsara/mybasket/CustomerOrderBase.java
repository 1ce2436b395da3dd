package com.garsara.mybasket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garsara.mybasket.api.GetLabelsApi;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.api.LoginGroceryApi;
import com.garsara.mybasket.api.PlaceOrderApi;
import com.garsara.mybasket.api.RegisterUserApi;
import com.garsara.mybasket.api.SentSmsFromServerApi;
import com.garsara.mybasket.api.VerifyOtpApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.fcm.MyFirebaseMessagingService;
import com.garsara.mybasket.modules.Order;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

import stubs.server.StubServer;

/**
 * The customer's order jobs (J7-J11): English labels fetched as the app fetches them, a grocery registered on
 * the server and logged in through the app's login api (its token kept for the grocery's own actions, sent as
 * its device would), then a new customer signed in through the app's OTP and register apis. Orders are placed
 * through the app's place-order api and moved on by the grocery on the server; pushes arrive as Firebase
 * hands them to the app's messaging service.
 */
public abstract class CustomerOrderBase extends JobBase {
    static final double LAT = 24.7136, LNG = 46.6753;
    private static long serial = System.nanoTime() % 10000000L;

    /** A page that only hosts the api classes' callbacks, as a screen would. */
    protected Activity host;
    protected String groceryId, groceryName, groceryToken;

    @Before
    public void aGroceryAndASignedInCustomer() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Preferences.setValue(host, "LANGUAGE_CODE", "txt_eng");
        Preferences.setValue(host, "language_id", "1");
        new GetLabelsApi("&language=txt_eng&language_id=1", host, result -> { }, false);
        waitUntil("the labels", () -> Preferences.getValue_Boolean(host, "IS_HAS_LABEL", false));

        String username = "grocer" + (++serial);
        groceryName = "Shop " + username;
        groceryId = groceryRegistered(username, "pw" + serial, groceryName, LAT, LNG);
        boolean[] done = {false, false, false};
        new LoginGroceryApi("&username=" + username + "&password=pw" + serial, host, result -> done[0] = true, false);
        waitUntil("the grocery's login", () -> done[0]);
        groceryToken = Preferences.getValue_String(host, "user_jwt");

        String mobile = String.format("59%07d", ++serial % 10000000L);
        new SentSmsFromServerApi("&mobile_number=966" + mobile, host, result -> { }, false);
        waitUntil("the OTP SMS", () -> sms(mobile) != null);
        String sms = sms(mobile);
        new VerifyOtpApi("&mobile_number=966" + mobile + "&otp=" + sms.substring(sms.length() - 4), host, result -> done[1] = true, false);
        waitUntil("the OTP check", () -> done[1]);
        new RegisterUserApi("&name=Customer&gender=1&email=c" + mobile + "@example.com&mobile_number=" + mobile
                + "&gcm_id=token&device_id=device&type=2", host, result -> done[2] = true, false);
        waitUntil("the customer's registration", () -> done[2]);
    }

    /** The customer orders these items (name, qty, size) as the place-order screen sends them; the order placed. */
    Order place(String... items) throws Exception {
        JSONArray products = new JSONArray();
        for (int i = 0; i < items.length; i += 3)
            products.put(new JSONObject().put("product_name", items[i]).put("product_qty", items[i + 1]).put("product_size", items[i + 2]));
        boolean[] placed = {false};
        new PlaceOrderApi("&grocery_id=" + groceryId + "&language_id=1&location_flag=2&other_latitude=24.75&other_longitude=46.7"
                + "&other_location=King%20Fahd%20Road&other_mobile_number=0555", new JSONObject().put("product_info", products).toString(),
                host, result -> placed[0] = true, false);
        pressOk();
        waitUntil("the order", () -> placed[0]);
        return AppConstants.order;
    }

    /** The grocery's own action on this order (acceptOrder, cancleOrder, orderOutForDelivery). */
    void grocery(String action, Order order) throws Exception {
        assertEquals("1", server(action + "&order_id=" + order.getOrder_id() + "&language_id=1", groceryToken, null).getString("success"));
    }

    /** The grocery prices the accepted order's items in turn (whole numbers), as its confirm screen sends them. */
    void confirm(Order order, int... prices) throws Exception {
        JSONArray products = new JSONArray();
        for (int i = 0; i < prices.length; i++)
            products.put(new JSONObject().put("order_products_id", order.getOrderItemArrayList().get(i).getOrder_products_id())
                    .put("product_price", String.valueOf(prices[i])));
        JSONObject answer = server("orderConfirmed&order_id=" + order.getOrder_id() + "&language_id=1", groceryToken,
                RequestBody.create(MediaType.parse("application/json"), new JSONObject().put("product_info", products).toString()));
        assertEquals("1", answer.getString("success"));
    }

    /** The grocery accepts the order, prices it and sends it out for delivery (status 4). */
    void outForDelivery(Order order, int... prices) throws Exception {
        grocery("acceptOrder", order);
        confirm(order, prices);
        grocery("orderOutForDelivery", order);
    }

    /** The customer reports receipt through the app's action api, as the status screen does. */
    void received(Order order) {
        boolean[] done = {false};
        new JustActionApi("https://shop.example/api.php?action=orderReceived&order_id=" + order.getOrder_id() + "&language_id=1",
                host, result -> done[0] = true, false, false);
        waitUntil("the receipt", () -> done[0]);
    }

    /** A push about this order, as Firebase hands it to the app's messaging service. */
    static void push(Order order, String status) {
        Intent data = new Intent().putExtra("order_id", order.getOrder_id()).putExtra("order_status", status)
                .putExtra("order_number", order.getOrder_number());
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 1);
        settle(700);
    }

    /** The store's rating as the server gives it to customers nearby. */
    String storeRating() throws Exception {
        JSONArray stores = server("getGroceryStores&latitude=" + LAT + "&longitude=" + LNG, pref("user_jwt"), null).getJSONArray("result");
        for (int i = 0; i < stores.length(); i++)
            if (stores.getJSONObject(i).getString("grocery_id").equals(groceryId))
                return stores.getJSONObject(i).getString("rating");
        throw new AssertionError("store not found");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The steps shown as reached: n for each step whose grey cover is gone (5 is the action button's). */
    static String reached(Activity status) {
        String steps = "";
        int[] covers = {R.id.relDisabledView1, R.id.relDisabledView2, R.id.relDisabledView3, R.id.relDisabledView4, R.id.relDisabledView5};
        for (int n = 0; n < covers.length; n++)
            if (status.findViewById(covers[n]).getVisibility() == View.GONE) steps += n + 1;
        return steps;
    }

    /** My orders (as the drawer opens it), row i, its details and their button: the order's status screen. */
    static OrderStatusActivity statusScreen(int row) {
        clickRow(start(MyOrderActivity.class).findViewById(R.id.recyclerView), row);
        click(follow(MyOrderDetailsActivity.class).findViewById(R.id.tvOrderStatus));
        return follow(OrderStatusActivity.class);
    }

    /** Clicks row i of a list once it shows. */
    static void clickRow(RecyclerView list, int i) {
        waitUntil("row " + i, () -> list.getChildCount() > i);
        click(list.getChildAt(i).findViewById(R.id.relContain));
    }

    private static JSONObject server(String query, String token, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url("http://shop-backend.example/api.php?action=" + query).header("Auth", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(body == null ? request.get().build() : request.post(body).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private static String sms(String mobile) {
        try {
            return StubServer.lastSms(mobile);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
