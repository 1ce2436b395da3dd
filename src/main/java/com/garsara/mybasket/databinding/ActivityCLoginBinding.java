/*
 * View holder for the login layout. The constructor maps the inflated tree into a six-slot array
 * and casts the slots into typed fields. With no variables and no includes, the dirty flag only
 * tracks the single initial rebind; executeBindings clears it and binds nothing. Instances come
 * from the static inflate and bind methods, and bind first checks that the root carries this
 * layout's tag.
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
 * Holds the views of activity_c_login: the mobile number field, the login button and the two
 * links. There are no includes, no variables and no observed fields.
 */
public class ActivityCLoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Ids map to slots 1 through 5. Slot 0 is the root, which is found by its tag rather than
        // by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsara.mybasket.R.id.inputMobile, 1);
        sViewsWithIds.put(com.garsara.mybasket.R.id.edtMobile, 2);
        sViewsWithIds.put(com.garsara.mybasket.R.id.imgLogin, 3);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvRegister, 4);
        sViewsWithIds.put(com.garsara.mybasket.R.id.tvGrocery, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText edtMobile;
    @NonNull
    public final android.widget.ImageView imgLogin;
    @NonNull
    public final android.support.design.widget.TextInputLayout inputMobile;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGrocery;
    @NonNull
    public final android.widget.TextView tvRegister;

    public ActivityCLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus the five views with ids. mapBindings fills slot n with the view whose
        // id maps to n; for example, R.id.edtMobile maps to 2, so the next line casts bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edtMobile = (android.widget.EditText) bindings[2];
        this.imgLogin = (android.widget.ImageView) bindings[3];
        this.inputMobile = (android.support.design.widget.TextInputLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGrocery = (android.widget.TextView) bindings[5];
        this.tvRegister = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets flag 0x1 and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock. Nothing follows, because no view has a
            // bound expression.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which is why the cast to
        // this class holds.
        return (ActivityCLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_c_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below also guards
        // this path.
        return bind(inflater.inflate(R.layout.activity_c_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout would make the casts in the constructor fail, so it is
        // rejected here. "_0" is the suffix of the only variant this class accepts.
        if (!"layout/activity_c_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
