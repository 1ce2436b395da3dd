/*
 * Sends one POST to the given URL as soon as the object is built: a multipart form with a single
 * file part, or an empty body when no file path is given. OkHttp runs the reply callback on a
 * worker thread, so every UI step (closing the loader, the toast, error dialogs, the listener
 * call) is posted back through the Activity that mContext must be. A JSON reply whose "success" is
 * "1" reaches the listener as the raw body text. Any other reply, a network failure or unparseable
 * JSON ends in an error dialog instead. getResponse() calls show() before anything else, so hide()
 * always has a loader to close when flagProgress is set.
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
import com.garsara.mybasket.common.WebServices;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileWithDataApi {

    String TAG = getClass().getSimpleName();
    private OnResultReceived onResultReceived;
    /**
     * Holds the complete request URL; nothing is appended to it before sending.
     */
    String envelope = "";
    Context mContext;
    /**
     * flagProgress decides whether a loader is shown at all; showMessage only decides whether a
     * toast accompanies a successful reply.
     */
    boolean flagProgress, showMessage;
    LoadingDialog loadingDialog;
    /**
     * Form field name under which the file part is sent.
     */
    private String fileParams;
    /**
     * An empty path selects the empty-body request instead of the multipart one.
     */
    private String filePath = "";

    /**
     * The request starts from inside the constructor, so every field is assigned first. The caller
     * needs no further calls, but mContext must be an Activity because each callback casts it to
     * post work to the UI thread.
     */
    public UploadFileWithDataApi(String url, String file, String fileParams, Context mContext, UploadFileWithDataApi.OnResultReceived onResultReceived, boolean flagProgress, boolean showMessage) {
        this.envelope = url;
        this.filePath = file;
        this.fileParams = fileParams;
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        this.flagProgress = flagProgress;
        this.showMessage = showMessage;
        getResponse();
    }

    /**
     * Builds a fresh LoadingDialog on each call when flagProgress is set; hide() acts on whichever
     * one was built last.
     */
    public void show() {
        if (flagProgress)
            loadingDialog = new LoadingDialog(mContext, "", false);
    }

    /**
     * When flagProgress is true this relies on show() having run, since loadingDialog is null
     * until then.
     */
    public void hide() {
        if (flagProgress)
            loadingDialog.hide();
    }

    public void getResponse() {
        show();
        Log.e(TAG, "Url: " + envelope);

        // A new client is built per request, with connect, write and read timeouts each set to
        // AppConstants.TIME_OUT_IN_SECOND seconds (500).
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
            .writeTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
            .readTimeout(AppConstants.TIME_OUT_IN_SECOND, TimeUnit.SECONDS)
            .build();

        Request request;
        if (!filePath.equals("")) {
            MediaType mediaType;
            mediaType = MediaType.parse("multipart/form-data;");

            // Builds a single form part named fileParams, with the filename taken from the last
            // path segment, so "/sdcard/Grocery/image.jpg" is sent as "image.jpg". The file's
            // bytes are read from disk when the body is written.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(fileParams, new File(filePath).getName(),
                            RequestBody.create(mediaType, new File(filePath)))
                    .build();

            // Both branches send the same three headers; Auth carries the shared token from
            // WebServices.COMMON_JWT.
            request = new Request.Builder()
                    .url(envelope)
                    .post(body)
                    .addHeader("content-type", "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("Auth", WebServices.COMMON_JWT)
                    .build();
        } else {
            // A zero-byte body with no media type, still sent with the multipart content-type
            // header added below.
            RequestBody body = RequestBody.create(null, new byte[0]);
            request = new Request.Builder()
                    .url(envelope)
                    .post(body)
                    .addHeader("content-type", "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("Auth", WebServices.COMMON_JWT)
                    .build();
        }
        // enqueue returns at once, so the constructor finishes before any reply arrives.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on transport errors such as a timeout or refused connection, before any
                // HTTP status exists.
                Log.e(TAG, "Error!: " + e.getMessage());
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        // The dialog's result listener is empty, so dismissing it triggers nothing
                        // further.
                        new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                            @Override
                            public void onResult(int respoancecode) {
                            }
                        });
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "Result: " + response.toString());

                // Read data in the worker thread
                final String res = response.body().string();
                Log.e(TAG, "Response: " + res);
                try {
                    final JSONObject jsonObject = new JSONObject(res);
                    // A reply without a "success" key is treated the same as a malformed one.
                    if (jsonObject.has("success")) {
                        // optString turns a numeric 1 into "1", so both {"success":1} and
                        // {"success":"1"} take the success path.
                        if (jsonObject.optString("success").equals("1")) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (showMessage)
                                        Toast.makeText(mContext, AppConstants.baseWords.get(jsonObject.optString("msg")), Toast.LENGTH_LONG).show();
                                    hide();
                                    // The listener is called without a null check, so callers must
                                    // always supply one; it receives the whole body text.
                                    onResultReceived.onResult(res);
                                }
                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    // The failure dialog uses the same baseWords lookup of the
                                    // server's "msg" key.
                                    new DialogManager(mContext, 1, AppConstants.baseWords.get(jsonObject.optString("msg")), new DialogManager.OnResultReceived() {
                                        @Override
                                        public void onResult(int respoancecode) {
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        hide();
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                // A generic string resource is shown because the reply carries no
                                // usable message.
                                new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                    @Override
                                    public void onResult(int respoancecode) {
                                    }
                                });
                            }
                        });
                    }
                } catch (JSONException e) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            // Any body that is not a JSON object, such as an HTML error page, ends
                            // up here.
                            new DialogManager(mContext, 1, mContext.getString(R.string.something_was_wrong_with_api), new DialogManager.OnResultReceived() {
                                @Override
                                public void onResult(int respoancecode) {
                                }
                            });
                        }
                    });
                    Log.e(TAG, "JSONException e : " + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Called on the UI thread only after a successful reply; res is the unparsed JSON text.
     */
    public interface OnResultReceived {
        void onResult(String res);
    }
}
