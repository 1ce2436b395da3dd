/*
 * Calls the Google Maps Directions endpoint with the query in envelope and passes the raw JSON
 * text back once the user has dismissed a message dialog. The constructor stores its inputs and
 * runs getResponse at once, which shows the optional loading dialog and queues a GET on OkHttp.
 * The answer is handled on a background thread, and all later UI work is posted with
 * runOnUiThread. The body is accepted only when it carries a success field equal to "1". Otherwise
 * the user sees the server's msg or a generic error, and no callback is made.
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

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRootsApi {

    String TAG = getClass().getSimpleName();

    /**
     * url has no "?", so envelope must begin with "?" for the appended text to form the query
     * string.
     */
    String envelope = "";

    private String url = "https://maps.googleapis.com/maps/api/directions/json";

    Context mContext;

    private OnResultReceived onResultReceived;

    boolean flagProgress;

    /**
     * Created by show only when flagProgress is true; until then it is null.
     */
    LoadingDialog loadingDialog;

    /**
     * The request starts here; results come back later through onResultReceived, never as a return
     * value.
     */
    public GetRootsApi(String envelope, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {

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
     * Same request setup as the other calls: a fresh client with
     * AppConstants.TIME_OUT_IN_SECOND-second timeouts, and the stored "user_jwt" sent in the Auth
     * header.
     */
    public void getResponse() {
        show();

        Log.e(TAG, "Url: " + url + envelope);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();

        // Responses arrive off the main thread; mContext is cast to Activity to post UI work back.
        client.newCall(request).enqueue(new Callback() {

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
                // The body is read once into responseStr, which is both parsed and handed to the
                // caller.
                final String responseStr = response.body().string();
                Log.e(TAG, "Response: " + responseStr);

                try {
                    final JSONObject jsonObject = new JSONObject(responseStr);
                    if (jsonObject.has("success")) {
                        // A numeric 1 or the string "1" both pass, because optString converts the
                        // value to text.
                        if (jsonObject.optString("success").equals("1")) {

                            // The result is passed on only after the user closes the message dialog
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The loading dialog stays up beneath this message and is
                                    // hidden only from its button callback; msg is shown as the
                                    // server sent it, without a baseWords lookup.
                                    new DialogManager(mContext, 1, jsonObject.opt("msg").toString(), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int buttonNumber) {
                                            hide();
                                            onResultReceived.onResult(responseStr);
                                        }
                                    });
                                }
                            });

                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // optString shows "" here if msg is absent.
                                    new DialogManager(mContext, 1, jsonObject.optString("msg"), new DialogManager.OnResultReceived() {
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
                                // No success key means the generic API error text.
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
                        }
                    });
                    // A parse error only hides the loading dialog; no message appears and the
                    // caller is not called back.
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
