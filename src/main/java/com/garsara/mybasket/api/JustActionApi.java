/*
 * Sends one GET to a URL given by the caller as soon as the object is built, and reports the
 * outcome on the UI thread. The constructor stores its arguments and calls getResponse, which may
 * open a loading dialog, queues the request with OkHttp and returns at once. The OkHttp callback
 * then parses the body as JSON and branches on its success field. Every branch closes the dialog
 * through hide before it shows an error dialog or calls OnResultReceived, and mContext must be an
 * Activity because each branch posts its work through runOnUiThread.
 */
package com.garsara.mybasket.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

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

public class JustActionApi {

    /**
     * Log tag taken from the runtime class name, so every log line below carries this class's
     * simple name.
     */
    String TAG=this.getClass().getSimpleName();
    /**
     * Used as the whole request URL, not as a suffix to a base address.
     */
    String envelope="";
    Context mContext;
    LoadingDialog loadingDialog;
    private OnResultReceived onResultReceived;
    /**
     * flagProgress controls both show and hide; isShowMsg controls only the toast on success.
     */
    boolean flagProgress,isShowMsg;

    /**
     * Building the object starts the request, so no further call is needed; the fields are
     * assigned before getResponse because the callbacks read them later.
     */
    public JustActionApi(String envelope,Context mContext,OnResultReceived onResultReceived,boolean flagProgress,boolean isShowMsg){
        this.envelope = envelope;
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        this.flagProgress =flagProgress;
        this.isShowMsg=isShowMsg;
        getResponse();
    }


    public void show(){
        if(flagProgress)
         loadingDialog = new LoadingDialog(mContext,"", false);
    }

    /**
     * Depends on show having run first with the same flag, because loadingDialog is only assigned
     * there; with flagProgress false both methods do nothing.
     */
    public void hide() {
        if(flagProgress)
        loadingDialog.hide();

    }

    public void getResponse(){
        show();
        Log.e(TAG,"Url: "+envelope);

        // A new client is built on every call, and the connect, write and read timeouts all use
        // AppConstants.TIME_OUT_IN_SECOND seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
                .build();
        // The Auth header carries the token stored in Preferences under user_jwt.
        Request request = new Request.Builder()
                .url(envelope)
                .get()
                .addHeader("cache-control", "no-cache")
                .addHeader("Auth", Preferences.getValue_String(mContext, "user_jwt"))
                .build();
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which is why
        // every dialog, toast and listener call below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Reached for IOExceptions such as timeouts or no network; the user sees only the
                // generic API error string.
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
                Log.e(TAG,"Result: "+response.toString());
                // The body can be read only once, so it is read in full here on the worker thread
                // and kept in result for parsing.
                final String result = response.body().string();

                Log.e(TAG,"Response: "+result);

                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has("success")) {
                        // optString turns both a numeric 1 and the string "1" into "1", so
                        // {"success":1} takes this branch, while {"success":0} or
                        // {"success":"true"} leads to the error dialog.
                        if (jsonObject.optString("success").equals("1")) {

                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The toast text is looked up in AppConstants.baseWords, using
                                    // the server's msg value as the key.
                                    if(isShowMsg)
                                        Toast.makeText(mContext,AppConstants.baseWords.get(jsonObject.optString("msg")),Toast.LENGTH_LONG).show();
                                    hide();

                                    // The listener receives response.toString(), the description
                                    // of the Response object, not the body text held in result.
                                    onResultReceived.onResult(response.toString());
                                }
                            });


                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // A server-side failure shows the msg value mapped through
                                    // baseWords.
                                    new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.optString("msg")), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int i) {
                                        }
                                    });
                                }
                            });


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
                    // A body that is not valid JSON only closes the dialog; no message is shown
                    // and the listener is never called.
                    Log.e(TAG,"JSONException e : "+e.getMessage());

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called at most once per request, only on the success branch, and always on the UI thread.
     */
    public interface OnResultReceived {
        void onResult(String result);
    }
}
