/*
 * Connects the views of the activity_finalize_order layout to 39 typed fields, and keeps one
 * included toolbar binding synchronised with this one. A static table assigns each view id a fixed
 * slot in a 40-entry array; the constructor has mapBindings fill the array from the inflated tree
 * and copies the slots into fields. Rebinding runs through mDirtyFlags: a toolbar change reported
 * via onFieldChange, or invalidateAll, sets bits under a lock, and executeBindings takes and
 * clears them before running the toolbar's own pending bindings. The static inflate and bind
 * overloads are the ways to get an instance, and bind refuses a root whose tag names another
 * layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ActivityFinalizeOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(40);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imgCall;
    @NonNull
    public final ImageView imgMobile;
    @NonNull
    public final ImageView imgNavigate;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final TextView lblOrderDetails;
    @NonNull
    public final TextView lineLocation;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit value 1 is set by a toolbar change and value 2 by invalidateAll; zero means
     * hasPendingBindings can only be true through the toolbar.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relCall;
    @NonNull
    public final RelativeLayout relContactDetails;
    @NonNull
    public final RelativeLayout relDesc;
    @NonNull
    public final RelativeLayout relList;
    @NonNull
    public final RelativeLayout relLocation;
    @NonNull
    public final RelativeLayout relMainView;
    @NonNull
    public final RelativeLayout relMobile;
    @NonNull
    public final RelativeLayout relNavigate;
    @NonNull
    public final LinearLayout relOrderDelivered;
    @NonNull
    public final RelativeLayout relPrice;
    @NonNull
    public final RelativeLayout relQlt;
    @NonNull
    public final RelativeLayout relSize;
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    public final RelativeLayout relTotal;
    @NonNull
    public final RelativeLayout relUser;
    /**
     * Every method that forwards work to the include dereferences this field without a check, so
     * the include must have been found when the binding was built.
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvLblContactDetails;
    @NonNull
    public final TextView tvLblLocation;
    @NonNull
    public final TextView tvLblOrderNumber;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvNavigate;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvOrderDelivered;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvQlt;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvUser;

    /**
     * Returns true and sets bit 1 only for fieldId 0; any other fieldId is left unhandled and
     * changes no flags.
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
     * No variable fields exist, so the value is ignored and every id is answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // The view at slot 1 includes toolbar_layout, and its binding is placed at slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        // Slots here must agree with the constructor's indexes: imgCall, for example, is put at 33
        // and read back from bindings[33].
        sViewsWithIds.put(R.id.relMainView, 3);
        sViewsWithIds.put(R.id.relLocation, 4);
        sViewsWithIds.put(R.id.tvLblLocation, 5);
        sViewsWithIds.put(R.id.tvLocation, 6);
        sViewsWithIds.put(R.id.tvLblOrderNumber, 7);
        sViewsWithIds.put(R.id.tvOrderNumber, 8);
        sViewsWithIds.put(R.id.lineLocation, 9);
        sViewsWithIds.put(R.id.relContactDetails, 10);
        sViewsWithIds.put(R.id.tvLblContactDetails, 11);
        sViewsWithIds.put(R.id.relUser, 12);
        sViewsWithIds.put(R.id.imgUser, 13);
        sViewsWithIds.put(R.id.tvUser, 14);
        sViewsWithIds.put(R.id.relMobile, 15);
        sViewsWithIds.put(R.id.imgMobile, 16);
        sViewsWithIds.put(R.id.tvMobile, 17);
        sViewsWithIds.put(R.id.lblOrderDetails, 18);
        sViewsWithIds.put(R.id.relList, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.relTotal, 21);
        sViewsWithIds.put(R.id.relDesc, 22);
        sViewsWithIds.put(R.id.tvNo, 23);
        sViewsWithIds.put(R.id.tvTitle, 24);
        sViewsWithIds.put(R.id.relSize, 25);
        sViewsWithIds.put(R.id.tvSize, 26);
        sViewsWithIds.put(R.id.relQlt, 27);
        sViewsWithIds.put(R.id.tvQlt, 28);
        sViewsWithIds.put(R.id.relPrice, 29);
        sViewsWithIds.put(R.id.tvTotal, 30);
        sViewsWithIds.put(R.id.tvCharge, 31);
        sViewsWithIds.put(R.id.relCall, 32);
        sViewsWithIds.put(R.id.imgCall, 33);
        sViewsWithIds.put(R.id.tvCall, 34);
        sViewsWithIds.put(R.id.relNavigate, 35);
        sViewsWithIds.put(R.id.imgNavigate, 36);
        sViewsWithIds.put(R.id.tvNavigate, 37);
        // Slot 38 is cast to LinearLayout in the constructor, so the layout must use that type for
        // this id or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.relOrderDelivered, 38);
        sViewsWithIds.put(R.id.tvOrderDelivered, 39);
    }

    public ActivityFinalizeOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, the toolbar binding, which arrives as localFieldId 0
        // in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The count 40 must equal the highest slot plus one, or the reads below run past the end
        // of the array.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.imgCall = (ImageView) bindings[33];
        this.imgMobile = (ImageView) bindings[16];
        this.imgNavigate = (ImageView) bindings[36];
        this.imgUser = (ImageView) bindings[13];
        this.lblOrderDetails = (TextView) bindings[18];
        this.lineLocation = (TextView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is found by tag, not id, and its tag is cleared after mapping; relToolbar is
        // handled the same way further down.
        this.mboundView0.setTag(null);
        // The cast follows the layout's element type; here it is the support RecyclerView class.
        this.recyclerView = (RecyclerView) bindings[20];
        this.relCall = (RelativeLayout) bindings[32];
        this.relContactDetails = (RelativeLayout) bindings[10];
        this.relDesc = (RelativeLayout) bindings[22];
        this.relList = (RelativeLayout) bindings[19];
        this.relLocation = (RelativeLayout) bindings[4];
        this.relMainView = (RelativeLayout) bindings[3];
        this.relMobile = (RelativeLayout) bindings[15];
        this.relNavigate = (RelativeLayout) bindings[35];
        this.relOrderDelivered = (LinearLayout) bindings[38];
        this.relPrice = (RelativeLayout) bindings[29];
        this.relQlt = (RelativeLayout) bindings[27];
        this.relSize = (RelativeLayout) bindings[25];
        this.relToolbar = (RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.relTotal = (RelativeLayout) bindings[21];
        this.relUser = (RelativeLayout) bindings[12];
        this.toolbar = (ToolbarLayoutBinding) bindings[2];
        // Registers the toolbar as a child binding so that its change notifications reach
        // onFieldChange.
        setContainedBinding(this.toolbar);
        this.tvCall = (TextView) bindings[34];
        this.tvCharge = (TextView) bindings[31];
        this.tvLblContactDetails = (TextView) bindings[11];
        this.tvLblLocation = (TextView) bindings[5];
        this.tvLblOrderNumber = (TextView) bindings[7];
        this.tvLocation = (TextView) bindings[6];
        this.tvMobile = (TextView) bindings[17];
        this.tvNavigate = (TextView) bindings[37];
        this.tvNo = (TextView) bindings[23];
        this.tvOrderDelivered = (TextView) bindings[39];
        this.tvOrderNumber = (TextView) bindings[8];
        this.tvQlt = (TextView) bindings[28];
        this.tvSize = (TextView) bindings[26];
        this.tvTitle = (TextView) bindings[24];
        this.tvTotal = (TextView) bindings[30];
        this.tvUser = (TextView) bindings[14];
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Overwrites the -1 above with 2 and requests the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than OR-ing means a pending toolbar bit is absorbed into the full
            // rebind; the toolbar is invalidated as well.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    /**
     * Checks this binding's bits first under the lock, then asks the toolbar outside it; either
     * side being pending returns true.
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
        // Passes the owner on so the included toolbar observes the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the toolbar, is observed; any other id returns false.
     */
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
            // Taking the flags and clearing them under one lock lets changes made during the pass
            // set new bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This binding has no values of its own to write, so the pass only runs the toolbar's
        // pending bindings.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityFinalizeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalizeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_finalize_order under root, attaching it when asked,
        // and the cast relies on that layout resolving to this class.
        return (ActivityFinalizeOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_finalize_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFinalizeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalizeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_finalize_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFinalizeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFinalizeOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_finalize_order_0 is accepted; another layout's tag,
        // or no tag at all, throws with the tag in the message.
        if ("layout/activity_finalize_order_0".equals(view.getTag())) {
            return new ActivityFinalizeOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
