/*
 * Shows a list of orders, one row per Order with its name, location text, time and a status icon,
 * using the order history row layout. onCreateViewHolder inflates the data-bound row and
 * onBindViewHolder fills it from infos at the position. Tapping the row, the icon, the title or
 * the subtitle writes that order and the label "order history" into static AppConstants fields,
 * then starts MyOrderDetailsActivity with no Intent extras. That shared state is written before
 * the new screen is launched. infos is the caller's list, not a copy.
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
import com.garsara.mybasket.databinding.ItemOrderHistoryLayoutBinding;
import com.garsara.mybasket.modules.Order;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.CustomViewHolder> {
    /**
     * The caller's list itself; the item count, each bind and the click handlers all index into
     * it.
     */
    List<Order> infos = null;
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private ArrayList<Order> arrayList;


    /**
     * infoList must not be null, because addAll throws NullPointerException on it even though
     * getItemCount handles null.
     */
    public OrderHistoryAdapter(Context context, List<Order> infoList) {
        this.infos = infoList;
        arrayList = new ArrayList<>();
        this.arrayList.addAll(this.infos);
        this.mContext = context;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflates through mContext, which the click handlers also use to start the details
        // activity.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        ItemOrderHistoryLayoutBinding listBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_order_history_layout, viewGroup, false);
        return new CustomViewHolder(listBinding.getRoot(), listBinding);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        Order info = infos.get(i);
        // location_flag must be non-null since equals is called on it; the subtitle text is taken
        // from other_location.
        if (info.getLocation_flag().equals("1")) {
            customViewHolder.listBinding.tvSubTitle.setText(info.getOther_location());
        } else {
            customViewHolder.listBinding.tvSubTitle.setText(info.getOther_location());
        }
        customViewHolder.listBinding.tvDate.setText(info.getTime());
        customViewHolder.listBinding.tvTitle.setText(info.getName());
        // The status icon is hidden here, while the branches below still give it an image and a
        // tint.
        customViewHolder.listBinding.imgOption.setVisibility(View.GONE);
        // A null order_status throws on this call; values matching none of the four AppConstants
        // statuses fall through to the cancel icon.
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
            // Removes any tint left on a recycled view from a previous order's status.
            customViewHolder.listBinding.imgOption.setColorFilter(null);
        }
        // The same handler body is set on four views; each uses the position i captured at bind
        // time to read infos when tapped.
        customViewHolder.listBinding.relContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is passed to the next screen through this static field instead of an
                // Intent extra, so it must be set before startActivity.
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        customViewHolder.listBinding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        customViewHolder.listBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
        customViewHolder.listBinding.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.order = infos.get(i);
                AppConstants.ORDER_TYPE = "order history";
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows here, but the constructor has already required a non-null list.
        return (null != infos ? infos.size() : 0);
    }

    /**
     * Holds only the row binding; being inner, it keeps a reference to the adapter.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ItemOrderHistoryLayoutBinding listBinding;

        public CustomViewHolder(View view, ItemOrderHistoryLayoutBinding listBinding) {
            super(view);
            this.listBinding = listBinding;
        }
    }
}
