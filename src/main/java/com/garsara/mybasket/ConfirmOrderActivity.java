/*
 * Shows the order held in the static AppConstants.order: its delivery location, order number,
 * delivery charge and items in a RecyclerView. When every item has a nonzero price, it sends the
 * item prices to ConfirmOrderApi. The adapter is given order.getOrderItemArrayList(), and
 * validation, JSON building and calculateTotal all read the items from AppConstants.order. After a
 * successful confirmation it raises the reload flags for the current order and order history,
 * opens FinalizeOrderActivity and finishes.
 */
package com.garsara.mybasket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.adpter.ConfirmOrderItemAdapter;
import com.garsara.mybasket.api.ConfirmOrderApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.DialogManager;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityConfirmOrderBinding;
import com.garsara.mybasket.modules.Order;
import com.garsara.mybasket.modules.OrderItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmOrderActivity extends AppCompatActivity {

    private String TAG=getClass().getSimpleName();
    ActivityConfirmOrderBinding binding;
    ConfirmOrderItemAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(this));
        iniView();
        setLabels();
        setScreenData();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A JSONException or a NumberFormatException from a non-numeric price lands in the
                // catch below, where it is only printed and no request is sent.
                try {
                    if (isValidate())
                    {
                        // Produces a single "product_info" array with one object per item in list
                        // order; this JSON is passed to ConfirmOrderApi as a separate argument
                        // from the query string.
                        JSONObject mainObject=new JSONObject();

                        JSONArray productArray = new JSONArray();

                        for (int i=0;i<AppConstants.order.getOrderItemArrayList().size();i++){
                            OrderItem item = AppConstants.order.getOrderItemArrayList().get(i);
                            JSONObject object = new JSONObject();
                            object.put("order_products_id",item.getOrder_products_id());
                            object.put("product_name",item.getProduct_name());
                            object.put("product_price",item.getProduct_price());
                            object.put("product_qty",item.getProduct_qty());
                            productArray.put(object);
                        }

                        mainObject.put("product_info",productArray);
                        Log.e(TAG,"Price data: "+mainObject.toString());

                        // As in the other request builders, every parameter carries a leading "&",
                        // and AppConstants.getIdentity appends further parameters of its own.
                        String query="";
                        query+="&order_id="+ AppConstants.order.getOrder_id();
                        query+="&language_id="+Preferences.getValue_String(ConfirmOrderActivity.this,"language_id");
                        query+= AppConstants.getIdentity(ConfirmOrderActivity.this);

                        new ConfirmOrderApi(query,mainObject.toString(), ConfirmOrderActivity.this, new ConfirmOrderApi.OnResultReceived() {
                            @Override
                            public void onResult(String result) {

                                // The flags are raised before leaving, so screens that read them
                                // know to fetch the current order and history again.
                                AppConstants.isNeedReloadCurrentOrder=true;
                                AppConstants.isNeedReloadOrderHistory=true;
                                startActivity(new Intent(ConfirmOrderActivity.this, FinalizeOrderActivity.class));
                                finish();
                            }
                        },true);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConstants.loadLebels(this);
    }

    /**
     * Set labels
     */
    private void setLabels() {
        binding.tvLblLocation.setText(AppConstants.baseWords.get("lbl_delivery_location_text"));
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.tvLblOrderDetails.setText(AppConstants.baseWords.get("lbl_price_order_detail_text"));

        binding.tvQlt.setText(AppConstants.baseWords.get("lbl_total_text"));

        binding.tvConfirm.setText(AppConstants.baseWords.get("btn_confirm_text"));

    }


    /**
     * Stops at the first item whose price is empty or parses to zero; for prices "40", "" and "15"
     * it fails on the second item and shows one dialog. A negative price or an empty item list
     * passes.
     */
    private boolean isValidate() {

        boolean value=false;
        String msg="";

        boolean enterPrice=false;

        for (int i=0;i<AppConstants.order.getOrderItemArrayList().size();i++){
            OrderItem item = AppConstants.order.getOrderItemArrayList().get(i);
            // The empty check comes first so Integer.parseInt never sees an empty string; other
            // non-numeric text throws to the caller's catch.
            if (item.getProduct_price().equals("") || Integer.parseInt(item.getProduct_price())==0) {
                enterPrice=true;
                break;
            }
        }

        if (enterPrice) {
            value= false;
            msg = AppConstants.baseWords.get("text_validate_all_product_price");
        } else
            value=true;

        if (!value){
            new DialogManager(ConfirmOrderActivity.this, 1, msg, new DialogManager.OnResultReceived() {
                @Override
                public void onResult(int buttonType) {
                }
            });
        }

        return value;
    }


    /**
     * Getting and setting data
     */
    private void setScreenData() {

        // AppConstants.order must be non-null when this activity is created, because its fields
        // are read directly.
        Order order = AppConstants.order;

        binding.tvLocation.setText(order.getOther_location());
        binding.tvOrderNumber.setText(order.getOrder_number());

        // For the "txt_arb" language code the symbol comes before the charge, as "(label SYMBOL
        // 10)"; otherwise it comes after it, as "(label 10 SYMBOL)".
        String currency = (Preferences.getValue_String(this, "LANGUAGE_CODE").equals("txt_arb")) ?
                ("(" + AppConstants.baseWords.get("lbl_delivery_charges_txt") + " " + AppConstants.baseWords.get("currency_symbol") + " " + order.getDelivery_charge() + ")")
                :
                ("(" + AppConstants.baseWords.get("lbl_delivery_charges_txt") + " " + order.getDelivery_charge() + " " + AppConstants.baseWords.get("currency_symbol") + ")");

        binding.tvCharge.setText(currency);


        adapter=new ConfirmOrderItemAdapter(ConfirmOrderActivity.this,order.getOrderItemArrayList());
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }



    /**
     * Initializing views
     */
    private void iniView() {

        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("btn_order_amount"));
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The layout manager is attached here, before setScreenData sets the adapter, since
        // onCreate calls iniView first.
        layoutManager=new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Calculate total
     */
    public void calculateTotal() {
        double total=0;

        for (int i=0;i<AppConstants.order.getOrderItemArrayList().size();i++){
            OrderItem item = AppConstants.order.getOrderItemArrayList().get(i);

            // Item prices must be whole-number strings, because Integer.parseInt throws
            // NumberFormatException on text such as "12.5", and this method does not catch it.
            if (!item.getProduct_price().equals("") && Integer.parseInt(item.getProduct_price())>0)
                total+=Integer.parseInt(item.getProduct_price());
        }

        if (!AppConstants.order.getDelivery_charge().equals("") && Double.parseDouble(AppConstants.order.getDelivery_charge())>0)
            total+=Double.parseDouble(AppConstants.order.getDelivery_charge());


        // The total is a double, so whole sums display with a trailing ".0", for example "85.0
        // SYMBOL", or "SYMBOL 85.0" for "txt_arb".
        String currency = (Preferences.getValue_String(this, "LANGUAGE_CODE").equals("txt_arb")) ?
                (AppConstants.baseWords.get("currency_symbol") + " " + total)
                :
                (total + " " + AppConstants.baseWords.get("currency_symbol"));

        binding.tvTotal.setText(currency);


    }






}
