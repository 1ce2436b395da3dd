/*
 * Fetches the app's label texts from the server and caches them both in memory and in preferences.
 * Creating a GetLabelsApi starts an asynchronous GET through OkHttp at once. The optional loading
 * dialog opens before the call and is hidden on every outcome. On a success reply, the result
 * object's key/value pairs replace AppConstants.baseWords, the map is persisted, IS_HAS_LABEL is
 * set, and then the caller's OnResultReceived runs on the UI thread. Every failure path shows an
 * error dialog instead and does not call the listener.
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
import com.garsara.mybasket.common.WebServices;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLabelsApi {

    /**
     * Used as a plain Context and, for thread hops and dialogs, cast to Activity, so the caller
     * must pass an Activity or each callback path throws ClassCastException.
     */
    Context mContext;
    /* Flag requires if true then show loading progress and false nothing happen */
    boolean flagProgress = false;
    /**
     * Created by show() only when flagProgress is true; hide() reads it under the same condition,
     * and getResponse() calls show() before any hide() can run.
     */
    LoadingDialog loadingDialog;
    String TAG = this.getClass().getSimpleName();
    /**
     * Appended verbatim to url, which already carries its action parameter, so any further query
     * parameters here need their own separators.
     */
    String envelope = "";
    private String url = "https://grocery-api.example/api.php?action=getLabel";
    private OnResultReceived onResultReceived;

    /**
     * Construction alone sends the request, so the listener must be ready when the object is
     * built; a reply can arrive any time afterwards.
     */
    public GetLabelsApi(String envelope, Context context, OnResultReceived onResultReceived, boolean flagProgress) {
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
        // Each reply path calls this exactly once, on the UI thread, before showing a dialog or
        // calling the listener.
        if (flagProgress)
            loadingDialog.hide();
    }

    /**
     * Calls the api and handles its response
     */
    public void getResponse() {
        show();

        Log.e(TAG, "Url: " + url + envelope);
        // A new client is built for each request, with the same AppConstants.TIME_OUT_IN_SECOND
        // limit applied to connecting, writing and reading.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();
        // A plain GET that asks caches not to answer it and sends the shared
        // WebServices.COMMON_JWT token, not a per-user one, in the Auth header.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", WebServices.COMMON_JWT)
                .build();

        // enqueue returns immediately, and both callbacks run on an OkHttp worker thread, so every
        // UI step below is posted through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts end here with a generic error dialog; the listener
                // is not called.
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

                // OkHttp reaches this for any HTTP status, so success is decided only by the
                // fields of the JSON body.
                Log.e(TAG, "Result: " + response.toString());

                // The body can be read only once, so it is kept as a string for both logging and
                // parsing.
                final String responseString = response.body().string();
                Log.e(TAG, "Response: " + responseString);


                try {
                    final JSONObject jsonObject = new JSONObject(responseString);


                    if (jsonObject.has("success")) {


                        // optString turns both the string "1" and the number 1 into "1", so either
                        // form counts as success.
                        if (jsonObject.optString("success").equals("1")) {
                            JSONObject labelResult = jsonObject.getJSONObject("result");
                            // The shared map is cleared and refilled here on the worker thread,
                            // before the UI-thread callback is posted.
                            AppConstants.baseWords.clear();
                            for (int i = 0; i < labelResult.length(); i++) {
                                // A label whose value is empty falls back to its own key: result
                                // {"cart":"Basket","home":""} yields cart→Basket and home→home. A
                                // non-string value is stored through toString().
                                String labelValue = labelResult.names().getString(i); // Default value
                                if (!labelResult.get(labelResult.names().getString(i)).equals(""))
                                    labelValue = labelResult.get(labelResult.names().getString(i)).toString();
                                AppConstants.baseWords.put(labelResult.names().getString(i), labelValue);
                            }

                            // The map is persisted and IS_HAS_LABEL is set before the listener is
                            // posted, so the listener can rely on both.
                            Preferences.saveMap(mContext, "LABELS_MAP_ARRAY", AppConstants.baseWords);

                            Preferences.setValue(mContext, "IS_HAS_LABEL", true);
                            ((Activity) mContext).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            hide();
                                            // Passes the Response's toString() (request and status
                                            // line), not the body; callers read the labels from
                                            // AppConstants.baseWords.
                                            onResultReceived.onResult(response.toString());
                                        }
                                    }
                            );

                        } else {
                            ((Activity) mContext).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            hide();
                                            // success is present but not 1, so the server's msg
                                            // text is shown as received.
                                            new DialogManager(
                                                    mContext,
                                                    1,
                                                    jsonObject.optString("msg"),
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
                                    // A reply without a success field is treated like a broken
                                    // reply: generic dialog, no listener call.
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
                                // Reached on malformed JSON and also when result is missing or not
                                // an object, because getJSONObject throws; the user sees the same
                                // generic dialog as for a network failure.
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
         * Called once, on the UI thread, and only after a successful reply.
         */
        public void onResult(String result);
    }


}
