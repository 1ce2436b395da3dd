/*
 * Requests the order history for the account whose token is stored under "user_jwt", turns the
 * JSON answer into Order objects that each hold their OrderItem list, and hands them to the
 * screen. Creating an instance starts the call at once: the constructor stores its inputs and runs
 * getResponse, which shows the optional loading dialog and queues a GET on OkHttp. The answer
 * arrives on a background thread, and parsing happens there. Every later dialog, the shared
 * AppConstants.myOrderHistoryArrayList and the caller's callback are touched only inside
 * runOnUiThread. A successful answer replaces the shared list wholesale; on any failure a message
 * dialog is shown and the callback is not called.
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

public class GetMyOrderHistoryApi {

    String TAG = getClass().getSimpleName();

    /**
     * Query text appended verbatim after url; since url already holds "?action=...", any extra
     * parameters must start with "&".
     */
    String envelope = "";

    private String url = "https://shop-api.example/api.php?action=getMyOrdersHistory";

    Context mContext;

    private OnResultReceived onResultReceived;

    /**
     * When false, show and hide do nothing and no loading dialog is ever made.
     */
    boolean flagProgress;

    /**
     * Stays null until show runs with flagProgress set, so hide depends on show having run first.
     */
    LoadingDialog loadingDialog;

    /**
     * Constructing the object is the request: getResponse runs here and returns before any answer,
     * which arrives later through onResultReceived.
     */
    public GetMyOrderHistoryApi(String envelope, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {

        this.envelope = envelope;

        this.mContext = mContext;

        this.onResultReceived = onResultReceived;

        this.flagProgress = flagProgress;

        getResponse();

    }

    public void show(){
        if(flagProgress){
            loadingDialog = new LoadingDialog(mContext, "",false);
        }
    }

    public void hide(){
        if(flagProgress){
            loadingDialog.hide();
        }
    }

    /**
     * Builds a fresh OkHttpClient on each call, with connect, write and read timeouts all set to
     * AppConstants.TIME_OUT_IN_SECOND seconds, then queues the request without blocking.
     */
    public void getResponse() {
        show();

        Log.e(TAG, "Url: " + url + envelope);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();

        // The stored token goes in the Auth header, and the no-cache header asks intermediaries
        // not to answer from a cache.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();

        // OkHttp calls back on a background thread, so all UI work below is posted through
        // runOnUiThread; mContext must be an Activity, or the cast throws ClassCastException.
        client.newCall(request).enqueue(new Callback() {

            // Covers network errors and timeouts; the caller's callback is not invoked here, so
            // only the dialog reports the failure.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Error!: " + e.getMessage());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                            @Override
                            public void onResult(int buttonNumber) {
                            }
                        });
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(TAG, "Result: " + response.toString());
                // string() reads and closes the whole body, so it can be read only once; the text
                // is kept in responseStr for parsing.
                final String responseStr = response.body().string();
                Log.e(TAG, "Response: " + responseStr);

                try {
                    final JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.has("success")) {
                        // optString turns a numeric value into text, so both {"success":1} and
                        // {"success":"1"} pass, while "0" or any other value goes to the message
                        // branch.
                        if (jsonObject.optString("success").equals("1")) {

                            // A missing or non-array result throws JSONException and lands in the
                            // catch below, not in the message branch.
                            JSONArray jsonResultArray = jsonObject.getJSONArray("result");
                            final ArrayList<Order> orders = new ArrayList<>();
                            // An empty result skips parsing but still reaches the UI step, so the
                            // shared list is cleared and the callback still fires.
                            if (jsonResultArray.length() > 0) {
                                for (int i = 0; i < jsonResultArray.length(); i++) {
                                    JSONObject orderObject = jsonResultArray.getJSONObject(i);
                                    Order order = new Order();
                                    // optString returns "" for absent keys, so missing order
                                    // fields become empty strings rather than errors.
                                    order.setOrder_id(orderObject.optString("order_id"));
                                    order.setUser_id(orderObject.optString("user_id"));
                                    order.setGrocery_id(orderObject.optString("grocery_id"));
                                    order.setOrder_number(orderObject.optString("order_number"));
                                    order.setLocation_flag(orderObject.optString("location_flag"));
                                    order.setOther_location(orderObject.optString("other_location"));
                                    order.setOther_latitude(orderObject.optString("other_latitude"));
                                    order.setOther_longitude(orderObject.optString("other_longitude"));
                                    order.setOther_mobile_number(orderObject.optString("other_mobile_number"));
                                    order.setOrder_status(orderObject.optString("order_status"));
                                    order.setName(orderObject.optString("name"));
                                    order.setLatitude(orderObject.optString("latitude"));
                                    order.setLongitude(orderObject.optString("longitude"));
                                    order.setMobile_number(orderObject.optString("mobile_number"));
                                    order.setDelivery_charge(orderObject.optString("delivery_charge"));
                                    order.setCrt_date(orderObject.optString("crt_date"));
                                    order.setTime(orderObject.optString("time"));

                                    // A missing profile_pic is stored as "" explicitly.
                                    if (orderObject.has("profile_pic")) {
                                        order.setProfile_pic(orderObject.optString("profile_pic"));
                                    } else {
                                        order.setProfile_pic("");
                                    }

                                    // Without products, or with an empty array,
                                    // setOrderItemArrayList is never called and the order keeps
                                    // whatever list Order starts with; a products value that is
                                    // not an array throws into the catch.
                                    if (orderObject.has("products")) {
                                        JSONArray jsonProductsArray = orderObject.getJSONArray("products");
                                        if (jsonProductsArray.length() > 0) {
                                            ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
                                            for (int j = 0; j < jsonProductsArray.length(); j++) {
                                                JSONObject jsonProductsObject = jsonProductsArray.getJSONObject(j);
                                                OrderItem orderItem = new OrderItem();
                                                // The item id comes from the device clock at parse
                                                // time, not from the server data: day, month,
                                                // two-digit year, hour, minute and second, twelve
                                                // digits in all.
                                                orderItem.setId(new SimpleDateFormat("ddMMyyHHmmss").format(Calendar.getInstance().getTime()));
                                                orderItem.setOrder_products_id(jsonProductsObject.optString("order_products_id"));
                                                orderItem.setOrder_id(jsonProductsObject.optString("order_id"));
                                                orderItem.setProduct_name(jsonProductsObject.optString("product_name"));
                                                orderItem.setProduct_price(jsonProductsObject.optString("product_price"));
                                                orderItem.setProduct_size(jsonProductsObject.optString("product_size"));
                                                orderItem.setProduct_qty(jsonProductsObject.optString("product_qty"));
                                                orderItem.setStore_verify_flag(jsonProductsObject.optString("store_verify_flag"));

                                                orderItemArrayList.add(orderItem);
                                            }
                                            order.setOrderItemArrayList(orderItemArrayList);
                                        }
                                    }

                                    orders.add(order);
                                }
                                Log.e(TAG, "Size : " + orders.size());

                                // Saves AppConstants.languageArrayList to preferences under
                                // LANGUAGES_ARRAY_LIST; this runs only when result held at least
                                // one order.
                                Preferences.saveLanguagesArrayList(mContext, "LANGUAGES_ARRAY_LIST", AppConstants.languageArrayList);

                            }

                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // Clearing and refilling in one UI-thread step means readers
                                    // on the UI thread see either the old list or the complete new
                                    // one.
                                    AppConstants.myOrderHistoryArrayList.clear();
                                    AppConstants.myOrderHistoryArrayList.addAll(orders);
                                    // The callback gets response.toString(), the Response summary
                                    // text, not the JSON body; the parsed orders reach the caller
                                    // only through the shared list.
                                    onResultReceived.onResult(response.toString());
                                }
                            });

                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // The server's msg value is used as a key into
                                    // AppConstants.baseWords, and the dialog shows the mapped
                                    // text.
                                    new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.opt("msg").toString()), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int buttonNumber) {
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
                                // An answer without a success key gets the generic API error text.
                                new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                    @Override
                                    public void onResult(int buttonNumber) {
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
                            new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                @Override
                                public void onResult(int buttonNumber) {
                                }
                            });
                        }
                    });
                    // Reached on unparseable text or on a wrongly typed field such as a non-array
                    // result or products; the error dialog is posted and the exception logged,
                    // with no callback.
                    Log.e(TAG, "JSONException e : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public interface OnResultReceived {
        void onResult(String result);
    }
}
