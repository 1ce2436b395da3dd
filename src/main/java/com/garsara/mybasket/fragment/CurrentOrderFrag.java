/*
 * Shows the shared list of current orders in a RecyclerView, with pull-to-refresh and offset-based
 * paging. A full load resets the offset and the shared AppConstants.currentOrderArrayList, then
 * asks GetCurrentOrderApi for the first page. A full load comes from loadFragData, which a swipe
 * also runs. Scrolling to the last row asks for the next block of limit rows. flagLoading gates
 * paging: it is cleared while a page request is pending and set again from
 * AppConstants.resetDataFlag when a result arrives. While its view exists, the fragment is
 * registered in Utils, so other code can trigger loads or redraws.
 */
package com.garsara.mybasket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.GMainActivity;
import com.garsara.mybasket.R;
import com.garsara.mybasket.adpter.CurrentOrderAdapter;
import com.garsara.mybasket.api.GetCurrentOrderApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.common.UINotifierCurrentOrder;
import com.garsara.mybasket.common.Utils;
import com.garsara.mybasket.databinding.FragCurrentOrderBinding;

public class CurrentOrderFrag extends Fragment implements UINotifierCurrentOrder {

    /**
     * Built on AppConstants.currentOrderArrayList the first time that list has rows, then kept;
     * later changes to the list only need notifyDataSetChanged.
     */
    CurrentOrderAdapter adapter;
    View rootView;
    FragCurrentOrderBinding binding;
    String TAG = getClass().getSimpleName();
    /**
     * True when a scroll to the end may start a page request; false while one is pending or after
     * resetDataFlag returned false.
     */
    boolean flagLoading = true;
    /**
     * pageCount is a row offset sent as the page parameter and steps by limit: 0 for the first
     * load, then 20, 40 and so on.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount, pageCount = 0,limit=20;
    LinearLayoutManager mLayoutManager;

    public static Fragment newInstance(String text) {
        Fragment fragment = new CurrentOrderFrag();
        Bundle args = new Bundle();
        args.putString("android.arg.text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the view inflated in onCreateView, so binding is usable only from here on;
        // initView needs it.
        binding = FragCurrentOrderBinding.bind(rootView);

        initView();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                if (flagLoading) {
                    // Fires when the last row is on screen. For example, 8 rows visible from
                    // position 12 out of 20 items gives 8 + 12 = 20 >= 20, so the offset moves
                    // from 0 to 20. flagLoading is cleared before the request, so later scroll
                    // events don't start a second one.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        super.onScrolled(recyclerView, dx, dy);
                        pageCount = pageCount + limit;
                        flagLoading = false;
                        loadMoreData();

                        // Do pagination.. i.e. fetch new data

                    } else {
                        Log.e(TAG, "No Record found");
                    }


                }


            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter told before the request, so the old rows
                // vanish at once while the reload runs.
                AppConstants.currentOrderArrayList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadFragData(false);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_current_order, container, false);
        // Registers this fragment as the target for current-order callbacks for as long as its
        // view exists; onDestroyView removes it.
        Utils.uiNotifierCurrentOrder = CurrentOrderFrag.this;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newer view may have replaced this one in Utils already; only its own entry is cleared.
        if (Utils.uiNotifierCurrentOrder == CurrentOrderFrag.this)
            Utils.uiNotifierCurrentOrder = null;
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setRecycleChildrenOnDetach(true);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The load-more footer stays hidden until a page request starts.
        binding.relLoadMore.setVisibility(View.GONE);
    }


    private void loadMoreData() {
        Log.e(TAG, "loadMoreData(){..}");
        // The footer is shown before the network check and hidden again in either branch.
        binding.relLoadMore.setVisibility(View.VISIBLE);
        if (AppConstants.isNetworkAvailable(GMainActivity.getActivity())) {

            String more_data = "&language_id=" + Preferences.getValue_String(getActivity(), "language_id");
            more_data = more_data + AppConstants.getIdentity(getActivity());
            more_data = more_data + "&grocery_id=" + Preferences.getValue_String(getActivity(), "GROCERY_ID") + "&page=" + pageCount;
            new GetCurrentOrderApi(more_data, getActivity(), new GetCurrentOrderApi.OnResultReceived() {
                @Override
                public void onResult(String result) {

                    // The result decides whether the next scroll to the end may request another
                    // page. The adapter already points at the shared list, so a redraw shows
                    // whatever that list now holds.
                    flagLoading = AppConstants.resetDataFlag(result, limit);
                    binding.relLoadMore.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }, false);
        } else {
            // No request ran: the next scroll to the end asks for this page again.
            pageCount = pageCount - limit;
            flagLoading = true;
            binding.relLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFragData(boolean isRefresh) {
        Log.e(TAG, "loadFragData(){..}");
        if (AppConstants.isNetworkAvailable(GMainActivity.getActivity())) {

            pageCount = 0;
            AppConstants.currentOrderArrayList.clear();

            // This request sends grocery_id and the first page. Page loads send language_id, the
            // identity string, grocery_id and the page they start at.
            String data = "&grocery_id=" + Preferences.getValue_String(getActivity(), "GROCERY_ID") + "&page=" + pageCount;

            new GetCurrentOrderApi(data, getActivity(), new GetCurrentOrderApi.OnResultReceived() {
                @Override
                public void onResult(String result) {

                    // Paging is re-enabled or not from this first result, the same way as for page
                    // loads.
                    flagLoading = AppConstants.resetDataFlag(result,limit);

                    binding.swipeRefresh.setRefreshing(false);

                    // The adapter is created on the first non-empty result and reused afterwards.
                    // An empty result shows the no-record view and redraws any existing adapter,
                    // so stale rows disappear.
                    if (AppConstants.currentOrderArrayList.size() > 0) {
                        binding.relNoRecord.setVisibility(View.GONE);

                        if (adapter == null) {

                            adapter = new CurrentOrderAdapter(getActivity(), AppConstants.currentOrderArrayList);
                            binding.recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        binding.relNoRecord.setVisibility(View.VISIBLE);
                    }
                }
            }, isRefresh);
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (AppConstants.currentOrderArrayList.size() > 0) {
                binding.relNoRecord.setVisibility(View.GONE);
            } else {
                binding.relNoRecord.setVisibility(View.VISIBLE);
            }
        } else {
            if (AppConstants.currentOrderArrayList.size() > 0) {
                binding.relNoRecord.setVisibility(View.GONE);
                adapter = new CurrentOrderAdapter(getActivity(), AppConstants.currentOrderArrayList);
                binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                binding.relNoRecord.setVisibility(View.VISIBLE);
            }
        }
    }

}
