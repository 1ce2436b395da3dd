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

public class ItemCurrentOrderLayoutBinding extends ViewDataBinding {
    /**
     * Null because this row has no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array, with slot 0 kept for the root; the
     * highest slot, 5 for tvDate, is why the constructor asks for 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relContain, 1);
        sViewsWithIds.put(R.id.imgOption, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
    }
    /**
     * All bits start set, so the binding reports pending work from the moment it is created until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each public view field is final and cast once in the constructor, so its declared type must
     * match the view class used in the layout or construction fails with a cast error.
     */
    @NonNull
    public final android.widget.ImageView imgOption;
    @NonNull
    public final android.widget.RelativeLayout relContain;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The zero given to the superclass is the number of observable fields watched, which is why
     * onFieldChange has nothing to dispatch.
     */
    public ItemCurrentOrderLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and files each view whose id appears in sViewsWithIds at
        // its mapped slot; for example R.id.imgOption maps to 2, so bindings[2] becomes imgOption.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgOption = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind() compares against.
        this.mboundView0.setTag(null);
        this.relContain = (android.widget.RelativeLayout) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvSubTitle = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later; it runs after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock keeps this write from racing executeBindings, which reads and zeroes the same
     * flags, possibly on another thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because only that method sets the flags
     * to zero.
     */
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

    /**
     * No field is observed, so the empty switch falls through and every notification returns
     * false, which means no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Swaps the flags to zero under the lock, so hasPendingBindings reports false afterwards; no
     * view property is set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCurrentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_current_order_layout under root, attaching it only when
     * attachToRoot is true, and builds the binding for that layout, which is why the result can be
     * cast to this class.
     */
    @NonNull
    public static ItemCurrentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCurrentOrderLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.garsara.mybasket.R.layout.item_current_order_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCurrentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so the root gets no layout params from a
     * container, then reuses bind for the tag check.
     */
    @NonNull
    public static ItemCurrentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garsara.mybasket.R.layout.item_current_order_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCurrentOrderLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCurrentOrderLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker string is rejected with a
        // RuntimeException that reports the tag it found, for example a view inflated from another
        // layout.
        if (!"layout/item_current_order_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCurrentOrderLayoutBinding(bindingComponent, view);
    }
}
