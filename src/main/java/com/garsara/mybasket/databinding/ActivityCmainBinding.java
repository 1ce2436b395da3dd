package com.garsara.mybasket.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garsara.mybasket.R;

/**
 * Binding for activity_cmain. The DrawerLayout root holds the map screen with the toolbar
 * include (inside relToolbar, binding_1) and the drawer panel (scrollView, binding_2) with the
 * customer drawer include. The map fragment has no slot: it is found by R.id.map.
 */
public class ActivityCmainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ItemDrawerLayoutBinding drawer;
    @NonNull
    public final ImageView imgCurrentLocation;
    @NonNull
    public final DrawerLayout navDrawer;
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    public final RelativeLayout scrollView;
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    /**
     * -1 sets every bit. 0x1 is a toolbar change, 0x2 is a drawer change,
     * 0x4 is invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{3},
                new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(2, new String[]{"item_drawer_layout"}, new int[]{4},
                new int[]{R.layout.item_drawer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCurrentLocation, 5);
    }

    public ActivityCmainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed children: local field 0 is toolbar, local field 1 is drawer.
        super(bindingComponent, root, 2);
        // 6 slots: the root at 0, then tag-bound views, includes and id views in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawer = (ItemDrawerLayoutBinding) bindings[4];
        setContainedBinding(this.drawer);
        this.imgCurrentLocation = (ImageView) bindings[5];
        this.navDrawer = (DrawerLayout) bindings[0];
        this.navDrawer.setTag(null);
        this.relToolbar = (RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.scrollView = (RelativeLayout) bindings[2];
        this.scrollView.setTag(null);
        this.toolbar = (ToolbarLayoutBinding) bindings[3];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        drawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (drawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        drawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeDrawer((ItemDrawerLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only field id 0 (the whole child binding) marks this binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawer(ItemDrawerLayoutBinding Drawer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(drawer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; any id is accepted and nothing is stored.
        return true;
    }

    @NonNull
    public static ActivityCmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCmainBinding) DataBindingUtil.<ActivityCmainBinding>inflate(inflater, R.layout.activity_cmain, root, attachToRoot, bindingComponent);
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
        // Only the root of activity_cmain carries this tag; any other tag, null included, throws.
        if ("layout/activity_cmain_0".equals(view.getTag())) {
            return new ActivityCmainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
