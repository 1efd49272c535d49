/*
 * Binds a CreateShoppingListCellViewModel to the clearable edit field by following the view model
 * to its name, then to that name's text field, and passing the last one to the edit field's
 * setViewModel. All three links are observed as local fields 2, 1 and 0. A change at any level
 * therefore sets a dirty bit, and the next executeBindings re-reads the whole chain from the top.
 * The view model is registered in setViewModel, and its two children only during executeBindings.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCreateShoppingListBindingImpl extends ItemCreateShoppingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCreateShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by tags: the CardView root at 0 and the edit field at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCreateShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: name.textField, name and the view model itself.
        super(bindingComponent, root, 3
                , (com.pelranex.components.ClearableEditText) bindings[1]
        );
        this.createListEdit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and the single 0xf mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel ViewModel) {
        // Registering the view model under slot 2 routes its own whole-object changes to
        // onChangeViewModel. That raises the same 0x4 bit as replacing it here.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNameTextField((com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel) object, fieldId);
            case 1:
                return onChangeViewModelName((com.pelranex.viewmodel.textfield.TextInputViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNameTextField(com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel ViewModelNameTextField, int fieldId) {
        // only a change of the whole observable (field id 0) marks the binding dirty
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelName(com.pelranex.viewmodel.textfield.TextInputViewModel ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModel(com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel viewModelNameTextField = null;
        com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.textfield.TextInputViewModel viewModelName = null;

        // Any bit leads to reading the full chain, because a change at any link can change the
        // final text field. Example: only the text field changed (0x1), and 0x1 & 0xf is nonzero,
        // so name and name.textField are both read again.
        if ((dirtyFlags & 0xfL) != 0) {


            // read viewModel.name
            viewModelName = (viewModel != null) ? viewModel.getName() : null;
            // Slot 1 follows the current name, so replacing or changing it re-triggers this chain.
            updateRegistration(1, viewModelName);

            if (viewModelName != null) {
                // read viewModel.name.textField
                viewModelNameTextField = viewModelName.getTextField();
            }
            // This runs even when name is null, so slot 0 is registered with null and the edit
            // field gets null.
            updateRegistration(0, viewModelNameTextField);
        }
        // This uses the same mask as the read block, so the edit field is updated exactly when the
        // chain was re-read.
        if ((dirtyFlags & 0xfL) != 0) {

            this.createListEdit.setViewModel(viewModelNameTextField);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name.textField
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
