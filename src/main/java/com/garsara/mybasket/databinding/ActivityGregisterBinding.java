/*
 * Binds the views of the activity_gregister form to typed fields, with no included layouts and no
 * observed fields. The static block maps 29 view ids to slots 1 to 29. The constructor reads one
 * 30-slot array from mapBindings, with the root at slot 0, and assigns each field from its slot.
 * Flag handling uses one bit: invalidateAll sets it and schedules a pass, executeBindings clears
 * it, and onFieldChange never reports a change. bind checks the root's layout tag before
 * constructing, and the inflate overloads lead into DataBindingUtil or bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsara.mybasket.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityGregisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each view field is assigned once in the constructor from its slot in the mapped array.
     * btnRegister comes from slot 28.
     */
    @NonNull
    public final Button btnRegister;
    /**
     * Each EditText sits one slot after its TextInputLayout. For example, edtName is at 3 and
     * inputName is at 2, and edtConfirmPassword is at 24 and inputConfirmPassword is at 23.
     */
    @NonNull
    public final EditText edtConfirmPassword;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtGroceryName;
    @NonNull
    public final EditText edtMobile;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtUserName;
    @NonNull
    public final CircleImageView imgLogo;
    /**
     * The TextInputLayouts sit at slots 2, 5, 8, 11, 14, 20 and 23, each one slot after the row
     * layout that holds it.
     */
    @NonNull
    public final TextInputLayout inputConfirmPassword;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final TextInputLayout inputGroceryName;
    @NonNull
    public final TextInputLayout inputMobile;
    @NonNull
    public final TextInputLayout inputName;
    @NonNull
    public final TextInputLayout inputPassword;
    @NonNull
    public final TextInputLayout inputUserName;
    /**
     * lblLocation at 17 and tvLocation at 18 take the places that the other rows give to an input
     * layout and a field.
     */
    @NonNull
    public final TextView lblLocation;
    @NonNull
    public final TextView lblLogo;
    /**
     * The root view from slot 0. Unlike the other views, it is private, and its tag is cleared in
     * the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The row layouts sit at slots 1, 4, 7, 10, 13, 16, 19, 22 and 25, and each one begins a group
     * of three slots.
     */
    @NonNull
    public final RelativeLayout relConfirmPassword;
    @NonNull
    public final RelativeLayout relEmail;
    @NonNull
    public final RelativeLayout relGroceryName;
    @NonNull
    public final RelativeLayout relLocation;
    @NonNull
    public final RelativeLayout relLogo;
    @NonNull
    public final RelativeLayout relMobile;
    @NonNull
    public final RelativeLayout relName;
    @NonNull
    public final RelativeLayout relPassword;
    @NonNull
    public final RelativeLayout relUserName;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLogin;
    /**
     * Only bit 0x1, meaning a full invalidation, is used. The starting value -1L keeps
     * hasPendingBindings true until the constructor's invalidateAll sets the field to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so mapBindings receives null and no slot holds a child
        // binding.
        sIncludes = null;
        // Slots run in groups of three per row: row layout, input layout, then field. For example,
        // relEmail is 10, inputEmail is 11 and edtEmail is 12. The logo row takes 25 to 27, and
        // the button and login text take 28 and 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relName, 1);
        sViewsWithIds.put(R.id.inputName, 2);
        sViewsWithIds.put(R.id.edtName, 3);
        sViewsWithIds.put(R.id.relUserName, 4);
        sViewsWithIds.put(R.id.inputUserName, 5);
        sViewsWithIds.put(R.id.edtUserName, 6);
        sViewsWithIds.put(R.id.relGroceryName, 7);
        sViewsWithIds.put(R.id.inputGroceryName, 8);
        sViewsWithIds.put(R.id.edtGroceryName, 9);
        sViewsWithIds.put(R.id.relEmail, 10);
        sViewsWithIds.put(R.id.inputEmail, 11);
        sViewsWithIds.put(R.id.edtEmail, 12);
        sViewsWithIds.put(R.id.relMobile, 13);
        sViewsWithIds.put(R.id.inputMobile, 14);
        sViewsWithIds.put(R.id.edtMobile, 15);
        sViewsWithIds.put(R.id.relLocation, 16);
        sViewsWithIds.put(R.id.lblLocation, 17);
        sViewsWithIds.put(R.id.tvLocation, 18);
        sViewsWithIds.put(R.id.relPassword, 19);
        sViewsWithIds.put(R.id.inputPassword, 20);
        sViewsWithIds.put(R.id.edtPassword, 21);
        sViewsWithIds.put(R.id.relConfirmPassword, 22);
        sViewsWithIds.put(R.id.inputConfirmPassword, 23);
        sViewsWithIds.put(R.id.edtConfirmPassword, 24);
        sViewsWithIds.put(R.id.relLogo, 25);
        sViewsWithIds.put(R.id.imgLogo, 26);
        sViewsWithIds.put(R.id.lblLogo, 27);
        sViewsWithIds.put(R.id.btnRegister, 28);
        sViewsWithIds.put(R.id.tvLogin, 29);
    }

    public ActivityGregisterBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[28];
        this.edtConfirmPassword = (EditText) bindings[24];
        this.edtEmail = (EditText) bindings[12];
        this.edtGroceryName = (EditText) bindings[9];
        this.edtMobile = (EditText) bindings[15];
        this.edtName = (EditText) bindings[3];
        this.edtPassword = (EditText) bindings[21];
        this.edtUserName = (EditText) bindings[6];
        this.imgLogo = (CircleImageView) bindings[26];
        this.inputConfirmPassword = (TextInputLayout) bindings[23];
        this.inputEmail = (TextInputLayout) bindings[11];
        this.inputGroceryName = (TextInputLayout) bindings[8];
        this.inputMobile = (TextInputLayout) bindings[14];
        this.inputName = (TextInputLayout) bindings[2];
        this.inputPassword = (TextInputLayout) bindings[20];
        this.inputUserName = (TextInputLayout) bindings[5];
        this.lblLocation = (TextView) bindings[17];
        this.lblLogo = (TextView) bindings[27];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is the only view found by tag, so it is the only one whose tag is cleared.
        this.mboundView0.setTag(null);
        this.relConfirmPassword = (RelativeLayout) bindings[22];
        this.relEmail = (RelativeLayout) bindings[10];
        this.relGroceryName = (RelativeLayout) bindings[7];
        this.relLocation = (RelativeLayout) bindings[16];
        this.relLogo = (RelativeLayout) bindings[25];
        this.relMobile = (RelativeLayout) bindings[13];
        this.relName = (RelativeLayout) bindings[1];
        this.relPassword = (RelativeLayout) bindings[19];
        this.relUserName = (RelativeLayout) bindings[4];
        this.tvLocation = (TextView) bindings[18];
        this.tvLogin = (TextView) bindings[29];
        setRootTag(root);
        // Starts a full bind pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Since 0x1 is the only bit, overwriting the field and OR-ing into it give the same
            // result.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings to consult, so the local flags alone decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock. The class has no binding expressions, so the pass
        // does nothing else.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification is ignored.
        return false;
    }

    @NonNull
    public static ActivityGregisterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGregisterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the form into root, attaches it only when attachToRoot is true,
        // and returns the binding.
        return (ActivityGregisterBinding) DataBindingUtil.<ActivityGregisterBinding>inflate(inflater, R.layout.activity_gregister, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGregisterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_gregister, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGregisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGregisterBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that was not inflated from this layout. For example, a root with tag
        // null throws with ":null" at the end of its message.
        if (!"layout/activity_gregister_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGregisterBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted, and the value is not kept.
        return true;
    }
}
