/*
 * Holds typed references to the views of item_order_item_layout: three EditText fields inside
 * RelativeLayout containers, a TextView and a delete container. Construction maps the inflated
 * tree into ten slots using a static id-to-slot table, casts each slot into a field, tags the root
 * with the binding and marks it dirty. The inflate overloads either delegate to DataBindingUtil or
 * inflate detached and pass through bind. bind accepts only a root carrying this layout's tag. A
 * dirty-flag long under the instance lock tracks pending rebinds, but no variables or observed
 * fields exist to drive view updates.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ItemOrderItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText edtItemName;
    @NonNull
    public final EditText edtQtl;
    @NonNull
    public final EditText edtSize;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relContains;
    @NonNull
    public final RelativeLayout relDelete;
    @NonNull
    public final RelativeLayout relDesc;
    @NonNull
    public final RelativeLayout relQtl;
    @NonNull
    public final RelativeLayout relSize;
    @NonNull
    public final TextView tvId;
    private long mDirtyFlags = -1L;

    static {
        // Each id gets a unique slot from 1 to 9, and slot 0 is the root. This table is why the
        // size below is 10, one more than the highest slot.
        sViewsWithIds.put(R.id.relContains, 1);
        sViewsWithIds.put(R.id.tv_id, 2);
        sViewsWithIds.put(R.id.relDesc, 3);
        sViewsWithIds.put(R.id.edtItemName, 4);
        sViewsWithIds.put(R.id.relSize, 5);
        sViewsWithIds.put(R.id.edtSize, 6);
        sViewsWithIds.put(R.id.relQtl, 7);
        sViewsWithIds.put(R.id.edtQtl, 8);
        sViewsWithIds.put(R.id.relDelete, 9);
    }

    public ItemOrderItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 4 with the view whose id is edtItemName, slot 8 with edtQtl, and so on. Any
        // id missing from the tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edtItemName = (EditText) bindings[4];
        this.edtQtl = (EditText) bindings[8];
        this.edtSize = (EditText) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapping, the root's layout tag is set to null. Calling bind on this view again
        // therefore throws instead of producing a duplicate binding.
        this.mboundView0.setTag(null);
        this.relContains = (RelativeLayout) bindings[1];
        this.relDelete = (RelativeLayout) bindings[9];
        this.relDesc = (RelativeLayout) bindings[3];
        this.relQtl = (RelativeLayout) bindings[7];
        this.relSize = (RelativeLayout) bindings[5];
        this.tvId = (TextView) bindings[2];
        // Links the root back to this binding for lookups through DataBindingUtil.getBinding.
        setRootTag(root);
        // Starts with every flag pending, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit used here. requestRebind then asks for executeBindings
            // to run.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains. The field starts at -1 and only
            // executeBindings sets it to 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen under the same lock that invalidateAll writes under.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding comes from DataBindingUtil, which inflates and binds in one call. With
        // attachToRoot false, root only shapes the layout params.
        return (ItemOrderItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then requires the tag check in bind to pass.
        return bind(inflater.inflate(R.layout.item_order_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly. A null tag fails too, so a view bound
        // before, or a foreign view, raises a RuntimeException naming the tag it found.
        if ("layout/item_order_item_layout_0".equals(view.getTag())) {
            return new ItemOrderItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor passes zero observed fields to the super
        // constructor.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id by returning true without storing the value.
        return true;
    }
}
