/*
 * Shows the user's orders. onCreate binds the layout and a vertical RecyclerView, then
 * loadFragData calls GetMyOrderApi; its callback binds AppConstants.myOrderArrayList to an
 * adapter, or shows a no-record view when the list is empty. A broadcast with action
 * "INTENT_FILTER" and a resume while AppConstants.isNeedReloadMyOrder is set both reload the list.
 * A static field exposes the live instance between onCreate and onDestroy.
 */
package com.garsara.mybasket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.adpter.MyOrderAdapter;
import com.garsara.mybasket.api.GetMyOrderApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityMyOrderBinding;

public class MyOrderActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();
    MyOrderAdapter adapter;
    LinearLayoutManager layoutManager;
    ActivityMyOrderBinding binding;
    /**
     * Guards against registering the receiver twice or unregistering it when it was never
     * registered.
     */
    boolean flagRegister = false;


    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no instance
     * is alive.
     */
    public static MyOrderActivity activity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
        if (flagRegister) {
            unregisterReceiver(myReceiver);
            flagRegister = false;
        }
    }

    /**
     * Every broadcast with the registered action reloads the order list.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("TAG", "Notification onReceive()..................");
            loadFragData(true);
        }
    };


    public static MyOrderActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        this.getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));
        activity = this;
        initView();
        loadFragData(true);

        if (!flagRegister) {
            registerReceiver(myReceiver, new IntentFilter("INTENT_FILTER"));
            flagRegister = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(this);
        // The flag is only read here, not cleared, so every resume reloads while it stays set.
        if (AppConstants.isNeedReloadMyOrder) {
            loadFragData(true);
        }

    }


    public void loadFragData(boolean flag) {
        Log.e(TAG, "loadFragData(){..}");

        // When offline, nothing happens: the shared list is not cleared, and the current view
        // stays as it is.
        if (AppConstants.isNetworkAvailable(this)) {
            // The shared list is emptied before each request; the callback then decides only on
            // what the list holds after the call.
            AppConstants.myOrderArrayList.clear();
            String param = "";
            param += "&language_id=" + Preferences.getValue_String(this, "language_id");
            param += AppConstants.getIdentity(this);

            new GetMyOrderApi(param, this, new GetMyOrderApi.OnResultReceived() {
                @Override
                public void onResult(String result) {
                    // Each load builds a new adapter over the shared list instead of reusing the
                    // old one.
                    if (AppConstants.myOrderArrayList.size() > 0) {
                        binding.relNoRecord.setVisibility(View.GONE);
                        adapter = new MyOrderAdapter(MyOrderActivity.this, AppConstants.myOrderArrayList);
                        binding.recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    else {
                        binding.relNoRecord.setVisibility(View.VISIBLE);
                    }

                }
            }, flag);
        }
    }

    private void initView() {
        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("text_menu_my_order"));
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

}
