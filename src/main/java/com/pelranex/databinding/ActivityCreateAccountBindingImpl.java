/*
 * Binds the default, non-sw600dp activity_create_account layout, which has no variables or
 * observable fields. The constructor maps the root LinearLayout and eleven views with ids into an
 * array and passes them to the base class. The dirty flags follow a fixed cycle: all bits set at
 * construction, one bit after invalidateAll, and zero after executeBindings.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Maps the activity_create_account layout and holds its variables.
 */
public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot in the bindings array, 1 to 11. Slot 0 is kept for the
        // root, so the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ti_first_name, 2);
        sViewsWithIds.put(R.id.ti_last_name, 3);
        sViewsWithIds.put(R.id.ti_postal_code, 4);
        sViewsWithIds.put(R.id.et_postal_code, 5);
        sViewsWithIds.put(R.id.ti_email_address, 6);
        sViewsWithIds.put(R.id.ti_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.cb_confirm_conditions, 9);
        sViewsWithIds.put(R.id.tv_read_terms, 10);
        sViewsWithIds.put(R.id.btn_create_account, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count implied by the id table above. A new view with an id needs both a
        // new slot there and a larger count here, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not slot order: bindings[11] is
        // the create-account button and bindings[9] the checkbox. createAccountContent gets null
        // because this layout has no create_account_content id.
        super(bindingComponent, root, 0
            , (com.pelranex.shared.views.circularprogressbutton.CircularProgressButton) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single dirty bit and requests a rebind, so executeBindings runs
        // once even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
