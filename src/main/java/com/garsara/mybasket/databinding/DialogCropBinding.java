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
import android.widget.Button;
import android.widget.LinearLayout;

import com.edmodo.cropper.CropImageView;

import com.garsara.mybasket.R;

/**
 * Binding for dialog_crop: the crop view, the two rotate buttons, cancel and crop. The field
 * names keep the upper-case ids of the layout.
 */
public class DialogCropBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button ButtonRotateLeft;
    @NonNull
    public final Button ButtonRotateRight;
    @NonNull
    public final Button Cancel;
    @NonNull
    public final Button Crop;
    @NonNull
    public final CropImageView CropImageView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at the start, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.CropImageView, 1);
        sViewsWithIds.put(R.id.ButtonRotateLeft, 2);
        sViewsWithIds.put(R.id.ButtonRotateRight, 3);
        sViewsWithIds.put(R.id.Cancel, 4);
        sViewsWithIds.put(R.id.Crop, 5);
    }

    public DialogCropBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 and the id views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ButtonRotateLeft = (Button) bindings[2];
        this.ButtonRotateRight = (Button) bindings[3];
        this.Cancel = (Button) bindings[4];
        this.Crop = (Button) bindings[5];
        this.CropImageView = (CropImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogCropBinding) DataBindingUtil.<DialogCropBinding>inflate(inflater, R.layout.dialog_crop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_crop, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCropBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of dialog_crop carries this tag; any other tag, null included, throws.
        if ("layout/dialog_crop_0".equals(view.getTag())) {
            return new DialogCropBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
