/*
 * Fetches the signed-in user's orders, with their product lines, and publishes them in
 * AppConstants.myOrderArrayList. Creating a GetMyOrderApi sends an asynchronous GET through OkHttp
 * at once, authorised with the user_jwt stored in preferences. The optional loader opens first. On
 * a success reply, the whole result is parsed into a local list on the worker thread. Only on the
 * UI thread is the shared list cleared and refilled, and then the listener is called, so UI code
 * never sees a half-built list. Server errors show a dialog text looked up in the label map; parse
 * failures only hide the loader.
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

public class GetMyOrderApi {

    /**
     * Cast to Activity on every reply path and read for the stored token, so it must be an
     * Activity.
     */
    Context mContext;
    /* Flag requires if true then show loading progress and false nothing happen */
    boolean flagProgress = false;
    /**
     * Created by show() only when flagProgress is true; hide() touches it under the same
     * condition.
     */
    LoadingDialog loadingDialog;
    String TAG = this.getClass().getSimpleName();
    /**
     * Appended verbatim after the action parameter in url, so extra query parameters here need
     * their own separators.
     */
    String envelope = "";
    private String url = "https://grocery-api.example/api.php?action=getMyOrders";
    private OnResultReceived onResultReceived;

    /**
     * Construction alone sends the request; the listener has to be ready at that point.
     */
    public GetMyOrderApi(String envelope, Context context, OnResultReceived onResultReceived, boolean flagProgress) {
        this.envelope = envelope;
        this.mContext = context;
        this.onResultReceived = onResultReceived;
        this.flagProgress = flagProgress;

        getResponse();
    }

    /**
     * Initialize progress view, it is called when hit service call and progress visibility on
     */
    public void show() {
        if (flagProgress)
            loadingDialog = new LoadingDialog(mContext, "", false);
    }

    /**
     * Again view gone by calling this method
     */
    public void hide() {
        // Called once per reply, on the UI thread, before the list is published or a dialog is
        // shown.
        if (flagProgress)
            loadingDialog.hide();
    }

    /**
     * Calls the api and handles its response
     */
    public void getResponse() {
        show();

        Log.e(TAG, "Url: " + url + envelope);
        // A fresh client per request, with the AppConstants.TIME_OUT_IN_SECOND limit on connect,
        // write and read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();
        // Unlike the label and language calls, the Auth header carries the token saved under
        // user_jwt in preferences, so this needs a user who has signed in and stored it.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();

        // enqueue returns at once; callbacks arrive on an OkHttp worker thread, which is why the
        // shared list is only touched inside runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts end here with a generic dialog; the shared order
                // list keeps its previous contents.
                Log.e(TAG, "Error!: " + e.getMessage());
                ((Activity) mContext).runOnUiThread(
                        new Runnable() {
                            public void run() {
                                hide();
                                new DialogManager(
                                        mContext,
                                        1,
                                        mContext.getString(R.string.something_was_wrong_with_api),
                                        new DialogManager.OnResultReceived() {
                                            @Override
                                            public void onResult(int id) {

                                            }
                                        }
                                );
                            }
                        }
                );
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // Reached for any HTTP status, so only the JSON body decides success.
                Log.e(TAG, "Result: " + response.toString());

                // The body can be read only once, so it is kept as a string for logging and
                // parsing.
                final String responseString = response.body().string();
                Log.e(TAG, "Response: " + responseString);


                try {
                    final JSONObject jsonObject = new JSONObject(responseString);


                    if (jsonObject.has("success")) {


                        // optString maps both the string "1" and the number 1 to "1".
                        if (jsonObject.optString("success").equals("1")) {
                            JSONArray resultArray = jsonObject.getJSONArray("result");

                            // Final so the UI-thread runnable can use it; this is the only list
                            // filled during parsing.
                            final ArrayList<Order> orders = new ArrayList<>();
                            // With an empty result the loop is skipped, and the UI step still
                            // clears the shared list, leaving the user with no orders shown.
                            if (resultArray.length() > 0) {
                                for (int i = 0; i < resultArray.length(); i++) {
                                    JSONObject resultObject = resultArray.getJSONObject(i);
                                    Order order = new Order();
                                    order.setOrder_id(resultObject.optString("order_id"));
                                    order.setUser_id(resultObject.optString("user_id"));
                                    order.setGrocery_id(resultObject.optString("grocery_id"));
                                    order.setOrder_number(resultObject.optString("order_number"));
                                    order.setLocation_flag(resultObject.optString("location_flag"));
                                    order.setOther_location(resultObject.optString("other_location"));
                                    order.setOther_latitude(resultObject.optString("other_latitude"));
                                    order.setOther_longitude(resultObject.optString("other_longitude"));
                                    order.setOther_mobile_number(resultObject.optString("other_mobile_number"));
                                    order.setOrder_status(resultObject.optString("order_status"));
                                    order.setGrocery_name(resultObject.optString("grocery_name"));
                                    order.setGrocery_latitude(resultObject.optString("grocery_latitude"));
                                    order.setGrocery_longitude(resultObject.optString("grocery_longitude"));
                                    order.setName(resultObject.optString("name"));
                                    order.setDistance_time(resultObject.optString("distance_time"));
                                    order.setLatitude(resultObject.optString("latitude"));
                                    order.setLongitude(resultObject.optString("longitude"));
                                    order.setMobile_number(resultObject.optString("mobile_number"));
                                    order.setDelivery_charge(resultObject.optString("delivery_charge"));
                                    order.setCrt_date(resultObject.optString("crt_date"));
                                    order.setTime(resultObject.optString("time"));
                                    // An order without profile_pic gets an empty string, so later
                                    // readers see "" rather than a missing value.
                                    if (resultObject.has("profile_pic"))
                                        order.setProfile_pic(resultObject.optString("profile_pic"));
                                    else
                                        order.setProfile_pic("");

                                    // products is optional: an order without it, or with an empty
                                    // array, still gets an empty item list rather than none.
                                    ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
                                    if (resultObject.has("products")) {
                                        JSONArray productsArray = resultObject.getJSONArray("products");
                                        if (productsArray.length() > 0) {
                                            for (int m = 0; m < productsArray.length(); m++) {
                                                JSONObject productsObject = productsArray.getJSONObject(m);
                                                OrderItem orderItem = new OrderItem();
                                                // The id is the current time as twelve digits, two
                                                // each for day, month, year, hour, minute and
                                                // second, so items parsed within the same second get
                                                // the same id.
                                                orderItem.setId(new SimpleDateFormat("ddMMyyHHmmss").format(Calendar.getInstance().getTime()));
                                                orderItem.setOrder_products_id(productsObject.optString("order_products_id"));
                                                orderItem.setOrder_id(productsObject.optString("order_id"));
                                                orderItem.setProduct_name(productsObject.optString("product_name"));
                                                orderItem.setProduct_size(productsObject.optString("product_size"));
                                                orderItem.setProduct_price(productsObject.optString("product_price"));
                                                orderItem.setProduct_qty(productsObject.optString("product_qty"));
                                                orderItem.setStore_verify_flag(productsObject.optString("store_verify_flag"));
                                                orderItemArrayList.add(orderItem);
                                            }
                                        }
                                    }
                                    // Each order owns the item list built for it in this pass.
                                    order.setOrderItemArrayList(orderItemArrayList);
                                    orders.add(order);
                                }

                                Log.e(TAG, "Size : " + orders.size());
                                Preferences.saveLanguagesArrayList(mContext, "LANGUAGES_ARRAY_LIST", AppConstants.languageArrayList);
                            }

                            ((Activity) mContext).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            hide();
                                            // Clear-then-addAll runs on the UI thread, so UI
                                            // readers see either the old orders or the complete
                                            // new ones.
                                            AppConstants.myOrderArrayList.clear();
                                            AppConstants.myOrderArrayList.addAll(orders);
                                            // Passes the Response's toString(), not the body; the
                                            // orders are read from AppConstants.myOrderArrayList.
                                            onResultReceived.onResult(response.toString());
                                        }
                                    }
                            );
                        } else {
                            ((Activity) mContext).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            hide();
                                            // The msg value is converted to a string and used as a
                                            // key into AppConstants.baseWords, so the dialog shows
                                            // that label's text.
                                            new DialogManager(
                                                    mContext,
                                                    1,
                                                    AppConstants.baseWords.get(jsonObject.opt("msg").toString()),
                                                    new DialogManager.OnResultReceived() {
                                                        @Override
                                                        public void onResult(int id) {

                                                        }
                                                    }
                                            );
                                        }
                                    }
                            );


                        }

                    } else {

                        ((Activity) mContext).runOnUiThread(
                                new Runnable() {
                                    // A reply without a success field gets the generic error
                                    // dialog; the order list is left unchanged.
                                    public void run() {
                                        hide();
                                        new DialogManager(
                                                mContext,
                                                1,
                                                mContext.getString(R.string.something_was_wrong_with_api),
                                                new DialogManager.OnResultReceived() {
                                                    @Override
                                                    public void onResult(int id) {

                                                    }
                                                }
                                        );
                                    }
                                }
                        );


                    }


                } catch (final JSONException e) {
                    ((Activity) mContext).runOnUiThread(
                            new Runnable() {
                                // Reached on malformed JSON, or when result or products is not an
                                // array, or an entry is not an object. Only the loader is closed:
                                // no dialog is shown, the listener is not called, and the shared
                                // order list keeps its previous contents.
                                public void run() {
                                    hide();
                                }
                            }
                    );
                    Log.e(TAG, "JSONException e : " + e.getMessage());
                    e.printStackTrace();

                }

            }
        });
    }


    /*
    On Result Received Listener
     */
    public interface OnResultReceived {
        /**
         * Runs once, on the UI thread, after AppConstants.myOrderArrayList holds the new orders.
         */
        public void onResult(String result);
    }


}
