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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

/**
 * Binding for dialog_confirm_action: a message with a negative and a positive button.
 */
public class DialogConfirmActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDialogMsg;
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final TextView tvPositive;
    /**
     * Every bit is set at the start, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvDialogMsg, 1);
        sViewsWithIds.put(R.id.tvNegative, 2);
        sViewsWithIds.put(R.id.tvPositive, 3);
    }

    public DialogConfirmActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and the id views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDialogMsg = (TextView) bindings[1];
        this.tvNegative = (TextView) bindings[2];
        this.tvPositive = (TextView) bindings[3];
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
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogConfirmActionBinding) DataBindingUtil.<DialogConfirmActionBinding>inflate(inflater, R.layout.dialog_confirm_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_confirm_action, null, false), bindingComponent);
    }

    @NonNull
    public static DialogConfirmActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_confirm_action carries this tag; any other tag, null included, throws.
        if ("layout/dialog_confirm_action_0".equals(view.getTag())) {
            return new DialogConfirmActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
