/*
 * Collects a customer's name, gender, email and mobile number and checks that name and mobile are
 * filled. If a network is available, it sends them through RegisterUserApi together with the
 * device's Firebase token and Android ID. On a successful result it stores the customer role and a
 * session value, opens CMainActivity, and finishes itself along with any live CLoginActivity and
 * OTPActivity instances. Labels are read from AppConstants.baseWords once in onCreate, and the
 * mobile field is prefilled from the MOBILE_NUMBER preference.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garsara.mybasket.api.RegisterUserApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityCregisterBinding;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CRegisterActivity extends AppCompatActivity {

    String TAG=getClass().getSimpleName();
    ActivityCregisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_cregister);
        // Applies the layout direction chosen by AppConstants.getAlignmentView to the whole window
        // before any view is filled.
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));
        initView();
        setLabels();
        setScreenData();

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login link closes a still-running OTPActivity and then this screen, so both
                // leave the back stack together.
                if (OTPActivity.getInstance()!=null){
                    OTPActivity.getInstance().finish();
                }

                finish();

        }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation shows its own dialog when it fails; if validation or the network
                // check fails, the click sends nothing.
                if (isValidate())
                {
                    if ( AppConstants.isNetworkAvailable(CRegisterActivity.this)){
                      try {
                        // Every field adds its own leading "&", so the finished query always
                        // starts with "&". RegisterUserApi receives it as built; typed text is URL-encoded.
                        String query="";
                        query+="&name="+URLEncoder.encode(binding.edtName.getText().toString(), AppConstants.encodeType);
                        // Male sends 1, and every other state, including neither button checked,
                        // sends 2.
                        query+="&gender="+(binding.radioMale.isChecked() ? "1" : "2");
                        query+="&email="+URLEncoder.encode(binding.edtEmail.getText().toString(), AppConstants.encodeType);
                        query+="&mobile_number="+URLEncoder.encode(binding.edtMobile.getText().toString(), AppConstants.encodeType);
                        // getToken can return null before a token exists, in which case the text
                        // "null" is appended as the value.
                        query+="&gcm_id="+ FirebaseInstanceId.getInstance().getToken();
                        query+="&device_id="+ Settings.Secure.getString(CRegisterActivity.this.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        query+="&type=2";

                        new RegisterUserApi(query,CRegisterActivity.this,
                                new RegisterUserApi.OnResultReceived() {
                                    @Override
                                    public void onResult(String data) {
                                        // SESSION copies the MOBILE_NUMBER preference, not the
                                        // typed mobile field, so editing that field does not
                                        // change the stored session value.
                                        Preferences.setValue(CRegisterActivity.this,"ROLE","customer");
                                        Preferences.setValue(CRegisterActivity.this,"SESSION",Preferences.getValue_String(CRegisterActivity.this,"MOBILE_NUMBER"));
                                        startActivity(new Intent(CRegisterActivity.this, CMainActivity.class));

                                        // Both earlier sign-in screens are finished so that Back
                                        // from CMainActivity cannot return to them.
                                        if (CLoginActivity.getInstance()!=null){
                                            CLoginActivity.getInstance().finish();
                                           }
                                        if (OTPActivity.getInstance()!=null){
                                            OTPActivity.getInstance().finish();
                                           }
                                        finish();
                                    }
                        },true);
                      } catch (UnsupportedEncodingException e) {
                          // Reached only if AppConstants.encodeType names an unsupported charset;
                          // the error is printed and no request is made.
                          e.printStackTrace();
                      }
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels are reloaded on every resume, but this screen copies them into its views only in
        // onCreate.
        AppConstants.loadLebels(this);
    }

    private void initView() {


           }

    /**
     * Getting and setting data
     */
    private void setScreenData() {

        // The same MOBILE_NUMBER key later becomes the SESSION value after a successful
        // registration.
        binding.edtMobile.setText(Preferences.getValue_String(this,"MOBILE_NUMBER"));

    }

    /**
     * Setting labels
     */
    private void setLabels() {

        binding.inputName.setHint(AppConstants.baseWords.get("text_hint_name"));
        binding.inputEmail.setHint(AppConstants.baseWords.get("text_hint_email"));
        binding.inputMobile.setHint(AppConstants.baseWords.get("text_hint_mobile"));
        binding.lblGender.setText(AppConstants.baseWords.get("lbl_gender_text"));
        binding.radioMale.setText(AppConstants.baseWords.get("lbl_male_text"));
        binding.radioFemale.setText(AppConstants.baseWords.get("lbl_female_text"));

        // Wrapping the text in u tags makes fromHtml render the login link underlined.
        binding.tvLogin.setText(AppConstants.fromHtml("<u>" + AppConstants.baseWords.get("btn_login_text") + "</u>"));
        binding.btnRegister.setText(AppConstants.baseWords.get("btn_register_as_text"));

    }

    /**
     * Only name and then mobile are required, each trimmed, and only the first missing one is
     * reported; with both empty the user sees just the name message.
     */
    private boolean isValidate() {
        boolean value = false;
        String msg="";

        if (binding.edtName.getText().toString().trim().equals("")) {
            value = false;
            msg = AppConstants.baseWords.get("txt_validation_enter_name");
        } else if (!binding.edtMobile.getText().toString().trim().equals("")) {
            value = true;
        } else{
            value=false;
            msg=AppConstants.baseWords.get("txt_validation_enter_mobile");
        }
        if (!value){
            // The dialog ignores its button callback, and this method returns false straight away
            // without waiting for it.
            new DialogManager(CRegisterActivity.this, 1, msg, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int buttonType) {
                }
            });
        }
        return value;
    }





}
