/*
 * Shows the single order held in AppConstants.order: its delivery location, its number and its
 * item list. Once the order reaches a processed, out-for-delivery or completed status, it also
 * shows a delivery-charge line and a total area. AppConstants.ORDER_TYPE decides the bottom
 * action: "my order" fetches an estimated time and then opens the status screen, "my order
 * history" opens feedback, and any other value hides the action. onCreate runs iniView before
 * setScreenData, so the recycler already has its layout manager when the adapter is attached. A
 * static reference keeps the latest instance, and calculateTotal rewrites tvTotal1 from the shared
 * order whenever it is called.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garsara.mybasket.adpter.MyOrderItemAdapter;
import com.garsara.mybasket.api.CheckEstimatedTimeApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityMyOrderDetailsBinding;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;

public class MyOrderDetailsActivity extends AppCompatActivity {

    private String TAG = this.getClass().getSimpleName();

    ActivityMyOrderDetailsBinding binding;
    MyOrderItemAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Assigned in onCreate, so getInstance returns null before the first onCreate and the most
     * recently created instance after that.
     */
    public static MyOrderDetailsActivity activity;

    public static MyOrderDetailsActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_details);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(MyOrderDetailsActivity.this));
        // Assigned before setScreenData builds the adapter, so getInstance already returns this
        // instance while the list is being set up.
        activity = this;

        iniView();
        setLabels();
        setScreenData();


        binding.tvOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History orders go to feedback with skipping turned off; every other type takes
                // the estimated-time path, including a type whose action area setScreenData hid.
                if (AppConstants.ORDER_TYPE.equals("my order history")) {
                    AppConstants.isSkipEnabled = false;
                    startActivity(new Intent(MyOrderDetailsActivity.this, FeedbackActivity.class));

                } else {
                    // Offline, this handler starts nothing.
                    if (AppConstants.isNetworkAvailable(MyOrderDetailsActivity.this)) {
                        String reqParam = "&order_id=" + AppConstants.order.getOrder_id();
                        new CheckEstimatedTimeApi(reqParam, MyOrderDetailsActivity.this, new CheckEstimatedTimeApi.OnResultReceived() {
                            @Override
                            public void onResult(String estimatedTime) {
                                // The estimated time is written under "estimated_time" before
                                // OrderStatusActivity is started, so the value is in Preferences
                                // when that screen is created.
                                Preferences.setValue(MyOrderDetailsActivity.this, "estimated_time", estimatedTime);
                                startActivity(new Intent(MyOrderDetailsActivity.this, OrderStatusActivity.class));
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
        AppConstants.loadLebels(MyOrderDetailsActivity.this);
    }


    /**
     * Both column-header sets get the same item, size and quantity texts because setScreenData
     * shows only one of ll1 and ll2; only tvLblPrice2 gets a price label.
     */
    private void setLabels() {
        binding.tvLblLocation.setText(AppConstants.baseWords.get("lbl_delivery_location_text"));
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.tvLblOrderDetails.setText(AppConstants.baseWords.get("lbl_order_detail_text"));
        binding.tvTotalLbl1.setText(AppConstants.baseWords.get("lbl_total_text"));

        binding.tvLblTitle1.setText(AppConstants.baseWords.get("lbl_item_name_text"));
        binding.tvLblTitle2.setText(AppConstants.baseWords.get("lbl_item_name_text"));

        binding.tvLblSize1.setText(AppConstants.baseWords.get("text_hint_size"));
        binding.tvLblSize2.setText(AppConstants.baseWords.get("text_hint_size"));

        binding.tvLblQlt1.setText(AppConstants.baseWords.get("lbl_qty_text"));
        binding.tvLblQlt2.setText(AppConstants.baseWords.get("lbl_qty_text"));

        binding.tvLblPrice2.setText(AppConstants.baseWords.get("lbl_price_text"));
    }


    private void setScreenData() {
        Order order = AppConstants.order;
        binding.tvLocation.setText(order.getOther_location());
        binding.tvOrderNumber.setText(order.getOrder_number());

        // The same ORDER_TYPE string that chooses this label also chooses the click target in
        // onCreate, so the two must stay in step.
        if (AppConstants.ORDER_TYPE.equals("my order")) {
            binding.tvOrderStatus.setText(AppConstants.baseWords.get("lbl_order_status_text"));
        } else if (AppConstants.ORDER_TYPE.equals("my order history")) {
            binding.tvOrderStatus.setText(AppConstants.baseWords.get("lbl_give_feedback_text"));
        } else {
            binding.relOrderAction.setVisibility(View.GONE);
        }

        // Totals, the charge line and ll2 appear only for these three status constants; any other
        // status shows ll1 instead.
        if (order.getOrder_status().equals(AppConstants.STATUS_PROCESSED)
                || order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)
                || order.getOrder_status().equals(AppConstants.STATUS_COMPLITED)) {

            binding.relTotal.setVisibility(View.VISIBLE);
            binding.tvCharge.setVisibility(View.VISIBLE);
            binding.ll2.setVisibility(View.VISIBLE);
            binding.ll1.setVisibility(View.GONE);

            String deliveryCharge;
            // For LANGUAGE_CODE "txt_arb" the currency symbol comes before the amount, otherwise
            // after it; a charge of "5" gives "(label symbol 5)" or "(label 5 symbol)".
            if (Preferences.getValue_String(this, "LANGUAGE_CODE").equals("txt_arb")) {
                deliveryCharge = "(" + AppConstants.baseWords.get("lbl_delivery_charges_txt") + " " + AppConstants.baseWords.get("currency_symbol") + " " + order.getDelivery_charge() + ")";
            } else {
                deliveryCharge = "(" + AppConstants.baseWords.get("lbl_delivery_charges_txt") + " " + order.getDelivery_charge() + " " + AppConstants.baseWords.get("currency_symbol") + ")";
            }
            binding.tvCharge.setText(deliveryCharge);
            binding.tvCharge.setSelected(true);

        } else {
            binding.relTotal.setVisibility(View.GONE);
            binding.tvCharge.setVisibility(View.GONE);
            binding.ll2.setVisibility(View.GONE);
            binding.ll1.setVisibility(View.VISIBLE);
        }

        // With an empty item list no adapter is attached, so the recycler stays blank.
        if (order.getOrderItemArrayList().size() > 0) {

            adapter = new MyOrderItemAdapter(this, order.getOrderItemArrayList());
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    private void iniView() {
        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("lbl_order_detail_text"));
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Sums each item price above zero, parsed as an int, then adds the delivery charge parsed as a
     * double if it is above zero; empty strings are skipped.
     */
    public void calculateTotal() {
        double totalOrderAmount = 0.0;
        for (int i = 0; i < AppConstants.order.getOrderItemArrayList().size(); i++) {
            OrderItem orderItem = AppConstants.order.getOrderItemArrayList().get(i);
            // For example, prices "10", "0" and "" with a charge of "2.5" give 10 + 2.5 = 12.5. A
            // price such as "9.5" makes Integer.parseInt throw NumberFormatException.
            if (!orderItem.getProduct_price().equals("") && Integer.parseInt(orderItem.getProduct_price()) > 0) {
                totalOrderAmount = totalOrderAmount + Integer.parseInt(orderItem.getProduct_price());
            }
        }

        if (!AppConstants.order.getDelivery_charge().equals("") && Double.parseDouble(AppConstants.order.getDelivery_charge()) > 0) {
            totalOrderAmount = totalOrderAmount + Double.parseDouble(AppConstants.order.getDelivery_charge());
        }

        // The total is a double, so concatenation prints 10 as "10.0"; the text is that value, a
        // space and the currency symbol.
        String orderAmount;
        if (Preferences.getValue_String(this, "LANGUAGE_CODE").equals("txt_arb")) {
            orderAmount = totalOrderAmount + " " + AppConstants.baseWords.get("currency_symbol");
        } else {
            orderAmount = totalOrderAmount + " " + AppConstants.baseWords.get("currency_symbol");
        }
        binding.tvTotal1.setText(orderAmount);
    }
}
