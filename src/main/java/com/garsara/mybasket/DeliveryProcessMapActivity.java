/*
 * Shows a delivery in progress for the order held in AppConstants.order. onCreate inflates this
 * screen's own layout and hands the map fragment to the inherited onMapReady. It then fills in
 * labels and order data and starts a one-second countdown from the stored estimate, which runs
 * until onDestroy cancels it. Tapping order received with a network sends the orderReceived
 * action; once it answers, the screen sets AppConstants.isSkipEnabled, opens FeedbackActivity and
 * finishes. calculateTotal is overridden so the total is written into this layout's own field.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityDeliveryProcessMapBinding;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The customer's view of an order out for delivery (AppConstants.order): the grocery and customer
 * markers and the route between them, drawn by FinalizeMapActivity's onMapReady, plus the estimated
 * time counting down from Preferences "estimated_time", the total and "order received".
 */
public class DeliveryProcessMapActivity extends FinalizeMapActivity {

    /**
     * Tag for the log lines written by the logo loading callbacks.
     */
    private String TAG = getClass().getSimpleName();
    // This screen's own binding; FinalizeMapActivity's binding stays unset here
    ActivityDeliveryProcessMapBinding binding;
    /**
     * Created and started in onCreate and cancelled in onDestroy, so onDestroy relies on onCreate
     * having reached the timer's creation.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initView, setLabels and setScreenData, which all write through this
        // binding, as does calculateTotal, called from setScreenData.
        binding = DataBindingUtil.setContentView(DeliveryProcessMapActivity.this, R.layout.activity_delivery_process_map);
        // The layout direction comes from AppConstants.getAlignmentView and is applied to the
        // whole window after the content is set.
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(DeliveryProcessMapActivity.this));

        initView();
        setLabels();
        // Reads AppConstants.order, so that order must already be set, as PlaceOrderApi does,
        // before this screen starts.
        setScreenData();

        //CountDown timer show
        String est = Preferences.getValue_String(DeliveryProcessMapActivity.this, "estimated_time");
        // Minutes then seconds, as OrderStatusActivity reads it, e.g. "12:30" gives 750000 ms.
        String[] str_parts = est.split(":");
        // The stored value needs a numeric part on each side of the colon, and the parts are not
        // range-checked, so "90:00" counts down 90 * 60 * 1000 = 5400000 ms.
        long time = (Long.parseLong(str_parts[0]) * 60 * 1000) + (Long.parseLong(str_parts[1]) * 1000);

        final String str_minutes = AppConstants.baseWords.get("text_minutes");
        // Ticks every 1000 ms until the computed time runs out.
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows minutes within the hour and seconds within the minute. 750000 ms gives 12
                // minutes and 750 - 720 = 30 seconds, "12:30". 3750000 ms gives 62 - 60 = 2
                // minutes and 30 seconds, "02:30", so whole hours are dropped from the text.
                binding.tvLocation.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " " + str_minutes);
            }

            public void onFinish() {
                // The last tick need not land on zero, so the end state is written here
                // explicitly.
                binding.tvLocation.setText("00:00 " + str_minutes);
            }
        };

        countDownTimer.start();

        binding.tvOrderReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the order as received, as the status screen does, then opens feedback
                // with skip allowed. The map is closed, its order being delivered.
                if (AppConstants.isNetworkAvailable(DeliveryProcessMapActivity.this)) {
                    // Only reached when a network is available; without one the tap does nothing.
                    // The query carries the order id, the stored language_id and whatever
                    // AppConstants.getIdentity appends.
                    String url = "https://shop.example/api.php?action=orderReceived&order_id=" + AppConstants.order.getOrder_id();
                    url = url + "&language_id=" + Preferences.getValue_String(DeliveryProcessMapActivity.this, "language_id");
                    url = url + AppConstants.getIdentity(DeliveryProcessMapActivity.this);

                    new JustActionApi(url, DeliveryProcessMapActivity.this, new JustActionApi.OnResultReceived() {
                        @Override
                        public void onResult(String jsonString) {
                            // Must be set before FeedbackActivity starts, since its setScreenData
                            // reads this flag to decide whether skip is shown.
                            AppConstants.isSkipEnabled = true;
                            startActivity(new Intent(DeliveryProcessMapActivity.this, FeedbackActivity.class));
                            finish();
                        }
                    }, true, false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer write into this destroyed screen's text view.
        countDownTimer.cancel();
    }

    private void setLabels() {
        // Each label's text is looked up by key in AppConstants.baseWords.
        binding.tvLblLocation.setText(AppConstants.baseWords.get("lbl_estimate_time_text"));
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.tvLblTotal.setText(AppConstants.baseWords.get("lbl_total_price_text"));
        binding.tvOrderReceived.setText(AppConstants.baseWords.get("btn_order_received_text"));
    }

    private void setScreenData() {

        Order order = AppConstants.order;

        binding.tvOrderNumber.setText(order.getOrder_number());

        // An empty profile picture means the store has no logo, and loading is skipped.
        if (!order.getProfile_pic().equals("")) {//set image

            // Loads the logo through AppConstants.getTransformation for this view. The callbacks
            // only log, so a failed load leaves the view as it was.
            Picasso.with(DeliveryProcessMapActivity.this)
                    .load(order.getProfile_pic())
                    .transform(AppConstants.getTransformation(binding.imgLogo))
                    .into(binding.imgLogo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e(TAG, "onSuccess(){..}");
                        }

                        @Override
                        public void onError() {
                            Log.e(TAG, "onError(){..}");
                        }
                    });
        }

        // Runs last, after the order fields above, and writes into this layout's total.
        calculateTotal();
    }

    private void initView() {

        // FinalizeMapActivity's onMapReady adds the markers and draws the route
        markerPoints = new ArrayList<LatLng>();
        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // Registers this activity for the map callback. markerPoints is reset just before, so the
        // inherited onMapReady starts from an empty list.
        mapFragment.getMapAsync(DeliveryProcessMapActivity.this);

        // The toolbar hides its logo and shows the view-map title from baseWords, and its back
        // icon acts like the system back button.
        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("btn_view_map_text"));
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The same total as FinalizeMapActivity: whole-number item prices above zero plus the
     * delivery charge, shown on this screen's total.
     */
    @Override
    public void calculateTotal() {

        // Example: item prices "120", "0" and "" with delivery charge "15.5" sum to 120 + 15.5,
        // since zero and empty prices are skipped. That shows "135.5" plus the currency symbol; a
        // whole total still prints with ".0", such as "120.0".
        double total = 0.0;
        for (int i = 0; i < AppConstants.order.getOrderItemArrayList().size(); i++) {

            OrderItem item = AppConstants.order.getOrderItemArrayList().get(i);

            if (!item.getProduct_price().equals("")) {

                // Item prices go through Integer.parseInt, so they must be whole-number text; only
                // the delivery charge may carry decimals.
                if (Integer.parseInt(item.getProduct_price()) > 0) {

                    total = total + Integer.parseInt(item.getProduct_price());
                }
            }
        }

        if (!AppConstants.order.getDelivery_charge().equals("")) {

            if (Double.parseDouble(AppConstants.order.getDelivery_charge()) > 0) {

                total = total + Double.parseDouble(AppConstants.order.getDelivery_charge());
            }
        }

        binding.tvTotal.setText(total + " " + AppConstants.baseWords.get("currency_symbol"));
    }
}
