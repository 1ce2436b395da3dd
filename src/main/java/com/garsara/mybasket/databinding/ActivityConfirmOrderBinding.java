/*
 * Holds the confirm-order screen's views and one child binding for the toolbar include. The
 * constructor maps a thirteen-slot array, casts each slot to its typed field and registers the
 * toolbar as the only watched child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach into the toolbar as well, so one pass on this binding also refreshes
 * the include. With no variables or expressions of its own, a rebind here only clears the flags
 * and runs the toolbar's pending bindings.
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
 * Binding for activity_confirm_order: the order's location and number, the priced item list,
 * the total with the delivery charge and the confirm button, under the toolbar include.
 */
public class ActivityConfirmOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 is relToolbar, 2 is the toolbar binding, and 3 through
        // 12 are the ten views with ids listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include tagged "toolbar_layout" lies inside slot 1, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {com.garsara.mybasket.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is the array index the constructor casts. For example, R.id.tvTotal
        // maps to 10, so tvTotal becomes bindings[10].
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLblLocation, 3);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLocation, 4);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLblOrderNumber, 5);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvOrderNumber, 6);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLblOrderDetails, 7);
        sViewsWithIds.put(com.garsara.mybasket.R.id.recyclerView, 8);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvQlt, 9);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvTotal, 10);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvCharge, 11);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvConfirm, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relToolbar;
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final android.widget.TextView tvCharge;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvLblLocation;
    @NonNull
    public final android.widget.TextView tvLblOrderDetails;
    @NonNull
    public final android.widget.TextView tvLblOrderNumber;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView tvQlt;
    @NonNull
    public final android.widget.TextView tvTotal;

    public ActivityConfirmOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of local observables, the toolbar binding, watched as localFieldId 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree and fills slots from the include table and the id table.
        // Slots 0 and 1 are found by their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to locate the root. relToolbar's tag is cleared the same way just
        // below.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.relToolbar = (android.widget.RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.toolbar = (com.garsara.mybasket.databinding.ToolbarLayoutBinding) bindings[2];
        // Attaches the toolbar binding to this parent, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvCharge = (android.widget.TextView) bindings[11];
        this.tvConfirm = (android.widget.TextView) bindings[12];
        this.tvLblLocation = (android.widget.TextView) bindings[3];
        this.tvLblOrderDetails = (android.widget.TextView) bindings[7];
        this.tvLblOrderNumber = (android.widget.TextView) bindings[5];
        this.tvLocation = (android.widget.TextView) bindings[4];
        this.tvOrderNumber = (android.widget.TextView) bindings[6];
        this.tvQlt = (android.widget.TextView) bindings[9];
        this.tvTotal = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets the initial dirty state and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag and 0x1 is the toolbar's. Assigning 0x2 replaces
                // the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so its views are rebound in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar uses the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar, is watched; any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garsara.mybasket.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garsara.mybasket.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // For example, when the toolbar reports fieldId 0, bit 0x1 is ORed in and true is
        // returned, which schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, but nothing else depends on them,
            // because no view here has a bound expression.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass instead of waiting for the
        // toolbar's own schedule.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise the casts by slot number in the
        // constructor would hit the wrong views.
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
