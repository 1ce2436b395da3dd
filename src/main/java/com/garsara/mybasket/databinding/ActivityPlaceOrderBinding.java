/*
 * Gives code typed access to the views of the inflated activity_place_order tree, and holds the
 * binding of the included toolbar layout as a child. The static tables tell mapBindings which slot
 * each view and the include take. The constructor casts those slots into fields, links the toolbar
 * binding and queues a first pass. Invalidation, pending checks and lifecycle owner calls are
 * passed on to the toolbar binding, and each pass only runs the toolbar's bindings. Reads and
 * writes of mDirtyFlags happen under the instance lock.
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
 * Binding for activity_place_order: the item rows with the add button, the choice between the
 * current location and another place with its mobile number, and the send button, under the
 * toolbar include.
 */
public class ActivityPlaceOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the toolbar container, 2 is the included binding,
        // and 3 to 13 are the id'd views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The view in slot 1 holds one include with the toolbar_layout layout, and that include's
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {com.garsara.mybasket.R.layout.toolbar_layout});
        // A view found by id goes to the slot given here, so each cast in the constructor depends
        // on these numbers; slot 1 has no entry and is found by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsara.mybasket.R.id.lblOrderDetails, 3);
        sViewsWithIds.put(com.garsara.mybasket.R.id.recyclerView, 4);
        sViewsWithIds.put(com.garsara.mybasket.R.id.btnAddMore, 5);
        sViewsWithIds.put(com.garsara.mybasket.R.id.radioGroupLocation, 6);
        sViewsWithIds.put(com.garsara.mybasket.R.id.radioCurrentLocation, 7);
        sViewsWithIds.put(com.garsara.mybasket.R.id.radioOtherLocation, 8);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvCurrentLocation, 9);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOther, 10);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvOtherLocation, 11);
        sViewsWithIds.put(com.garsara.mybasket.R.id.edtMobileNumber, 12);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvSend, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btnAddMore;
    @NonNull
    public final android.widget.EditText edtMobileNumber;
    @NonNull
    public final android.widget.TextView lblOrderDetails;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton radioCurrentLocation;
    @NonNull
    public final android.widget.RadioGroup radioGroupLocation;
    @NonNull
    public final android.widget.RadioButton radioOtherLocation;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relOther;
    @NonNull
    public final android.widget.RelativeLayout relToolbar;
    /**
     * Child binding taken from slot 2, and the one local field this class observes (id 0 in
     * onFieldChange).
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final android.widget.TextView tvCurrentLocation;
    @NonNull
    public final android.widget.TextView tvOtherLocation;
    @NonNull
    public final android.widget.TextView tvSend;

    public ActivityPlaceOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, which here is only the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAddMore = (android.widget.Button) bindings[5];
        this.edtMobileNumber = (android.widget.EditText) bindings[12];
        this.lblOrderDetails = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() checks, so the root no longer passes as an
        // unbound root of this layout.
        this.mboundView0.setTag(null);
        this.radioCurrentLocation = (android.widget.RadioButton) bindings[7];
        this.radioGroupLocation = (android.widget.RadioGroup) bindings[6];
        this.radioOtherLocation = (android.widget.RadioButton) bindings[8];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.relOther = (android.widget.RelativeLayout) bindings[10];
        this.relToolbar = (android.widget.RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.toolbar = (com.garsara.mybasket.databinding.ToolbarLayoutBinding) bindings[2];
        // Makes this binding the toolbar's parent, so a rebind the toolbar requests is routed
        // through here.
        setContainedBinding(this.toolbar);
        this.tvCurrentLocation = (android.widget.TextView) bindings[9];
        this.tvOtherLocation = (android.widget.TextView) bindings[11];
        this.tvSend = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Queues the first pass; without it nothing runs until something marks the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the full-refresh flag, replacing any toolbar flag; this is safe
                // because the toolbar is invalidated on the next line as well.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so the value is ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garsara.mybasket.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garsara.mybasket.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Field id 0 stands for a change to the whole included binding. It sets flag 0 and returns
        // true so that a rebind follows. Any other field id is ignored.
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
            // Flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets new flags and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar's pending bindings is the only bound work.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping activity_place_order to this class.
        return (ActivityPlaceOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_place_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent nothing is attached, and the layout params written on the root in XML
        // are not applied.
        return bind(inflater.inflate(R.layout.activity_place_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlaceOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlaceOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry its marker tag. A view from another layout fails here, and so
        // does a root this class has already bound, because the constructor clears that tag. The
        // RuntimeException names the tag that was found.
        if (!"layout/activity_place_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlaceOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
