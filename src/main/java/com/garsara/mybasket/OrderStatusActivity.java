/*
 * Shows the progress of the shared current order, AppConstants.order, either as up to four
 * highlighted steps or as a cancelled layout, next to a countdown of the estimated time read from
 * preferences. onCreate sets the labels, draws the status, starts the timer and registers a
 * receiver for "INTENT_FILTER" broadcasts. When a broadcast's stored order id matches the current
 * order, the receiver copies in the stored status and redraws the screen. The action button either
 * reports the order as received and opens feedback, or closes the order screens after a cancel.
 * onDestroy cancels the timer, clears the static instance and unregisters the receiver.
 */
package com.garsara.mybasket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.api.CheckEstimatedTimeApi;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityOrderStatusBinding;
import com.garsara.mybasket.modules.Order;

import java.util.concurrent.TimeUnit;

public class OrderStatusActivity extends AppCompatActivity {

    private String TAG = this.getClass().getSimpleName();
    ActivityOrderStatusBinding binding;
    /**
     * True only while myReceiver is registered, so onCreate registers it once and onDestroy
     * unregisters it only if it was registered.
     */
    boolean flagRegister = false;
    CountDownTimer countDownTimer;

    //Instance
    public static OrderStatusActivity activity;

    /**
     * Returns the static reference set in onCreate and cleared in onDestroy, so callers get null
     * when no instance of this screen is alive.
     */
    public static OrderStatusActivity getInstance() {
        return activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so onTick never writes to the views of a destroyed screen.
        countDownTimer.cancel();
        activity = null;
        if (flagRegister) {
            unregisterReceiver(myReceiver);
            flagRegister = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OrderStatusActivity.this, R.layout.activity_order_status);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));

        // Published so other screens can reach this one through getInstance().
        activity = this;

        initView();
        setLabels();
        setScreenData();

        //CountDown timer show
        String est = Preferences.getValue_String(OrderStatusActivity.this, "estimated_time");
        // The stored value must contain a colon, with minutes before it and seconds after it; for
        // example "12:30" gives 12*60000 + 30*1000 = 750000 ms.
        String[] str_parts = est.split(":");
        long time = (Long.parseLong(str_parts[0]) * 60 * 1000) + (Long.parseLong(str_parts[1]) * 1000);

        final String str_minutes = AppConstants.baseWords.get("text_minutes");
        // Ticks once a second. The timer only updates the label; onDestroy cancels it.
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows minutes within the hour and seconds within the minute. For 750000 ms,
                // toMinutes is 12 and toHours is 0, giving 12; toSeconds is 750 - 720 = 30, so the
                // label reads "12:30". For 3725000 ms the label reads "02:05", because the whole
                // hours are taken out of the minutes.
                binding.tvLocation.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " " + str_minutes);
            }

            public void onFinish() {
                // Sets an explicit zero, because the last onTick can fire up to a second before
                // the end.
                binding.tvLocation.setText("00:00 " + str_minutes);
            }
        };

        countDownTimer.start();

        // Guards against registering the same receiver twice.
        if (flagRegister == false) {
            registerReceiver((myReceiver), new IntentFilter("INTENT_FILTER"));
            flagRegister = true;
        }

        binding.tvOrderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reacts only to a cancelled or out-for-delivery order; a tap in any other status
                // does nothing.
                if (AppConstants.order.getOrder_status().equals(AppConstants.STATUS_CANCEL) || AppConstants.order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
                    if (AppConstants.order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
                        if (AppConstants.isNetworkAvailable(OrderStatusActivity.this)) {
                            // Builds the full request URL from the order id, the stored language
                            // id and the identity suffix from AppConstants.getIdentity.
                            String url = "https://shop.example/api.php?action=orderReceived&order_id=" + AppConstants.order.getOrder_id();
                            url = url + "&language_id=" + Preferences.getValue_String(OrderStatusActivity.this, "language_id");
                            url = url + AppConstants.getIdentity(OrderStatusActivity.this);

                            new JustActionApi(url, OrderStatusActivity.this, new JustActionApi.OnResultReceived() {
                                @Override
                                public void onResult(String result) {
                                    // Sets the shared skip flag before FeedbackActivity opens,
                                    // once the receipt call has returned.
                                    AppConstants.isSkipEnabled = true;
                                    startActivity(new Intent(OrderStatusActivity.this, FeedbackActivity.class));
                                }
                            }, true, false);
                        }
                    } else {
                        // For a cancelled order, closes the details and list screens through their
                        // static instances when they are alive, then closes this one.
                        if (MyOrderDetailsActivity.getInstance() != null) {
                            MyOrderDetailsActivity.getInstance().finish();
                        }
                        if (MyOrderActivity.getInstance() != null) {
                            MyOrderActivity.getInstance().finish();
                        }

                        finish();
                    }
                }
            }
        });

        binding.tvViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppConstants.order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
                    if (AppConstants.isNetworkAvailable(OrderStatusActivity.this)) {
                        // Unlike the receipt URL, this passes only an order_id query fragment to
                        // CheckEstimatedTimeApi.
                        String url = "&order_id=" + AppConstants.order.getOrder_id();

                        new CheckEstimatedTimeApi(url, OrderStatusActivity.this,
                                new CheckEstimatedTimeApi.OnResultReceived() {
                                    @Override
                                    public void onResult(String estimatedTime) {
                                        // Saves the fresh estimate under the same key that
                                        // onCreate parses for the countdown, before opening the
                                        // map screen.
                                        Preferences.setValue(OrderStatusActivity.this, "estimated_time", estimatedTime);
                                        startActivity(new Intent(OrderStatusActivity.this, DeliveryProcessMapActivity.class));
                                    }
                                }, true);
                    }
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(this);
    }

    private void setLabels() {
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.tvLblLocation.setText(AppConstants.baseWords.get("lbl_estimate_time_text"));
        binding.tvOrderAction.setText(AppConstants.baseWords.get("btn_order_received_text"));
        binding.tvTitle1.setText(AppConstants.baseWords.get("lbl_order_place_title_text"));
        binding.tvSubTitle1.setText(AppConstants.baseWords.get("lbl_order_place_subtitle_text"));
        binding.tvTitle2.setText(AppConstants.baseWords.get("lbl_order_confirm_title_text"));
        binding.tvSubTitle2.setText(AppConstants.baseWords.get("lbl_order_confirm_subtitle_text"));
        binding.tvTitle3.setText(AppConstants.baseWords.get("lbl_order_process_title_text"));
        binding.tvSubTitle3.setText(AppConstants.baseWords.get("lbl_order_process_subtitle_text"));
        binding.tvTitle4.setText(AppConstants.baseWords.get("lbl_order_delivery_title_text"));
        binding.tvSubTitle4.setText(AppConstants.baseWords.get("lbl_order_process_subtitle_text"));
        binding.tvViewMap.setText(AppConstants.baseWords.get("btn_view_map_text"));
    }

    /**
     * Draws the steps cumulatively, so each status opens its own step and every earlier one. It
     * only hides the disabled overlays and recolours lines and never restores them, so a later
     * call from the receiver can add steps but cannot remove steps shown earlier.
     */
    private void setScreenData() {
        Order order = AppConstants.order;

        Log.e(TAG, "OrderStatus : " + order.getOrder_status());

        binding.tvOrderNumber.setText(order.getOrder_number());

        if (order.getOrder_status().equals(AppConstants.STATUS_PLACED)) {
            openStatus1();
        } else if (order.getOrder_status().equals(AppConstants.STATUS_CONFIRMED)) {
            openStatus1();
            openStatus2();
        } else if (order.getOrder_status().equals(AppConstants.STATUS_PROCESSED)) {
            openStatus1();
            openStatus2();
            openStatus3();
        } else if (order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
            openStatus1();
            openStatus2();
            openStatus3();
            openStatus4();
            binding.relDisabledView5.setVisibility(View.GONE);
        } else {
            openStatus1();
            openStatus2();
            binding.relDisabledView5.setVisibility(View.GONE);
            binding.tvOrderAction.setText(AppConstants.baseWords.get("btn_choose_grocery_text"));
            binding.imgStatus2.setImageResource(R.drawable.order_status_calcel);
            binding.tvTitle2.setText(AppConstants.baseWords.get("lbl_order_cancel_title_text"));
            binding.tvSubTitle2.setText(AppConstants.baseWords.get("lbl_order_cancel_subtitle_text"));
            binding.tvLblOrderNumber1.setText(AppConstants.baseWords.get("lbl_order_number_text"));
            binding.relOrderLocation.setVisibility(View.GONE);
            binding.relOrder.setVisibility(View.VISIBLE);

            binding.tvOrderNumber1.setText(order.getOrder_number());
        }
    }

    /**
     * Marks step 1 as reached by giving it the dot icon and hiding both of its disabled overlays.
     */
    private void openStatus1() {
        binding.imgIcon1.setImageResource(R.drawable.order_status_green_dot_32_4dp);
        binding.relImgDisabledView1.setVisibility(View.GONE);
        binding.relDisabledView1.setVisibility(View.GONE);
    }

    /**
     * Besides step 2 itself, hides the first disabled connector and gives the first line the
     * active colour.
     */
    private void openStatus2() {
        binding.imgIcon2.setImageResource(R.drawable.order_status_green_dot_32_4dp);
        binding.relImgDisabledView2.setVisibility(View.GONE);
        binding.relDisabledView2.setVisibility(View.GONE);
        binding.viewDisabledLine1.setVisibility(View.GONE);
        binding.viewLine1.setBackgroundColor(Color.parseColor("#0AA056"));
    }

    private void openStatus3() {
        binding.imgIcon3.setImageResource(R.drawable.order_status_green_dot_32_4dp);
        binding.relImgDisabledView3.setVisibility(View.GONE);
        binding.relDisabledView3.setVisibility(View.GONE);
        binding.viewDisabledLine1.setVisibility(View.GONE);
        binding.viewDisabledLine2.setVisibility(View.GONE);
        binding.viewLine1.setBackgroundColor(Color.parseColor("#0AA056"));
        binding.viewLine2.setBackgroundColor(Color.parseColor("#0AA056"));
    }

    /**
     * Recolours all three connectors, for the same reason as openStatus3.
     */
    private void openStatus4() {
        binding.imgIcon4.setImageResource(R.drawable.order_status_green_dot_32_4dp);
        binding.relImgDisabledView4.setVisibility(View.GONE);
        binding.relDisabledView4.setVisibility(View.GONE);
        binding.viewDisabledLine1.setVisibility(View.GONE);
        binding.viewDisabledLine2.setVisibility(View.GONE);
        binding.viewDisabledLine3.setVisibility(View.GONE);
        binding.viewLine1.setBackgroundColor(Color.parseColor("#0AA056"));
        binding.viewLine2.setBackgroundColor(Color.parseColor("#0AA056"));
        binding.viewLine3.setBackgroundColor(Color.parseColor("#0AA056"));
    }

    private void initView() {
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("lbl_order_status_text"));

        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow goes through onBackPressed, so it behaves like the system
                // back key.
                onBackPressed();
            }
        });
    }

    /**
     * Receives the broadcast after the notification fields nf_order_id and nf_order_status have
     * been stored in preferences; the broadcast itself carries nothing this code reads.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("TAG", "Notification onReceive()..................");
            Log.e(TAG, "OrderId : " + AppConstants.order.getOrder_id());
            Log.e(TAG, "Notification OrderId : " + Preferences.getValue_String(OrderStatusActivity.this, "nf_order_id"));
            Log.e(TAG, "OrderStatus : " + AppConstants.order.getOrder_status());
            Log.e(TAG, "Notification OrderStatus : " + Preferences.getValue_String(OrderStatusActivity.this, "nf_order_status"));

            // The Handler is bound to the thread running onReceive, which is the main thread for a
            // receiver registered this way, so the delayed redraw runs on the UI thread 500 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Updates only when the notification is for the order on screen; notifications
                    // for other orders are ignored. The countdown is not restarted.
                    if (AppConstants.order.getOrder_id().equals(Preferences.getValue_String(OrderStatusActivity.this, "nf_order_id"))) {
                        Log.e(TAG, "Matched");
                        // Writes the new status into the shared order object, so other screens
                        // reading AppConstants.order see it too.
                        AppConstants.order.setOrder_status(Preferences.getValue_String(OrderStatusActivity.this, "nf_order_status"));
                        setScreenData();
                    }
                }
            }, 500);
        }
    };
}
