/*
 * Runs the customer login screen: it binds the layout, fills its labels from the
 * AppConstants.baseWords word map and wires three taps. The login tap runs isValidate, which
 * checks the mobile field and shows a DialogManager message when a check fails, and calls sendSMS
 * only when all checks pass. sendSMS turns Arabic-Indic digits into ASCII, puts the country code
 * in front and posts the result through SentSmsFromServerApi. When the server answers, a dialog
 * confirms the send, and closing it sets the role, saves the number and opens OTPActivity.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.api.SentSmsFromServerApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityCLoginBinding;

public class CLoginActivity extends AppCompatActivity {
    /**
     * onCreate sets this to the newest instance, so getInstance returns null until the first
     * onCreate runs.
     */
    static CLoginActivity activity;
    ActivityCLoginBinding binding;
    private String TAG = getClass().getSimpleName();


    public static CLoginActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the layout direction, the labels and the listeners below
        // use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_c_login);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));
        activity = this;
        iniView();
        setLabels();


        binding.tvGrocery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CLoginActivity.this, GLoginActivity.class));
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CLoginActivity.this, CRegisterActivity.class));
            }
        });

        binding.imgLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A failed check has already shown its own dialog, so nothing else happens here.
                if (isValidate()) {
                    sendSMS();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(this);
    }

    // Converts Arabic-Indic and Extended Arabic-Indic digits to ASCII digits.
    private static String arabicToDecimal(String arabic) {
        // Each char maps to exactly one char, so the output is as long as the input.
        char[] chars = new char[arabic.length()];
        for(int i=0;i<arabic.length();i++) {
            char ch = arabic.charAt(i);
            // Shifts U+0660..U+0669 and U+06F0..U+06F9 down to '0'..'9'; for example, 0x0665 -
            // (0x0660 - 0x30) = 0x35, which is '5'. Any other char passes through unchanged.
            if(ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if(ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        Log.e("TAG", new String(chars));
        return new String(chars);
    }

    public void sendSMS() {
        // With no network, nothing is sent and no message is shown.
        if (AppConstants.isNetworkAvailable(this)) {
          // Only this server value is digit-converted: a field holding "٥١٢٣٤٥٦٧٨" sends the
          // country code followed by "512345678". The dialog and the saved preference below use
          // the field text as typed.
          String params = "&mobile_number=" + AppConstants.countryCode + arabicToDecimal(binding.edtMobile.getText().toString());

            new SentSmsFromServerApi(params, this, new SentSmsFromServerApi.OnResultReceived() {
                @Override
                public void onResult(String response) {

                    String msg = AppConstants.baseWords.get("text_otp_sent") + " " +binding.edtMobile.getText().toString() + " " +AppConstants.baseWords.get("text_on_mobile");
                    new DialogManager(CLoginActivity.this, 1, msg, new DialogManager.OnResultReceived() {
                        @Override
                        public void onResult(int action) {
                            // The action value is ignored, so any way of closing the dialog leads
                            // on to the OTP screen, with the role and MOBILE_NUMBER already
                            // stored.
                            AppConstants.ROLE = "customer";
                            Preferences.setValue(CLoginActivity.this, "MOBILE_NUMBER", binding.edtMobile.getText().toString().trim());
                            startActivity(new Intent(CLoginActivity.this, OTPActivity.class));
                        }
                    });

                }
            }, true);

        }
    }


    private void setLabels() {
        binding.inputMobile.setHint(AppConstants.baseWords.get("text_hint_mobile"));
        // The <u> tags passed through fromHtml draw the label underlined.
        binding.tvRegister.setText(AppConstants.fromHtml("<u>" + AppConstants.baseWords.get("btn_register_text") + "</u>"));
        binding.tvGrocery.setText(AppConstants.fromHtml("<u>" + AppConstants.baseWords.get("btn_login_grocery") + "</u>"));


    }
    private void iniView() {
    }



    private boolean isValidate() {
        boolean flag = true;
        String msg = "";

        // The checks run in order and the first failure picks the message: empty after trimming,
        // then a length other than 9, then converted digits that don't start with 5.
        if (binding.edtMobile.getText().toString().trim().equals("")) {
            flag = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_mobile");
        } else if (binding.edtMobile.getText().toString().length() != 9) {
            flag = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_valid_mobile");
        }else if(arabicToDecimal(binding.edtMobile.getText().toString()).startsWith("5")){
            // valid mobile number
        } else{
            msg = AppConstants.baseWords.get("txt_validation_enter_valid_mobile");
            flag = false;
        }
        if (flag) {
            return true;
        } else {
            // The callback is empty, so the user closes the dialog and stays on this screen.
            new DialogManager(this, 1, msg, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int action) {
                }
            });
            return false;
        }
    }

}
