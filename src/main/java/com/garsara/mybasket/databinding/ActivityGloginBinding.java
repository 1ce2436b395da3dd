/*
 * Connects the views of the activity_glogin layout to ten typed fields and tracks whether a rebind
 * is pending. A static table assigns nine view ids to slots 1 to 9 of a 10-entry array, and the
 * constructor has mapBindings fill that array from the view tree and copies each slot into a
 * field. No variables or child bindings are observed, so mDirtyFlags is only set by invalidateAll
 * and cleared by executeBindings. The static inflate and bind overloads build instances, and bind
 * checks the root's layout tag first.
 */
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

public class ActivityGloginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtUsername;
    @NonNull
    public final ImageView imgLogin;
    @NonNull
    public final TextInputLayout inputPassword;
    @NonNull
    public final TextInputLayout inputUsername;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * 1 after invalidateAll and 0 after executeBindings; it is the only thing hasPendingBindings
     * looks at.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout relPassword;
    @NonNull
    public final RelativeLayout relUsername;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvRegister;

    /**
     * No variable fields exist, so the value is discarded and any id returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // Slots here must match the indexes the constructor reads, for example edtUsername is put
        // at 3 and read from bindings[3].
        sViewsWithIds.put(R.id.relUsername, 1);
        sViewsWithIds.put(R.id.inputUsername, 2);
        sViewsWithIds.put(R.id.edtUsername, 3);
        sViewsWithIds.put(R.id.relPassword, 4);
        sViewsWithIds.put(R.id.inputPassword, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.imgLogin, 7);
        sViewsWithIds.put(R.id.tvRegister, 8);
        sViewsWithIds.put(R.id.tvCustomer, 9);
    }

    public ActivityGloginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten entries: the root in slot 0 plus the nine ids from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edtPassword = (EditText) bindings[6];
        this.edtUsername = (EditText) bindings[3];
        this.imgLogin = (ImageView) bindings[7];
        this.inputPassword = (TextInputLayout) bindings[5];
        this.inputUsername = (TextInputLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is located by tag, and the tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.relPassword = (RelativeLayout) bindings[4];
        this.relUsername = (RelativeLayout) bindings[1];
        this.tvCustomer = (TextView) bindings[9];
        this.tvRegister = (TextView) bindings[8];
        setRootTag(root);
        // Replaces the -1 above with 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is all the pass does, because no view here takes a
            // bound value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGloginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_glogin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and nothing attached, then runs bind on the result for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_glogin, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGloginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGloginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, reaches the exception, whose message
        // includes the tag found.
        if ("layout/activity_glogin_0".equals(view.getTag())) {
            return new ActivityGloginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
