/*
 * Maps the views of the item_order_history_layout row onto typed fields. The constructor walks the
 * inflated tree once, places each listed view into a numbered slot and casts the slots into the
 * public fields. Each static inflate and bind factory ends in that constructor, either through
 * DataBindingUtil or after checking the root tag directly. A dirty-flag field guarded by the
 * instance lock is set by invalidateAll and cleared by executeBindings. No variables or observed
 * fields feed it, so a rebind changes no view.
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

public class ItemOrderHistoryLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imgOption;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relContain;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers start at 1 because slot 0 is the root. The highest slot here is 5, which is
        // why the array size passed to mapBindings is 6.
        sViewsWithIds.put(R.id.relContain, 1);
        sViewsWithIds.put(R.id.imgOption, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
    }

    public ItemOrderHistoryLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array indexed by the slot numbers above. A slot whose id is not found in the
        // tree stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A cast throws ClassCastException if the layout puts a view of a different class under
        // that id.
        this.imgOption = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag after mapping means a later bind on this same view fails the tag
        // check rather than building a second binding.
        this.mboundView0.setTag(null);
        this.relContain = (RelativeLayout) bindings[1];
        this.tvDate = (TextView) bindings[5];
        this.tvSubTitle = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction, where the flags start at -1 with every bit set,
            // until executeBindings resets them to 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset share the lock with invalidateAll, so the pair is seen as one
            // step.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params. With attachToRoot true the new row is also added to
        // root.
        return (ItemOrderHistoryLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_history_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent applies no parent layout params. The result still has to
        // pass the tag check in bind.
        return bind(inflater.inflate(R.layout.item_order_history_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderHistoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound whose tag is now null, throws "view tag
        // isn't correct on view:null".
        if ("layout/item_order_history_layout_0".equals(view.getTag())) {
            return new ItemOrderHistoryLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the super call registers zero observed fields.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }
}
