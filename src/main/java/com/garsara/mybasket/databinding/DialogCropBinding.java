/*
 * Gives typed access to the crop view and the four buttons of dialog_crop. Each view is found by
 * id in one walk of the view tree and stored in a field. There is no data to bind, so the dirty
 * flag only tracks whether the one-time pass queued by the constructor has run. The static bind
 * guards construction with a check of the root's tag, and the inflate overloads lead to it or to
 * DataBindingUtil.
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
 * Binding for dialog_crop: the crop view, the two rotate buttons, cancel and crop. The field
 * names keep the upper-case ids of the layout.
 */
public class DialogCropBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Ids map to slots 1 to 5: the crop view first, then the two rotate buttons, cancel and
        // crop.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsara.mybasket.R.id.CropImageView, 1);
        sViewsWithIds.put(com.garsara.mybasket.R.id.ButtonRotateLeft, 2);
        sViewsWithIds.put(com.garsara.mybasket.R.id.ButtonRotateRight, 3);
        sViewsWithIds.put(com.garsara.mybasket.R.id.Cancel, 4);
        sViewsWithIds.put(com.garsara.mybasket.R.id.Crop, 5);
    }
    // views
    @NonNull
    public final android.widget.Button ButtonRotateLeft;
    @NonNull
    public final android.widget.Button ButtonRotateRight;
    @NonNull
    public final android.widget.Button Cancel;
    @NonNull
    public final android.widget.Button Crop;
    /**
     * A com.edmodo.cropper view, so its cast needs that library's class to be the one in the
     * layout.
     */
    @NonNull
    public final com.edmodo.cropper.CropImageView CropImageView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCropBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields; nothing here reacts to data changes.
        super(bindingComponent, root, 0);
        // Six slots, which hold the root and five id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ButtonRotateLeft = (android.widget.Button) bindings[2];
        this.ButtonRotateRight = (android.widget.Button) bindings[3];
        this.Cancel = (android.widget.Button) bindings[4];
        this.Crop = (android.widget.Button) bindings[5];
        this.CropImageView = (com.edmodo.cropper.CropImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, so a later bind on the same root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the initial pass; until it runs, hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 is the only one this class uses.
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
        // The class has no variable fields, so true is returned for any id and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock; there is no view to update
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on dialog_crop resolving to this class in DataBindingUtil.
        return (DialogCropBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_crop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's XML layout params are ignored and nothing is attached.
        return bind(inflater.inflate(R.layout.dialog_crop, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCropBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root of dialog_crop that has not yet been bound passes; any other view raises a
        // RuntimeException that shows the tag found.
        if (!"layout/dialog_crop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCropBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
