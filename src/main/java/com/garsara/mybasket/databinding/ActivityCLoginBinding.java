package com.garsara.mybasket.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

/**
 * Holds the views of activity_c_login: the mobile number field, the login button and the two
 * links. There are no includes, no variables and no observed fields.
 */
public class ActivityCLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText edtMobile;
    @NonNull
    public final ImageView imgLogin;
    @NonNull
    public final TextInputLayout inputMobile;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvGrocery;
    @NonNull
    public final TextView tvRegister;
    /**
     * Every bit is set at the start, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.inputMobile, 1);
        sViewsWithIds.put(R.id.edtMobile, 2);
        sViewsWithIds.put(R.id.imgLogin, 3);
        sViewsWithIds.put(R.id.tvRegister, 4);
        sViewsWithIds.put(R.id.tvGrocery, 5);
    }

    public ActivityCLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the id views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edtMobile = (EditText) bindings[2];
        this.imgLogin = (ImageView) bindings[3];
        this.inputMobile = (TextInputLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGrocery = (TextView) bindings[5];
        this.tvRegister = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, since no view in this layout takes a bound value.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; any id is accepted and nothing is stored.
        return true;
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCLoginBinding) DataBindingUtil.<ActivityCLoginBinding>inflate(inflater, R.layout.activity_c_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_c_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_c_login carries this tag; any other tag, null included, throws.
        if ("layout/activity_c_login_0".equals(view.getTag())) {
            return new ActivityCLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
