/*
 * Wraps the inflated finalize-order row, handing callers typed references to its eleven id-bearing
 * views (five RelativeLayout containers and six TextViews) plus a private root. The bind factories
 * check the root's layout tag before building an instance. The constructor then pulls every view
 * out of a single mapBindings array, using the slot numbers in sViewsWithIds. The layout binds no
 * variables or expressions, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only records whether a rebind is pending and never writes to a view.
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

public class ItemFinalizeOrderItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is not listed because it holds the root view, which is located through its layout
        // tag rather than an id.
        sViewsWithIds.put(R.id.relContains, 1);
        sViewsWithIds.put(R.id.tv_id, 2);
        sViewsWithIds.put(R.id.relDesc, 3);
        sViewsWithIds.put(R.id.tvNo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.relSize, 6);
        sViewsWithIds.put(R.id.tvSize, 7);
        sViewsWithIds.put(R.id.relQlt, 8);
        sViewsWithIds.put(R.id.tvQlt, 9);
        sViewsWithIds.put(R.id.relPrice, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relContains;
    @NonNull
    public final RelativeLayout relDesc;
    @NonNull
    public final RelativeLayout relPrice;
    @NonNull
    public final RelativeLayout relQlt;
    @NonNull
    public final RelativeLayout relSize;
    /**
     * Nonzero means a rebind is pending and zero means none. The initial -1 sets every bit, and
     * invalidateAll later narrows it to 1. Reads and writes happen under this object's lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQlt;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;

    /**
     * Expects the tagged top view of this layout; the bind factory checks that tag before calling
     * here.
     */
    public ItemFinalizeOrderItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 is slot 0 for the root plus the eleven ids registered above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain layout tag that bind matched, now that the root has been identified.
        this.mboundView0.setTag(null);
        this.relContains = (RelativeLayout) bindings[1];
        this.relDesc = (RelativeLayout) bindings[3];
        this.relPrice = (RelativeLayout) bindings[10];
        this.relQlt = (RelativeLayout) bindings[8];
        this.relSize = (RelativeLayout) bindings[6];
        this.tvId = (TextView) bindings[2];
        this.tvNo = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[11];
        this.tvQlt = (TextView) bindings[9];
        this.tvSize = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[5];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Leaves the binding dirty and schedules its first, empty bind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is locked; requestRebind below runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until the next executeBindings zeroes the flags.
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
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and reports true without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Consumes the dirty state by reading and zeroing the flags under the lock; no view is
     * updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFinalizeOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFinalizeOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFinalizeOrderItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_finalize_order_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFinalizeOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFinalizeOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_finalize_order_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFinalizeOrderItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFinalizeOrderItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag fails the check instead of throwing
        // NullPointerException, and the message then ends in "null".
        if ("layout/item_finalize_order_item_layout_0".equals(view.getTag())) {
            return new ItemFinalizeOrderItemLayoutBinding(bindingComponent, view);
        }
        // Any other tag means the view did not come from this layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
