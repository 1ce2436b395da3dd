/*
 * Turns a coordinate query into a readable address through the Google Geocoding API and caches it
 * in Preferences under "CURRENT_ADDRES". The constructor starts the request at once. The envelope
 * is the whole query string, so it must begin with "?" because the base URL has none. On an OK
 * status the first result's formatted_address is saved and passed back. A network failure, a
 * non-OK status or a missing status passes back the last cached address instead. Every callback is
 * moved to the UI thread through the context cast to Activity.
 */
package com.garsara.mybasket.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.LoadingDialog;
import com.garsara.mybasket.common.Preferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGoogleAddressFromLatLng {
    /**
     * Must be an Activity, since every result is delivered through runOnUiThread after a cast.
     */
    Context mContext;
    private String url = "https://maps.googleapis.com/maps/api/geocode/json";
    LoadingDialog loadingDialog;
    String envelope = "";
    String TAG = getClass().getSimpleName();

    public interface OnResultReceived {
        public void onResult(String result);
    }

    private OnResultReceived onResultReceived;
    boolean flagProgress;

    public GetGoogleAddressFromLatLng(String envelope, Context context, OnResultReceived onResultReceivedParam, boolean flagProgress) {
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
            // The dialog exists only when flagProgress was true at show(), and this check keeps it
            // from being touched otherwise.
            loadingDialog.hide();
        }
    }

    public void getResponse() {
        show();
        Log.e(TAG, "Url: " + url + envelope);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();

        // No Auth header is sent here; only the query text in the envelope goes to the geocoding
        // service.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Error!: " + e.getMessage());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        // On network failure the caller still gets a string, the last address
                        // cached by an earlier OK reply.
                        onResultReceived.onResult(Preferences.getValue_String(mContext, "CURRENT_ADDRES"));
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(TAG, "Result: " + response.toString());
                // The body can be read only once, so it is kept for parsing and logging.
                String strResponse = response.body().string();
                final JSONObject object;
                Log.e(TAG, "Response: " + strResponse);
                try {
                    String Address = "";
                    object = new JSONObject(strResponse);
                    if (object.has("status")) {
                        // The status is compared ignoring case; any other status, such as
                        // "ZERO_RESULTS", takes the cached fallback below.
                        if (object.optString("status").equalsIgnoreCase("OK")) {
                            JSONArray jsonArray = object.getJSONArray("results");
                            // An OK reply with an empty results list leaves Address as "". That
                            // empty value is still saved below, replacing the earlier cached
                            // address.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Only the first, best-ranked result is used; any others are
                                // ignored.
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                if (jsonObject.has("formatted_address")) {
                                    Log.e("TAG", "Address : " + jsonObject.optString("formatted_address"));
                                    Address = jsonObject.optString("formatted_address");
                                }
                            }
                            // Saved on the worker thread before the UI callback runs, so later
                            // fallbacks read this value.
                            Preferences.setValue(mContext, "CURRENT_ADDRES", Address);
                            final String finalAddress = Address;
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    onResultReceived.onResult(finalAddress);
                                }
                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    onResultReceived.onResult(Preferences.getValue_String(mContext, "CURRENT_ADDRES"));
                                }
                            });
                        }
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                onResultReceived.onResult(Preferences.getValue_String(mContext, "CURRENT_ADDRES"));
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
