/*
 * Shows a splash screen, makes sure the label map is loaded, then routes to the customer, grocery
 * or login screen based on the stored session. Cached labels are read from preferences; otherwise,
 * when the network is available, languages are fetched, followed by labels for a stored or newly
 * chosen language. Without network, the start waits until the window regains focus and then tries
 * again. Each successful path ends in launchingApp, which finishes this activity.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.garsara.mybasket.api.GetLabelsApi;
import com.garsara.mybasket.api.GetLanguagesApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    /**
     * The wait in milliseconds, used before login and again before launching from cache, so the
     * cached path opens the next screen about 4000 ms after creation.
     */
    private final int TIMEOUT =2000;
    private final String TAG=getClass().getSimpleName();
    /** Set when the start found no network; it starts again once the "check internet" dialog is closed. */
    private boolean waitingForNetwork;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activty);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                login();
            }
        },TIMEOUT);
    }

    private void login() {
        if(Preferences.getValue_Boolean(this,"IS_HAS_LABEL",false)) {
            //1. LOAD CACHED LABELS FROM PREFERENCES ...................
            AppConstants.baseWords=new Gson().fromJson(Preferences.getMap(this,"LABELS_MAP_ARRAY"),new TypeToken<Map<String, String>>(){}.getType());
            Log.e(TAG,"Based Words Size : "+AppConstants.baseWords.size());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchingApp();
                }
            }, TIMEOUT);
        }else{
            //2. GET ALL LANGUAGES....................
            if(AppConstants.isNetworkAvailable(this)){
                String url="";
               new GetLanguagesApi(url, this, new GetLanguagesApi.OnResultReceived() {
                   @Override
                   public void onResult(String str) {
                       // The language dialog appears only when no language code is stored yet;
                       // a stored language has its labels fetched at once.
                       if(Preferences.getValue_String(SplashActivity.this,"LANGUAGE_CODE").equals("")){
                           showLanguageDialog();
                       }else{
                           // For example, code en with id 1 gives &language=en&language_id=1,
                           // followed by the identity text from AppConstants.
                           String url="&language="+Preferences.getValue_String(SplashActivity.this,"LANGUAGE_CODE");
                           url=url+"&language_id="+Preferences.getValue_String(SplashActivity.this,"language_id");
                           url=url+AppConstants.getIdentity(SplashActivity.this);
                           new GetLabelsApi(url, SplashActivity.this, new GetLabelsApi.OnResultReceived() {
                               @Override
                               public void onResult(String str) {
                                   launchingApp();
                               }
                           },false);
                       }
                   }
               },false);
            }else{
                // No request is made here; only the flag is raised.
                waitingForNetwork=true;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Back from the "check internet" dialog: the start is tried again.
        if(hasFocus && waitingForNetwork){
            waitingForNetwork=false;
            login();
        }
    }

    ///show language dialogue.....................................................
    private void showLanguageDialog() {
        new DialogManager(this, 2, "", new DialogManager.OnResultReceived() {
            @Override
            public void onResult(int status_code) {
                // Only status 101 acts; any other result leaves the splash screen as it is.
                switch (status_code){
                    case 101:{
                        // 1. STORE SELECTED LANGUAGE IN PREFERENCES.........................
                        for (int i=0;i<AppConstants.languageArrayList.size();i++) {
                            if(AppConstants.languageArrayList.get(i).isSelect()){
                                Log.e(TAG,"Selected language :"+AppConstants.languageArrayList.get(i).getLanguage_name());
                                Preferences.setValue(SplashActivity.this, "LANGUAGE_CODE", AppConstants.languageArrayList.get(i).getCode());
                                Preferences.setValue(SplashActivity.this, "language_id", AppConstants.languageArrayList.get(i).getLanguage_id());
                                break;
                            }
                        }
                        //api calling for the labels of the selected language...................................
                        String url="&language="+Preferences.getValue_String(SplashActivity.this,"LANGUAGE_CODE");
                        url=url+"&language_id="+Preferences.getValue_String(SplashActivity.this,"language_id");
                        url=url+AppConstants.getIdentity(SplashActivity.this);

                        ///calling api for update labels on basis of language................
                        new GetLabelsApi(url, SplashActivity.this, new GetLabelsApi.OnResultReceived() {
                            @Override
                            public void onResult(String str) {
                                launchingApp();
                            }
                        },false);

                    }break;
                }
            }
        });
    }

    /**
     * A non-empty SESSION means a saved login: role customer opens CMainActivity, and any other
     * role opens GMainActivity. An empty session opens CLoginActivity. Each path finishes the
     * splash so that back does not return to it.
     */
    private void launchingApp() {
        if (!Preferences.getValue_String(this,"SESSION").equals("")){          //auto login

            if (Preferences.getValue_String(this,"ROLE").equals("customer")){     //// Auto Login Customer
                startActivity(new Intent(this, CMainActivity.class));
                finish();
            }else {                                                //// Auto Login Grocery
                startActivity(new Intent(this,GMainActivity.class));
                finish();
            }

        }else{                                                                                ////LOGOut
            startActivity(new Intent(this,CLoginActivity.class));
            finish();
        }
    }

}
