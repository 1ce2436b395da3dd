/*
 * Loads the store list from the shop API and rebuilds the shared
 * AppConstants.groceryStoreArrayList with one GroceryStore per entry. Creating an instance starts
 * the request, because the constructor calls getResponse. The request sends the token stored under
 * "user_jwt" in the Auth header. The shared list is cleared and refilled on OkHttp's worker thread
 * before the UI-thread callback runs, so the listener sees it already refreshed. Errors show a
 * dialog without calling the listener.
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
import com.garsara.mybasket.modules.GroceryStore;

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

public class GetGroceryStoreApi {

    /**
     * Must be an Activity: each result is handed to the UI thread through a cast to Activity.
     */
    Context mContext;
    private String url = "https://shop-api.example/api.php?action=getGroceryStores";
    LoadingDialog loadingDialog;
    /**
     * Appended after a URL that already carries "?action=", so any extra parameter must start with
     * "&".
     */
    String envelope = "";
    String TAG = getClass().getSimpleName();

    public interface OnResultReceived {
        public void onResult(String result);
    }

    /**
     * Called only on success, and only on the UI thread.
     */
    private OnResultReceived onResultReceived;
    /**
     * Decides whether show() builds a LoadingDialog; hide() checks it again so a dialog that was
     * never created is left alone.
     */
    boolean flagProgress;

    /**
     * The request starts here, so the listener may fire at any time after construction, always
     * later on the UI thread.
     */
    public GetGroceryStoreApi(String envelope, Context context, OnResultReceived onResultReceivedParam, boolean flagProgress) {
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
     * Builds a fresh client with the same timeout for connect, write and read, then enqueues a
     * GET; results come back asynchronously.
     */
    public void getResponse() {
        show();
        Log.e(TAG, "Url: " + url + envelope);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();

        // The token is read from Preferences when the request is built.
        Request request = new Request.Builder()
                .url(url + envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts show the generic error dialog; the listener is not
                // called and the shared list stays as it was.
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
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.e(TAG, "Result: " + response.toString());
                // The body can be read only once; it is parsed here and also logged.
                String strResponse = response.body().string();
                final JSONObject jsonObject;
                Log.e(TAG, "Response: " + strResponse);
                try {
                    jsonObject = new JSONObject(strResponse);
                    // Success "1" rebuilds the list, any other success value shows the server's
                    // message, and a missing key shows the generic error.
                    if (jsonObject.has("success")) {
                        if (jsonObject.optString("success").equals("1")) {
                            // This throws if "result" is missing or not an array. That happens
                            // before the clear below, so such a reply leaves the old stores in
                            // place.
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Clearing here means an empty "result" array leaves the shared list
                            // empty rather than stale.
                            AppConstants.groceryStoreArrayList.clear();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    GroceryStore groceryStore = new GroceryStore();
                                    // Missing keys become "" through optString, so no field is
                                    // ever null.
                                    groceryStore.setGrocery_id(object.optString("grocery_id"));
                                    groceryStore.setName(object.optString("name"));
                                    groceryStore.setUsername(object.optString("username"));
                                    groceryStore.setEmail(object.optString("email"));
                                    groceryStore.setMobile_number(object.optString("mobile_number"));
                                    groceryStore.setLocation(object.optString("location"));
                                    groceryStore.setLatitude(object.optString("latitude"));
                                    groceryStore.setGrocery_name(object.optString("grocery_name"));
                                    groceryStore.setLongitude(object.optString("longitude"));
                                    groceryStore.setRating(object.optString("rating"));
                                    groceryStore.setProfile_pic(object.optString("profile_pic"));
                                    groceryStore.setActive_flag(object.optString("active_flag"));
                                    groceryStore.setProfile_pic(object.optString("profile_pic"));
                                    // Stores are added in the order the server sent them.
                                    AppConstants.groceryStoreArrayList.add(groceryStore);
                                }
                                Log.e(TAG, "Size : " + AppConstants.groceryStoreArrayList.size());
                                Preferences.saveLanguagesArrayList(mContext, "LANGUAGES_ARRAY_LIST", AppConstants.languageArrayList);
                            }
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // The listener gets OkHttp's one-line summary of the response
                                    // (protocol, code, message, URL), not the body. Callers read
                                    // the stores from the shared list.
                                    onResultReceived.onResult(response.toString());
                                }
                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // The server's "msg" is looked up in baseWords to find the
                                    // dialog text; the listener is not called.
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
                                // A reply without "success" shows the generic error dialog and
                                // does not call the listener.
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
