/*
 * Shows a modal for cropping a bitmap, lets the user rotate it in 90-degree steps, then saves the
 * crop in the background and hands the stored path and the bitmap to a callback. Building an
 * instance shows it at once, because the constructor calls showDialog. The visible window is a
 * separate inner Dialog kept in a field; the listeners, hide() and the background task all act on
 * that field. The cropped bitmap flows from the crop view into the save task and then into the
 * callback.
 */
package com.garsara.mybasket.frags;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.LoadingDialog;
import com.garsara.mybasket.databinding.DialogCropBinding;

/**
 * The class extends Dialog, but its layout is placed in the inner dialog field, so calls such as
 * hide() have to go through that field.
 */
public class DialogCropFrag extends Dialog{
    /**
     * Stays null until showDialog reaches its try block; hide() checks for null for that reason.
     */
    private Dialog dialog = null;
    private LayoutInflater inflate = null;
    private OnResultReceived onResultReceived;

    /**
     * Receives the path read from AppConstants.image_path after saving, together with the cropped
     * bitmap itself.
     */
    public  interface OnResultReceived {
        void onResult(String result,Bitmap bitmapImage);
    }


    /**
     * The callback is stored before showDialog runs, so every listener built there sees it; cancel
     * sets whether the inner dialog can be dismissed with back or an outside touch.
     */
    public DialogCropFrag(Context context, Bitmap bitmap,Uri profile_uri, int rotation,OnResultReceived onResultReceived,boolean cancel)
    {
        super(context);
        this.onResultReceived = onResultReceived;
        this.showDialog(context,bitmap,profile_uri,rotation,cancel);
    }

    public void showDialog(final Context context, Bitmap bitmap, Uri profile_uri, int rotation, boolean cancelable)
    {
        inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not attached, so the root is attached later by
        // setContentView on the inner dialog.
        final DialogCropBinding binding = DataBindingUtil.inflate(inflate, R.layout.dialog_crop, null, false);

        binding.Crop.setText(AppConstants.baseWords.get("btn_crop"));
        binding.Cancel.setText(AppConstants.baseWords.get("btn_cancel_text"));

        binding.CropImageView.setImageBitmap(bitmap);
        // The starting rotation is applied once; the two buttons then add -90 or +90 degrees to
        // it.
        binding.CropImageView.rotateImage(rotation);

        binding.ButtonRotateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.CropImageView.rotateImage(-90);
            }
        });

        binding.ButtonRotateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.CropImageView.rotateImage(90);
            }
        });

        binding.Crop.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // The crop is taken on the UI thread before the task starts, so the background
                // step only writes an already made bitmap.
                final Bitmap bitmapImage = binding.CropImageView.getCroppedImage();
                Log.e("TAG","After crop bitmap size : "+sizeOf(bitmapImage));

                final LoadingDialog loadingDialog = new LoadingDialog(context, "", false);

                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected void onPreExecute() {
                        // The inner dialog is closed before the save begins, so the crop view is
                        // gone while the file is written.
                        dialog.dismiss();
                        super.onPreExecute();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {

                        // The write runs off the UI thread; the path given to the callback is read
                        // from AppConstants.image_path only after this call returns.
                        AppConstants.storeImageToSDCard(bitmapImage,context);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);

                        loadingDialog.hide();

                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                // The dialog is hidden before the callback runs, so the caller can
                                // open new UI without this one still on screen.
                                onResultReceived.onResult(AppConstants.image_path,bitmapImage);
                            }
                        });
                    }
                }.execute();

            }
        });

        binding.Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Only Resources.NotFoundException is caught, for example a missing theme style; any other
        // failure in this block propagates to the caller.
        try{
            dialog = new Dialog(context, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            dialog.show();
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hide() {
        // The null check covers calls made before the inner dialog exists, and isShowing keeps an
        // already closed dialog from being dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    protected int sizeOf(Bitmap data) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return data.getRowBytes() * data.getHeight();
        } else {
            return data.getByteCount();
        }
    }
}
