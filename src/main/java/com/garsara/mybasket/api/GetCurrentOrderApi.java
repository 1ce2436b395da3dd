/*
 * Fetches the current orders from the shop API, turns each into an Order with its OrderItem list,
 * and puts them into the shared AppConstants.currentOrderArrayList. Creating an instance is enough
 * to start the request, because the constructor calls getResponse at once. The envelope text is
 * appended to the base URL, and the token stored under "user_jwt" goes in the Auth header. Parsing
 * runs on OkHttp's worker thread into a local list. Only the UI thread, reached through the
 * context cast to Activity, hides the optional loading dialog, changes the shared list and calls
 * the listener.
 */
package com.garsara.mybasket.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.LoadingDialog;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentOrderApi {

    /**
     * Every callback casts this to Activity to reach runOnUiThread, so it must be an Activity; any
     * other Context fails with ClassCastException once the call ends.
     */
    Context mContext;
    private String url = "https://shop-api.example/api.php?action=getCurrentOrder";
    LoadingDialog loadingDialog;
    /**
     * Appended verbatim after a URL that already has a query, so extra parameters must start with
     * "&"; the paging check below also looks for "&page=".
     */
    String envelope = "";
    String TAG = getClass().getSimpleName();

    public interface OnResultReceived {
        public void onResult(String result);
    }

    /**
     * Called only on the UI thread: with the raw body on success, and with "" on a network
     * failure.
     */
    private OnResultReceived onResultReceived;
    /**
     * show() creates the dialog only when this is true, and hide() checks the same flag, so it
     * never touches a dialog that was never built.
     */
    boolean flagProgress;

    /**
     * The request starts inside the constructor, so all fields are assigned before getResponse
     * runs, and the listener can fire after the constructor has returned.
     */
    public GetCurrentOrderApi(String envelope, Context context, OnResultReceived onResultReceivedParam, boolean flagProgress) {
        this.envelope = envelope;
        this.mContext = context;
        this.onResultReceived = onResultReceivedParam;
        this.flagProgress = flagProgress;
        getResponse();
    }

    public void show() {
        if (flagProgress) {
            loadingDialog = new LoadingDialog(mContext, "", false);
        }
    }

    public void hide() {
        if (flagProgress) {
            loadingDialog.hide();
        }
    }

    /**
     * Builds a fresh client with one timeout for connect, write and read, sends a GET, and
     * enqueues it, so the method returns before any answer arrives.
     */
    public void getResponse() {
        show();
        Log.e(TAG, "Url: " + url + envelope);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();

        // The Auth value is read from Preferences when the request is built, so a token saved
        // later only applies to the next instance.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();
        // enqueue runs both callbacks on an OkHttp worker thread, which is why every dialog and
        // listener call below is wrapped in runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on IOExceptions such as timeouts or no connection; HTTP error statuses
                // still arrive in onResponse.
                Log.e(TAG, "Error!: " + e.getMessage());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                            @Override
                            public void onResult(int responseCode) {

                            }
                        });
                        // No answer: the caller still stops its refresh spinner or load-more bar.
                        onResultReceived.onResult("");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(TAG, "Result: " + response.toString());
                // string() reads the whole body and can only be called once; it is kept final so
                // the UI runnable can pass it on.
                final String strResponse = response.body().string();
                final JSONObject jsonObject;
                Log.e(TAG, "Response: " + strResponse);
                try {
                    // A body that is not a JSON object throws here and jumps to the catch block.
                    jsonObject = new JSONObject(strResponse);
                    // Three outcomes: success "1" parses the orders, any other success value shows
                    // the server's message, and a missing key shows the generic error.
                    if (jsonObject.has("success")) {
                        // optString turns a numeric 1 into "1", so both the number and the string
                        // match.
                        if (jsonObject.optString("success").equals("1")) {
                            // A success reply without a "result" array throws and ends in the
                            // catch block, before the shared list is touched.
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            final ArrayList<Order> orders = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Each field is copied with optString, so a missing key is
                                    // stored as "" and never as null.
                                    Order order = new Order();
                                    order.setOrder_id(object.optString("order_id"));
                                    order.setUser_id(object.optString("user_id"));
                                    order.setGrocery_id(object.optString("grocery_id"));
                                    order.setOrder_number(object.optString("order_number"));
                                    order.setLocation_flag(object.optString("location_flag"));
                                    order.setOther_location(object.optString("other_location"));
                                    order.setOther_latitude(object.optString("other_latitude"));
                                    order.setOther_longitude(object.optString("other_longitude"));
                                    order.setOther_mobile_number(object.optString("other_mobile_number"));
                                    order.setOrder_status(object.optString("order_status"));
                                    order.setGrocery_latitude(object.optString("grocery_latitude"));
                                    order.setGrocery_longitude(object.optString("grocery_longitude"));
                                    order.setName(object.optString("name"));
                                    order.setLatitude(object.optString("latitude"));
                                    order.setLongitude(object.optString("longitude"));
                                    order.setMobile_number(object.optString("mobile_number"));
                                    order.setDelivery_charge(object.optString("delivery_charge"));
                                    order.setCrt_date(object.optString("crt_date"));
                                    order.setTime(object.optString("time"));
                                    if (object.has("profile_pic")) {
                                        order.setProfile_pic(object.optString("profile_pic"));
                                    } else {
                                        order.setProfile_pic("");
                                    }

                                    ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
                                    if (object.has("products")) {
                                        JSONArray jsonArrayProduct = object.getJSONArray("products");
                                        if (jsonArrayProduct.length() > 0) {
                                            for (int j = 0; j < jsonArrayProduct.length(); j++) {
                                                JSONObject productObject = jsonArrayProduct.getJSONObject(j);
                                                OrderItem orderItem = new OrderItem();
                                                // The item id is the parse time as twelve digits
                                                // (day, month, year, hour, minute, second). Items
                                                // parsed within the same second share an id.
                                                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmss");
                                                String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                                                orderItem.setId(currentDateandTime);
                                                orderItem.setOrder_products_id(productObject.optString("order_products_id"));
                                                orderItem.setOrder_id(productObject.optString("order_id"));
                                                orderItem.setProduct_name(productObject.optString("product_name"));
                                                // A price of exactly "0" is stored as empty, so it
                                                // shows as blank. Values such as "0.00" or "12" pass
                                                // through unchanged.
                                                if (productObject.optString("product_price").equals("0")) {
                                                    orderItem.setProduct_price("");
                                                } else {
                                                    orderItem.setProduct_price(productObject.optString("product_price"));
                                                }
                                                orderItem.setProduct_size(productObject.optString("product_size"));
                                                orderItem.setProduct_qty(productObject.optString("product_qty"));
                                                orderItem.setStore_verify_flag(productObject.optString("store_verify_flag"));
                                                orderItemArrayList.add(orderItem);
                                            }
                                        }

                                    }
                                    // An order without "products" still gets an empty list, not
                                    // null.
                                    order.setOrderItemArrayList(orderItemArrayList);
                                    orders.add(order);
                                }
                                Log.e(TAG, "Size : " + orders.size());
                                Preferences.saveLanguagesArrayList(mContext, "LANGUAGES_ARRAY_LIST", AppConstants.languageArrayList);
                            }
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // A later page ("&page=" above 0) adds to the listed orders; any other answer replaces them.
                                    if (!envelope.matches(".*&page=[1-9].*"))
                                        AppConstants.currentOrderArrayList.clear();
                                    // Traced: "&page=0" or no page parameter clears the list
                                    // first. "&page=3" or "&page=10" (first digit 1 to 9) appends.
                                    // "&page=05" counts as a first page and replaces.
                                    AppConstants.currentOrderArrayList.addAll(orders);
                                    // The caller gets the raw body text; the parsed orders are
                                    // read from the shared list, which is already updated at this
                                    // point.
                                    onResultReceived.onResult(strResponse);
                                }
                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // The server's "msg" is used as a key into baseWords to find
                                    // the text shown. In this branch the listener is not called
                                    // and the shared list keeps its old orders.
                                    new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.optString("msg")), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int responseCode) {

                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                // Without a "success" key, the generic error dialog is shown and
                                // the listener is not called.
                                new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                    @Override
                                    public void onResult(int responseCode) {

                                    }
                                });
                            }
                        });
                    }
                } catch (final JSONException e) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });

                    Log.e(TAG, "JSONException e : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
