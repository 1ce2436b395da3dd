/*
 * Binds the activity_order_details layout to typed view fields. The constructor resolves 30 slots
 * once, pulling the included toolbar_layout's binding from slot 2 and the remaining views, such as
 * tvAccept, tvReject, tvTimer, llNote and recyclerView, by id. This class sets no text, listeners
 * or visibility on those views. The rebind cycle only keeps a dirty bitmask and forwards
 * invalidation, pending checks, lifecycle owner and execution to the toolbar binding. Instances
 * come from the inflate overloads or from bind on a root carrying the expected tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * 30 slots: 0 is the root, 1 the toolbar container, 2 the toolbar's binding, and 3 to 29 the
   * id-mapped views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(30);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ties toolbar_layout to container slot 1 and binding slot 2, so those two fields are not read
    // through the id map.
    sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
    // The slot numbers here are the indices read back in the constructor; for example
    // R.id.tvAccept maps to 24 and becomes bindings[24].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relMainView, 3);
    sViewsWithIds.put(R.id.relLocation, 4);
    sViewsWithIds.put(R.id.tvLblLocation, 5);
    sViewsWithIds.put(R.id.tvLocation, 6);
    sViewsWithIds.put(R.id.tvLblOrderNumber, 7);
    sViewsWithIds.put(R.id.tvOrderNumber, 8);
    sViewsWithIds.put(R.id.lineLocation, 9);
    sViewsWithIds.put(R.id.relContactDetails, 10);
    sViewsWithIds.put(R.id.tvLblContactDetails, 11);
    sViewsWithIds.put(R.id.relUser, 12);
    sViewsWithIds.put(R.id.imgUser, 13);
    sViewsWithIds.put(R.id.tvUser, 14);
    sViewsWithIds.put(R.id.relMobile, 15);
    sViewsWithIds.put(R.id.imgMobile, 16);
    sViewsWithIds.put(R.id.tvMobile, 17);
    sViewsWithIds.put(R.id.lblOrderDetails, 18);
    sViewsWithIds.put(R.id.relList, 19);
    sViewsWithIds.put(R.id.recyclerView, 20);
    sViewsWithIds.put(R.id.relCall, 21);
    sViewsWithIds.put(R.id.imgCall, 22);
    sViewsWithIds.put(R.id.tvCall, 23);
    sViewsWithIds.put(R.id.tvAccept, 24);
    sViewsWithIds.put(R.id.tvReject, 25);
    sViewsWithIds.put(R.id.llTimer, 26);
    sViewsWithIds.put(R.id.tvTimer, 27);
    sViewsWithIds.put(R.id.llNote, 28);
    sViewsWithIds.put(R.id.tvNote, 29);
  }
  // views
  @NonNull
  public final ImageView imgCall;
  @NonNull
  public final ImageView imgMobile;
  @NonNull
  public final ImageView imgUser;
  @NonNull
  public final TextView lblOrderDetails;
  @NonNull
  public final TextView lineLocation;
  @NonNull
  public final LinearLayout llNote;
  @NonNull
  public final LinearLayout llTimer;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout relCall;
  @NonNull
  public final RelativeLayout relContactDetails;
  @NonNull
  public final RelativeLayout relList;
  @NonNull
  public final RelativeLayout relLocation;
  @NonNull
  public final RelativeLayout relMainView;
  @NonNull
  public final RelativeLayout relMobile;
  @NonNull
  public final RelativeLayout relToolbar;
  @NonNull
  public final RelativeLayout relUser;
  @Nullable
  public final ToolbarLayoutBinding toolbar;
  @NonNull
  public final TextView tvAccept;
  @NonNull
  public final TextView tvCall;
  @NonNull
  public final TextView tvLblContactDetails;
  @NonNull
  public final TextView tvLblLocation;
  @NonNull
  public final TextView tvLblOrderNumber;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvMobile;
  @NonNull
  public final TextView tvNote;
  @NonNull
  public final TextView tvOrderNumber;
  @NonNull
  public final TextView tvReject;
  @NonNull
  public final TextView tvTimer;
  @NonNull
  public final TextView tvUser;

  /**
   * Starts with every bit set; invalidateAll narrows it to 0x2, and a toolbar change later adds
   * 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One observed local object: the toolbar include, local field 0.
    super(bindingComponent, root, 1);
    // Array of 30 slot entries; every cast below must match the view type at its index in the
    // layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
    this.imgCall = (ImageView) bindings[22];
    this.imgMobile = (ImageView) bindings[16];
    this.imgUser = (ImageView) bindings[13];
    this.lblOrderDetails = (TextView) bindings[18];
    this.lineLocation = (TextView) bindings[9];
    this.llNote = (LinearLayout) bindings[28];
    this.llTimer = (LinearLayout) bindings[26];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag left on the root from slot mapping; relToolbar's tag is cleared the same way.
    this.mboundView0.setTag(null);
    this.recyclerView = (RecyclerView) bindings[20];
    this.relCall = (RelativeLayout) bindings[21];
    this.relContactDetails = (RelativeLayout) bindings[10];
    this.relList = (RelativeLayout) bindings[19];
    this.relLocation = (RelativeLayout) bindings[4];
    this.relMainView = (RelativeLayout) bindings[3];
    this.relMobile = (RelativeLayout) bindings[15];
    this.relToolbar = (RelativeLayout) bindings[1];
    this.relToolbar.setTag(null);
    this.relUser = (RelativeLayout) bindings[12];
    this.toolbar = (ToolbarLayoutBinding) bindings[2];
    // Makes the include a child binding whose changes are routed to onFieldChange as localFieldId
    // 0.
    setContainedBinding(this.toolbar);
    this.tvAccept = (TextView) bindings[24];
    this.tvCall = (TextView) bindings[23];
    this.tvLblContactDetails = (TextView) bindings[11];
    this.tvLblLocation = (TextView) bindings[5];
    this.tvLblOrderNumber = (TextView) bindings[7];
    this.tvLocation = (TextView) bindings[6];
    this.tvMobile = (TextView) bindings[17];
    this.tvNote = (TextView) bindings[29];
    this.tvOrderNumber = (TextView) bindings[8];
    this.tvReject = (TextView) bindings[25];
    this.tvTimer = (TextView) bindings[27];
    this.tvUser = (TextView) bindings[14];
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Must stay after the toolbar assignment, because invalidateAll calls toolbar.invalidateAll().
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
    // True when this binding's flags are nonzero; with flags at 0 the answer comes from the
    // toolbar instead.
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
    // Propagates the owner so the toolbar binding follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the toolbar include, local field 0, is observed; any other id returns false and no
    // rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarLayoutBinding toolbar, int fieldId) {
    // fieldId 0 sets the 0x1 bit and returns true; other field ids leave the flags unchanged.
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
    // Snapshot and clear under the shared lock, so a change that arrives mid-execution is kept for
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With no layout values of its own, execution only runs the toolbar's pending bindings.
    executeBindingsOn(toolbar);
  }
  @NonNull


  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOrderDetailsBinding)DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, com.garsara.mybasket.R.layout.activity_order_details, root, attachToRoot, bindingComponent);
  }
  @NonNull

  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates unattached with no parent, then validates the root tag through bind.
    return bind(inflater.inflate(com.garsara.mybasket.R.layout.activity_order_details, null, false), bindingComponent);
  }
  @NonNull

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/activity_order_details_0" is accepted; any other root throws with
    // its tag in the message, shown as "null" when untagged.
    if (!"layout/activity_order_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderDetailsBinding(bindingComponent, view);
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
