/*
 * Runs the grocery account's main screen: a two-page ViewPager with tabs titled for current orders
 * and order history, a navigation drawer with home, language change and logout, and a switch that
 * sends an active_status change to the server. Pages are refreshed through loadData. Depending on
 * reload flags in AppConstants, it either has the page's fragment notifier in Utils run
 * loadFragData(true) or only notifyData. loadData runs on each page change, 500 ms after every
 * resume, and 500 ms after every "INTENT_FILTER" broadcast. The running instance is kept in a
 * static field.
 */
package com.garsara.mybasket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.garsara.mybasket.api.GetLabelsApi;
import com.garsara.mybasket.api.GetLanguagesApi;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.common.Utils;
import com.garsara.mybasket.databinding.ActivityGmainBinding;
import com.garsara.mybasket.pageradapter.MainPagerAdapter;

public class GMainActivity extends AppCompatActivity {

    /**
     * Returns the last instance assigned in onCreate.
     */
    public static GMainActivity getActivity() {
        return activity;
    }

    public static GMainActivity activity;

    ActivityGmainBinding binding;

    private String TAG = getClass().getSimpleName();
    private String[] TITLES = new String[]{};

    MainPagerAdapter pagerAdapter;
    /**
     * Guards the switch listener. While it is false, a switch change sends nothing, and the
     * listener sets it to true on every call, so at most one change is skipped.
     */
    boolean isEnabled = false;
    /**
     * Records whether myReceiver is registered, so onDestroy unregisters only what onCreate
     * registered, and only once.
     */
    boolean flagRegister = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flagRegister) {
            unregisterReceiver(myReceiver);
            flagRegister = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gmain);
        activity = this;
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));

        iniView();
        setLabels();
        Log.e(TAG, "Role : " + Preferences.getValue_String(GMainActivity.this, "ROLE"));
        if (!flagRegister) {
            registerReceiver(myReceiver, new IntentFilter("INTENT_FILTER"));
            flagRegister = true;
        }

        binding.drawer.relChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The languages are fetched first, and the dialog opens only when GetLanguagesApi
                // delivers a result.
                binding.navDrawer.closeDrawer(Gravity.START);
                String param = "&language_id=" + Preferences.getValue_String(GMainActivity.this, "language_id");
                param += AppConstants.getIdentity(GMainActivity.this);

                new GetLanguagesApi(param, GMainActivity.this, new GetLanguagesApi.OnResultReceived() {
                    @Override
                    public void onResult(String result) {
                        showLanguageDialog();
                    }
                }, false);
            }
        });

        binding.drawer.drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.navDrawer.closeDrawer(Gravity.START);
            }
        });

        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.navDrawer.openDrawer(Gravity.START);
            }
        });

        binding.drawer.relHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.navDrawer.closeDrawer(Gravity.START);
            }
        });

        binding.drawer.relLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags both tabs for a full reload on the next login and empties SESSION before
                // returning to CLoginActivity. ROLE and the other stored values are left
                // unchanged.
                AppConstants.isNeedReloadCurrentOrder = true;
                AppConstants.isNeedReloadOrderHistory = true;
                Preferences.setValue(GMainActivity.this, "SESSION", "");
                startActivity(new Intent(GMainActivity.this, CLoginActivity.class));
                finish();
            }
        });

        // Titles are read from baseWords only at creation. loadData treats page 0 as current
        // orders and page 1 as history.
        TITLES = new String[]{
                AppConstants.baseWords.get("btn_current_order_text"),
                AppConstants.baseWords.get("text_menu_order_history")
        };

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), GMainActivity.this, TITLES);
        // A limit of 2 keeps both pages in memory once they are created, rather than rebuilding
        // them on each swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabs.setViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Here getCurrentItem equals i, the newly selected page.
                loadData(binding.viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                if (isEnabled) {
                    // The URL ends with "&active_status=1" when the switch is turned on and
                    // "&active_status=0" when it is turned off. ACTIVE_FLAG is updated to match
                    // only after JustActionApi reports a result, so a failed call leaves the
                    // stored flag unchanged.
                    String url = "https://shop-api.example/api.php?action=changeGroceryStatus&language_id="
                            + Preferences.getValue_String(GMainActivity.this, "language_id");
                    url += AppConstants.getIdentity(GMainActivity.this);
                    if (isChecked)
                        url += "&active_status=1";
                    else url += "&active_status=0";

                    new JustActionApi(url, GMainActivity.this, new JustActionApi.OnResultReceived() {
                        @Override
                        public void onResult(String result) {
                            if (isChecked)
                                Preferences.setValue(GMainActivity.this, "ACTIVE_FLAG", "1");
                            else
                                Preferences.setValue(GMainActivity.this, "ACTIVE_FLAG", "0");
                        }
                    }, true, true);
                }
                // This runs after the check, so the first call made while isEnabled was false
                // sends nothing but enables every later change.
                isEnabled = true;
            }
        });

    }

    private void setLabels() {
        binding.drawer.tvHome.setText(AppConstants.baseWords.get("text_menu_home"));
        binding.drawer.tvChangeLanguage.setText(AppConstants.baseWords.get("text_change_language"));
        binding.drawer.tvLogout.setText(AppConstants.baseWords.get("btn_logout_text"));
    }

    /**
     * The reload flag is cleared only when the matching notifier is non-null. If a fragment has
     * not yet set its notifier, the full reload stays pending for a later call. Indexes other than
     * 0 and 1 do nothing.
     */
    private void loadData(int index) {
        Log.e(TAG, "loadData(){..}");
        switch (index) {
            case 0:
                if (AppConstants.isNeedReloadCurrentOrder) {
                    if (Utils.uiNotifierCurrentOrder != null) {
                        Utils.uiNotifierCurrentOrder.loadFragData(true);
                        AppConstants.isNeedReloadCurrentOrder = false;
                    }
                } else {
                    if (Utils.uiNotifierCurrentOrder != null) {
                        Utils.uiNotifierCurrentOrder.notifyData();
                    }
                }
                break;

            case 1:
                if (AppConstants.isNeedReloadOrderHistory) {
                    if (Utils.uiNotifierOrderHistory != null) {
                        Utils.uiNotifierOrderHistory.loadFragData(true);
                        AppConstants.isNeedReloadOrderHistory = false;
                    }
                } else {
                    if (Utils.uiNotifierOrderHistory != null)
                        Utils.uiNotifierOrderHistory.notifyData();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(GMainActivity.this);
        binding.drawer.tvUserName.setText(Preferences.getValue_String(GMainActivity.this, "GROCERY_NAME"));
        binding.drawer.tvEmail.setText(Preferences.getValue_String(GMainActivity.this, "NAME"));

        // setChecked calls the listener only when the state actually changes. On the first resume
        // with ACTIVE_FLAG "1", turning the switch on is therefore not sent, because isEnabled is
        // still false. In the else branch isEnabled is set first, so any change that
        // setChecked(false) makes is sent as active_status=0.
        if (Preferences.getValue_String(GMainActivity.this, "ACTIVE_FLAG").equals("1"))
            binding.switchCompat.setChecked(true);
        else {
            isEnabled = true;
            binding.switchCompat.setChecked(false);
        }

        // The Handler is created on the UI thread, so loadData runs there 500 ms later, using
        // whichever page is current at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(binding.viewPager.getCurrentItem());
            }
        }, 500);
    }

    private void iniView() {
        binding.toolbar.imgBack.setVisibility(View.VISIBLE);
        binding.toolbar.imgBack.setImageResource(R.drawable.ic_menu_32_4dp);
        binding.toolbar.imgLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when the dialog reports 101. It stores the code and id of the first language
     * marked selected; if none is marked, the previous preferences stay. It then fetches labels
     * for the stored language, flags both tabs for a full reload, and restarts the app from
     * SplashActivity.
     */
    private void showLanguageDialog() {
        new DialogManager(GMainActivity.this,
                2, "",
                new DialogManager.OnResultReceived() {
                    @Override
                    public void onResult(final int result) {
                        if (result == 101) {
                            for (int i = 0; i < AppConstants.languageArrayList.size(); i++) {
                                if (AppConstants.languageArrayList.get(i).isSelect()) {
                                    Log.e(TAG, "Selected language :" + AppConstants.languageArrayList.get(i).getLanguage_name());
                                    Preferences.setValue(GMainActivity.this, "LANGUAGE_CODE",
                                            AppConstants.languageArrayList.get(i).getCode());
                                    Preferences.setValue(GMainActivity.this, "language_id",
                                            AppConstants.languageArrayList.get(i).getLanguage_id());
                                    break;
                                }
                            }

                            String param = "&language=" + Preferences.getValue_String(GMainActivity.this, "LANGUAGE_CODE");
                            param += "&language_id=" + Preferences.getValue_String(GMainActivity.this, "language_id");
                            param += AppConstants.getIdentity(GMainActivity.this);
                            new GetLabelsApi(param, GMainActivity.this, new GetLabelsApi.OnResultReceived() {
                                @Override
                                public void onResult(String result) {
                                    AppConstants.isNeedReloadCurrentOrder = true;
                                    AppConstants.isNeedReloadOrderHistory = true;
                                    startActivity(new Intent(GMainActivity.this, SplashActivity.class));
                                    finish();
                                }
                            }, false);
                        }
                    }
                });
    }

    //Reloads the current tab shortly after a notification broadcast arrives
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.e("TAG", "Notification onReceive()..................");
            // The receiver was registered without a handler, so onReceive runs on the main thread,
            // and the Handler created here posts the delayed reload to that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(binding.viewPager.getCurrentItem());
                }
            }, 500);
        }
    };
}
