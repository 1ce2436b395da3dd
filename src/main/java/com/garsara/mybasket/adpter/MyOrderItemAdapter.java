/*
 * Lists the items of one order, numbered from 1 on alternating row shades, in one of two layouts.
 * getItemViewType picks the layout from the status of the order in AppConstants.order,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills whichever binding
 * the holder has. In the price layout each bind also calls calculateTotal on the hosting
 * MyOrderDetailsActivity. The adapter must therefore get that activity as its Context, and
 * AppConstants.order must be set before the list is laid out.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.MyOrderDetailsActivity;
import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.databinding.ItemMyOrderItemLayoutBinding;
import com.garsara.mybasket.databinding.ItemMyOrderItemPriceLayoutBinding;
import com.garsara.mybasket.modules.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class MyOrderItemAdapter extends RecyclerView.Adapter<MyOrderItemAdapter.CustomViewHolder> {
    List<OrderItem> infos = null;
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private ArrayList<OrderItem> arrayList;


    /**
     * infoList must not be null, because addAll throws on it before getItemCount's null check can
     * help.
     */
    public MyOrderItemAdapter(Context context, List<OrderItem> infoList) {
        this.infos = infoList;
        arrayList = new ArrayList<>();
        this.arrayList.addAll(this.infos);
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomViewHolder viewHolder;
        // type comes from getItemViewType: 0 gives the plain row, 1 the row with a price column,
        // and any other value falls back to the plain row.
        switch (type) {
            case 0:
                ItemMyOrderItemLayoutBinding listBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_my_order_item_layout, viewGroup, false);
                viewHolder = new CustomViewHolder(listBinding.getRoot(), listBinding);

                break;
            case 1:
                ItemMyOrderItemPriceLayoutBinding listPriceBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_my_order_item_price_layout, viewGroup, false);
                // Uses the price-binding constructor, so this holder's listBinding stays null.
                viewHolder = new CustomViewHolder(listPriceBinding.getRoot(), listPriceBinding);

                break;
            default:
                ItemMyOrderItemLayoutBinding defaultListBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_my_order_item_layout, viewGroup, false);
                viewHolder = new CustomViewHolder(defaultListBinding.getRoot(), defaultListBinding);


        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        OrderItem info = infos.get(i);
        // Branches on the holder's own view type, which matches the constructor that built it, so
        // only the non-null binding is touched.
        if (customViewHolder.getItemViewType() == 0) {
            // The row number is the position plus one: position 0 shows "1" and position 4 shows
            // "5".
            customViewHolder.listBinding.tvNo.setText("" + (i + 1));
            customViewHolder.listBinding.tvTitle.setText(info.getProduct_name());
            customViewHolder.listBinding.tvSize.setText(info.getProduct_size());
            customViewHolder.listBinding.tvQlt.setText(info.getProduct_qty());
            // Even positions get one shade and odd positions the other; setting the color in both
            // branches keeps a recycled row from keeping its old shade.
            if (i % 2 == 0) {
                customViewHolder.listBinding.relContains.setBackgroundColor(Color.parseColor("#EFEFEF"));
            } else {
                customViewHolder.listBinding.relContains.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        } else {
            customViewHolder.listPriceBinding.tvNo.setText("" + (i + 1));
            customViewHolder.listPriceBinding.tvTitle.setText(info.getProduct_name());
            customViewHolder.listPriceBinding.tvSize.setText(info.getProduct_size());
            customViewHolder.listPriceBinding.tvQlt.setText(info.getProduct_qty());
            customViewHolder.listPriceBinding.tvPrice.setText(info.getProduct_price());
            if (i % 2 == 0) {
                customViewHolder.listPriceBinding.relContains.setBackgroundColor(Color.parseColor("#EFEFEF"));
            } else {
                customViewHolder.listPriceBinding.relContains.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
            ((MyOrderDetailsActivity) mContext).calculateTotal();

        }
    }

    @Override
    public int getItemCount() {
        return (null != infos ? infos.size() : 0);
    }

    // Orders with status 3, 4 or 5 show the layout with prices
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, because the result depends only on the shared order;
        // AppConstants.order and its status must be non-null when the list is laid out.
        if (AppConstants.order.getOrder_status().equals(AppConstants.STATUS_PROCESSED) || AppConstants.order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY) || AppConstants.order.getOrder_status().equals(AppConstants.STATUS_COMPLITED)) {
            return 1;
        } else {
            return 0;
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exactly one of these two bindings is set per holder, depending on which constructor
         * built it; the other stays null.
         */
        ItemMyOrderItemLayoutBinding listBinding;
        ItemMyOrderItemPriceLayoutBinding listPriceBinding;

        public CustomViewHolder(View view, ItemMyOrderItemLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }

        public CustomViewHolder(View view, ItemMyOrderItemPriceLayoutBinding listBinding) {
            super(view);
            this.listPriceBinding = listBinding;
        }
    }
}
