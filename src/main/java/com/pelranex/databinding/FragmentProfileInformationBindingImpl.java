/*
 * Concrete binding for the profile-information layout: it maps 28 view slots once, writes two
 * fixed localized strings and forwards work to an included air-miles binding. It holds no
 * variables and observes no objects, so its only dirty bit is 0x1, set by invalidateAll.
 * executeBindings clears that bit, writes the strings into changeText and stickSave, then runs the
 * included binding, so this layout's own views are written again only after another invalidateAll.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelranex.R;

public class FragmentProfileInformationBindingImpl extends FragmentProfileInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the air-miles card, and the include inside it places
        // ViewProfileAirMilesBinding at slot 4. The size 28 is one more than the highest slot, 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2, 
            new String[] {"view_profile_air_miles"},
            new int[] {4},
            new int[] {R.layout.view_profile_air_miles});
        // These views are located by id rather than by binding tag, at slots 5 to 27; the
        // constructor passes them to the superclass as the entry fields and their
        // TextInputLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stick_save_container, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.profile_card_profile, 7);
        sViewsWithIds.put(R.id.til_first_name, 8);
        sViewsWithIds.put(R.id.et_first_name, 9);
        sViewsWithIds.put(R.id.til_last_name, 10);
        sViewsWithIds.put(R.id.et_last_name, 11);
        sViewsWithIds.put(R.id.til_account_type, 12);
        sViewsWithIds.put(R.id.et_account_type, 13);
        sViewsWithIds.put(R.id.til_email_address, 14);
        sViewsWithIds.put(R.id.et_email_address, 15);
        sViewsWithIds.put(R.id.til_postal_code, 16);
        sViewsWithIds.put(R.id.et_postal_code, 17);
        sViewsWithIds.put(R.id.til_phone_number, 18);
        sViewsWithIds.put(R.id.et_phone_number, 19);
        sViewsWithIds.put(R.id.til_office_phone_number, 20);
        sViewsWithIds.put(R.id.et_office_phone_number, 21);
        sViewsWithIds.put(R.id.til_mobile_number, 22);
        sViewsWithIds.put(R.id.et_mobile_number, 23);
        sViewsWithIds.put(R.id.til_fax_number, 24);
        sViewsWithIds.put(R.id.et_fax_number, 25);
        sViewsWithIds.put(R.id.til_fav_store, 26);
        sViewsWithIds.put(R.id.et_fav_store, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included air-miles binding; its invalidation, pending state, lifecycle owner and execution
     * are all driven from this binding.
     */
    @NonNull
    private final com.pelranex.databinding.ViewProfileAirMilesBinding mboundView2;

    public FragmentProfileInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree once and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentProfileInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observer slots because this layout binds no observable values. The casts
        // mirror the slot numbers in the static block, for example stickSave at 1 and the
        // ScrollView root at 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            );
        // Tags are cleared on changeText, the root layout, the air-miles card and stickSave, the
        // views this binding writes to or contains.
        this.changeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.pelranex.databinding.ViewProfileAirMilesBinding) bindings[4];
        // Makes the air-miles binding a child, so its rebind requests pass through this binding.
        setContainedBinding(this.mboundView2);
        this.profileCardAirmiles.setTag(null);
        this.stickSave.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding may have pending work even when this binding's own flag is zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are never used; the method still returns
        // true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding's lifecycle-aware observers follow the
        // same owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change can reach here; every call returns false and
        // causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The texts are written only when the invalidate-all bit is set, on the first pass and
        // after each invalidateAll. A pass started only by the included binding skips them.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each LocalizedString constant is turned into text by the adapter and set through
            // TextViewBindingAdapter. This works for stickSave too, since AppCompatButton is a
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.PROFILE_CHANGE_FAVORITE_STORE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickSave, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SAVE));
        }
        // The included binding is executed in every pass, whether or not this binding had work of
        // its own.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
