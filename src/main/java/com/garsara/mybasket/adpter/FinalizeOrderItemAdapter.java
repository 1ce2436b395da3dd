/*
 * Shows order lines read-only, giving each line's number, name, quantity, price and size on rows
 * with alternating grey backgrounds. Each bind also asks the host screen to recompute its total,
 * so the context passed in must be the finalize screen, because it is cast to that type.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.FinalizeOrderActivity;
import com.garsara.mybasket.R;
import com.garsara.mybasket.databinding.ItemFinalizeOrderItemLayoutBinding;
import com.garsara.mybasket.modules.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class FinalizeOrderItemAdapter extends RecyclerView.Adapter<FinalizeOrderItemAdapter.CustomViewHolder> {

    private Context mContext;
    private String TAG = this.getClass().getSimpleName();
    private ArrayList<OrderItem> arrayList;

    /**
     * The caller's list is kept and read directly when binding, so changes to it appear after the
     * adapter is notified.
     */
    List<OrderItem> infos = null;

    public FinalizeOrderItemAdapter(Context context, List<OrderItem> infoList) {
        infos = infoList;
        arrayList = new ArrayList<OrderItem>();
        this.arrayList.addAll(infos);
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        ItemFinalizeOrderItemLayoutBinding listBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_finalize_order_item_layout, viewGroup, false);
        return new CustomViewHolder(listBinding.getRoot(), listBinding);
    }


    @Override
    public void onBindViewHolder(CustomViewHolder holder, int pos) {
        OrderItem orderItem = infos.get(pos);
        // Rows count from 1, so position 0 shows "1".
        holder.listBinding.tvNo.setText((pos + 1) + "");
        holder.listBinding.tvTitle.setText(orderItem.getProduct_name());
        holder.listBinding.tvQlt.setText(orderItem.getProduct_qty());
        // The price is shown exactly as the item stores it, as text, with no formatting or
        // currency sign.
        holder.listBinding.tvPrice.setText(orderItem.getProduct_price());
        holder.listBinding.tvSize.setText(orderItem.getProduct_size());
        // Even positions get the darker grey #EFEFEF and odd positions get #F5F5F5.
        if (pos % 2 == 0) {
            holder.listBinding.relContains.setBackgroundColor(Color.parseColor("#EFEFEF"));
        } else {
            holder.listBinding.relContains.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        ((FinalizeOrderActivity) mContext).calculateTotal();


    }

    @Override
    public int getItemCount() {
        return (null != infos ? infos.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemFinalizeOrderItemLayoutBinding listBinding;

        public CustomViewHolder(View view, ItemFinalizeOrderItemLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }
    }
}
