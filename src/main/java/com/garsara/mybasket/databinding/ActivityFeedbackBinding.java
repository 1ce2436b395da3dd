/*
 * Wraps the feedback screen layout and exposes its views as typed fields. It holds a toolbar
 * container with an included toolbar layout, an order-number header with a logo, a rating bar, a
 * comment field, and send and skip controls. The constructor has the base class fill a 17-slot
 * array from sIncludes and sViewsWithIds, casts each slot, and registers the nested
 * ToolbarLayoutBinding as local field 0 before invalidating everything. Its own dirty flag and the
 * nested binding are kept in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all act on both levels. With no variables declared, a binding pass changes
 * nothing in this layout's own views and only runs the toolbar's pass.
 */
package com.garsara.mybasket.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.BR;
import com.garsara.mybasket.R;

public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots in all. setIncludes puts the toolbar_layout include inside the view at slot 1
        // (relToolbar) and its binding at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 after the root, container and include slots, and ends at 16. That
        // is why 17 is passed to mapBindings.
        sViewsWithIds.put(R.id.relMainView, 3);
        sViewsWithIds.put(R.id.relLocation, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.tvLblOrderNumber, 6);
        sViewsWithIds.put(R.id.tvOrderNumber, 7);
        sViewsWithIds.put(R.id.lineLocation, 8);
        sViewsWithIds.put(R.id.relContactDetails, 9);
        sViewsWithIds.put(R.id.tvRateUs, 10);
        sViewsWithIds.put(R.id.relMobile, 11);
        sViewsWithIds.put(R.id.ratingBar, 12);
        sViewsWithIds.put(R.id.relComment, 13);
        sViewsWithIds.put(R.id.edtComment, 14);
        sViewsWithIds.put(R.id.btnSend, 15);
        sViewsWithIds.put(R.id.tvSkip, 16);
    }

    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText edtComment;
    @NonNull
    public final ImageView imgLogo;
    /**
     * Read as a TextView from slot 8, despite the name.
     */
    @NonNull
    public final TextView lineLocation;
    /**
     * Nested binding for the included toolbar layout, from slot 2. Its changes arrive through
     * onFieldChange as local id 0.
     */
    @Nullable
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView tvLblOrderNumber;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvRateUs;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout relComment;
    @NonNull
    public final RelativeLayout relContactDetails;
    @NonNull
    public final RelativeLayout relLocation;
    @NonNull
    public final RelativeLayout relMainView;
    @NonNull
    public final RelativeLayout relMobile;
    /**
     * Slot 1 container around the toolbar include.
     */
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[15];
        this.edtComment = (EditText) bindings[14];
        this.imgLogo = (ImageView) bindings[5];
        // Slot 8 maps to R.id.lineLocation in the table above.
        this.lineLocation = (TextView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag means a later bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.ratingBar = (RatingBar) bindings[12];
        this.relComment = (RelativeLayout) bindings[13];
        this.relContactDetails = (RelativeLayout) bindings[9];
        this.relLocation = (RelativeLayout) bindings[4];
        this.relMainView = (RelativeLayout) bindings[3];
        this.relMobile = (RelativeLayout) bindings[11];
        this.relToolbar = (RelativeLayout) bindings[1];
        // The include's container tag is cleared as well.
        this.relToolbar.setTag(null);
        this.toolbar = (ToolbarLayoutBinding) bindings[2];
        // Links the nested binding to this binding, so its change notifications are delivered to
        // onFieldChange.
        setContainedBinding(this.toolbar);
        this.tvLblOrderNumber = (TextView) bindings[6];
        this.tvOrderNumber = (TextView) bindings[7];
        this.tvRateUs = (TextView) bindings[10];
        this.tvSkip = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is flag 1, the "everything" flag. Assigning it replaces the initial all-ones
                // value, while toolbar changes add 0x1 separately.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both levels are dirty when the rebind is
        // requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this level's flags are 0, so the result is true if either level has
        // work pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout under the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 is registered, and it always holds the toolbar binding.
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all is acted on; any other field id falls through and returns false.
            case BR._all: {
                synchronized(this) {
                        // OR preserves an existing "everything" flag, e.g. 0x2 becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                // True reports the toolbar change as relevant to this binding.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are zeroed inside the lock, so an invalidation racing this pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested pass runs every time, whatever the snapshot held.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for R.layout.activity_feedback.
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only an unbound root inflated from activity_feedback. Anything else throws, and
        // the message reports the tag that was found.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
        flag mapping end*/
}
