/*
 * Checks a four-character OTP and routes the user by AppConstants.ROLE. For a customer,
 * VerifyOtpApi checks the code against the saved MOBILE_NUMBER prefixed with the country code. Its
 * callback then runs LoginUserApi, whose result chooses between the customer main screen and
 * registration. Any other role opens the grocery main screen directly. onResume shows a pending
 * registration message once, driven by AppConstants.regStatus and registerInfo.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garsara.mybasket.api.LoginUserApi;
import com.garsara.mybasket.api.VerifyOtpApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityOtpBinding;
import com.google.firebase.iid.FirebaseInstanceId;

public class OTPActivity extends AppCompatActivity {

    ActivityOtpBinding binding;
    /**
     * Set in onCreate; getInstance returns null before that and the latest instance afterwards.
     */
    static OTPActivity activity;

    public static OTPActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        activity = this;
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(OTPActivity.this));

        initView();

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {

                    if (AppConstants.ROLE.equals("customer")) {
                        if (AppConstants.isNetworkAvailable(OTPActivity.this)) {

                            // The verify request sends AppConstants.countryCode directly followed
                            // by the saved number; the later login request sends the number alone.
                            String reqParam = "&mobile_number=" + AppConstants.countryCode + Preferences.getValue_String(OTPActivity.this, "MOBILE_NUMBER");
                            reqParam = reqParam + "&otp=" + binding.edtOtp.getText().toString();

                            new VerifyOtpApi(reqParam, OTPActivity.this, new VerifyOtpApi.OnResultReceived() {
                                @Override
                                public void onResult(String response) {

                                    //After success otp, do the login for getting the role------------------------
                                    String pram = "&mobile_number=" + Preferences.getValue_String(OTPActivity.this, "MOBILE_NUMBER");
                                    // Besides the number, the login sends the Firebase token as
                                    // gcm_id, the ANDROID_ID secure setting as device_id, and
                                    // type=2.
                                    pram = pram + "&gcm_id=" + FirebaseInstanceId.getInstance().getToken();
                                    pram = pram + "&device_id=" + Settings.Secure.getString(OTPActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                                    pram = pram + "&type=2";

                                    new LoginUserApi(pram, OTPActivity.this, new LoginUserApi.OnResultReceived() {
                                        @Override
                                        public void onResult(boolean isRegistered) {
                                            // For a registered number, ROLE and SESSION are saved,
                                            // the customer main screen opens, and this screen
                                            // finishes, along with the login screen when
                                            // CLoginActivity.getInstance() is non-null. For an
                                            // unregistered number, registration opens and this
                                            // screen stays on the back stack.
                                            if (isRegistered) {
                                                Preferences.setValue(OTPActivity.this, "ROLE", "customer");
                                                Preferences.setValue(OTPActivity.this, "SESSION", Preferences.getValue_String(OTPActivity.this, "MOBILE_NUMBER"));

                                                startActivity(new Intent(OTPActivity.this, CMainActivity.class));
                                                if (CLoginActivity.getInstance() != null) {
                                                    CLoginActivity.getInstance().finish();
                                                }
                                                finish();
                                            } else
                                                startActivity(new Intent(OTPActivity.this, CRegisterActivity.class));
                                        }
                                    }, true);

                                }
                            }, true);
                        }
                    } else {

                        // Every role other than "customer" lands here; SESSION is taken from the
                        // saved EMAIL rather than the mobile number.
                        Preferences.setValue(OTPActivity.this, "ROLE", "grocery");
                        Preferences.setValue(OTPActivity.this, "SESSION", Preferences.getValue_String(OTPActivity.this, "EMAIL"));
                        startActivity(new Intent(OTPActivity.this, GMainActivity.class));
                        finish();
                    }
                }
            }
        });
    }

    private void initView() {
        binding.inputOtp.setHint(AppConstants.baseWords.get("text_otp_name"));

        binding.btnSubmit.setText(AppConstants.baseWords.get("btn_submit_text"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(OTPActivity.this);

        // When regStatus is 1, registerInfo is shown in a dialog. Resetting regStatus to 0 and
        // clearing registerInfo stops the dialog from reappearing on later resumes.
        if (AppConstants.regStatus == 1) {
            new DialogManager(OTPActivity.this, 1, AppConstants.registerInfo, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int id) {
                }
            });
            AppConstants.regStatus = 0;
            AppConstants.registerInfo = "";
        }
    }

    /**
     * An empty or all-space entry gets the enter-OTP message. Otherwise the untrimmed length must
     * be exactly 4, so "12 4" passes and " 123 " fails. A failure shows the message in a dialog
     * and returns false.
     */
    private boolean isValidate() {
        boolean valid = true;
        String msg = "";
        if (binding.edtOtp.getText().toString().trim().equals("")) {
            valid = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_otp");
        } else if (binding.edtOtp.getText().toString().length() != 4) {
            valid = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_valid_otp");
        }
        if (valid) {
            return true;
        } else {
            new DialogManager(OTPActivity.this, 1, msg, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int id) {
                }
            });
            return false;
        }
    }
}
