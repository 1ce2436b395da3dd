/*
 * Logs a user in through a fixed endpoint and reports to the caller whether the account is
 * registered. Building the object sends a GET made of the endpoint plus the caller's envelope,
 * authorised with the shared WebServices.COMMON_JWT. On success the result fields are written to
 * Preferences, generateJwt is called with the user id, and the is_register flag is passed to
 * OnResultReceived as a boolean. On failure the same flag is still passed on if the reply's result
 * object carries it; otherwise an error dialog appears. Every path posts its UI work through
 * runOnUiThread, so mContext must be an Activity.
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

public class LoginUserApi {

    String TAG=this.getClass().getSimpleName();
    String envelope="";
    Context mContext;
    /**
     * The envelope is concatenated directly after this, so it must carry on the existing query
     * string.
     */
    private String  url = "https://shop-backend.example/api.php?action=userLogin";
    LoadingDialog loadingDialog;
    private OnResultReceived onResultReceived;
    boolean flagProgress;

    /**
     * The request starts inside the constructor, after all fields that the callbacks read have
     * been set.
     */
    public LoginUserApi(String envelope,Context mContext,OnResultReceived onResultReceived,boolean flagProgress){
        this.envelope = envelope;
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        this.flagProgress =flagProgress;
        getResponse();
    }


    public void show(){
        if(flagProgress)
         loadingDialog = new LoadingDialog(mContext,"", false);
    }

    /**
     * Depends on show having created loadingDialog with the same flag; with flagProgress false it
     * does nothing.
     */
    public void hide() {
        if(flagProgress)
        loadingDialog.hide();

    }

    public void getResponse(){
        show();
        // The envelope carries the login credentials, so only the base url is logged
        Log.e(TAG,"Url: "+url);

        // A new client is built for each call, with all three timeouts set to
        // AppConstants.TIME_OUT_IN_SECOND seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();
        // Uses the shared WebServices.COMMON_JWT for Auth, not the user_jwt value that other
        // requests read from Preferences.
        Request request = new Request.Builder()
                .url(url+envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", WebServices.COMMON_JWT)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(TAG,"Error!: "+e.getMessage());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                            @Override
                            public void onResult(int i) {
                            }
                        });
                    }
                });
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only the status code is logged here.
                Log.e(TAG,"Result: "+response.code());
                // Read once on the worker thread; the body cannot be read again later.
                final String result = response.body().string();

                Log.e(TAG,"Response: "+result);

                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has("success")) {
                        // optString converts the value to text, so success given as 1 or "1" both
                        // take this branch.
                        if (jsonObject.optString("success").equals("1")) {

                            // Throws JSONException when result is absent or not an object; the
                            // catch then only closes the dialog and the listener is never called.
                            final JSONObject jsonObjectResult = jsonObject.getJSONObject("result");


                            // USER_ID is stored before generateJwt receives the same id; absent
                            // fields are stored as empty strings because optString returns an
                            // empty string for them.
                            Preferences.setValue(mContext, "USER_ID",jsonObjectResult.optString("user_id"));
                            WebServices.generateJwt(mContext,jsonObjectResult.optString("user_id"));
                            Preferences.setValue(mContext, "NAME",jsonObjectResult.optString("name"));
                            Preferences.setValue(mContext, "GENDER",jsonObjectResult.optString("gender"));
                            Preferences.setValue(mContext, "EMAIL",jsonObjectResult.optString("email"));
                            Preferences.setValue(mContext, "MOBILE_NUMBER",jsonObjectResult.optString("mobile_number"));
                            Preferences.setValue(mContext, "LATITUDE",jsonObjectResult.optString("latitude"));
                            Preferences.setValue(mContext, "LONGITUDE",jsonObjectResult.optString("longitude"));





                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // The listener gets true only when is_register reads "1"; a
                                    // missing flag gives an empty string and so false. A null
                                    // listener is allowed and simply skipped.
                                    if(onResultReceived!=null)
                                        onResultReceived.onResult(jsonObjectResult.optString("is_register").equals("1"));
                                }
                            });


                        } else {

                            // A failed login may still report whether the user is registered
                            if(jsonObject.get("result") instanceof JSONObject){

                                // The check above uses get, which throws JSONException when result
                                // is absent, so that case ends in the catch with no dialog and no
                                // callback.
                                final JSONObject jsonObjectResult = jsonObject.getJSONObject("result");


                                // For example {"success":0,"result":{"is_register":0}} calls the
                                // listener with false and shows no dialog; this path writes
                                // nothing to Preferences.
                                if(jsonObjectResult.has("is_register")){

                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hide();
                                            if(onResultReceived!=null)
                                                onResultReceived.onResult(jsonObjectResult.optString("is_register").equals("1"));
                                        }
                                    });

                                }else{
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hide();
                                            // Unlike the other error branches, this shows the raw
                                            // msg text without a lookup in baseWords.
                                            new DialogManager(mContext, 1, jsonObject.optString("msg"), new DialogManager.OnResultReceived() {
                                                @Override
                                                public void onResult(int i) {
                                                }
                                            });
                                        }
                                    });

                                }


                            }else {


                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hide();
                                        // Reached when result exists but is not an object, such as
                                        // a string or an array; msg is then mapped through
                                        // AppConstants.baseWords.
                                        new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.optString("msg")), new DialogManager.OnResultReceived() {
                                            @Override
                                            public void onResult(int i) {
                                            }
                                        });
                                    }
                                });

                            }
                        }
                    }else{
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply without a success field gets the generic API error
                                // string.
                                hide();
                                new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                    @Override
                                    public void onResult(int i) {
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
                    // A malformed body only closes the dialog, so the caller gets neither a dialog
                    // nor a callback.
                    Log.e(TAG,"JSONException e : "+e.getMessage());

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Receives whether the account is registered, at most once per request, on the UI thread, on
     * both the success and the failure branches.
     */
    public interface OnResultReceived {
        void onResult(boolean isRegistered);
    }
}
