/*
 * Wraps the views of the order status screen so callers reach them through typed fields, and
 * treats the toolbar layout included in it as a nested ToolbarLayoutBinding. Two static tables
 * give each view id, and the include, a fixed slot among 55. The constructor has mapBindings fill
 * an array with those slots from the root view, then casts each slot to its field. A long bitmask
 * of dirty flags, always read and written under synchronized(this), records pending work:
 * invalidateAll sets bit 0x2 and a full toolbar change sets bit 0x1. executeBindings clears the
 * mask and forwards to the toolbar, which every lifecycle method here also reaches.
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

public class ActivityOrderStatusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the total slot count and must equal the count passed to mapBindings in the
        // constructor: slot 0 is the root, slot 1 the toolbar container, slot 2 the included
        // toolbar and slots 3 to 54 the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(55);
        // Declares that the view in slot 1 holds an include of toolbar_layout whose binding goes
        // in slot 2, which is why the constructor can cast bindings[2] to ToolbarLayoutBinding
        // instead of a View.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {com.garsara.mybasket.R.layout.toolbar_layout});
        // Each id maps to a distinct slot index that the constructor reads back, so renaming or
        // adding an id in the layout means changing the entry here and the matching bindings[...]
        // cast together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsara.mybasket.R.id.relMainView, 3);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relLocation, 4);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOrderLocation, 5);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLblLocation, 6);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLocation, 7);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLblOrderNumber, 8);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvOrderNumber, 9);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOrder, 10);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvLblOrderNumber1, 11);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvOrderNumber1, 12);
        sViewsWithIds.put(com.garsara.mybasket.R.id.lineLocation, 13);
        // Slots 14 to 19 alternate between a plain line and its disabled counterpart, viewLine1 at
        // 14 and viewDisabledLine1 at 15, and so on up to the third pair at 18 and 19.
        sViewsWithIds.put(com.garsara.mybasket.R.id.viewLine1, 14);
        sViewsWithIds.put(com.garsara.mybasket.R.id.viewDisabledLine1, 15);
        sViewsWithIds.put(com.garsara.mybasket.R.id.viewLine2, 16);
        sViewsWithIds.put(com.garsara.mybasket.R.id.viewDisabledLine2, 17);
        sViewsWithIds.put(com.garsara.mybasket.R.id.viewLine3, 18);
        sViewsWithIds.put(com.garsara.mybasket.R.id.viewDisabledLine3, 19);
        // Each status row takes eight consecutive slots in the same order: rows 1, 2 and 3 take 20
        // to 27, 28 to 35 and 36 to 43. Row 4 begins at 44 but has tvViewMap at 51, which pushes
        // relDisabledView4 to 52.
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOrderStatus1, 20);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relSView1, 21);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgIcon1, 22);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relImgDisabledView1, 23);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgStatus1, 24);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvTitle1, 25);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvSubTitle1, 26);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relDisabledView1, 27);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOrderStatus2, 28);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relSView2, 29);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgIcon2, 30);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relImgDisabledView2, 31);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgStatus2, 32);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvTitle2, 33);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvSubTitle2, 34);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relDisabledView2, 35);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOrderStatus3, 36);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relSView3, 37);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgIcon3, 38);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relImgDisabledView3, 39);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgStatus3, 40);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvTitle3, 41);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvSubTitle3, 42);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relDisabledView3, 43);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relOrderStatus4, 44);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relSView4, 45);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgIcon4, 46);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relImgDisabledView4, 47);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgStatus4, 48);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvTitle4, 49);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvSubTitle4, 50);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvViewMap, 51);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relDisabledView4, 52);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvOrderAction, 53);
        sViewsWithIds.put(com.garsara.mybasket.R.id.relDisabledView5, 54);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgIcon1;
    @NonNull
    public final android.widget.ImageView imgIcon2;
    @NonNull
    public final android.widget.ImageView imgIcon3;
    @NonNull
    public final android.widget.ImageView imgIcon4;
    @NonNull
    public final android.widget.ImageView imgStatus1;
    @NonNull
    public final android.widget.ImageView imgStatus2;
    @NonNull
    public final android.widget.ImageView imgStatus3;
    @NonNull
    public final android.widget.ImageView imgStatus4;
    @NonNull
    public final android.widget.TextView lineLocation;
    /**
     * The layout root from slot 0; it has no id in the table, and it stays private because callers
     * reach the root through the base class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relDisabledView1;
    @NonNull
    public final android.widget.RelativeLayout relDisabledView2;
    @NonNull
    public final android.widget.RelativeLayout relDisabledView3;
    @NonNull
    public final android.widget.RelativeLayout relDisabledView4;
    @NonNull
    public final android.widget.RelativeLayout relDisabledView5;
    @NonNull
    public final android.widget.RelativeLayout relImgDisabledView1;
    @NonNull
    public final android.widget.RelativeLayout relImgDisabledView2;
    @NonNull
    public final android.widget.RelativeLayout relImgDisabledView3;
    @NonNull
    public final android.widget.RelativeLayout relImgDisabledView4;
    @NonNull
    public final android.widget.RelativeLayout relLocation;
    @NonNull
    public final android.widget.RelativeLayout relMainView;
    @NonNull
    public final android.widget.LinearLayout relOrder;
    @NonNull
    public final android.widget.LinearLayout relOrderLocation;
    @NonNull
    public final android.widget.RelativeLayout relOrderStatus1;
    @NonNull
    public final android.widget.RelativeLayout relOrderStatus2;
    @NonNull
    public final android.widget.RelativeLayout relOrderStatus3;
    @NonNull
    public final android.widget.RelativeLayout relOrderStatus4;
    @NonNull
    public final android.widget.RelativeLayout relSView1;
    @NonNull
    public final android.widget.RelativeLayout relSView2;
    @NonNull
    public final android.widget.RelativeLayout relSView3;
    @NonNull
    public final android.widget.RelativeLayout relSView4;
    /**
     * Slot 1, the container that holds the include; its own tag is cleared in the constructor like
     * the root's.
     */
    @NonNull
    public final android.widget.RelativeLayout relToolbar;
    /**
     * Filled from slot 2 as a nested binding rather than a view. invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final android.widget.TextView tvLblLocation;
    @NonNull
    public final android.widget.TextView tvLblOrderNumber;
    @NonNull
    public final android.widget.TextView tvLblOrderNumber1;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvOrderAction;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView tvOrderNumber1;
    @NonNull
    public final android.widget.TextView tvSubTitle1;
    @NonNull
    public final android.widget.TextView tvSubTitle2;
    @NonNull
    public final android.widget.TextView tvSubTitle3;
    @NonNull
    public final android.widget.TextView tvSubTitle4;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @NonNull
    public final android.widget.TextView tvTitle3;
    @NonNull
    public final android.widget.TextView tvTitle4;
    @NonNull
    public final android.widget.TextView tvViewMap;
    @NonNull
    public final android.view.View viewDisabledLine1;
    @NonNull
    public final android.view.View viewDisabledLine2;
    @NonNull
    public final android.view.View viewDisabledLine3;
    @NonNull
    public final android.view.View viewLine1;
    @NonNull
    public final android.view.View viewLine2;
    @NonNull
    public final android.view.View viewLine3;

    /**
     * The 1 passed to super is the number of observed local fields. Here that is only the toolbar,
     * at local field id 0, which is what onFieldChange switches on.
     */
    public ActivityOrderStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree under root and fills the 55 slots using both tables.
        // Each cast below must match the view type in the layout, or a ClassCastException is
        // thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);
        this.imgIcon1 = (android.widget.ImageView) bindings[22];
        this.imgIcon2 = (android.widget.ImageView) bindings[30];
        this.imgIcon3 = (android.widget.ImageView) bindings[38];
        this.imgIcon4 = (android.widget.ImageView) bindings[46];
        this.imgStatus1 = (android.widget.ImageView) bindings[24];
        this.imgStatus2 = (android.widget.ImageView) bindings[32];
        this.imgStatus3 = (android.widget.ImageView) bindings[40];
        this.imgStatus4 = (android.widget.ImageView) bindings[48];
        this.lineLocation = (android.widget.TextView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the plain tag removes the layout marker that bind checked. A second bind on the
        // same root then sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.relDisabledView1 = (android.widget.RelativeLayout) bindings[27];
        this.relDisabledView2 = (android.widget.RelativeLayout) bindings[35];
        this.relDisabledView3 = (android.widget.RelativeLayout) bindings[43];
        this.relDisabledView4 = (android.widget.RelativeLayout) bindings[52];
        this.relDisabledView5 = (android.widget.RelativeLayout) bindings[54];
        this.relImgDisabledView1 = (android.widget.RelativeLayout) bindings[23];
        this.relImgDisabledView2 = (android.widget.RelativeLayout) bindings[31];
        this.relImgDisabledView3 = (android.widget.RelativeLayout) bindings[39];
        this.relImgDisabledView4 = (android.widget.RelativeLayout) bindings[47];
        this.relLocation = (android.widget.RelativeLayout) bindings[4];
        this.relMainView = (android.widget.RelativeLayout) bindings[3];
        this.relOrder = (android.widget.LinearLayout) bindings[10];
        this.relOrderLocation = (android.widget.LinearLayout) bindings[5];
        this.relOrderStatus1 = (android.widget.RelativeLayout) bindings[20];
        this.relOrderStatus2 = (android.widget.RelativeLayout) bindings[28];
        this.relOrderStatus3 = (android.widget.RelativeLayout) bindings[36];
        this.relOrderStatus4 = (android.widget.RelativeLayout) bindings[44];
        this.relSView1 = (android.widget.RelativeLayout) bindings[21];
        this.relSView2 = (android.widget.RelativeLayout) bindings[29];
        this.relSView3 = (android.widget.RelativeLayout) bindings[37];
        this.relSView4 = (android.widget.RelativeLayout) bindings[45];
        this.relToolbar = (android.widget.RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.toolbar = (com.garsara.mybasket.databinding.ToolbarLayoutBinding) bindings[2];
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this one rather than scheduled on its own.
        setContainedBinding(this.toolbar);
        this.tvLblLocation = (android.widget.TextView) bindings[6];
        this.tvLblOrderNumber = (android.widget.TextView) bindings[8];
        this.tvLblOrderNumber1 = (android.widget.TextView) bindings[11];
        this.tvLocation = (android.widget.TextView) bindings[7];
        this.tvOrderAction = (android.widget.TextView) bindings[53];
        this.tvOrderNumber = (android.widget.TextView) bindings[9];
        this.tvOrderNumber1 = (android.widget.TextView) bindings[12];
        this.tvSubTitle1 = (android.widget.TextView) bindings[26];
        this.tvSubTitle2 = (android.widget.TextView) bindings[34];
        this.tvSubTitle3 = (android.widget.TextView) bindings[42];
        this.tvSubTitle4 = (android.widget.TextView) bindings[50];
        this.tvTitle1 = (android.widget.TextView) bindings[25];
        this.tvTitle2 = (android.widget.TextView) bindings[33];
        this.tvTitle3 = (android.widget.TextView) bindings[41];
        this.tvTitle4 = (android.widget.TextView) bindings[49];
        this.tvViewMap = (android.widget.TextView) bindings[51];
        this.viewDisabledLine1 = (android.view.View) bindings[15];
        this.viewDisabledLine2 = (android.view.View) bindings[17];
        this.viewDisabledLine3 = (android.view.View) bindings[19];
        this.viewLine1 = (android.view.View) bindings[14];
        this.viewLine2 = (android.view.View) bindings[16];
        this.viewLine3 = (android.view.View) bindings[18];
        // Stores this binding on the root view under a keyed tag, separate from the plain tag just
        // cleared, so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches toolbar and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright rather than OR-ing it in, so any pending toolbar bit 0x1 is replaced.
     * The toolbar is invalidated separately before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding's mask is nonzero or the toolbar still has work.
     * Right after executeBindings has cleared the mask and the toolbar has run, both checks fail
     * and the result is false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner down so the nested toolbar binding follows the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0, the toolbar, is the only observed field; any other id falls through and
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garsara.mybasket.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets bit 0x1 and returns true so a rebind follows. A
     * specific toolbar field id returns false and leaves the mask as it is.
     */
    private boolean onChangeToolbar(com.garsara.mybasket.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // field id 0 means all fields of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id and value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Swaps the mask to zero under the lock, so a flag raised during this pass lands in the fresh
     * mask and triggers a later pass. The only binding work done is on the toolbar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work inside this pass instead of letting it run
        // separately.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates activity_order_status into root, attaching it only when
     * attachToRoot is true, and returns the binding, which is cast to this type.
     */
    @NonNull
    public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, then goes through bind, so the root tag check applies
     * to this path too.
     */
    @NonNull
    public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_status, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any root whose plain tag is not exactly "layout/activity_order_status_0", including a null
     * tag, throws a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static ActivityOrderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderStatusBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
