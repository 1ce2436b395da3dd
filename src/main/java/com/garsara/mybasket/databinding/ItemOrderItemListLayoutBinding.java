/*
 * Gives typed access to the views in item_order_item_list_layout: four RelativeLayout containers
 * and five TextView fields. The constructor asks mapBindings for ten slots keyed by the static id
 * table, casts each slot to its field, clears the root's layout tag and registers the binding on
 * the root. The inflate and bind factories all end in this constructor, and bind rejects a root
 * without the expected tag. Rebind state is one long of dirty flags shared under the instance lock
 * by invalidateAll, hasPendingBindings and executeBindings. No variable or observed field feeds
 * those flags.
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

public class ItemOrderItemListLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    private long mDirtyFlags = -1L;

    static {
        // The slots run 1 to 9 with no gaps or repeats, while slot 0 stays the root. mapBindings
        // therefore needs an array size of 10.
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

    public ItemOrderItemListLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once. For example, the view with id tvQlt lands in slot 9 and the one
        // with id relQlt in slot 8. Ids not found leave null slots.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the tag cleared, this root can no longer pass bind, so only the first call makes a
        // binding for it.
        this.mboundView0.setTag(null);
        this.relContains = (RelativeLayout) bindings[1];
        this.relDesc = (RelativeLayout) bindings[3];
        // If the view under relQlt is not a RelativeLayout, this cast throws ClassCastException.
        this.relQlt = (RelativeLayout) bindings[8];
        this.relSize = (RelativeLayout) bindings[6];
        this.tvId = (TextView) bindings[2];
        this.tvNo = (TextView) bindings[4];
        this.tvQlt = (TextView) bindings[9];
        this.tvSize = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[5];
        // Attaches this binding to the root view so DataBindingUtil.getBinding can retrieve it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit used by this binding. requestRebind afterwards schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, where the flags start at -1, until executeBindings
            // resets them to 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock that invalidateAll uses keeps the two from
            // interleaving.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemOrderItemListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderItemListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. When attachToRoot is true
        // the row is added to root as well.
        return (ItemOrderItemListLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_item_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderItemListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a null parent skips parent layout params, and the detached view then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.item_order_item_list_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderItemListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderItemListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this exact tag, including null after a previous bind, throws a
        // RuntimeException with the tag it saw.
        if ("layout/item_order_item_list_layout_0".equals(view.getTag())) {
            return new ItemOrderItemListLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since zero observed fields were registered in the super
        // call.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id and stores nothing.
        return true;
    }
}
