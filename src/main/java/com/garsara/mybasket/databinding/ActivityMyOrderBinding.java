/*
 * Binds the views of the activity_my_order layout to typed fields: a list, a load-more row and a
 * no-record row. It also includes one toolbar layout whose binding is driven together with this
 * one. The static block places the toolbar_layout binding hosted at slot 1 into slot 2 and maps
 * five ids to slots 3 to 7, and the constructor reads the eight-slot array once. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle the local flags and then
 * forward to the toolbar. bind checks the root's layout tag before constructing.
 */
package com.garsara.mybasket.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ActivityMyOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relLoadMore;
    @NonNull
    public final RelativeLayout relMainView;
    @NonNull
    public final RelativeLayout relNoRecord;
    @NonNull
    public final RelativeLayout relToolbar;
    /**
     * Included toolbar binding, observed as local field 0, so its changes set bit 0x1.
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView tvNoRecord;
    /**
     * The root view from slot 0, whose tag is cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 means the toolbar changed, and bit 0x2 means a full invalidation. The starting value
     * -1L is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The array has eight slots: 0 is the root, 1 is the relToolbar host, 2 is the toolbar
        // binding, and 3 to 7 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes
                .setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2},
                        new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relMainView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.relLoadMore, 5);
        sViewsWithIds.put(R.id.relNoRecord, 6);
        sViewsWithIds.put(R.id.tvNoRecord, 7);
    }

    public ActivityMyOrderBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // One observed local field, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.relLoadMore = (RelativeLayout) bindings[5];
        this.relMainView = (RelativeLayout) bindings[3];
        this.relNoRecord = (RelativeLayout) bindings[6];
        this.relToolbar = (RelativeLayout) bindings[1];
        // The root and relToolbar are found by tag, so their tags are cleared. The id-mapped views
        // keep theirs.
        this.relToolbar.setTag(null);
        this.toolbar = (ToolbarLayoutBinding) bindings[2];
        // Links the toolbar as a child binding, so its pending work runs in this binding's passes.
        setContainedBinding(this.toolbar);
        this.tvNoRecord = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending toolbar bit, because a full invalidation covers it.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so the scheduled pass finds it dirty
        // too.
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
        // Checked only when the local flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar, is handled. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1. For example, fieldId 2 returns false with no flag change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are reset before the toolbar runs, so a change raised during this pass
            // sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding.
        return (ActivityMyOrderBinding) DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, never attaches, and binds the resulting root.
        return bind(inflater.inflate(R.layout.activity_my_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // A root without the layout tag, such as one with a null tag, throws instead of binding.
        if (!"layout/activity_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and keeps nothing.
        return true;
    }
}
