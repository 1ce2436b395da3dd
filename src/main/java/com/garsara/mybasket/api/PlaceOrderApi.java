/*
 * Places an order. The constructor stores its arguments and immediately POSTs the JSON body to the
 * placeOrder action, with envelope appended and the stored user_jwt as the Auth header. OkHttp
 * runs the call asynchronously, and each UI step is posted back with runOnUiThread, so the context
 * must be an Activity. On success "1" the result becomes a new Order with its items in
 * AppConstants.order, and a message dialog is shown. Only after the user answers that dialog is
 * the loading dialog hidden and the callback invoked.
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance sends exactly one request, from its constructor.
 */
public class PlaceOrderApi {
    Context mContext;
    private OnResultReceived onResultReceived;
    /**
     * Governs both show and hide: loadingDialog is only created when this is true, so hide checks
     * the same flag before using it.
     */
    boolean flagProgress;
    String TAG = getClass().getSimpleName();
    /**
     * Appended as-is after the action parameter of url, both in the log and in the request.
     */
    String envelope = "";
    private String url = "https://shop-backend.example/api.php?action=placeOrder";
    /**
     * Sent as the request body with the application/json media type.
     */
    private String body = "";
    LoadingDialog loadingDialog;

    public interface OnResultReceived {
        void onResult(String response);
    }

    /**
     * Sending starts here, so no further call is needed; calling getResponse again would send a
     * second order request.
     */
    public PlaceOrderApi(String envelope, String body, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {
        this.envelope = envelope;
        this.body = body;
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        this.flagProgress = flagProgress;
        getResponse();
    }

    public void show() {
        if (flagProgress) {
            // show only constructs the LoadingDialog; hide later calls hide on that same instance.
            loadingDialog = new LoadingDialog(mContext, "", false);
        }
    }

    public void hide() {
        if (flagProgress) {
            loadingDialog.hide();
        }
    }

    public void getResponse() {
        show();
        Log.e(TAG, "Url: " + url + envelope);
        // A new client for each request, with the same AppConstants.TIME_OUT_IN_SECOND limit, in
        // seconds, for connecting, writing and reading.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), body);
        Request request = new Request.Builder()
                .url(url + envelope)
                .post(mBody)
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();

        // enqueue returns at once and both callbacks run on an OkHttp worker thread. Each dialog
        // step is therefore posted to the UI thread, and a context that is not an Activity fails
        // at the cast.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure or timeout, the loading dialog is hidden and a generic
                // error from the string resources is shown; the callback is not invoked.
                Log.e(TAG, "Error!: " + e.getMessage());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        hide();
                        new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                            @Override
                            public void onResult(int selection) {
                            }
                        });
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(TAG, "Result: " + response.toString());
                // The body can be read only once; this string is the one parsed below.
                final String responseBody = response.body().string();
                Log.e(TAG, "Response: " + responseBody);
                try {
                    final JSONObject jsonObject = new JSONObject(responseBody);
                    // There are three outcomes: success "1", any other success value, and no
                    // success key at all.
                    if (jsonObject.has("success")) {
                        if (jsonObject.optString("success").equals("1")) {
                            // The placed order becomes the current order, read by the status screen
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            Order order = new Order();
                            // optString returns an empty string for a missing field, so absent
                            // fields become "" instead of failing.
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
                            // A missing profile_pic is stored as "", the value the order screens
                            // test before loading a logo.
                            if (resultObject.has("profile_pic"))
                                order.setProfile_pic(resultObject.optString("profile_pic"));
                            else
                                order.setProfile_pic("");

                            ArrayList<OrderItem> orderItemArrayList = new ArrayList<>();
                            // Without a products array the order gets an empty item list, not
                            // null.
                            if (resultObject.has("products")) {
                                JSONArray productsArray = resultObject.getJSONArray("products");
                                for (int m = 0; m < productsArray.length(); m++) {
                                    JSONObject productsObject = productsArray.getJSONObject(m);
                                    OrderItem orderItem = new OrderItem();
                                    // The id is the current time formatted as day, month,
                                    // two-digit year, hour, minute and second, twelve digits in
                                    // all. Items parsed within the same second get equal ids.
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
                            order.setOrderItemArrayList(orderItemArrayList);
                            // Stored on the worker thread before the dialog is posted, so the
                            // order is in place by the time the callback runs.
                            AppConstants.order = order;

                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    // The dialog text is the AppConstants.baseWords entry whose
                                    // key is the server's msg value.
                                    new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.opt("msg").toString()), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int selection) {
                                            // The loading dialog stays up until the user answers
                                            // the message dialog. The callback then receives
                                            // response.toString(), OkHttp's summary of the
                                            // response, not the JSON body.
                                            hide();
                                            onResultReceived.onResult(response.toString());
                                        }
                                    });

                                }
                            });

                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    hide();
                                    // On a server refusal, the loading dialog is hidden first and
                                    // the message comes from baseWords; the callback is not
                                    // invoked.
                                    new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.optString("msg")), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int selection) {

                                        }
                                    });

                                }
                            });
                        }
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            public void run() {
                                hide();

                                // When there is no success key, a generic error string is shown
                                // and there is no callback.
                                new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                    @Override
                                    public void onResult(int selection) {
                                    }
                                });

                            }
                        });
                    }
                } catch (final JSONException e) {

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            // Malformed JSON or a missing result only hides the loading dialog,
                            // with no message and no callback.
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
