/*
 * Shows each order line in a list whose price field can be edited, and keeps the shared item list
 * and the host screen's total in step with those edits. Each view holder owns one price watcher.
 * Binding points that watcher at the row's index and then loads the stored price into the field.
 * Each text change writes the text back into the list passed to the constructor and asks the host
 * to recompute the total. The context must be the confirmation screen, because it is cast to that
 * type on every bind and every keystroke.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.ConfirmOrderActivity;
import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.databinding.ItemConfirmOrderItemLayoutBinding;
import com.garsara.mybasket.modules.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderItemAdapter extends RecyclerView.Adapter<ConfirmOrderItemAdapter.CustomViewHolder> {

    private Context mContext;
    private String TAG = this.getClass().getSimpleName();
    private ArrayList<OrderItem> arrayList;

    /**
     * This is the caller's own list object, not the copy, so price edits stored into these items
     * are visible to the caller.
     */
    List<OrderItem> infos = null;

    public ConfirmOrderItemAdapter(Context context, List<OrderItem> infoList) {
        infos = infoList;
        arrayList = new ArrayList<OrderItem>();
        this.arrayList.addAll(infos);
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with the parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        ItemConfirmOrderItemLayoutBinding listBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_confirm_order_item_layout, viewGroup, false);
        // Each holder gets its own watcher, created once here and pointed at a new row index on
        // every bind.
        return new CustomViewHolder(listBinding.getRoot(), listBinding,new MyPriceEditTextListener());
    }


    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int pos) {
        final OrderItem orderItem = infos.get(pos);
        holder.listBinding.edtPrice.setHint(AppConstants.baseWords.get("currency_symbol"));
        // Rows count from 1, so position 0 shows "1".
        holder.listBinding.tvNo.setText((pos + 1) + "");
        holder.listBinding.tvTitle.setText(orderItem.getProduct_name());
        holder.listBinding.tvQlt.setText(orderItem.getProduct_qty());
        holder.listBinding.tvSize.setText(orderItem.getProduct_size());

        // Rows alternate between two greys: positions 0, 2 and 4 use the darker #EFEFEF.
        if (pos % 2 == 0) {
            holder.listBinding.relContains.setBackgroundColor(Color.parseColor("#EFEFEF"));
        } else {
            holder.listBinding.relContains.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        holder.listBinding.edtPrice.addTextChangedListener(holder.myPriceEditTextListener);
        // The index must be set before the setText below, because setText fires onTextChanged,
        // which writes into infos at this index and recalculates the total.
        holder.myPriceEditTextListener.updatePosition(pos);
      holder.listBinding.edtPrice.setText(infos.get(pos).getProduct_price());
        ((ConfirmOrderActivity)mContext).calculateTotal();
    }

    @Override
    public int getItemCount() {
        return (null != infos ? infos.size() : 0);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemConfirmOrderItemLayoutBinding listBinding;
        MyPriceEditTextListener myPriceEditTextListener;

        public CustomViewHolder(View view, ItemConfirmOrderItemLayoutBinding listBinding, MyPriceEditTextListener myPriceEditTextListener) {
            super(view);
            this.listBinding = listBinding;
            this.myPriceEditTextListener = myPriceEditTextListener;
        }
    }

    private class MyPriceEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the raw field text as the item's price, including an empty string when the
            // field is cleared; nothing is parsed here.
            infos.get(position).setProduct_price(s.toString());
            ((ConfirmOrderActivity)mContext).calculateTotal();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
