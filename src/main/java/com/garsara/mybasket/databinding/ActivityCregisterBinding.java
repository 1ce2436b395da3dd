/*
 * Wraps the inflated registration-form layout (name field, male and female radio buttons, email,
 * mobile, register button and a login text) so callers reach each child view through a typed final
 * field instead of looking it up. The static inflate and bind factories produce an instance. The
 * constructor has the base class walk the hierarchy once into an array indexed by the numbers in
 * sViewsWithIds, then casts each slot into its field. The layout declares no variables and no
 * observed fields, so the dirty flag only records whether a binding pass is pending, and
 * executeBindings writes nothing to the views.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

public class ActivityCregisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a fixed slot in the array the constructor reads, and slot 0 is reserved
        // for the root, so numbering starts at 1. Renumbering an entry means changing the matching
        // cast too: btnRegister must stay at 15 to be read back as bindings[15].
        sViewsWithIds.put(R.id.relName, 1);
        sViewsWithIds.put(R.id.inputName, 2);
        sViewsWithIds.put(R.id.edtName, 3);
        sViewsWithIds.put(R.id.relGender, 4);
        sViewsWithIds.put(R.id.lblGender, 5);
        sViewsWithIds.put(R.id.radioGroupGender, 6);
        sViewsWithIds.put(R.id.radioMale, 7);
        sViewsWithIds.put(R.id.radioFemale, 8);
        sViewsWithIds.put(R.id.relEmail, 9);
        sViewsWithIds.put(R.id.inputEmail, 10);
        sViewsWithIds.put(R.id.edtEmail, 11);
        sViewsWithIds.put(R.id.relMobile, 12);
        sViewsWithIds.put(R.id.inputMobile, 13);
        sViewsWithIds.put(R.id.edtMobile, 14);
        sViewsWithIds.put(R.id.btnRegister, 15);
        sViewsWithIds.put(R.id.tvLogin, 16);
    }

    @NonNull
    public final Button btnRegister;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtMobile;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final TextInputLayout inputMobile;
    @NonNull
    public final TextInputLayout inputName;
    @NonNull
    public final TextView lblGender;
    /**
     * Root RelativeLayout from slot 0; it is kept private and is used only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton radioFemale;
    @NonNull
    public final RadioGroup radioGroupGender;
    @NonNull
    public final RadioButton radioMale;
    @NonNull
    public final RelativeLayout relEmail;
    @NonNull
    public final RelativeLayout relGender;
    @NonNull
    public final RelativeLayout relMobile;
    @NonNull
    public final RelativeLayout relName;
    @NonNull
    public final TextView tvLogin;

    public ActivityCregisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, because nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // 17 is the root slot plus the 16 mapped ids; the highest index read below is 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[15];
        this.edtEmail = (EditText) bindings[11];
        this.edtMobile = (EditText) bindings[14];
        this.edtName = (EditText) bindings[3];
        this.inputEmail = (TextInputLayout) bindings[10];
        this.inputMobile = (TextInputLayout) bindings[13];
        this.inputName = (TextInputLayout) bindings[2];
        this.lblGender = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain layout tag that bind checked on the root. A second bind on the same
        // view therefore fails the tag test.
        this.mboundView0.setTag(null);
        this.radioFemale = (RadioButton) bindings[8];
        this.radioGroupGender = (RadioGroup) bindings[6];
        this.radioMale = (RadioButton) bindings[7];
        this.relEmail = (RelativeLayout) bindings[9];
        this.relGender = (RelativeLayout) bindings[4];
        this.relMobile = (RelativeLayout) bindings[12];
        this.relName = (RelativeLayout) bindings[1];
        this.tvLogin = (TextView) bindings[16];
        setRootTag(root);
        // Sets the "everything" flag and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 0 is the only flag ("null" in the mapping below) and stands for everything.
                // Plain assignment replaces the initial all-ones value rather than OR-ing into it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever reaches here as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so an invalidation that arrives during the
            // pass sets the flag again for the next pass. The snapshot is not read further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and may attach to root; the cast relies on its lookup for
        // activity_cregister returning this class.
        return (ActivityCregisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cregister, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_cregister, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCregisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCregisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from another layout, or
        // one already bound once, fails here, and the exception message reports the tag it found.
        if (!"layout/activity_cregister_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCregisterBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
