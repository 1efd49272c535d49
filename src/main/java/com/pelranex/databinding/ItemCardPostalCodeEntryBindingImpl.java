/*
 * Binds a PostalCodeEntryCell to the postal code card. Four child view models read from the cell
 * go to binding adapters for the title, text entry, locate-me button and done button, and the root
 * gets a corner radius from a dimension resource. Slot 1 observes the cell, and slots 0, 2, 3 and
 * 4 observe the child models, each with its own dirty bit. A new cell or a whole-object change on
 * it sets 0x2, which re-reads all four children. A change on one child sets only that child's bit,
 * and invalidateAll sets 0x20, which re-runs everything, including the corner radius.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyAndroid;
import com.dralanor.scratch.viewmodel.android.BindingAdapters;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.R;
import com.pelranex.binding.ButtonBindingAdapters;

public class ItemCardPostalCodeEntryBindingImpl extends ItemCardPostalCodeEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // postal_code_entry is found by id and stored in slot 5. Slots 0 to 4 hold the root and
        // the four bound views, in the order the private constructor casts them.
        sViewsWithIds.put(R.id.postal_code_entry, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCardPostalCodeEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: 0 is the root, 1 the title, 2 the text entry, 3 locate-me, 4 done and 5
        // the inner constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardPostalCodeEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one for each model that onFieldChange handles.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Tags are cleared only on the views that were mapped with a binding. postalCodeEntry,
        // which is looked up by id, is left as it is.
        this.doneButton.setTag(null);
        this.locateMeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postalCodeTitle.setTag(null);
        this.textEntry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this bit alone causes every
                // child to be re-read and every adapter to run.
                mDirtyFlags = 0x20L;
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
        // There are no included bindings, so this binding's own flags decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell ViewModel) {
        // The cell goes into slot 1, and its children are registered into the remaining slots by
        // executeBindings after it reads them.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of all four child masks, so a new cell forces every child model to
            // be read again and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocateMeButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTextField((com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelDoneButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each child handler sets only its own bit. For example, a change on the locate-me model sets
     * 0x1, which only the 0x23 mask contains, so only locateMeButton is re-read and rebound.
     */
    private boolean onChangeViewModelLocateMeButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelLocateMeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the 0x26 mask contains, so this change rebinds only the title
     * label.
     */
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which only the 0x2a mask contains, so this change rebinds only the text entry.
     */
    private boolean onChangeViewModelTextField(com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel ViewModelTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which only the 0x32 mask contains, so this change rebinds only the done
     * button.
     */
    private boolean onChangeViewModelDoneButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelDoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // Children start as null. With a null cell, every read below also gives null, and the
        // adapters are called with null.
        com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell viewModel = mViewModel;
        ButtonViewModel viewModelLocateMeButton = null;
        LabelViewModel viewModelTitle = null;
        TextFieldViewModel viewModelTextField = null;
        ButtonViewModel viewModelDoneButton = null;

        // 0x3f is the union of all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The child is read again when it changed itself (0x1), the cell changed (0x2) or
            // everything was invalidated (0x20). updateRegistration then moves slot 0's observer
            // to the model just read.
            if ((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.locateMeButton
                    viewModelLocateMeButton = viewModel != null ? viewModel.getLocateMeButton() : null;
                    updateRegistration(0, viewModelLocateMeButton);
                }
            if ((dirtyFlags & 0x26L) != 0) {
                    // read viewModel.title
                    viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                    updateRegistration(2, viewModelTitle);
                }
            if ((dirtyFlags & 0x2aL) != 0) {
                    // read viewModel.textField
                    viewModelTextField = viewModel != null ? viewModel.getTextField() : null;
                    updateRegistration(3, viewModelTextField);
                }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.doneButton
                    viewModelDoneButton = viewModel != null ? viewModel.getDoneButton() : null;
                    updateRegistration(4, viewModelDoneButton);
                }
        }
        // Each adapter uses the same mask as the read above it. A child that was not read this
        // pass keeps its null placeholder, and its adapter is skipped, so the null never reaches a
        // view.
        if ((dirtyFlags & 0x32L) != 0) {
            // The done button goes through the app's own ButtonBindingAdapters, while the
            // locate-me button uses the shared BindingAdapters.
            ButtonBindingAdapters.bindButtonViewModel(this.doneButton, viewModelDoneButton);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.bindButtonViewModel(this.locateMeButton, viewModelLocateMeButton);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only when 0x20 is set, so the radius is applied after construction and on each
            // invalidateAll, but never on a model change.
            BindingAdapterPropertyAndroid.bindCornerRadius(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.corner_rounding));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            BindingAdapters.bindLabelViewModel(this.postalCodeTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.bindTextFieldViewModel(this.textEntry, viewModelTextField);
        }
    }
    /**
     * invalidateAll at the end of the constructor replaces this all-ones starting value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locateMeButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.textField
        flag 4 (0x10L): viewModel.doneButton
        flag 5 (0x20L): null (invalidate all)
    flag mapping end*/
}
