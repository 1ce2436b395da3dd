package com.garsara.mybasket.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import com.garsara.mybasket.R;

/**
 * Progress spinner shown while a request runs. It shows as soon as it is made; hide() may be
 * called from any thread, and more than once.
 */
public class LoadingDialog {

    private Dialog dialog;

    /* The callers pass no message; cancelable lets the back key close the spinner */
    public LoadingDialog(Context mContext, String msg, boolean cancelable) {
        dialog = new Dialog(mContext, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(mContext));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void hide() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
