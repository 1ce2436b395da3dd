/*
 * Shows an incoming order from AppConstants.order and lets the user accept it, reject it or call
 * the customer while a countdown runs. The countdown starts from the REMAINING_TIME preference,
 * and onDestroy stops it. Accept and reject each send a full request URL through JustActionApi. On
 * success both set the shared reload flags for current orders and order history before closing,
 * and accept also opens the confirmation screen. On Android M and later, calling first checks the
 * CALL_PHONE permission at runtime; onRequestPermissionsResult resumes the call once it is
 * granted, and makeCall asks for confirmation before dialing.
 */
package com.garsara.mybasket;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garsara.mybasket.adpter.OrderItemListAdapter;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityOrderDetailsBinding;
import com.garsara.mybasket.modules.Order;

import java.util.concurrent.TimeUnit;

public class OrderDetailsActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();
    ActivityOrderDetailsBinding binding;

    OrderItemListAdapter adapter;
    LinearLayoutManager layoutManager;
    CountDownTimer countDownTimer;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other code are ignored there.
     */
    private final int REQUEST_PHONE_CALL_PERMISSIONS = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(OrderDetailsActivity.this));

        initView();
        setLabels();
        setScreenDetails();

        // REMAINING_TIME must be "minutes:seconds", e.g. "05:30" gives 5*60*1000 + 30*1000 =
        // 330000 ms. A value without ':' throws ArrayIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        String[] remainingTimeArr = Preferences.getValue_String(this, "REMAINING_TIME").split(":");
        long remainingTimeInMilis = (Long.parseLong(remainingTimeArr[0]) * 60 * 1000) + (Long.parseLong(remainingTimeArr[1]) * 1000);
        countDownTimer = new CountDownTimer(remainingTimeInMilis, 1000) {
            public void onTick(long millisUntilFinished) {
                String timeRemain = AppConstants.baseWords.get("lbl_time_remain_text");
                // Shows the minutes within the hour and the seconds within the minute, each padded
                // to two digits. 330000 ms shows "05:30", while 3900000 ms (65 minutes) shows
                // "05:00" because whole hours are subtracted.
                binding.tvTimer.setText(timeRemain + String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // When the countdown runs out, the entry at AppConstants.orderPos is removed from the
            // current orders and the screen closes. Leaving the screen earlier cancels it.
            public void onFinish() {
                AppConstants.currentOrderArrayList.remove(AppConstants.orderPos);
                finish();
            }
        }.start();

        binding.relCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mobile number only produces a toast, so no permission request or dialog
                // follows.
                if (AppConstants.order.getMobile_number().equals("")) {
                    Toast.makeText(OrderDetailsActivity.this, AppConstants.baseWords.get("msg_contact_not_availabel"), Toast.LENGTH_LONG).show();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //need to ask at runtime
                        // Without the permission the call is deferred: getSinglePermission asks
                        // for it, and onRequestPermissionsResult runs makeCall only if it is
                        // granted.
                        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            getSinglePermission(); //ask for phone call permission
                        } else {
                            makeCall();
                        }
                    } else { //if version < M then assign permission at installation time of the app by default.
                        makeCall();
                    }
                }
            }
        });
        binding.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConstants.isNetworkAvailable(OrderDetailsActivity.this)) {
                    // Unlike the other screens' requests, which pass only "&..." parameters, this
                    // passes a complete URL with action=acceptOrder, followed by order_id,
                    // language_id and the identity string.
                    String reqParam = "https://shop.example/api.php?" + "action=acceptOrder";
                    reqParam = reqParam + "&order_id=" + AppConstants.order.getOrder_id();
                    reqParam = reqParam + "&language_id=" + Preferences.getValue_String(OrderDetailsActivity.this, "language_id");
                    reqParam = reqParam + AppConstants.getIdentity(OrderDetailsActivity.this);

                    new JustActionApi(reqParam, OrderDetailsActivity.this, new JustActionApi.OnResultReceived() {
                        @Override
                        public void onResult(String msg) {
                            // Both reload flags are set before this screen finishes, so Back from
                            // ConfirmOrderActivity does not return to the accepted order.
                            AppConstants.isNeedReloadCurrentOrder = true;
                            AppConstants.isNeedReloadOrderHistory = true;
                            startActivity(new Intent(OrderDetailsActivity.this, ConfirmOrderActivity.class));
                            OrderDetailsActivity.this.finish();
                        }
                    }, true, false);
                }
            }
        });
        binding.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogManager(OrderDetailsActivity.this, AppConstants.baseWords.get("msg_reject_order"), AppConstants.baseWords.get("btn_reject"), AppConstants.baseWords.get("btn_cancel_text"), new DialogManager.OnResultReceived() {
                    @Override
                    public void onResult(int id) {
                        // Only dialog id 101 sends the cancleOrder request; any other id does
                        // nothing here.
                        if (id == 101) {//reject
                            String reqParam = "https://shop.example/api.php?" + "action=cancleOrder";
                            reqParam = reqParam + "&order_id=" + AppConstants.order.getOrder_id();
                            reqParam = reqParam + "&language_id=" + Preferences.getValue_String(OrderDetailsActivity.this, "language_id");
                            reqParam = reqParam + AppConstants.getIdentity(OrderDetailsActivity.this);

                            new JustActionApi(reqParam, OrderDetailsActivity.this, new JustActionApi.OnResultReceived() {
                                @Override
                                public void onResult(String msg) {
                                    AppConstants.isNeedReloadCurrentOrder = true;
                                    AppConstants.isNeedReloadOrderHistory = true;
                                    // Rejecting closes this screen without opening another one.
                                    OrderDetailsActivity.this.finish();
                                }
                            }, true, true);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(OrderDetailsActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running after the screen is gone, which would otherwise
        // still remove an entry from currentOrderArrayList.
        countDownTimer.cancel();
    }

    private void setLabels() {
        binding.tvLblLocation.setText(AppConstants.baseWords.get("lbl_delivery_location_text"));
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.tvLblContactDetails.setText(AppConstants.baseWords.get("lbl_contact_detail_text"));
        binding.lblOrderDetails.setText(AppConstants.baseWords.get("lbl_order_detail_text"));
        binding.tvCall.setText(AppConstants.baseWords.get("btn_call_text"));
        binding.tvAccept.setText(AppConstants.baseWords.get("btn_accept"));
        binding.tvReject.setText(AppConstants.baseWords.get("btn_reject"));
        binding.tvNote.setText(AppConstants.baseWords.get("lbl_note_text"));
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(OrderDetailsActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);


        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("lbl_order_title_text"));
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    private void setScreenDetails() {
        Order order = AppConstants.order;
        binding.tvLocation.setText(order.getOther_location());
        binding.tvOrderNumber.setText(order.getOrder_number());
        binding.tvUser.setText(order.getName());

        // An empty mobile number hides the mobile row; the call handler's own check shows a toast
        // in that case.
        if (order.getMobile_number().equals("")) {
            binding.relMobile.setVisibility(View.GONE);
        } else {
            binding.relMobile.setVisibility(View.VISIBLE);
            binding.tvMobile.setText(order.getMobile_number());
        }
        // Unlike MyOrderDetailsActivity, this screen attaches the adapter even when the item list
        // is empty.
        adapter = new OrderItemListAdapter(this, order.getOrderItemArrayList());
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void makeCall() {
        // The confirmation text is the calling message, a newline and the number; only id 101 goes
        // on to dial.
        String msg = AppConstants.baseWords.get("msg_calling") + "\n" + AppConstants.order.getMobile_number();
        new DialogManager(OrderDetailsActivity.this, msg, AppConstants.baseWords.get("btn_call_text"), AppConstants.baseWords.get("btn_cancel_text"), new DialogManager.OnResultReceived() {
            @Override
            public void onResult(int id) {
                if (id == 101) {//call
                    // ACTION_CALL dials directly and needs CALL_PHONE; if the permission is
                    // missing here, the SecurityException is logged and no call is made.
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConstants.order.getMobile_number()));
                        startActivity(callIntent);
                    } catch (SecurityException e) {
                        Log.e(TAG, "SecurityException e" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls makeCall only for this request code when the first result is granted; a denial or
        // an empty result array does nothing.
        if (requestCode == REQUEST_PHONE_CALL_PERMISSIONS
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, AppConstants.baseWords.get("msg_permission_granted"), Toast.LENGTH_SHORT).show();
            makeCall();
        }
    }


    /**
     * Requests CALL_PHONE under REQUEST_PHONE_CALL_PERMISSIONS only when it is not yet granted;
     * the answer arrives in onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getSinglePermission() {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL_PERMISSIONS);
            } else {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL_PERMISSIONS);
            }
        }
    }

}
