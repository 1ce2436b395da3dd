/*
 * Shows an editable list of order items, each row with text fields for name, quantity and size
 * plus a delete control. Every holder is built with its own three TextWatcher objects;
 * onBindViewHolder points them at the row's position, and from then on each text change is written
 * straight into the matching OrderItem in infos. Because infos is the caller's list, those edits
 * and deletions change that list directly. Field hints are read from AppConstants.baseWords by key
 * on every bind.
 */
package com.garsara.mybasket.adpter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.R;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.databinding.ItemOrderItemLayoutBinding;
import com.garsara.mybasket.modules.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.CustomViewHolder> {
    /**
     * The caller's own list; the watchers and the delete handler change it in place.
     */
    List<OrderItem> infos = null;
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private ArrayList<OrderItem> arrayList;


    /**
     * infoList must not be null, because addAll throws on it here.
     */
    public OrderItemAdapter(Context context, List<OrderItem> infoList) {
        this.infos = infoList;
        arrayList = new ArrayList<>();
        this.arrayList.addAll(this.infos);
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemOrderItemLayoutBinding listBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_order_item_layout, viewGroup, false);
        // Creates new watcher objects for each holder, so a recycled row keeps its own watchers
        // and only their stored position changes on rebind.
        return new CustomViewHolder(listBinding.getRoot(), listBinding, new OrderItemAdapter.MyDescriptionEditTextListener(), new OrderItemAdapter.MyPriceEditTextListener(), new OrderItemAdapter.MySizeEditTextListener());
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        OrderItem info = infos.get(i);
        // Hint texts are looked up by key in AppConstants.baseWords each time a row is bound.
        customViewHolder.listBinding.edtItemName.setHint(AppConstants.baseWords.get("lbl_item_name_text"));
        customViewHolder.listBinding.edtQtl.setHint(AppConstants.baseWords.get("lbl_qty_text"));
        customViewHolder.listBinding.edtSize.setHint(AppConstants.baseWords.get("text_hint_size"));
        // Listeners get the new position before setText, so the edits go to the right item
        customViewHolder.listBinding.edtItemName.addTextChangedListener(customViewHolder.myDescriptionEditTextListener);
        customViewHolder.myDescriptionEditTextListener.updatePosition(i);
        // setText fires onTextChanged, which writes the same name back into the item just read.
        customViewHolder.listBinding.edtItemName.setText(infos.get(i).getProduct_name());
        customViewHolder.listBinding.edtQtl.addTextChangedListener(customViewHolder.myPriceEditTextListener);
        customViewHolder.myPriceEditTextListener.updatePosition(i);
        // The quantity field is paired with the watcher named for price, which stores into
        // product_qty.
        customViewHolder.listBinding.edtQtl.setText(infos.get(i).getProduct_qty());
        customViewHolder.listBinding.edtSize.addTextChangedListener(customViewHolder.mySizeEditTextListener);
        customViewHolder.mySizeEditTextListener.updatePosition(i);
        customViewHolder.listBinding.edtSize.setText(infos.get(i).getProduct_size());
        // The delete handler captures the bind position i.
        customViewHolder.listBinding.relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at that position, then notifyDataSetChanged rebinds every row,
                // so later rows get their shifted positions and their watchers get the new
                // indexes.
                infos.remove(i);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != infos ? infos.size() : 0);
    }

    /**
     * Bundles the row binding with its three watchers so onBindViewHolder can re-point them at a
     * new position.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemOrderItemLayoutBinding listBinding;
        MyDescriptionEditTextListener myDescriptionEditTextListener;
        MyPriceEditTextListener myPriceEditTextListener;
        MySizeEditTextListener mySizeEditTextListener;

        public CustomViewHolder(View view, ItemOrderItemLayoutBinding listBinding, MyDescriptionEditTextListener myDescriptionEditTextListener, MyPriceEditTextListener myPriceEditTextListener, MySizeEditTextListener mySizeEditTextListener) {
            super(view);
            this.listBinding = listBinding;
            this.myDescriptionEditTextListener = myDescriptionEditTextListener;
            this.myPriceEditTextListener = myPriceEditTextListener;
            this.mySizeEditTextListener = mySizeEditTextListener;
        }
    }

    /**
     * Copies the name field's text into product_name of the item at position.
     */
    private class MyDescriptionEditTextListener implements TextWatcher {
        private int position;

        /**
         * Called on each bind; until the first call position is 0, so edits would land on the
         * first item.
         */
        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke and replaces the stored name with the whole current text:
            // typing "ab" stores "a", then "ab".
            infos.get(position).setProduct_name(s.toString());
        }

        /**
         * Left empty; onTextChanged alone copies the text.
         */
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Attached to the quantity field, and stores into product_qty.
     */
    private class MyPriceEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Overwrites the quantity with the full field text on each change; an emptied field
            // stores an empty string.
            infos.get(position).setProduct_qty(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Follows the same pattern for the size field, writing into product_size.
     */
    private class MySizeEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            infos.get(position).setProduct_size(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
