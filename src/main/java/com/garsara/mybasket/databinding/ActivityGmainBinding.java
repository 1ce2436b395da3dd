/*
 * Binds the views of the activity_gmain layout to typed fields and links two included layouts, a
 * toolbar and a drawer, into its rebind cycle. A static block records which array slots hold the
 * includes and which view ids map to which slots. The constructor reads the mapped array once and
 * assigns each field from its slot. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own dirty flags and then forward to both included
 * bindings, so one pass here also flushes the toolbar and the drawer. Instances come from bind,
 * which checks the root's layout tag, or from inflate overloads that end in DataBindingUtil or
 * bind.
 */
package com.garsara.mybasket.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.garsara.mybasket.R;

public class ActivityGmainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included drawer binding, observed as local field 0, so its changes set bit 0x1.
     */
    @Nullable
    public final ItemDrawerGroceryLayoutBinding drawer;
    @NonNull
    public final DrawerLayout navDrawer;
    @NonNull
    public final RelativeLayout relMainView;
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    public final RelativeLayout scrollView;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final PagerSlidingTabStrip tabs;
    /**
     * Included toolbar binding, observed as local field 1, so its changes set bit 0x2.
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Pending-work bits: 0x1 means the drawer changed, 0x2 means the toolbar changed and 0x4 means
     * a full invalidation. The field starts at -1L, with every bit set, until the constructor's
     * invalidateAll narrows it to 0x4. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // The array has nine slots: 0 is the root drawer, 1 and 2 are the layouts that host the
        // includes, 3 and 4 are the included bindings, and 5 to 8 are the views mapped by id. Slot
        // 1's toolbar_layout binding goes to index 3, and slot 2's item_drawer_grocery_layout
        // binding goes to index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes
                .setIncludes(1, new String[]{"toolbar_layout"}, new int[]{3},
                        new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(2, new String[]{"item_drawer_grocery_layout"}, new int[]{4},
                new int[]{R.layout.item_drawer_grocery_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchCompat, 5);
        sViewsWithIds.put(R.id.relMainView, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public ActivityGmainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed fields, and it matches the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.drawer = (ItemDrawerGroceryLayoutBinding) bindings[4];
        // Registers the drawer as a child binding, so its pending work and lifecycle are driven
        // from this one.
        setContainedBinding(this.drawer);
        this.navDrawer = (DrawerLayout) bindings[0];
        // Slots 0 to 2 are found through binding tags. Their tags are cleared once the lookup is
        // done, while the id-mapped views in slots 5 to 8 keep their tags.
        this.navDrawer.setTag(null);
        this.relMainView = (RelativeLayout) bindings[6];
        this.relToolbar = (RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.scrollView = (RelativeLayout) bindings[2];
        this.scrollView.setTag(null);
        this.switchCompat = (SwitchCompat) bindings[5];
        this.tabs = (PagerSlidingTabStrip) bindings[7];
        this.toolbar = (ToolbarLayoutBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because a full invalidation replaces any pending drawer
            // or toolbar bits.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        toolbar.invalidateAll();
        drawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns at the first pending source. For example, with mDirtyFlags at 0x2, neither
            // child is asked.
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
        // Hands the same owner to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        drawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 routes to the drawer and 1 routes to the toolbar. Any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeDrawer((ItemDrawerGroceryLayoutBinding) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDrawer(ItemDrawerGroceryLayoutBinding Drawer, int fieldId) {
        // Only fieldId 0 sets the bit. For example, fieldId 3 returns false and leaves mDirtyFlags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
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
        // The flags are read and reset under the lock, so a change reported while the children run
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bindings' pending work inside this pass, toolbar first and then
        // drawer.
        executeBindingsOn(toolbar);
        executeBindingsOn(drawer);
    }

    @NonNull
    public static ActivityGmainBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGmainBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only if attachToRoot is true,
        // and returns its binding.
        return (ActivityGmainBinding) DataBindingUtil.<ActivityGmainBinding>inflate(inflater, R.layout.activity_gmain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGmainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGmainBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_gmain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGmainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGmainBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here. For example, a null tag
        // gives "view tag isn't correct on view:null".
        if (!"layout/activity_gmain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGmainBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variableId as handled.
        return true;
    }
}
