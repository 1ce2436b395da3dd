/*
 * Binds the side drawer layout that offers home, my-order, order-history, change-language and
 * logout entries, giving typed public access to its twenty-one id-bearing children. Instances come
 * from the static inflate and bind methods. These either inflate the layout or take an existing
 * view whose tag marks this layout, then call the constructor. The constructor fills each field
 * from one 22-slot array built by mapBindings. Slot 0 holds the outer root and slots 1 to 21 hold
 * the mapped children. State is limited to mDirtyFlags under the instance lock: invalidateAll sets
 * a bit and requests a rebind, and executeBindings clears it without updating any view.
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

public class ItemDrawerLayoutBinding extends ViewDataBinding {
    /**
     * Null since the drawer layout contains no included layouts needing their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns every child id a distinct slot from 1 to 21; the array size in the constructor is
     * one more than the largest slot, so adding a view means taking slot 22 and raising the size
     * to 23.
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
        sViewsWithIds.put(R.id.relMyOrder, 10);
        sViewsWithIds.put(R.id.imgMyOrder, 11);
        sViewsWithIds.put(R.id.tvMyOrder, 12);
        sViewsWithIds.put(R.id.relMyOrderHistory, 13);
        sViewsWithIds.put(R.id.imgMyOrderHistory, 14);
        sViewsWithIds.put(R.id.tvMyOrderHistory, 15);
        sViewsWithIds.put(R.id.relChangeLanguage, 16);
        sViewsWithIds.put(R.id.imgChangeLanguage, 17);
        sViewsWithIds.put(R.id.tvChangeLanguage, 18);
        sViewsWithIds.put(R.id.relLogout, 19);
        sViewsWithIds.put(R.id.imgLogout, 20);
        sViewsWithIds.put(R.id.tvLogout, 21);
    }
    /**
     * Begins with all bits set so the binding counts as pending from creation, before
     * invalidateAll narrows the value to 0x1.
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
    public final android.widget.ImageView imgMyOrder;
    @NonNull
    public final android.widget.ImageView imgMyOrderHistory;
    /**
     * The layout must use CircleImageView at this id, since the constructor casts slot 4 to that
     * class.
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
    public final android.widget.RelativeLayout relMyOrder;
    @NonNull
    public final android.widget.RelativeLayout relMyOrderHistory;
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
    public final android.widget.TextView tvMyOrder;
    @NonNull
    public final android.widget.TextView tvMyOrderHistory;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Passing zero to the superclass declares no observable fields, so no field listeners are
     * registered and onFieldChange never has a case to handle.
     */
    public ItemDrawerLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and places each view whose id is in sViewsWithIds at its
        // slot; for example R.id.relMyOrderHistory maps to 13, so bindings[13] becomes
        // relMyOrderHistory.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.drawer = (android.widget.RelativeLayout) bindings[1];
        this.imgChangeLanguage = (android.widget.ImageView) bindings[17];
        this.imgHome = (android.widget.ImageView) bindings[8];
        this.imgLogout = (android.widget.ImageView) bindings[20];
        this.imgMyOrder = (android.widget.ImageView) bindings[11];
        this.imgMyOrderHistory = (android.widget.ImageView) bindings[14];
        this.imgUserPic = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root, which is the value bind() tests before constructing.
        this.mboundView0.setTag(null);
        this.relChangeLanguage = (android.widget.RelativeLayout) bindings[16];
        this.relHeader = (android.widget.RelativeLayout) bindings[2];
        this.relHome = (android.widget.RelativeLayout) bindings[7];
        this.relLogout = (android.widget.RelativeLayout) bindings[19];
        this.relMyOrder = (android.widget.RelativeLayout) bindings[10];
        this.relMyOrderHistory = (android.widget.RelativeLayout) bindings[13];
        this.relPic = (android.widget.RelativeLayout) bindings[3];
        this.tvChangeLanguage = (android.widget.TextView) bindings[18];
        this.tvEmail = (android.widget.TextView) bindings[6];
        this.tvHome = (android.widget.TextView) bindings[9];
        this.tvLogout = (android.widget.TextView) bindings[21];
        this.tvMyOrder = (android.widget.TextView) bindings[12];
        this.tvMyOrderHistory = (android.widget.TextView) bindings[15];
        this.tvUserName = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root view so the library can later find it from the view;
        // it runs only once every field is set.
        setRootTag(root);
        // Marks the binding dirty and queues the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Writes the flag inside the lock so it cannot interleave with executeBindings reading and
     * clearing it, then asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit in mDirtyFlags is set, which holds from construction
     * until executeBindings runs.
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
     * No observable fields exist, so the switch is empty and every change callback returns false
     * without requesting a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Captures and zeroes the flags under the lock; after this hasPendingBindings returns false,
     * and no view property is changed here.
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
     * Uses the default binding component, which can be null when none has been installed.
     */
    @NonNull
    public static ItemDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_drawer_layout into root, attaching only when attachToRoot is
     * true, and returns the binding it makes for that layout, which is why the result can be cast
     * to this class.
     */
    @NonNull
    public static ItemDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDrawerLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.garsara.mybasket.R.layout.item_drawer_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so the root receives no layout params from a
     * container, then hands the view to bind so the same tag check applies.
     */
    @NonNull
    public static ItemDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garsara.mybasket.R.layout.item_drawer_layout, null, false), bindingComponent);
    }
    /**
     * Binds a view that has already been inflated, using the default component.
     */
    @NonNull
    public static ItemDrawerLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrawerLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag whenever the view's tag is not this
        // layout's marker string, for example when a row from another layout is passed in.
        if (!"layout/item_drawer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDrawerLayoutBinding(bindingComponent, view);
    }
}
