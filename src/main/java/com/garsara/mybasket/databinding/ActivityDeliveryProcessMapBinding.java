/*
 * Wraps the delivery-status layout, exposing each of its views as a typed field: a container
 * holding an included toolbar layout, location, order-number and total labels with their values, a
 * logo, and an order-received text. The constructor fills an array from sIncludes and
 * sViewsWithIds, registers the nested ToolbarLayoutBinding as a contained binding, then marks
 * everything dirty. Invalidation, pending checks, the lifecycle owner and the binding pass are
 * each passed on to that nested binding. A whole-object change reported by the toolbar sets flag 0
 * here and is reported as relevant. The layout has no variables of its own, so its own views are
 * never written during a pass.
 */
package com.garsara.mybasket.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.garsara.mybasket.BR;
import com.garsara.mybasket.R;

public class ActivityDeliveryProcessMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count, the same number handed to mapBindings below. setIncludes says the
        // view in slot 1 (relToolbar) holds an include of toolbar_layout, and that include's
        // binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 3 because slots 0 to 2 hold the root, the toolbar container and the
        // included binding.
        sViewsWithIds.put(R.id.relLocation, 3);
        sViewsWithIds.put(R.id.tvLblLocation, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.tvLblOrderNumber, 6);
        sViewsWithIds.put(R.id.tvOrderNumber, 7);
        sViewsWithIds.put(R.id.relMainView, 8);
        sViewsWithIds.put(R.id.relPrice, 9);
        sViewsWithIds.put(R.id.tvLblTotal, 10);
        sViewsWithIds.put(R.id.tvTotal, 11);
        sViewsWithIds.put(R.id.imgLogo, 12);
        sViewsWithIds.put(R.id.tvOrderReceived, 13);
    }

    @NonNull
    public final ImageView imgLogo;
    /**
     * Binding of the included toolbar layout, taken from slot 2 and registered as local field 0.
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView tvLblLocation;
    @NonNull
    public final TextView tvLblOrderNumber;
    @NonNull
    public final TextView tvLblTotal;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvOrderReceived;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final RelativeLayout relLocation;
    @NonNull
    public final RelativeLayout relMainView;
    @NonNull
    public final RelativeLayout relPrice;
    /**
     * Container from slot 1 that wraps the toolbar include.
     */
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityDeliveryProcessMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of local fields: the toolbar binding, which arrives as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgLogo = (ImageView) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relLocation = (RelativeLayout) bindings[3];
        this.relMainView = (RelativeLayout) bindings[8];
        this.relPrice = (RelativeLayout) bindings[9];
        this.relToolbar = (RelativeLayout) bindings[1];
        // Its tag is cleared in the same way as the root's.
        this.relToolbar.setTag(null);
        this.toolbar = (ToolbarLayoutBinding) bindings[2];
        // Links the nested binding to this one, so its changes reach onFieldChange with local id
        // 0.
        setContainedBinding(this.toolbar);
        this.tvLblLocation = (TextView) bindings[4];
        this.tvLblOrderNumber = (TextView) bindings[6];
        this.tvLblTotal = (TextView) bindings[10];
        this.tvLocation = (TextView) bindings[5];
        this.tvOrderNumber = (TextView) bindings[7];
        this.tvOrderReceived = (TextView) bindings[13];
        this.tvTotal = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 1 (0x2) means "everything"; flag 0 is reserved for toolbar changes. After
                // this call the flags read 0x2, and a later toolbar change ORs in 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding dirty too, before the rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either level has unbound changes. For example, own flags of 0 with a dirty
        // toolbar still return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included layout, so both levels observe under one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar, the only registered field. Any other id returns
                // false.
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) counts. Any other field id sets no flag and
            // returns false.
            case BR._all: {
                synchronized(this) {
                        // OR keeps bits already set, e.g. 0x2 becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so changes arriving during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // Runs the nested toolbar's pass whatever the snapshot held, so the include is always
        // brought up to date with this binding.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityDeliveryProcessMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryProcessMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil may attach the result to root; the cast relies on its lookup for this
        // layout returning this class.
        return (ActivityDeliveryProcessMapBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_delivery_process_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeliveryProcessMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryProcessMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.activity_delivery_process_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeliveryProcessMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryProcessMapBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, and roots already bound once, whose tag the
        // constructor cleared.
        if (!"layout/activity_delivery_process_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeliveryProcessMapBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
        flag mapping end*/
}
