/*
 * Binds the activity_my_order_history layout to typed view fields. The constructor maps 8 slots
 * once: the included toolbar_layout's binding comes from slot 2, and recyclerView, relLoadMore,
 * relNoRecord and tvNoRecord come by id. No view values are bound, so rebinding only tracks a
 * dirty bitmask and delegates invalidation, pending checks, lifecycle owner and execution to the
 * toolbar binding. Instances come from the inflate overloads or from bind on a correctly tagged
 * root.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ActivityMyOrderHistoryBinding extends ViewDataBinding {
  /**
   * Size 8 equals the slot count passed to mapBindings in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(8);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares toolbar_layout as included in container slot 1, with its binding at slot 2.
    sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
    // Covers slots 3 to 7, e.g. R.id.tvNoRecord to 7 read back as bindings[7]; slots 0 and 1 have
    // no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relMainView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.relLoadMore, 5);
    sViewsWithIds.put(R.id.relNoRecord, 6);
    sViewsWithIds.put(R.id.tvNoRecord, 7);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout relLoadMore;
  @NonNull
  public final RelativeLayout relMainView;
  @NonNull
  public final RelativeLayout relNoRecord;
  @NonNull
  public final RelativeLayout relToolbar;
  @Nullable
  public final ToolbarLayoutBinding toolbar;
  @NonNull
  public final TextView tvNoRecord;

  /**
   * All bits are set until the constructor's invalidateAll leaves only 0x2, the full-rebind bit;
   * 0x1 marks a toolbar change.
   */
  private long mDirtyFlags = -1;

  public ActivityMyOrderHistoryBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 1);
    // Each cast below must match the view type found at its index in this 8-entry slot array.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView = (RecyclerView) bindings[4];
    this.relLoadMore = (RelativeLayout) bindings[5];
    this.relMainView = (RelativeLayout) bindings[3];
    this.relNoRecord = (RelativeLayout) bindings[6];
    this.relToolbar = (RelativeLayout) bindings[1];
    // Clears the mapping tag on relToolbar, as done for the root just above.
    this.relToolbar.setTag(null);
    this.toolbar = (ToolbarLayoutBinding) bindings[2];
    setContainedBinding(this.toolbar);
    this.tvNoRecord = (TextView) bindings[7];
    setRootTag(root);
    // Must follow the toolbar assignment, since invalidateAll calls into the toolbar binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Keeps only the full-rebind bit, then invalidates the toolbar before scheduling one rebind
    // for both.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A parent with clean flags can still report pending work through its toolbar.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included toolbar the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
    // fieldId 0 sets the 0x1 bit and requests a rebind; any other id is ignored and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes made during execution set bits for the next
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // No layout values are bound here, so the only work is running the toolbar's pending bindings.
    executeBindingsOn(toolbar);
  }
  @NonNull


  public static ActivityMyOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMyOrderHistoryBinding)DataBindingUtil.<ActivityMyOrderHistoryBinding>inflate(inflater, com.garsara.mybasket.R.layout.activity_my_order_history, root, attachToRoot, bindingComponent);
  }
  @NonNull

  public static ActivityMyOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates unattached with no parent, then goes through bind so the root tag is verified.
    return bind(inflater.inflate(com.garsara.mybasket.R.layout.activity_my_order_history, null, false), bindingComponent);
  }
  @NonNull

  public static ActivityMyOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any root not tagged "layout/activity_my_order_history_0", throwing with the found
    // tag, or "null" when the view has none.
    if (!"layout/activity_my_order_history_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyOrderHistoryBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
