/*
 * Exposes the nine id-bearing views of an order-item row, four RelativeLayout containers and five
 * TextViews, plus a private root, as typed fields. The bind factories require the root's layout
 * tag to match before the constructor runs. The constructor then casts each slot of one
 * mapBindings array, with slot numbers fixed by sViewsWithIds. Because the layout declares no
 * variables, the invalidate, pending-check and execute cycle only moves the dirty flag between
 * nonzero and zero.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ItemMyOrderItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is absent here because the root is found by its layout tag rather than by an id.
        sViewsWithIds.put(R.id.relContains, 1);
        sViewsWithIds.put(R.id.tv_id, 2);
        sViewsWithIds.put(R.id.relDesc, 3);
        sViewsWithIds.put(R.id.tvNo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.relSize, 6);
        sViewsWithIds.put(R.id.tvSize, 7);
        sViewsWithIds.put(R.id.relQlt, 8);
        sViewsWithIds.put(R.id.tvQlt, 9);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relContains;
    @NonNull
    public final RelativeLayout relDesc;
    @NonNull
    public final RelativeLayout relQlt;
    @NonNull
    public final RelativeLayout relSize;
    /**
     * A nonzero value marks a pending bind. The value -1 at start sets all bits until
     * invalidateAll stores 1, and executeBindings returns it to 0. All access is under this
     * object's monitor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvQlt;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;

    public ItemMyOrderItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the root slot plus the nine ids above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag on the root once bind has accepted it.
        this.mboundView0.setTag(null);
        this.relContains = (RelativeLayout) bindings[1];
        this.relDesc = (RelativeLayout) bindings[3];
        this.relQlt = (RelativeLayout) bindings[8];
        this.relSize = (RelativeLayout) bindings[6];
        this.tvId = (TextView) bindings[2];
        this.tvNo = (TextView) bindings[4];
        this.tvQlt = (TextView) bindings[9];
        this.tvSize = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[5];
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Leaves a pending bind so the first frame runs an empty executeBindings.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock and calls requestRebind after releasing it, so the scheduling
     * call does not hold this object's monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind pass has not yet consumed the last invalidation.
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
     * No observed fields exist, so field changes never mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable as set while keeping none of them.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zeroes the flags under the lock, which ends the pending state; no view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyOrderItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_order_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so container layout params are not applied; bind then
        // verifies the tag.
        return bind(inflater.inflate(R.layout.item_my_order_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyOrderItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With the literal on the left, a missing tag gives a failed match rather than a
        // NullPointerException.
        if ("layout/item_my_order_item_layout_0".equals(view.getTag())) {
            return new ItemMyOrderItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
