/*
 * Shows the items of an order as read-only numbered rows with name, quantity and size on
 * alternating shades. onCreateViewHolder inflates one data-bound layout and onBindViewHolder fills
 * it from infos at the position.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.databinding.ItemOrderItemListLayoutBinding;
import com.garsara.mybasket.modules.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class OrderItemListAdapter extends RecyclerView.Adapter<OrderItemListAdapter.CustomViewHolder> {
    /**
     * The caller's list, not a copy; it is read for the count and every bind.
     */
    List<OrderItem> infos = null;
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private ArrayList<OrderItem> arrayList;


    /**
     * infoList must not be null, because addAll throws on it here.
     */
    public OrderItemListAdapter(Context context, List<OrderItem> infoList) {
        this.infos = infoList;
        arrayList = new ArrayList<>();
        this.arrayList.addAll(this.infos);
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemOrderItemListLayoutBinding listBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_order_item_list_layout, viewGroup, false);
        return new CustomViewHolder(listBinding.getRoot(), listBinding);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        OrderItem info = infos.get(i);
        // The row number is the position plus one, so position 2 shows "3".
        customViewHolder.listBinding.tvNo.setText("" + (i + 1));
        customViewHolder.listBinding.tvTitle.setText(info.getProduct_name());
        customViewHolder.listBinding.tvQlt.setText(info.getProduct_qty());
        customViewHolder.listBinding.tvSize.setText(info.getProduct_size());
        // Even and odd positions alternate between two shades; both branches set a color so
        // recycled rows never keep the old one.
        if (i % 2 == 0) {
            customViewHolder.listBinding.relContains.setBackgroundColor(Color.parseColor("#EFEFEF"));
        } else {
            customViewHolder.listBinding.relContains.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }

    @Override
    public int getItemCount() {
        return (null != infos ? infos.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 while the order in AppConstants.order is placed, confirmed or processed, and 1
        // otherwise. The value is the same for every position, and it needs AppConstants.order and
        // its status to be non-null. onCreateViewHolder here inflates the same layout for either
        // value.
        if (AppConstants.order.getOrder_status().equals(AppConstants.STATUS_PLACED) || AppConstants.order.getOrder_status().equals(AppConstants.STATUS_CONFIRMED) || AppConstants.order.getOrder_status().equals(AppConstants.STATUS_PROCESSED)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Carries only the row binding, used by onBindViewHolder to reach the row's views.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemOrderItemListLayoutBinding listBinding;

        public CustomViewHolder(View view, ItemOrderItemListLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }
    }
}
