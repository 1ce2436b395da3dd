/*
 * Binds the activity_my_order_details layout to typed view fields. The constructor resolves 29
 * view slots once through mapBindings, using the static include table and the id-to-slot map, and
 * wraps the included toolbar_layout in its own ToolbarLayoutBinding. This class sets no text,
 * listeners or visibility on any view. Its rebind cycle only keeps a dirty bitmask and forwards
 * invalidation, pending checks, lifecycle owner and execution to the toolbar binding. Instances
 * come from the inflate overloads, or from bind on a view that already carries the expected root
 * tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ActivityMyOrderDetailsBinding extends ViewDataBinding {
  /**
   * Sized 29 to match the slot count passed to mapBindings in the constructor; slot 1 holds the
   * include container and slot 2 the include's binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(29);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Registers toolbar_layout as included inside slot 1 (relToolbar), with its binding stored at
    // slot 2, which is why relToolbar and toolbar are read from indices 1 and 2 instead of from
    // the id map below.
    sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
    // Maps each view id to the slot it fills, covering slots 3 to 28; for example
    // R.id.tvOrderStatus maps to 28 and is read back as bindings[28], while slots 0 and 1 have no
    // id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relMainView, 3);
    sViewsWithIds.put(R.id.relLocation, 4);
    sViewsWithIds.put(R.id.tvLblLocation, 5);
    sViewsWithIds.put(R.id.tvLocation, 6);
    sViewsWithIds.put(R.id.tvLblOrderNumber, 7);
    sViewsWithIds.put(R.id.tvOrderNumber, 8);
    sViewsWithIds.put(R.id.lineLocation, 9);
    sViewsWithIds.put(R.id.tvLblOrderDetails, 10);
    sViewsWithIds.put(R.id.relList, 11);
    sViewsWithIds.put(R.id.relHeader, 12);
    sViewsWithIds.put(R.id.ll1, 13);
    sViewsWithIds.put(R.id.tvLblTitle1, 14);
    sViewsWithIds.put(R.id.tvLblSize1, 15);
    sViewsWithIds.put(R.id.tvLblQlt1, 16);
    sViewsWithIds.put(R.id.ll2, 17);
    sViewsWithIds.put(R.id.tvLblTitle2, 18);
    sViewsWithIds.put(R.id.tvLblSize2, 19);
    sViewsWithIds.put(R.id.tvLblQlt2, 20);
    sViewsWithIds.put(R.id.tvLblPrice2, 21);
    sViewsWithIds.put(R.id.recyclerView, 22);
    sViewsWithIds.put(R.id.relTotal, 23);
    sViewsWithIds.put(R.id.tvTotalLbl1, 24);
    sViewsWithIds.put(R.id.tvTotal1, 25);
    sViewsWithIds.put(R.id.tvCharge, 26);
    sViewsWithIds.put(R.id.relOrderAction, 27);
    sViewsWithIds.put(R.id.tvOrderStatus, 28);
  }
  // views
  @NonNull
  public final TextView lineLocation;
  @NonNull
  public final LinearLayout ll1;
  @NonNull
  public final LinearLayout ll2;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout relHeader;
  @NonNull
  public final RelativeLayout relList;
  @NonNull
  public final RelativeLayout relLocation;
  @NonNull
  public final RelativeLayout relMainView;
  @NonNull
  public final LinearLayout relOrderAction;
  @NonNull
  public final RelativeLayout relToolbar;
  @NonNull
  public final LinearLayout relTotal;
  @Nullable
  public final ToolbarLayoutBinding toolbar;
  @NonNull
  public final TextView tvCharge;
  @NonNull
  public final TextView tvLblLocation;
  @NonNull
  public final TextView tvLblOrderDetails;
  @NonNull
  public final TextView tvLblOrderNumber;
  @NonNull
  public final TextView tvLblPrice2;
  @NonNull
  public final TextView tvLblQlt1;
  @NonNull
  public final TextView tvLblQlt2;
  @NonNull
  public final TextView tvLblSize1;
  @NonNull
  public final TextView tvLblSize2;
  @NonNull
  public final TextView tvLblTitle1;
  @NonNull
  public final TextView tvLblTitle2;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvOrderNumber;
  @NonNull
  public final TextView tvOrderStatus;
  @NonNull
  public final TextView tvTotal1;
  @NonNull
  public final TextView tvTotalLbl1;

  /**
   * Bit 0x1 records a change reported by the toolbar include and bit 0x2 a full rebind request;
   * starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityMyOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 is the number of locally observed objects; the toolbar include is local field 0,
    // matching the single case in onFieldChange.
    super(bindingComponent, root, 1);
    // Returns an array of 29 entries indexed by slot, so each cast below must agree with the view
    // type at that slot in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
    this.lineLocation = (TextView) bindings[9];
    this.ll1 = (LinearLayout) bindings[13];
    this.ll2 = (LinearLayout) bindings[17];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag that marked the root during slot mapping; relToolbar gets the same treatment
    // below.
    this.mboundView0.setTag(null);
    this.recyclerView = (RecyclerView) bindings[22];
    this.relHeader = (RelativeLayout) bindings[12];
    this.relList = (RelativeLayout) bindings[11];
    this.relLocation = (RelativeLayout) bindings[4];
    this.relMainView = (RelativeLayout) bindings[3];
    this.relOrderAction = (LinearLayout) bindings[27];
    this.relToolbar = (RelativeLayout) bindings[1];
    this.relToolbar.setTag(null);
    this.relTotal = (LinearLayout) bindings[23];
    this.toolbar = (ToolbarLayoutBinding) bindings[2];
    // Registers the include as a child binding, so its change notifications reach onFieldChange
    // with localFieldId 0.
    setContainedBinding(this.toolbar);
    this.tvCharge = (TextView) bindings[26];
    this.tvLblLocation = (TextView) bindings[5];
    this.tvLblOrderDetails = (TextView) bindings[10];
    this.tvLblOrderNumber = (TextView) bindings[7];
    this.tvLblPrice2 = (TextView) bindings[21];
    this.tvLblQlt1 = (TextView) bindings[16];
    this.tvLblQlt2 = (TextView) bindings[20];
    this.tvLblSize1 = (TextView) bindings[15];
    this.tvLblSize2 = (TextView) bindings[19];
    this.tvLblTitle1 = (TextView) bindings[14];
    this.tvLblTitle2 = (TextView) bindings[18];
    this.tvLocation = (TextView) bindings[6];
    this.tvOrderNumber = (TextView) bindings[8];
    this.tvOrderStatus = (TextView) bindings[28];
    this.tvTotal1 = (TextView) bindings[25];
    this.tvTotalLbl1 = (TextView) bindings[24];
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Runs last because it calls toolbar.invalidateAll(), which needs the toolbar field already
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work when this binding's own flags are nonzero; even with flags at 0, a
    // dirty toolbar still makes the result true.
    synchronized(this) {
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
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the owner down so the included toolbar binding observes the same lifecycle as this
    // one.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only localFieldId 0, the toolbar include, is handled; any other id returns false, so no
    // rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
    // Only fieldId 0 sets the 0x1 toolbar bit and returns true to request a rebind; every other
    // field id is ignored.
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
    // Reads and clears the flags under the same lock the writers use, so a change that arrives
    // during execution sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The layout itself sets no view values, so execution consists only of running the toolbar's
    // pending bindings.
    executeBindingsOn(toolbar);
  }
  /**
   * Inflates through DataBindingUtil with the default component; attachToRoot decides whether the
   * new view is added to root.
   */
  @NonNull


  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMyOrderDetailsBinding)DataBindingUtil.<ActivityMyOrderDetailsBinding>inflate(inflater, com.garsara.mybasket.R.layout.activity_my_order_details, root, attachToRoot, bindingComponent);
  }
  @NonNull

  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then sends the view through bind so the root tag is
    // checked.
    return bind(inflater.inflate(com.garsara.mybasket.R.layout.activity_my_order_details, null, false), bindingComponent);
  }
  @NonNull

  public static ActivityMyOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMyOrderDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root tagged "layout/activity_my_order_details_0"; a root from another layout,
    // or an untagged one, throws with the found tag in the message, which reads "null" when there
    // is no tag.
    if (!"layout/activity_my_order_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyOrderDetailsBinding(bindingComponent, view);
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
