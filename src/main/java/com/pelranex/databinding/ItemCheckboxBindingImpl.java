/*
 * Binds a single checkbox view to a filter cell view model by handing its checkbox child view
 * model to a checkbox binding adapter. Changes arrive through two listener slots, 1 for the cell
 * view model and 0 for its checkbox child, and only set bits in mDirtyFlags. executeBindings takes
 * those bits, re-reads the child, moves the slot-0 listener and rebinds the view. Any bit,
 * including the invalidate bit 0x4, leads to the full re-read because the one mask 0x7 covers all
 * three.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ItemCheckboxBindingImpl extends ItemCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the only view is the root checkbox.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.pelranex.shared.views.FontAppCompatCheckBox checkBox;

    public ItemCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: the checkbox, which is also the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for the checkbox child and the cell view model.
        super(bindingComponent, root, 2
            );
        this.checkBox = (com.pelranex.shared.views.FontAppCompatCheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and the mask 0x7 in executeBindings includes it.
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel ViewModel) {
        // Here the view model lives in slot 1 with dirty bit 0x2, yet it is still announced below
        // as property 2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slots used in setViewModel (1) and executeBindings (0).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckboxViewModel((com.pelranex.viewmodel.components.checkbox.CheckboxViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckboxViewModel(com.pelranex.viewmodel.components.checkbox.CheckboxViewModel ViewModelCheckboxViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel viewModel = mViewModel;
        // field ViewModel.checkboxViewModel
        com.pelranex.viewmodel.components.checkbox.CheckboxViewModel viewModelCheckboxViewModel = null;

        // Example: a checkbox change sets 0x1, which passes 0x7, so the child is read again even
        // though the cell view model itself did not change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.checkboxViewModel
                    viewModelCheckboxViewModel = viewModel.getCheckboxViewModel();
                }
                // With a null view model this clears the slot-0 listener, and the adapter below
                // receives null.
                updateRegistration(0, viewModelCheckboxViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as above, so the adapter runs on every pass that had any bit
            // set.
            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.checkBox, viewModelCheckboxViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkboxViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
