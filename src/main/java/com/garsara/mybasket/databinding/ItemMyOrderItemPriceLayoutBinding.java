/*
 * Gives typed access to the eleven id-bearing views of an order-item row with a price column: five
 * RelativeLayout containers and six TextViews, plus the private root. The bind factories admit
 * only a view carrying this layout's tag. The constructor reads all views from one mapBindings
 * array laid out by sViewsWithIds. With no variables declared, the dirty-flag methods only track
 * whether a bind pass is outstanding, and filling the text is left to callers.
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

public class ItemMyOrderItemPriceLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relContains, 1);
        sViewsWithIds.put(R.id.tv_id, 2);
        sViewsWithIds.put(R.id.relDesc, 3);
        sViewsWithIds.put(R.id.tvNo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.relSize, 6);
        sViewsWithIds.put(R.id.tvSize, 7);
        sViewsWithIds.put(R.id.relQlt, 8);
        sViewsWithIds.put(R.id.tvQlt, 9);
        // relPrice and tvPrice take slots 10 and 11, which is why the array below needs 12
        // entries.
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
     * Zero means nothing to bind. The value begins at -1 (all bits set) and becomes 1 in
     * invalidateAll, and it is only read or written while holding the lock on this.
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

    public ItemMyOrderItemPriceLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 12 is the root at slot 0 plus the eleven registered ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag that identified the layout now that the root is known.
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
        // Links the root view back to this binding for the library's lookups.
        setRootTag(root);
        // Starts in the dirty state and queues the first bind pass, which applies nothing.
        invalidateAll();
    }

    /**
     * Only the flag update is synchronized; the rebind request is made outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until a bind pass has cleared the flags set by the constructor or invalidateAll.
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
     * Nothing is observed, so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and keeps no reference to the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Reads and zeroes the flags in one locked step; no expression updates any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMyOrderItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyOrderItemPriceLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_order_item_price_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyOrderItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderItemPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated detached and without parent layout params, then passed to bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.item_my_order_item_price_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyOrderItemPriceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOrderItemPriceLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant turns a null tag into a failed match, and the exception
        // message then shows "null".
        if ("layout/item_my_order_item_price_layout_0".equals(view.getTag())) {
            return new ItemMyOrderItemPriceLayoutBinding(bindingComponent, view);
        }
        // Any other tag means the view was not inflated from this layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
