/*
 * Lists the user's past orders from the shared AppConstants.myOrderHistoryArrayList. onCreate sets
 * up the toolbar and recycler and then calls loadFragData. loadFragData clears the shared list and
 * asks GetMyOrderHistoryApi for the history, sending the saved language_id and the identity string
 * from AppConstants. Its callback either attaches a new adapter over the list or shows the
 * no-record view.
 */
package com.garsara.mybasket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.adpter.MyOrderHistoryAdapter;
import com.garsara.mybasket.api.GetMyOrderHistoryApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityMyOrderHistoryBinding;

public class MyOrderHistory extends AppCompatActivity {

    private String TAG = this.getClass().getSimpleName();
    ActivityMyOrderHistoryBinding binding;
    MyOrderHistoryAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_history);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(MyOrderHistory.this));
        initView();
        loadFragData(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(MyOrderHistory.this);
    }

    /**
     * With no network it returns at once, leaving the list and the views as they were; the flag is
     * only passed on to the request.
     */
    public void loadFragData(boolean isNeedToShowPogress) {
        Log.e(TAG, "loadFragData(){..}");
        if (AppConstants.isNetworkAvailable(MyOrderHistory.this)) {
            // Cleared before the request so that entries from an earlier load are gone when the
            // callback checks the size.
            AppConstants.myOrderHistoryArrayList.clear();
            String reqParam = "&language_id=" + Preferences.getValue_String(MyOrderHistory.this, "language_id");
            reqParam = reqParam + AppConstants.getIdentity(MyOrderHistory.this);

            new GetMyOrderHistoryApi(reqParam, MyOrderHistory.this, new GetMyOrderHistoryApi.OnResultReceived() {
                @Override
                public void onResult(String msg) {
                    // The callback ignores msg and decides by the shared list's size alone; each
                    // successful load builds a fresh adapter instead of reusing the previous one.
                    if (AppConstants.myOrderHistoryArrayList.size() > 0) {
                        binding.relNoRecord.setVisibility(View.GONE);
                        adapter = new MyOrderHistoryAdapter(MyOrderHistory.this, AppConstants.myOrderHistoryArrayList);
                        binding.recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.relNoRecord.setVisibility(View.VISIBLE);
                    }
                }
            }, isNeedToShowPogress);
        }
    }

    private void initView() {
        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("text_menu_order_history"));

        layoutManager = new LinearLayoutManager(MyOrderHistory.this);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
