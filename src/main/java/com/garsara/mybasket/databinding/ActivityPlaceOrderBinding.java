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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

/**
 * Binding for activity_place_order: the item rows with the add button, the choice between the
 * current location and another place with its mobile number, and the send button, under the
 * toolbar include.
 */
public class ActivityPlaceOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAddMore;
    @NonNull
    public final EditText edtMobileNumber;
    @NonNull
    public final TextView lblOrderDetails;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton radioCurrentLocation;
    @NonNull
    public final RadioGroup radioGroupLocation;
    @NonNull
    public final RadioButton radioOtherLocation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relOther;
    @NonNull
    public final RelativeLayout relToolbar;
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView tvCurrentLocation;
    @NonNull
    public final TextView tvOtherLocation;
    @NonNull
    public final TextView tvSend;
    /**
     * -1 sets every bit. 0x1 is a toolbar change,
     * 0x2 is invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2},
                new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblOrderDetails, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.btnAddMore, 5);
        sViewsWithIds.put(R.id.radioGroupLocation, 6);
        sViewsWithIds.put(R.id.radioCurrentLocation, 7);
        sViewsWithIds.put(R.id.radioOtherLocation, 8);
        sViewsWithIds.put(R.id.tvCurrentLocation, 9);
        sViewsWithIds.put(R.id.relOther, 10);
        sViewsWithIds.put(R.id.tvOtherLocation, 11);
        sViewsWithIds.put(R.id.edtMobileNumber, 12);
        sViewsWithIds.put(R.id.tvSend, 13);
    }

    public ActivityPlaceOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observed children: local field 0 is toolbar.
        super(bindingComponent, root, 1);
        // 14 slots: the root at 0, then tag-bound views, includes and id views in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAddMore = (Button) bindings[5];
        this.edtMobileNumber = (EditText) bindings[12];
        this.lblOrderDetails = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioCurrentLocation = (RadioButton) bindings[7];
        this.radioGroupLocation = (RadioGroup) bindings[6];
        this.radioOtherLocation = (RadioButton) bindings[8];
        this.recyclerView = (RecyclerView) bindings[4];
        this.relOther = (RelativeLayout) bindings[10];
        this.relToolbar = (RelativeLayout) bindings[1];
        this.relToolbar.setTag(null);
        this.toolbar = (ToolbarLayoutBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.tvCurrentLocation = (TextView) bindings[9];
        this.tvOtherLocation = (TextView) bindings[11];
        this.tvSend = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; any id is accepted and nothing is stored.
        return true;
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPlaceOrderBinding) DataBindingUtil.<ActivityPlaceOrderBinding>inflate(inflater, R.layout.activity_place_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_place_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlaceOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlaceOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_place_order carries this tag; any other tag, null included, throws.
        if ("layout/activity_place_order_0".equals(view.getTag())) {
            return new ActivityPlaceOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
