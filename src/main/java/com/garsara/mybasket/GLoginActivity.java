/*
 * Signs a grocery account in. It checks that the username and password fields are filled, then
 * builds a form-encoded parameter string from them plus the push token and the device's Android
 * ID, and hands it to LoginGroceryApi. On success it stores the grocery role and the username as
 * the session, opens GMainActivity, and closes itself and any CLoginActivity instance still open.
 * All visible labels are read from AppConstants.baseWords in onCreate.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garsara.mybasket.api.LoginGroceryApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityGloginBinding;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GLoginActivity extends AppCompatActivity {
    ActivityGloginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_glogin);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));

        initView();
        setLabels();

        binding.tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer link only goes back, finishing this screen and returning to
                // whatever started it.
                onBackPressed();
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GLoginActivity.this,
                        GRegisterActivity.class));
            }
        });

        binding.imgLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isValidate()) {
                        if (AppConstants.isNetworkAvailable(GLoginActivity.this)) {

                            // Each field begins with "&", so the result looks like
                            // "&username=...&password=...&gcm_id=...&device_id=...&type=2".
                            // Username and password are trimmed and URL-encoded with
                            // AppConstants.encodeType.
                            String params = "&username=" + URLEncoder.encode(
                                    binding.edtUsername.getText().toString().trim(), AppConstants.encodeType);
                            params += "&password=" + URLEncoder.encode(
                                    binding.edtPassword.getText().toString().trim(), AppConstants.encodeType);
                            // The push token and Android ID are appended as they are, without URL
                            // encoding.
                            params += "&gcm_id=" + FirebaseInstanceId.getInstance().getToken();
                            params += "&device_id=" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            params += "&type=2";

                            new LoginGroceryApi(params, GLoginActivity.this, new LoginGroceryApi.OnResultReceived() {
                                @Override
                                public void onResult(String result) {
                                    Preferences.setValue(GLoginActivity.this, "ROLE", "grocery");
                                    // SESSION stores the field's raw text, without the trim that
                                    // was applied to the value sent in the request.
                                    Preferences.setValue(GLoginActivity.this, "SESSION", binding.edtUsername.getText().toString());

                                    startActivity(new Intent(
                                            GLoginActivity.this,
                                            GMainActivity.class));

                                    // Also closes the customer login screen if its static instance
                                    // is still set, so Back from GMainActivity does not land on a
                                    // login screen.
                                    if (CLoginActivity.getInstance() != null)
                                        CLoginActivity.getInstance().finish();
                                    finish();

                                }
                            }, true);

                        }

                    }
                } catch (UnsupportedEncodingException e) {
                    // This is reached only when AppConstants.encodeType is not a supported
                    // charset. The click then does nothing beyond printing the trace.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // setLabels runs only in onCreate, so labels reloaded here show on this screen only after
        // it is recreated.
        AppConstants.loadLebels(GLoginActivity.this);
    }

    private void setLabels() {
        binding.inputUsername.setHint(AppConstants.baseWords.get("text_hint_username"));
        binding.inputPassword.setHint(AppConstants.baseWords.get("text_hint_password"));
        binding.tvRegister.setText(AppConstants.fromHtml("<u>"
                + AppConstants.baseWords.get("btn_register_text") + "</u>"));

        binding.tvCustomer.setText(AppConstants.fromHtml("<u>"
                + AppConstants.baseWords.get("btn_login_customer") + "</u>"));
    }

    /**
     * The username is checked before the password, so only the first empty field is reported, and
     * whitespace-only input counts as empty. On failure it shows a type-1 DialogManager with the
     * message, ignores the dialog's result, and returns false.
     */
    private boolean isValidate() {
        boolean flag = true;
        String msg = "";
        if (binding.edtUsername.getText().toString().trim().equals("")) {
            flag = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_username");
        } else if (binding.edtPassword.getText().toString().trim().equals("")) {
            flag = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_password");
        }
        if (!flag) {
            new DialogManager(GLoginActivity.this,
                    1, msg,
                    new DialogManager.OnResultReceived() {
                        @Override
                        public void onResult(int result) {

                        }
                    });
        }
        return flag;
    }


    private void initView() {

    }
}
