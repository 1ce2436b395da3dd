/*
 * Binds frag_order_history, a layout with the same four id'd views as the current-order screen but
 * its own tag. mapBindings walks the inflated tree into a five-slot array keyed by the static id
 * table, and the constructor casts slot 0 to the root RelativeLayout and slots 1 to 4 to
 * swipeRefresh, recyclerView, relLoadMore and relNoRecord. bind guards entry by the tag, and the
 * inflate overloads feed into it or into DataBindingUtil. The dirty flag only marks whether the
 * constructor's rebind is still pending.
 */
package com.garsara.mybasket.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.R;

/**
 * Binding for frag_order_history: the pull-to-refresh list of past orders, the load-more row
 * and the no-record notice.
 */
public class FragOrderHistoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Id-to-slot table: swipeRefresh 1, recyclerView 2, relLoadMore 3, relNoRecord 4, matching
        // the indices the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsara.mybasket.R.id.swipeRefresh, 1);
        sViewsWithIds.put(com.garsara.mybasket.R.id.recyclerView, 2);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relLoadMore, 3);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relNoRecord, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relLoadMore;
    @NonNull
    public final android.widget.RelativeLayout relNoRecord;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    public FragOrderHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 5 covers the root plus the four entries in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag goes once mapping is complete; bind verified it before
        // construction.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.relLoadMore = (android.widget.RelativeLayout) bindings[3];
        this.relNoRecord = (android.widget.RelativeLayout) bindings[4];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        // Stores this binding on the root so the library can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0 and schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observed changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock shared with invalidateAll, so an invalidate after this
            // point stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate maps the layout id to this class; with attachToRoot false, root
        // only supplies layout params.
        return (FragOrderHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_order_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so bind and its tag check decide whether a binding is built.
        return bind(inflater.inflate(R.layout.frag_order_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragOrderHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragOrderHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires exactly this layout's tag. A null tag or one from frag_current_order throws a
        // RuntimeException naming the tag received.
        if (!"layout/frag_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragOrderHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
