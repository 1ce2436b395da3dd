/*
 * Binds the item_select_language_layout row, a root RelativeLayout with a container, an ImageView
 * and a title TextView, to typed fields. The constructor maps four slots via the static id table,
 * casts them into the fields, clears the root's layout tag and registers itself on the root. The
 * static inflate overloads and bind converge on that constructor, and bind guards it with a tag
 * check. Dirty flags under the instance lock are raised by invalidateAll and cleared by
 * executeBindings. No variable or observed field affects any view.
 */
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ItemSelectLanguageLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imgOption;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relContain;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 cover the non-root views, with 0 reserved for the root. The array size
        // passed below is 4 for that reason.
        sViewsWithIds.put(R.id.relContain, 1);
        sViewsWithIds.put(R.id.imgOption, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public ItemSelectLanguageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot holds the view whose id maps to it, for instance tvTitle in slot 3. A missing
        // id leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgOption = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Nulling the root's tag makes any later bind on this view fail rather than bind twice.
        this.mboundView0.setTag(null);
        this.relContain = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        // Records this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the layout dirty. requestRebind then asks for executeBindings to be run.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings call, because the flags begin at -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are swapped to 0 under the same lock that invalidateAll writes under.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates both inflation and binding to DataBindingUtil. The row joins root only when
        // attachToRoot is true.
        return (ItemSelectLanguageLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_language_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so no parent layout params are applied, and then
        // checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_select_language_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectLanguageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectLanguageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only this layout's exact root tag. A foreign or previously bound root, whose tag
        // is null, raises a RuntimeException quoting the tag it found.
        if ("layout/item_select_language_layout_0".equals(view.getTag())) {
            return new ItemSelectLanguageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observed fields were registered.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }
}
