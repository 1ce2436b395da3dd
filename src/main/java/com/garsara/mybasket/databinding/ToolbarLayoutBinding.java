/*
 * Exposes the toolbar_layout views: a header container, back, logo and option images, and a title
 * TextView, as typed fields. The constructor fills six slots from the static id table through
 * mapBindings, casts each slot, clears the root's layout tag and attaches the binding to the root.
 * Each inflate and bind factory reaches that constructor, and bind verifies the root tag first. A
 * dirty-flag long shared under the instance lock by invalidateAll, hasPendingBindings and
 * executeBindings tracks rebinds, though no variable or observed field updates any view.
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

public class ToolbarLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgOption;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHeaderTitle;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers 1 to 5 are unique and 0 belongs to the root. The array size given to
        // mapBindings is therefore 6.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tv_header_title, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.imgOption, 5);
    }

    public ToolbarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, the view with id imgBack goes to slot 2 and the one with id tv_header_title
        // to slot 3. An id not present in the tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.header = (RelativeLayout) bindings[1];
        // The cast throws ClassCastException if the layout puts a non-ImageView under imgBack.
        this.imgBack = (ImageView) bindings[2];
        this.imgLogo = (ImageView) bindings[4];
        this.imgOption = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing this tag means bind will reject the same root on any later call.
        this.mboundView0.setTag(null);
        this.tvHeaderTitle = (TextView) bindings[3];
        // Stores the binding on the root so it can be fetched again through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit used is 1. requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true, since the flags begin at -1, and turns false only after executeBindings
            // zeroes them.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Both the read and the reset happen under the lock that invalidateAll also takes.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds together. With attachToRoot false, root still
        // supplies layout params.
        return (ToolbarLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params are applied. The detached view must then
        // pass the tag check in bind.
        return bind(inflater.inflate(R.layout.toolbar_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes. A view from another layout, or one already bound whose tag
        // is now null, throws a RuntimeException with that tag.
        if ("layout/toolbar_layout_0".equals(view.getTag())) {
            return new ToolbarLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since zero observed fields were passed to the super constructor.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
