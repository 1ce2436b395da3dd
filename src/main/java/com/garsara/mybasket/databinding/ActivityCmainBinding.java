/*
 * Holds the customer main screen's views plus two child bindings for the included toolbar and
 * drawer, and keeps all three in step. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to both children. The constructor reads a six-slot array in
 * which slots 3 and 4 hold the child bindings rather than plain views. The two children are
 * watched as local fields 0 and 1; a change in either sets its own dirty bit here.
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
 * Binding for activity_cmain. The DrawerLayout root holds the map screen with the toolbar
 * include (inside relToolbar, binding_1) and the drawer panel (scrollView, binding_2) with the
 * customer drawer include. The map fragment has no slot: it is found by R.id.map.
 */
public class ActivityCmainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the DrawerLayout root, 1 is relToolbar, 2 is scrollView, 3 is the
        // toolbar include, 4 is the drawer include and 5 is imgCurrentLocation.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include tagged "toolbar_layout" sits inside the view in slot 1. Its binding goes
        // into slot 3 and is built from R.layout.toolbar_layout.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {com.garsara.mybasket.R.layout.toolbar_layout});
        // Same pattern for the drawer: it sits inside slot 2 and its binding goes into slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"item_drawer_layout"},
            new int[] {4},
            new int[] {com.garsara.mybasket.R.layout.item_drawer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imgCurrentLocation is found by id. The root, relToolbar and scrollView are found by
        // their layout tags, which the constructor clears.
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgCurrentLocation, 5);
    }
    // views
    @Nullable
    public final ItemDrawerLayoutBinding drawer;
    @NonNull
    public final android.widget.ImageView imgCurrentLocation;
    @NonNull
    public final android.support.v4.widget.DrawerLayout navDrawer;
    @NonNull
    public final android.widget.RelativeLayout relToolbar;
    @NonNull
    public final android.widget.RelativeLayout scrollView;
    @Nullable
    public final ToolbarLayoutBinding toolbar;

    public ActivityCmainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of local observables, the two children, which matches localFieldId 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawer = (com.garsara.mybasket.databinding.ItemDrawerLayoutBinding) bindings[4];
        // setContainedBinding attaches the child to this binding, so the child's rebind requests
        // go through this parent.
        setContainedBinding(this.drawer);
        this.imgCurrentLocation = (android.widget.ImageView) bindings[5];
        this.navDrawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. relToolbar and scrollView below
        // are cleared the same way.
        this.navDrawer.setTag(null);
        this.relToolbar = (android.widget.RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.scrollView = (android.widget.RelativeLayout) bindings[2];
        this.scrollView.setTag(null);
        this.toolbar = (com.garsara.mybasket.databinding.ToolbarLayoutBinding) bindings[3];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag; 0x1 and 0x2 are set only when a child changes.
                // Both children are invalidated too, so a full rebind reaches their views.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        drawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child, so a pending change inside either include
        // counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (drawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes use the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        drawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the registration order: 0 is the toolbar and 1 is the drawer.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garsara.mybasket.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeDrawer((com.garsara.mybasket.databinding.ItemDrawerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garsara.mybasket.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole child changed. For example, a toolbar change sets 0x1 and
        // returns true, which requests a rebind of this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawer(com.garsara.mybasket.databinding.ItemDrawerLayoutBinding Drawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are cleared but not read afterwards, since this layout has no expressions
            // of its own. The two calls below run whatever each child has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(drawer);
    }

    @NonNull
    public static ActivityCmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCmainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cmain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCmainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cmain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCmainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCmainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts before the constructor casts slots by position.
        if (!"layout/activity_cmain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCmainBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): drawer
        flag 2 (0x4L): null
    flag mapping end*/
}
