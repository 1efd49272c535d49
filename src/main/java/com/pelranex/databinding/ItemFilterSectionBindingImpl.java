/*
 * Binds a filter section row, a constraint layout holding a text view and a reset button, to a
 * FilterSectionCellViewModel through the AndroidX data binding runtime. setViewModel and the
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, re-reads only the affected child view models, moves listeners onto them
 * and passes them to the label and button adapters. Every flag write is done under the instance
 * lock.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFilterSectionBindingImpl extends ItemFilterSectionBinding  {

    /**
     * Both tables are null because this layout has no include tags and no views found only by id;
     * mapBindings fills a three-slot array that the constructor reads as root, text view and
     * button.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFilterSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings relied on leaves each view's tag free for other code.
        this.mboundView0.setTag(null);
        this.sectionReset.setTag(null);
        this.textField.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills both views, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings, so this single bit
                // forces every read and every adapter call.
                mDirtyFlags = 0x8L;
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
        // Only id 2 is known here; any other id returns false so the caller can tell the variable
        // is not part of this layout.
        boolean variableSet = true;
        // 2: viewModel variable id
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel ViewModel) {
        // Moves the listener for local field 2 from the previous view model to this one, so its
        // later change notifications reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 the section label, 1 the reset
        // button, 2 the view model itself; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSectionName((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelResetButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSectionName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSectionName, int fieldId) {
        // Only field id 0 marks the label dirty; a notification with any other field id returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelResetButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change reported while binding runs sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelResetButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSectionName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is label bit 0x1, view model bit 0x4 and full bit 0x8. If only the label fired,
            // flags are 0x1: this block runs since 0x1 & 0xd is 1, while 0x1 & 0xe is 0, so the
            // button is neither re-read nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.sectionName
                    viewModelSectionName = viewModel.getSectionName();
                }
                // With a null view model this registers null, which drops the listener from the
                // former label, and the adapter below then receives null.
                updateRegistration(0, viewModelSectionName);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.resetButton
                    viewModelResetButton = viewModel.getResetButton();
                }
                updateRegistration(1, viewModelResetButton);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.sectionReset, viewModelResetButton);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.textField, viewModelSectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sectionName
        flag 1 (0x2L): viewModel.resetButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
