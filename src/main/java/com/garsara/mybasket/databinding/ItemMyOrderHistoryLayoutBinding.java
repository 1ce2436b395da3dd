/*
 * Holds typed references to the order-history row's five id-bearing views: one RelativeLayout, one
 * ImageView and three TextViews, plus a private root container. The bind factories accept only a
 * view whose tag marks it as this layout. The constructor fills every field from one mapBindings
 * array indexed by sViewsWithIds. Nothing is bound from data, so the dirty flags only track
 * whether a rebind pass is pending; callers fill the views themselves.
 */
package com.garsara.mybasket.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ItemMyOrderHistoryLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relContain, 1);
        sViewsWithIds.put(R.id.imgOption, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
    }

    @NonNull
    public final ImageView imgOption;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relContain;
    /**
     * Zero means no pending bind. It starts at -1 with every bit set, and invalidateAll replaces
     * that with 1. It is guarded by synchronizing on this.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    public ItemMyOrderHistoryLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 6 covers the root at index 0 and the five registered ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgOption = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind compared, once the root has been matched.
        this.mboundView0.setTag(null);
        this.relContain = (RelativeLayout) bindings[1];
        this.tvDate = (TextView) bindings[5];
        this.tvSubTitle = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view for later lookup through the library.
        setRootTag(root);
        // Marks the binding dirty and schedules an initial bind pass that changes no view.
        invalidateAll();
    }

    /**
     * Sets a single dirty bit inside the lock, then schedules executeBindings outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Observes no fields, so this always reports that no rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ignores the value for every variable id and still reports true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Takes and zeroes the dirty flags atomically; there are no expressions to apply to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyOrderHistoryLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_order_history_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the row is returned detached, and its tag is
        // validated by bind.
        return bind(inflater.inflate(R.layout.item_my_order_history_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyOrderHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderHistoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this comparison without throwing, since equals is called on
        // the constant.
        if ("layout/item_my_order_history_layout_0".equals(view.getTag())) {
            return new ItemMyOrderHistoryLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
