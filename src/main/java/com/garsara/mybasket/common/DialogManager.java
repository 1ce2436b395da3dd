/*
 * Builds one styled dialog from inside a constructor, shows it at once, and passes the pressed
 * button's code to the caller's OnResultReceived. Each show method inflates a data-binding layout
 * and hands its root to createDialog, which builds, styles and shows the AlertDialog; the method
 * then sets the texts and wires the clicks. Button listeners come from getResultListener, which
 * reports the code before it dismisses, so the caller's handler runs while the dialog is still on
 * screen. The language and image labels come from AppConstants.baseWords through getWord, with an
 * English fallback.
 */
package com.garsara.mybasket.common;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.garsara.mybasket.R;
import com.garsara.mybasket.adpter.LanguageAdapter;
import com.garsara.mybasket.databinding.DialogConfirmActionBinding;
import com.garsara.mybasket.databinding.DialogDoubleActionBinding;
import com.garsara.mybasket.databinding.DialogSelectLanguageBinding;
import com.garsara.mybasket.databinding.DialogSingleActionBinding;

/**
 * Shows a dialog as soon as it is made and reports the pressed button through OnResultReceived.
 * Type 1: a message with OK. Type 2: the language picker, 101 when a language is submitted.
 * Type 4: image source, 101 camera and 102 gallery. With message and button texts: 101 positive,
 * 102 negative.
 */
public class DialogManager {

    /**
     * These codes go to onResult. The image-source dialog reuses them, with camera as positive and
     * gallery as negative.
     */
    private static final int RESULT_POSITIVE = 101;
    private static final int RESULT_NEGATIVE = 102;

    /**
     * Package-visible. Here it inflates the layouts, builds the AlertDialog and sets up the
     * language list's layout manager and adapter.
     */
    Context mContext;
    private OnResultReceived onResultReceived;

    /**
     * Any type other than 1 or 2 shows nothing, and the callback never fires. msg is read only for
     * type 1.
     */
    public DialogManager(Context mContext, int type, String msg, OnResultReceived onResultReceived) {
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        switch (type) {
            case 1:
                showSingleAction(msg);
                break;
            case 2:
                showSelectLanguage();
                break;
        }
    }

    /**
     * Only type 4 shows a dialog. Any other value leaves an object that does nothing.
     */
    public DialogManager(Context mContext, int type, OnResultReceived onResultReceived) {
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        if (type == 4)
            showImageSource();
    }

    /**
     * Always shows the confirm dialog. The two button texts are shown as passed, so the caller
     * supplies the translated words.
     */
    public DialogManager(Context mContext, String msg, String positiveText, String negativeText, OnResultReceived onResultReceived) {
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        showConfirmAction(msg, positiveText, negativeText);
    }

    private void showSingleAction(String msg) {
        DialogSingleActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_single_action, null, false);
        // Not cancelable, so the back key and outside taps do not close it. The only way out is
        // OK, which reports 101.
        AlertDialog alertDialog = createDialog(binding.getRoot(), false);
        binding.tvDialogMsg.setText(msg);
        binding.tvSingleAction.setText("OK");
        binding.tvSingleAction.setOnClickListener(getResultListener(alertDialog, RESULT_POSITIVE));
    }

    private void showSelectLanguage() {
        DialogSelectLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_language, null, false);
        // Final because the anonymous submit listener below captures it.
        final AlertDialog alertDialog = createDialog(binding.getRoot(), false);
        binding.tvTitle.setText(getWord("text_change_language", "Change language"));
        binding.tvSubmit.setText(getWord("btn_submit_text", "Submit"));
        binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(mContext));
        // The submit loop reads isSelect() from this same shared AppConstants list.
        binding.recyclerLanguage.setAdapter(new LanguageAdapter(mContext, AppConstants.languageArrayList));
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs a selected language: the callers read the selected one
                for (int i = 0; i < AppConstants.languageArrayList.size(); i++) {
                    // If no item is selected, the loop matches nothing, so the click does nothing
                    // and the dialog stays open. The break makes onResult fire once even if
                    // several items are flagged.
                    if (AppConstants.languageArrayList.get(i).isSelect()) {
                        onResultReceived.onResult(RESULT_POSITIVE);
                        alertDialog.dismiss();
                        break;
                    }
                }
            }
        });
    }

    private void showImageSource() {
        DialogDoubleActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_double_action, null, false);
        // This is the only call that passes true. Back or an outside tap closes this dialog
        // without calling onResult.
        AlertDialog alertDialog = createDialog(binding.getRoot(), true);
        binding.tvDialogMsg.setText(getWord("text_select_logo", "Select logo"));
        // Camera and Gallery are fixed texts that do not go through getWord.
        binding.tvFirstAction.setText("Camera");
        binding.tvSecondAction.setText("Gallery");
        binding.tvFirstAction.setOnClickListener(getResultListener(alertDialog, RESULT_POSITIVE));
        binding.tvSecondAction.setOnClickListener(getResultListener(alertDialog, RESULT_NEGATIVE));
    }

    private void showConfirmAction(String msg, String positiveText, String negativeText) {
        DialogConfirmActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirm_action, null, false);
        AlertDialog alertDialog = createDialog(binding.getRoot(), false);
        binding.tvDialogMsg.setText(msg);
        binding.tvPositive.setText(positiveText);
        binding.tvNegative.setText(negativeText);
        binding.tvPositive.setOnClickListener(getResultListener(alertDialog, RESULT_POSITIVE));
        binding.tvNegative.setOnClickListener(getResultListener(alertDialog, RESULT_NEGATIVE));
    }

    /**
     * Shown like AppConstants.showNetworkDialog: no title, transparent background.
     */
    private AlertDialog createDialog(View view, boolean cancelable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(view);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(cancelable);
        // requestWindowFeature must run before the window content is set up, which happens in
        // show() below; requesting a feature after that throws.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent drawable removes the default dialog frame, so only the inflated layout's
        // own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before the callers set texts and listeners, so those calls update a
        // dialog that is already visible.
        alertDialog.show();
        return alertDialog;
    }

    private View.OnClickListener getResultListener(final AlertDialog alertDialog, final int result) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports first and dismisses second. A handler that opens another dialog
                // therefore does so while this one is still showing.
                onResultReceived.onResult(result);
                alertDialog.dismiss();
            }
        };
    }

    private String getWord(String key, String defaultWord) {
        String word = AppConstants.baseWords.get(key);
        // Example: if baseWords holds no "btn_submit_text", get returns null and "Submit" is used.
        return word != null ? word : defaultWord;
    }

    /*
    On Result Received Listener
     */
    public interface OnResultReceived {
        /**
         * Receives 101 or 102. Which button that means depends on the dialog that was shown.
         */
        public void onResult(int result);
    }
}
