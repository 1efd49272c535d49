/*
 * Binds a phone-number entry dialog's views to its dialog view model. The view model supplies an
 * add-button model, a close-button model, a title string and a text-field model, which go to two
 * buttons, a title TextView and an EditText. Setting the view model, or a change reported by any
 * observed object, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears the flags under the lock, and re-reads and re-applies only the properties whose masks
 * hit. Four observation slots are used: 0 add button, 1 close button, 2 view model, 3 text field.
 * Bit 0x10 forces a full refresh.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class DialogAddPhoneNumberBindingImpl extends DialogAddPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no expression. Mapping it to index 5 makes mapBindings store
        // it in the bindings array, so it can be handed to the superclass constructor.
        sViewsWithIds.put(R.id.dialog_guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAddPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: indices 0 to 4 hold the tagged views and index 5
        // holds the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching slots 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared only after mapBindings has used them to find each view, so these views
        // end up with no tag.
        this.addButton.setTag(null);
        this.closeButton.setTag(null);
        this.dialogTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberEdit.setTag(null);
        setRootTag(root);
        // Queues a first pass that applies every property, because invalidateAll sets the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x15, 0x16, 0x14, 0x1c) contains 0x10, so this
                // one bit makes the next pass update every view. Assigning instead of OR-ing loses
                // nothing, since the other bits are covered anyway.
                mDirtyFlags = 0x10L;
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
        // Id 2 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false and the value is ignored.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel ViewModel) {
        // Slot 2 moves observation from the previous view model to this one, so its later changes
        // reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of all four masks in executeBindings, so a new view model makes every
            // dependent property be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddPhoneNumberButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelCloseButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTextField((com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddPhoneNumberButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelAddPhoneNumberButton, int fieldId) {
        // Only fieldId 0, the id for all properties, marks the add button dirty. A change to any
        // single named property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextField(com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel ViewModelTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTitle = null;
        com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel = mViewModel;
        com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelTextField = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButton = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelAddPhoneNumberButton = null;

        // 0x1f is the union of all five bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: if only the add-button model reported a change, dirtyFlags is 0x1. Then
                // 0x1 & 0x15 is nonzero, so only that button is re-read, while 0x16, 0x14 and 0x1c
                // give zero and the other views keep their state.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                            // read androidxDatabindingViewDataBindingSafeUnboxViewModel.addPhoneNumberButton
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAddPhoneNumberButton = androidxDatabindingViewDataBindingSafeUnboxViewModel.getAddPhoneNumberButton();
                        }
                        // Re-registers slot 0 with whatever button model the view model returns
                        // now. When the view model is null, the local is still null and that null
                        // is registered.
                        updateRegistration(0, androidxDatabindingViewDataBindingSafeUnboxViewModelAddPhoneNumberButton);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                            // read androidxDatabindingViewDataBindingSafeUnboxViewModel.closeButton
                            androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButton = androidxDatabindingViewDataBindingSafeUnboxViewModel.getCloseButton();
                        }
                        updateRegistration(1, androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButton);
                }
                // The title is not observed on its own, so only the view-model bit or the
                // full-refresh bit (0x14) re-reads it.
                if ((dirtyFlags & 0x14L) != 0) {
                            if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                                // read androidxDatabindingViewDataBindingSafeUnboxViewModel.getTitle()
                                androidxDatabindingViewDataBindingSafeUnboxViewModelTitle = androidxDatabindingViewDataBindingSafeUnboxViewModel.getTitle();
                            }
                }
                // 0x1c combines the text-field bit 0x8 with the view-model and full-refresh bits.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                            // read androidxDatabindingViewDataBindingSafeUnboxViewModel.textField
                            androidxDatabindingViewDataBindingSafeUnboxViewModelTextField = androidxDatabindingViewDataBindingSafeUnboxViewModel.getTextField();
                        }
                        updateRegistration(3, androidxDatabindingViewDataBindingSafeUnboxViewModelTextField);
                }
        }
        // The apply steps reuse the read-phase masks, so each adapter gets the value read in this
        // same pass. With a null view model, the adapters receive null.
        if ((dirtyFlags & 0x15L) != 0) {
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.addButton, androidxDatabindingViewDataBindingSafeUnboxViewModelAddPhoneNumberButton);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.closeButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCloseButton);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.pelranex.binding.FocusableTextFieldBindingAdapters.bindTextFieldViewModel(this.phoneNumberEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelTextField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addPhoneNumberButton
        flag 1 (0x2L): viewModel.closeButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.textField
        flag 4 (0x10L): null
    flag mapping end*/
}
