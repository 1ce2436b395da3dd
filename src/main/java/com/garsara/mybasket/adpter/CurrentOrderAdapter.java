/*
 * Lists the current orders, tints a status icon for each one, and sends a tap on the row, icon,
 * title or subtitle to a screen chosen by the order status. The tapped order and its index go into
 * static fields of AppConstants before any branch runs, and they stay there for the screen that
 * opens. A placed order first has its remaining time checked with the server. A time other than
 * "00:00" is saved in preferences and opens the details screen, while "00:00" removes the order
 * from this adapter's list. Without a network, tapping a placed order does nothing.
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

import com.garsara.mybasket.ConfirmOrderActivity;
import com.garsara.mybasket.FinalizeOrderActivity;
import com.garsara.mybasket.OrderDetailsActivity;
import com.garsara.mybasket.R;
import com.garsara.mybasket.api.CheckRemainingTimeApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ItemCurrentOrderLayoutBinding;
import com.garsara.mybasket.modules.Order;

import java.util.ArrayList;
import java.util.List;

public class CurrentOrderAdapter extends RecyclerView.Adapter<CurrentOrderAdapter.CustomViewHolder> {

    private Context mContext;
    private String TAG = this.getClass().getSimpleName();
    private ArrayList<Order> arrayList;

    /**
     * This is the same list object the caller passed in, so the removal in nextScreen also changes
     * the caller's list.
     */
    List<Order> infos = null;

    public CurrentOrderAdapter(Context context, List<Order> infoList) {
        infos = infoList;
        arrayList = new ArrayList<Order>();
        this.arrayList.addAll(infos);
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Placed and processed orders share one drawable and differ only in tint, and confirmed
        // orders get a check mark. Any other status, including out-of-delivery, falls through to
        // the last branch and its own tint.
        if (order.getOrder_status().equals(AppConstants.STATUS_PLACED)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#FBC129"));
        } else if (order.getOrder_status().equals(AppConstants.STATUS_CONFIRMED)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_check_circle_32_6_dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#358F39"));
        } else if (order.getOrder_status().equals(AppConstants.STATUS_PROCESSED)) {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#583919"));

        } else {
            holder.listBinding.imgOption.setImageResource(R.drawable.ic_order_status_32_6dp);
            holder.listBinding.imgOption.setColorFilter(Color.parseColor("#7F0381"));

        }
        // The four views share the same action, so a tap on any of the row's main parts behaves
        // the same way.
        holder.listBinding.relContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nextScreen(pos, order);
            }
        });
        holder.listBinding.imgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextScreen(pos, order);
            }
        });
        holder.listBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextScreen(pos, order);
            }
        });
        holder.listBinding.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextScreen(pos, order);
            }
        });
    }

    private void nextScreen(int pos, Order order) {
        // These are set before the status check, so even a status that opens nothing, or a placed
        // order still waiting on the server, leaves this order and index in AppConstants.
        AppConstants.order = infos.get(pos);
        AppConstants.orderPos = pos;
        if (order.getOrder_status().equals(AppConstants.STATUS_PLACED)) {
            if (AppConstants.isNetworkAvailable(mContext)) {
                // The query starts with "&" and the parameters are appended in order. For example,
                // order id 17 and saved language 2 give "&order_id=17&language_id=2", followed by
                // the part returned by getIdentity.
                String url = "";
                url += "&order_id=" + order.getOrder_id();
                url += "&language_id=" + Preferences.getValue_String(mContext, "language_id");
                url += AppConstants.getIdentity(mContext);
                // The outcome arrives through this callback, so for a placed order nothing opens
                // until the server replies.
                new CheckRemainingTimeApi(url, mContext, new CheckRemainingTimeApi.OnResultReceived() {
                    @Override
                    public void onResult(String remainingTime) {
                        // "00:00" means the order has no time left, so it is dropped from the list
                        if (!remainingTime.equals("00:00")) {
                            // The time is stored in preferences under REMAINING_TIME before the
                            // details screen starts.
                            Preferences.setValue(mContext, "REMAINING_TIME", remainingTime);
                            mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class));
                        } else {
                            // The index captured when the row was bound is removed. The whole list
                            // is then redrawn so that the row numbers and click handlers bind
                            // again to the shifted positions.
                            infos.remove(pos);
                            notifyDataSetChanged();
                        }
                    }
                }, true);

            }

        } else if (order.getOrder_status().equals(AppConstants.STATUS_CONFIRMED)) {
            // Confirmed orders open the confirmation screen, while processed and out-of-delivery
            // orders both open the finalize screen; any other status opens nothing.
            mContext.startActivity(new Intent(mContext, ConfirmOrderActivity.class));
        } else if (order.getOrder_status().equals(AppConstants.STATUS_PROCESSED)) {
            mContext.startActivity(new Intent(mContext, FinalizeOrderActivity.class));
        } else if (order.getOrder_status().equals(AppConstants.STATUS_OUT_OF_DELIVERY)) {
            mContext.startActivity(new Intent(mContext, FinalizeOrderActivity.class));
        }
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
