/*
 * Shows one delivery order from the shared AppConstants.order (location, number, customer name,
 * mobile number and item list) and offers call, navigate and mark-delivered actions. Calling needs
 * the CALL_PHONE runtime permission on Android 6.0 and later: when it is missing,
 * getSinglePermission asks for it and onRequestPermissionsResult goes on to makeCall once it is
 * granted. makeCall asks for confirmation through DialogManager before dialing. Marking delivered
 * sends one backend request and, when it answers, sets the AppConstants reload flags and closes
 * the screen. Navigate opens FinalizeMapActivity, which reads the same shared order.
 */
package com.garsara.mybasket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garsara.mybasket.adpter.FinalizeOrderItemAdapter;
import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityFinalizeOrderBinding;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;

public class FinalizeOrderActivity extends AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();
    ActivityFinalizeOrderBinding binding;
    FinalizeOrderItemAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Request code that links the permission answer in onRequestPermissionsResult back to the call
     * button; answers with other codes are ignored there.
     */
    private final int REQUEST_PHONE_CALL_PERMISSIONS = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FinalizeOrderActivity.this
                , R.layout.activity_finalize_order);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(FinalizeOrderActivity.this));
        initView();
        setLabels();
        setScreenDetails();
        binding.relCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty number only shows a toast; setScreenDetails also hides the number row
                // in that case.
                if (AppConstants.order.getMobile_number().equals("")) {

                    Toast.makeText(FinalizeOrderActivity.this, AppConstants.baseWords.get(
                            "msg_contact_not_availabel"), Toast.LENGTH_LONG).show();
                } else {

                    // Below Android 6.0 CALL_PHONE is granted at install time, so the confirm
                    // dialog can open directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {

                            // No call is placed here; it resumes from onRequestPermissionsResult
                            // if the user grants access.
                            getSinglePermission();
                        } else {

                            makeCall();
                        }
                    } else {

                        makeCall();
                    }
                }
            }
        });

        // status "4": order already delivered
        if (AppConstants.order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {

            binding.relOrderDelivered.setVisibility(View.GONE);
        } else {

            // Any other status shows the delivered button.
            binding.relOrderDelivered.setVisibility(View.VISIBLE);
        }

        binding.tvOrderDelivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no network the click sends nothing.
                if (AppConstants.isNetworkAvailable(FinalizeOrderActivity.this)) {


                    String url = "https://shop-backend.example/api.php?action=orderOutForDelivery&order_id="
                            + AppConstants.order.getOrder_id();

                    url = url + "&language_id=" + Preferences.getValue_String(FinalizeOrderActivity.this, "language_id");

                    url = url + AppConstants.getIdentity(FinalizeOrderActivity.this);

                    new JustActionApi(url, FinalizeOrderActivity.this, new JustActionApi.OnResultReceived() {
                        @Override
                        public void onResult(String result) {

                            // The response text is not inspected: any answer raises both shared
                            // reload flags and then closes this screen.
                            AppConstants.isNeedReloadCurrentOrder = true;
                            AppConstants.isNeedReloadOrderHistory = true;

                            finish();
                        }
                    }, true, false);
                }
            }
        });

        binding.relNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are passed, because the map screen reads AppConstants.order itself.
                startActivity(new Intent(FinalizeOrderActivity.this, FinalizeMapActivity.class));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

        AppConstants.loadLebels(FinalizeOrderActivity.this);
    }

    private void setLabels() {

        binding.tvLblLocation.setText(AppConstants.baseWords.get("lbl_delivery_location_text"));
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.tvLblContactDetails.setText(AppConstants.baseWords.get("lbl_contact_detail_text"));
        binding.lblOrderDetails.setText(AppConstants.baseWords.get("lbl_price_order_detail_text"));
        binding.tvQlt.setText(AppConstants.baseWords.get("lbl_total_text"));
        binding.tvCall.setText(AppConstants.baseWords.get("btn_call_text"));
        binding.tvNavigate.setText(AppConstants.baseWords.get("btn_navigate_map_txt"));
        binding.tvOrderDelivered.setText(AppConstants.baseWords.get("btn_order_delivered_text"));
    }

    private void initView() {

        layoutManager = new LinearLayoutManager(FinalizeOrderActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("lbl_order_title_text"));
        binding.tvOrderDelivered.setText(AppConstants.baseWords.get("btn_order_delivered_text"));

        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    private void setScreenDetails() {

        Order order = AppConstants.order;

        binding.tvLocation.setText(order.getOther_location());
        binding.tvOrderNumber.setText(order.getOrder_number());
        binding.tvUser.setText(order.getName());

        // An empty mobile number hides the whole number row instead of showing a blank value.
        if (order.getMobile_number().equals("")) {

            binding.relMobile.setVisibility(View.GONE);
        } else {
            binding.relMobile.setVisibility(View.VISIBLE);

            binding.tvMobile.setText(order.getMobile_number());
        }

        // The adapter is given the order's own item list, so it shows the items exactly as the
        // shared order holds them.
        adapter = new FinalizeOrderItemAdapter(FinalizeOrderActivity.this, order.getOrderItemArrayList());
        binding.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Adds every non-empty item price above zero, parsed with Integer.parseInt, plus a positive,
     * non-empty delivery charge parsed as a double. Example: prices "15", "-3" and "8" with an
     * empty charge give 15 + 8 = 23.0, shown as "23.0 " followed by the currency symbol, since a
     * double is printed with its decimal part.
     */
    public void calculateTotal() {

        // calculate price
        double total = 0.0;

        for (int i = 0; i < AppConstants.order.getOrderItemArrayList().size(); i++) {

            OrderItem item = AppConstants.order.getOrderItemArrayList().get(i);

            if (!item.getProduct_price().equals("")) {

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

        String lang = Preferences.getValue_String(FinalizeOrderActivity.this, "LANGUAGE_CODE");

        String text;

        if (lang.equals("txt_arb")) {
            text = total + " " + AppConstants.baseWords.get("currency_symbol");
        } else
            text = total + " " + AppConstants.baseWords.get("currency_symbol");

        binding.tvTotal.setText(text);
    }

    private void makeCall() {

        // The dialog text is msg_calling with the number on the next line, and the buttons use the
        // localized call and cancel labels.
        new DialogManager(FinalizeOrderActivity.this, (
                AppConstants.baseWords.get("msg_calling")
                        + "\n" + AppConstants.order.getMobile_number())
                , AppConstants.baseWords.get("btn_call_text")
                , AppConstants.baseWords.get("btn_cancel_text")
                , new DialogManager.OnResultReceived() {
            @Override
            public void onResult(int result) {

                // 101: positive button
                if (result == 101) {

                    try {
                        // ACTION_CALL dials without further user input and needs CALL_PHONE; if
                        // that permission is missing at this point, the SecurityException is only
                        // logged and no call is made.
                        Intent callIntent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + AppConstants.order.getMobile_number()));
                        startActivity(callIntent);
                    } catch (SecurityException e) {

                        Log.e(TAG, "SecurityException e" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PHONE_CALL_PERMISSIONS:
                // Only a grant of the first requested permission continues to makeCall; a denial,
                // or an empty result from an interrupted request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            AppConstants.baseWords.get("msg_permission_granted"),
                            Toast.LENGTH_SHORT).show();
                    makeCall();
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getSinglePermission() {

        if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            {
                // shouldShowRequestPermissionRationale returns false both before the first request
                // and after the user chose not to be asked again, so in those cases the
                // explanation dialog comes first and the request follows only its OK button.
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)) {
                    showMessageOKCancel("You need to allow access to phone call",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE},
                                            REQUEST_PHONE_CALL_PERMISSIONS);
                                }
                            });
                    return;
                }
                // When the system expects a rationale, after an earlier plain denial, the request
                // is made at once without the dialog.
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE},
                        REQUEST_PHONE_CALL_PERMISSIONS);
            }
        }
    }

    /**
     * The cancel button has no listener, so it only closes the dialog and no permission request is
     * made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(FinalizeOrderActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("CANCEL", null)
                .create()
                .show();
    }
}
