/*
 * Supplies a ViewPager with two order fragments: current orders at position 0 and order history at
 * position 1. Tab titles and the page count come from the data array, while the fragments come
 * from the fixed switch in getItem.
 */
package com.garsara.mybasket.pageradapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.fragment.CurrentOrderFrag;
import com.garsara.mybasket.fragment.OrderHistoryFrag;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private String[] data;
    private Context context;

    public MainPagerAdapter(FragmentManager fm, Context context, String[] data) {
        super(fm);
        this.context = context;
        this.data = data;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by index, so the array must have an entry for every page position.
        return data[position];
    }

    @Override
    public int getCount() {
        // The page count follows the array length; with more than two entries, each extra position
        // shows the current-orders fragment.
        return data.length;
    }

    /**
     * This only replaces the array; the caller must call notifyDataSetChanged to refresh titles
     * and count.
     */
    public void setData(String[] data) {
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0:
                return CurrentOrderFrag.newInstance(AppConstants.baseWords.get("btn_current_order_text"));
            case 1:
                return OrderHistoryFrag.newInstance(AppConstants.baseWords.get("text_menu_order_history"));
            default:
                return CurrentOrderFrag.newInstance(AppConstants.baseWords.get("btn_current_order_text"));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every fragment as removed, so each
        // notifyDataSetChanged rebuilds the pages.
        return POSITION_NONE;
    }

}
