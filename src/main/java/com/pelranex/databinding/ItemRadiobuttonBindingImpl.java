/*
 * Binds a FilterRadioButtonCellViewModel to a single FontAppCompatCheckBox that is the layout's
 * root view. Setting the view model, or a change reported by an observed object, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads the
 * view model's radioButtonViewModel, observes it as local field 1, and passes it to
 * CheckBoxBindingAdapters. onFieldChange reacts only to whole-object (BR._all) notifications from
 * either observed object.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRadiobuttonBindingImpl extends ItemRadiobuttonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings needs only the root checkbox,
        // at index 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.pelranex.shared.views.FontAppCompatCheckBox rootCheckBox;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with the 0x4 bit.
     */
    private long mDirtyFlags = -1L;
    public ItemRadiobuttonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRadiobuttonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the view model and 1 for its radioButtonViewModel.
        super(bindingComponent, root, 2
        );
        this.rootCheckBox = (com.pelranex.shared.views.FontAppCompatCheckBox) bindings[0];
        this.rootCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing into them; 0x4 falls inside the 0x7 mask in
            // executeBindings, so everything is rebound.
            mDirtyFlags = 0x4L;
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
        // 2 is the only variable id this binding accepts; any other id returns false, telling the
        // caller the variable was not taken.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel ViewModel) {
        // Points the slot-0 observer at the new view model, so its later changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelRadioButtonViewModel((com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel ViewModel, int fieldId) {
        // Only a whole-object change sets flag 0x1; notifications about single properties return
        // false and cause no rebind.
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadioButtonViewModel(com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel ViewModelRadioButtonViewModel, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel viewModelRadioButtonViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {
                viewModelRadioButtonViewModel = null;
            if (viewModel != null) {
                // read viewModel.radioButtonViewModel
                viewModelRadioButtonViewModel = viewModel.getRadioButtonViewModel();
            }
            // Re-registers slot 1 on every dirty pass, so the observer follows whichever
            // radioButtonViewModel the view model holds now; with a null view model, the adapter
            // receives null.
            updateRegistration(1, viewModelRadioButtonViewModel);


        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.rootCheckBox, viewModelRadioButtonViewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.radioButtonViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
