/*
 * Connects the views of the activity_finalize_map layout to typed fields, and keeps one included
 * toolbar binding in step with this one. The static block builds a table from view ids to slots in
 * a 15-entry array. The constructor has mapBindings fill that array from the inflated tree, then
 * copies each slot into a field. Rebinding is driven by mDirtyFlags: invalidateAll, or a toolbar
 * change reported through onFieldChange, sets bits under a lock, and executeBindings clears them
 * and then lets the toolbar rebind. The static factories go either through DataBindingUtil or
 * through bind, which checks the root view's tag before calling the constructor.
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

import com.garsara.mybasket.R;

public class ActivityFinalizeMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgNavigate;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Value 1 marks a toolbar change, value 2 marks a full rebind, and zero means nothing is
     * pending; outside the constructor it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout relLocation;
    @NonNull
    public final RelativeLayout relMainView;
    @NonNull
    public final RelativeLayout relNavigate;
    @NonNull
    public final RelativeLayout relPrice;
    @NonNull
    public final RelativeLayout relToolbar;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings call into this
     * field directly, so slot 2 must be filled when the constructor runs.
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
    public final TextView tvTotal;

    /**
     * Only fieldId 0 sets bit 1 and returns true; any other id is reported as unhandled and leaves
     * the flags as they were.
     */
    private boolean onChangeToolbar(@NonNull ToolbarLayoutBinding toolbarLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * There are no variable fields to set, so the value is dropped and true is returned for any
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // The view in slot 1 includes toolbar_layout, and the binding of that include is stored in
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        // The slot numbers here must match the indexes the constructor reads; changing one side
        // alone puts the wrong view in a field or fails a cast.
        sViewsWithIds.put(R.id.relLocation, 3);
        sViewsWithIds.put(R.id.tvLblLocation, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.tvLblOrderNumber, 6);
        sViewsWithIds.put(R.id.tvOrderNumber, 7);
        sViewsWithIds.put(R.id.relMainView, 8);
        sViewsWithIds.put(R.id.relNavigate, 9);
        sViewsWithIds.put(R.id.imgNavigate, 10);
        sViewsWithIds.put(R.id.relPrice, 11);
        sViewsWithIds.put(R.id.tvLblTotal, 12);
        sViewsWithIds.put(R.id.tvTotal, 13);
        sViewsWithIds.put(R.id.imgLogo, 14);
    }

    public ActivityFinalizeMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding, which arrives as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Walks the root's view tree and returns 15 entries, filled from the id table, the tagged
        // views and the include.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imgLogo = (ImageView) bindings[14];
        this.imgNavigate = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // This view is found by its tag rather than its id, and the tag is cleared once it has
        // been mapped; relToolbar below is handled the same way.
        this.mboundView0.setTag(null);
        this.relLocation = (RelativeLayout) bindings[3];
        this.relMainView = (RelativeLayout) bindings[8];
        this.relNavigate = (RelativeLayout) bindings[9];
        this.relPrice = (RelativeLayout) bindings[11];
        this.relToolbar = (RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.toolbar = (ToolbarLayoutBinding) bindings[2];
        // Registers the toolbar as a child binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        this.tvLblLocation = (TextView) bindings[4];
        this.tvLblOrderNumber = (TextView) bindings[6];
        this.tvLblTotal = (TextView) bindings[12];
        this.tvLocation = (TextView) bindings[5];
        this.tvOrderNumber = (TextView) bindings[7];
        this.tvTotal = (TextView) bindings[13];
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Replaces the -1 set above with 2 and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full rebind overwrites a pending toolbar bit instead of adding to it; the toolbar
            // is invalidated as well so both rebind in the same pass.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits or the toolbar has pending work; the lock is released
     * before the toolbar is asked.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // None of this binding's own views take values here; the pass only runs whatever the
        // toolbar has pending.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityFinalizeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalizeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_finalize_map into root, attaching it when asked, and
        // returns its binding; the cast relies on that layout resolving to this class.
        return (ActivityFinalizeMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_finalize_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFinalizeMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalizeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and nothing attached, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_finalize_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFinalizeMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalizeMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, falls through to the exception; an
        // untagged view gives "view tag isn't correct on view:null".
        if ("layout/activity_finalize_map_0".equals(view.getTag())) {
            return new ActivityFinalizeMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
