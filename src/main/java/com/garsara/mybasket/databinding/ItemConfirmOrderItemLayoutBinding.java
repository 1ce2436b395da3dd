/*
 * Binds the current-order row so callers reach its five id-bearing children through typed fields
 * instead of looking each one up. The static inflate and bind methods either inflate the row or
 * take an existing view, check its layout tag, and pass it to the constructor. The constructor
 * fills every field from the array that mapBindings returns. Binding state is a single dirty-flag
 * word guarded by the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing to any view.
 */
package com.garsara.mybasket.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.R;

public class ItemConfirmOrderItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
        sViewsWithIds.put(R.id.relPrice, 10);
        sViewsWithIds.put(R.id.edtPrice, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.EditText edtPrice;
    @NonNull
    public final android.widget.RelativeLayout relContains;
    @NonNull
    public final android.widget.RelativeLayout relDesc;
    @NonNull
    public final android.widget.RelativeLayout relPrice;
    @NonNull
    public final android.widget.RelativeLayout relQlt;
    @NonNull
    public final android.widget.RelativeLayout relSize;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvNo;
    @NonNull
    public final android.widget.TextView tvQlt;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ItemConfirmOrderItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.edtPrice = (android.widget.EditText) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relContains = (android.widget.RelativeLayout) bindings[1];
        this.relDesc = (android.widget.RelativeLayout) bindings[3];
        this.relPrice = (android.widget.RelativeLayout) bindings[10];
        this.relQlt = (android.widget.RelativeLayout) bindings[8];
        this.relSize = (android.widget.RelativeLayout) bindings[6];
        this.tvId = (android.widget.TextView) bindings[2];
        this.tvNo = (android.widget.TextView) bindings[4];
        this.tvQlt = (android.widget.TextView) bindings[9];
        this.tvSize = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemConfirmOrderItemLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.garsara.mybasket.R.layout.item_confirm_order_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garsara.mybasket.R.layout.item_confirm_order_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ItemConfirmOrderItemLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderItemLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_confirm_order_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmOrderItemLayoutBinding(bindingComponent, view);
    }
}
