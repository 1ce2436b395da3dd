/*
 * Loads the list of available languages from the server, marks which one is selected, and caches
 * the list in memory and in preferences. Creating a GetLanguagesApi sends an asynchronous GET
 * through OkHttp at once. The optional loading dialog opens first and is hidden on every outcome.
 * On a success reply, each result entry becomes a Language in AppConstants.languageArrayList,
 * selected according to the stored LANGUAGE_CODE, and then the caller's listener runs on the UI
 * thread. A server-side error message is not shown directly; it is used as a key into
 * AppConstants.baseWords, the map GetLabelsApi fills.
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
import com.garsara.mybasket.modules.Language;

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

public class GetLanguagesApi {

    /**
     * Cast to Activity for runOnUiThread on every reply path, so the caller must pass an Activity.
     */
    Context mContext;
    /* Flag requires if true then show loading progress and false nothing happen */
    boolean flagProgress = false;
    /**
     * Exists only when flagProgress is true; show() creates it, and getResponse() calls show()
     * before any reply path can call hide().
     */
    LoadingDialog loadingDialog;
    String TAG = this.getClass().getSimpleName();
    /**
     * Appended verbatim after the action parameter in url, so any extra query parameters here need
     * their own separators.
     */
    String envelope = "";
    private String url = "https://grocery-api.example/api.php?action=getLanguages";
    private OnResultReceived onResultReceived;

    /**
     * Construction alone sends the request; the listener must be ready when the object is built,
     * because the reply may arrive at any time afterwards.
     */
    public GetLanguagesApi(String envelope, Context context, OnResultReceived onResultReceived, boolean flagProgress) {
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
        // Called exactly once per reply, always on the UI thread, before a dialog is shown or the
        // listener runs.
        if (flagProgress)
            loadingDialog.hide();
    }

    /**
     * Calls the api and handles its response
     */
    public void getResponse() {
        show();

        Log.e(TAG, "Url: " + url + envelope);
        // Each request gets its own client, with the same AppConstants.TIME_OUT_IN_SECOND limit
        // for connect, write and read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();
        // A GET that sends the shared WebServices.COMMON_JWT token in the Auth header and asks
        // caches not to answer it.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", WebServices.COMMON_JWT)
                .build();

        // enqueue does not block; both callbacks run on an OkHttp worker thread, which is why each
        // UI step is wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts end here with a generic dialog; the list and the
                // listener are left untouched.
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

                // Called for any HTTP status, including error codes, so only the JSON fields
                // decide what happens next.
                Log.e(TAG, "Result: " + response.toString());

                // The response body can be consumed only once, so it is kept as a string and
                // reused for logging and parsing.
                final String responseString = response.body().string();
                Log.e(TAG, "Response: " + responseString);


                try {
                    final JSONObject jsonObject = new JSONObject(responseString);


                    if (jsonObject.has("success")) {


                        // optString yields "1" for both a string "1" and a number 1, so either
                        // form counts as success.
                        if (jsonObject.optString("success").equals("1")) {
                            JSONArray resultArray = jsonObject.getJSONArray("result");
                            // Cleared before the length check, so an empty result leaves the
                            // in-memory list empty while the copy saved under LANGUAGES_ARRAY_LIST
                            // keeps its earlier entries.
                            AppConstants.languageArrayList.clear();
                            if (resultArray.length() > 0) {

                                for (int i = 0; i < resultArray.length(); i++) {
                                    JSONObject resultObject = resultArray.getJSONObject(i);
                                    Language language = new Language();
                                    language.setLanguage_id(resultObject.optString("language_id"));
                                    language.setLanguage_name(resultObject.optString("language_name"));
                                    language.setCode(resultObject.optString("code"));
                                    language.setAlign(resultObject.optString("align"));
                                    // Selection rule: with no stored LANGUAGE_CODE only the first
                                    // entry is selected; otherwise every entry whose code equals
                                    // the stored one is selected. Example: stored "fr" with
                                    // entries en, fr, de gives false, true, false. A stored code
                                    // that matches none leaves all entries unselected.
                                    language.setSelect(false);
                                    if (Preferences.getValue_String(mContext, "LANGUAGE_CODE").equals("")) {
                                        if (i == 0)
                                            language.setSelect(true);
                                        else
                                            language.setSelect(false);
                                    } else if (Preferences.getValue_String(mContext, "LANGUAGE_CODE").equals(resultObject.optString("code")))
                                        language.setSelect(true);
                                    else
                                        language.setSelect(false);
                                    AppConstants.languageArrayList.add(language);
                                }

                                Log.e(TAG, "Size : " + AppConstants.languageArrayList.size());
                                // Saved only when at least one language arrived, after the whole
                                // list is built, so the stored copy matches the in-memory list.
                                Preferences.saveLanguagesArrayList(mContext, "LANGUAGES_ARRAY_LIST", AppConstants.languageArrayList);
                            }

                            ((Activity) mContext).runOnUiThread(
                                    new Runnable() {
                                        // Posted whether or not the array had entries, so the
                                        // listener also runs after an empty result.
                                        public void run() {
                                            hide();
                                            // Hands over the Response's toString(), not the body;
                                            // the parsed languages are read from
                                            // AppConstants.languageArrayList.
                                            onResultReceived.onResult(response.toString());
                                        }
                                    }
                            );
                        } else {
                            ((Activity) mContext).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            hide();
                                            // The server's msg is used as a key into
                                            // AppConstants.baseWords, so the dialog shows the
                                            // stored label text for that key rather than the raw
                                            // message.
                                            new DialogManager(
                                                    mContext,
                                                    1,
                                                    AppConstants.baseWords.get(jsonObject.optString("msg")),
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
                                    // A reply with no success field gets the generic error dialog
                                    // and no listener call.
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
                                // Reached on malformed JSON, and also when result is missing or
                                // not an array, or an entry is not an object, since the getJSON*
                                // calls throw; the language list may then already have been
                                // cleared.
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
         * Invoked once, on the UI thread, only when the server reports success.
         */
        public void onResult(String result);
    }


}
