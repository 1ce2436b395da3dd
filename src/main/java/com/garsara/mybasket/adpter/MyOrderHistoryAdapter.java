/*
 * Shows a list of orders in a RecyclerView, one row per Order with its name, location text, time
 * and a status icon. onCreateViewHolder inflates a data-bound row and onBindViewHolder fills it
 * from infos at the given position. Tapping the row, the icon, the title or the subtitle stores
 * that order and the label "my order history" in static AppConstants fields, then starts
 * MyOrderDetailsActivity with no Intent extras. The details screen is reached only after that
 * shared state is written. infos is the caller's own list, so any change the caller makes to it is
 * read on the next bind.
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
import com.garsara.mybasket.databinding.ItemMyOrderHistoryLayoutBinding;
import com.garsara.mybasket.modules.Order;

import java.util.ArrayList;
import java.util.List;

public class MyOrderHistoryAdapter extends RecyclerView.Adapter<MyOrderHistoryAdapter.CustomViewHolder> {
    /**
     * Holds the list passed in, not a copy; position lookups, the item count and every click
     * handler read this same list.
     */
    List<Order> infos = null;
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private ArrayList<Order> arrayList;


    /**
     * infoList must not be null, because addAll throws NullPointerException on it here even though
     * getItemCount accepts a null list.
     */
    public MyOrderHistoryAdapter(Context context, List<Order> infoList) {
        this.infos = infoList;
        arrayList = new ArrayList<>();
        this.arrayList.addAll(this.infos);
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The inflater comes from the adapter's Context rather than the parent's, and the same
        // mContext later starts the details activity in the click handlers.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passes false for attachToParent because RecyclerView attaches the row itself; the
        // binding is kept on the holder so each bind reaches the views without lookups.
        ItemMyOrderHistoryLayoutBinding listBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_my_order_history_layout, viewGroup, false);
        return new CustomViewHolder(listBinding.getRoot(), listBinding);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        Order info = infos.get(i);
        // location_flag must be non-null because equals is called on it; the subtitle is filled
        // from other_location.
        if (info.getLocation_flag().equals("1")) {
            customViewHolder.listBinding.tvSubTitle.setText(info.getOther_location());
        } else {
            customViewHolder.listBinding.tvSubTitle.setText(info.getOther_location());
        }
        customViewHolder.listBinding.tvDate.setText(info.getTime());
        // Hides the status icon; the image and tint chosen below are still applied to the view
        // while it is hidden.
        customViewHolder.listBinding.imgOption.setVisibility(View.GONE);
        customViewHolder.listBinding.tvTitle.setText(info.getName());
        // Tests order_status against the AppConstants status values in turn; a null status throws
        // here, and any value matching none of them reaches the last branch, which shows the
        // cancel icon untinted.
        if (info.getOrder_status().equals(AppConstants.STATUS_PLACED)) {
            customViewHolder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            customViewHolder.listBinding.imgOption.setColorFilter(Color.parseColor("#FBC129"));
        } else if (info.getOrder_status().equals(AppConstants.STATUS_CONFIRMED)) {
            customViewHolder.listBinding.imgOption.setImageResource(R.drawable.ic_check_circle_32_6_dp);
            customViewHolder.listBinding.imgOption.setColorFilter(Color.parseColor("#358F39"));
        } else if (info.getOrder_status().equals(AppConstants.STATUS_PROCESSED)) {
            customViewHolder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            customViewHolder.listBinding.imgOption.setColorFilter(Color.parseColor("#583919"));
        } else if (info.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
            customViewHolder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            customViewHolder.listBinding.imgOption.setColorFilter(Color.parseColor("#7F0381"));
        } else {
            customViewHolder.listBinding.imgOption.setImageResource(R.drawable.ic_cancel_red_32_6dp);
            // Clears the tint, because a recycled row may still carry the tint from an earlier
            // bind.
            customViewHolder.listBinding.imgOption.setColorFilter(null);
        }
        // Four views share the same handler body; each one reads infos at the bind position i
        // captured here, so it opens whatever item holds that index when tapped.
        customViewHolder.listBinding.relContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the tapped order into a static field before the activity starts; the
                // Intent itself carries nothing else.
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "my order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        customViewHolder.listBinding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "my order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        customViewHolder.listBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "my order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        customViewHolder.listBinding.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "my order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, though the constructor already requires a non-null one.
        return (null != infos ? infos.size() : 0);
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter; it carries
     * only the row binding.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemMyOrderHistoryLayoutBinding listBinding;

        public CustomViewHolder(View view, ItemMyOrderHistoryLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }
    }
}
