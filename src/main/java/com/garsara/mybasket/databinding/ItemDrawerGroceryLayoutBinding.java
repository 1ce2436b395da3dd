/*
 * Binds the side drawer layout that offers home, change-language, notification and logout entries,
 * exposing its eighteen id-bearing children as typed public fields. Construction runs one tree
 * walk through mapBindings. That walk fills an array of 19 slots: slot 0 holds the outer root and
 * slots 1 to 18 hold the children listed in sViewsWithIds. The static inflate and bind methods
 * produce instances. bind only accepts a view tagged with this layout's marker. The only mutable
 * state is mDirtyFlags, guarded by the instance lock; it is set by invalidateAll and cleared by
 * executeBindings, which writes to no view.
 */
package com.garsara.mybasket.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsara.mybasket.R;

public class ItemDrawerGroceryLayoutBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child id maps to a unique slot from 1 to 18; adding a view means giving it the next
     * free slot and raising the array size passed to mapBindings to match.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer, 1);
        sViewsWithIds.put(R.id.relHeader, 2);
        sViewsWithIds.put(R.id.relPic, 3);
        sViewsWithIds.put(R.id.imgUserPic, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.tvEmail, 6);
        sViewsWithIds.put(R.id.relHome, 7);
        sViewsWithIds.put(R.id.imgHome, 8);
        sViewsWithIds.put(R.id.tvHome, 9);
        sViewsWithIds.put(R.id.relChangeLanguage, 10);
        sViewsWithIds.put(R.id.imgChangeLanguage, 11);
        sViewsWithIds.put(R.id.tvChangeLanguage, 12);
        sViewsWithIds.put(R.id.relNotification, 13);
        sViewsWithIds.put(R.id.imgNotification, 14);
        sViewsWithIds.put(R.id.tvNotification, 15);
        sViewsWithIds.put(R.id.relLogout, 16);
        sViewsWithIds.put(R.id.imgLogout, 17);
        sViewsWithIds.put(R.id.tvLogout, 18);
    }
    /**
     * Starting at -1L, with every bit set, keeps hasPendingBindings true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout drawer;
    @NonNull
    public final android.widget.ImageView imgChangeLanguage;
    @NonNull
    public final android.widget.ImageView imgHome;
    @NonNull
    public final android.widget.ImageView imgLogout;
    @NonNull
    public final android.widget.ImageView imgNotification;
    /**
     * The user picture is a CircleImageView, so the layout must use that class at this id or the
     * constructor's cast throws.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgUserPic;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relChangeLanguage;
    @NonNull
    public final android.widget.RelativeLayout relHeader;
    @NonNull
    public final android.widget.RelativeLayout relHome;
    @NonNull
    public final android.widget.RelativeLayout relLogout;
    @NonNull
    public final android.widget.RelativeLayout relNotification;
    @NonNull
    public final android.widget.RelativeLayout relPic;
    @NonNull
    public final android.widget.TextView tvChangeLanguage;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvNotification;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * The final argument to the superclass is the count of observable fields, zero here, which
     * matches the empty onFieldChange.
     */
    public ItemDrawerGroceryLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single pass over the tree under root returns the 19-slot array; for instance
        // R.id.tvLogout maps to 18, so bindings[18] is cast to TextView and stored in tvLogout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.drawer = (android.widget.RelativeLayout) bindings[1];
        this.imgChangeLanguage = (android.widget.ImageView) bindings[11];
        this.imgHome = (android.widget.ImageView) bindings[8];
        this.imgLogout = (android.widget.ImageView) bindings[17];
        this.imgNotification = (android.widget.ImageView) bindings[14];
        this.imgUserPic = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root now that it has identified this layout,
        // since bind() relies on that tag.
        this.mboundView0.setTag(null);
        this.relChangeLanguage = (android.widget.RelativeLayout) bindings[10];
        this.relHeader = (android.widget.RelativeLayout) bindings[2];
        this.relHome = (android.widget.RelativeLayout) bindings[7];
        this.relLogout = (android.widget.RelativeLayout) bindings[16];
        this.relNotification = (android.widget.RelativeLayout) bindings[13];
        this.relPic = (android.widget.RelativeLayout) bindings[3];
        this.tvChangeLanguage = (android.widget.TextView) bindings[12];
        this.tvEmail = (android.widget.TextView) bindings[6];
        this.tvHome = (android.widget.TextView) bindings[9];
        this.tvLogout = (android.widget.TextView) bindings[18];
        this.tvNotification = (android.widget.TextView) bindings[15];
        this.tvUserName = (android.widget.TextView) bindings[5];
        // Records this binding on the root so the library can retrieve it from the view; this is
        // placed after every field assignment so a lookup never sees a half-built binding.
        setRootTag(root);
        // Flags the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets just the low bit under the lock, then requests a rebind outside the lock so scheduling
     * does not hold it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock as the writers and returns true if any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    /**
     * The switch has no cases because zero fields are observed, so every call returns false and no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Copies then zeroes the flags inside the lock, so a concurrent invalidateAll either lands
     * before the copy or leaves a fresh pending bit afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Falls back to the default binding component, which may be null if none was configured.
     */
    @NonNull
    public static ItemDrawerGroceryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation of item_drawer_grocery_layout to DataBindingUtil, which attaches the
     * inflated view to root only if attachToRoot is true and creates the matching binding, so the
     * cast to this class holds.
     */
    @NonNull
    public static ItemDrawerGroceryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDrawerGroceryLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.garsara.mybasket.R.layout.item_drawer_grocery_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDrawerGroceryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment, so no container layout params apply to the root,
     * then passes the view through bind so the tag is still checked.
     */
    @NonNull
    public static ItemDrawerGroceryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garsara.mybasket.R.layout.item_drawer_grocery_layout, null, false), bindingComponent);
    }
    /**
     * Convenience overload that binds an already inflated view with the default component.
     */
    @NonNull
    public static ItemDrawerGroceryLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrawerGroceryLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker string is accepted; any other tag, including
        // null, ends in a RuntimeException that names the tag actually found.
        if (!"layout/item_drawer_grocery_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDrawerGroceryLayoutBinding(bindingComponent, view);
    }
}
