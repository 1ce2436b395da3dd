/*
 * Lists past orders using the same row layout as the current orders list, tints a status icon for
 * each status, and opens the order details screen on a tap. A tap on the row, icon, title or
 * subtitle stores the order in AppConstants.order and sets ORDER_TYPE to "my order" before
 * starting the details screen. Unlike the current orders list, every status opens the same screen
 * and no server call is made when a row is tapped.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.MyOrderDetailsActivity;
import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.databinding.ItemCurrentOrderLayoutBinding;
import com.garsara.mybasket.modules.Order;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.CustomViewHolder> {

    private Context mContext;
    private String TAG = this.getClass().getSimpleName();
    private ArrayList<Order> arrayList;

    /**
     * The list is read at bind time and again at tap time, so each tap picks up the item found at
     * that index when the tap happens.
     */
    List<Order> infos = null;

    public MyOrderAdapter(Context context, List<Order> infoList) {
        infos = infoList;
        arrayList = new ArrayList<Order>();
        this.arrayList.addAll(infos);
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This reuses the current-order row layout, so both lists share the same view ids.
        ItemCurrentOrderLayoutBinding listBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_current_order_layout, viewGroup, false);
        return new CustomViewHolder(listBinding.getRoot(), listBinding);
    }


    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int pos) {
        final Order order = infos.get(pos);
        holder.listBinding.tvTitle.setText(order.getName());
        if (order.getLocation_flag().equals("1")) {
            holder.listBinding.tvSubTitle.setText(order.getOther_location());
        } else {
            holder.listBinding.tvSubTitle.setText(order.getOther_location());
        }
        holder.listBinding.tvDate.setText(order.getTime());
        // There are five outcomes: placed and processed share a drawable with different tints,
        // confirmed shows a check mark, out-of-delivery has its own tint, and any other status
        // shows a red cancel icon.
        if (order.getOrder_status().equals(AppConstants.STATUS_PLACED)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#FBC129"));
        } else if (order.getOrder_status().equals(AppConstants.STATUS_CONFIRMED)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_check_circle_32_6_dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#358F39"));
        } else if (order.getOrder_status().equals(AppConstants.STATUS_PROCESSED)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#583919"));

        } else if (order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#7F0381"));

        } else {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_cancel_red_32_6dp);
            // Clearing the filter is needed because holders are recycled, and a row that showed a
            // tinted status earlier would otherwise keep that tint on the cancel icon.
            holder.listBinding.imgOption.setColorFilter(null);
        }

        // All four listeners do the same three steps, so a tap on any of the row's main parts
        // opens the same order.
        holder.listBinding.relContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static fields are written before startActivity, so they already hold this
                // order when the new screen starts.
                AppConstants.order = infos.get(pos);
                AppConstants.ORDER_TYPE = "my order";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        holder.listBinding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(pos);
                AppConstants.ORDER_TYPE = "my order";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        holder.listBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(pos);
                AppConstants.ORDER_TYPE = "my order";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        holder.listBinding.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(pos);
                AppConstants.ORDER_TYPE = "my order";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null != infos ? infos.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemCurrentOrderLayoutBinding listBinding;

        public CustomViewHolder(View view, ItemCurrentOrderLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }
    }


}
