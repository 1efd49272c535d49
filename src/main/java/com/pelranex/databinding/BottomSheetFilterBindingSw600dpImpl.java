/*
 * Binds a FilterViewModel to the ten-view filter sheet layout with a toolbar, a container, a
 * guideline, two lists, a separator, a loading indicator and reset and see-results buttons. Only
 * the two buttons carry bindings. Setting the model, or a change from its resetButton or
 * applyButton, sets a bit in mDirtyFlags. executeBindings re-reads the affected button models,
 * moves their listener slots and passes them to bindButtonViewModel. Here slot 0 observes the
 * reset button, and no list content or label text is bound.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelranex.R;

public class BottomSheetFilterBindingSw600dpImpl extends BottomSheetFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views fill array slots 3 to 9, after the root and the two buttons, which
        // gives the ten entries requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.filterContainer, 4);
        sViewsWithIds.put(R.id.middleGuideline, 5);
        sViewsWithIds.put(R.id.onlyBrandList, 6);
        sViewsWithIds.put(R.id.onlyFilterList, 7);
        sViewsWithIds.put(R.id.verticalSeparator, 8);
        sViewsWithIds.put(R.id.loadingIndicator, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetFilterBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetFilterBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is seeResults and index 2 is reset, the reverse of their parameter order.
        // bottomBox and filterList are passed as null because this layout lacks them.
        super(bindingComponent, root, 3
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , null
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the two bound buttons; the other views were
        // located by id.
        this.reset.setTag(null);
        this.seeResults.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x8 and schedules the first pass, which binds
        // both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no binding step of its own here; it lies in both 0xb and 0xe, so a full
                // invalidation rebinds both buttons.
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
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.grocery.filtering.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.grocery.filtering.FilterViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes both 0xb and 0xe true, so both button models are read again from the new
            // model and their slots are moved.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 both hold ButtonViewModel objects, reset and apply respectively, so only
        // the slot number decides which dirty bit a button change sets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResetButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.grocery.filtering.FilterViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelApplyButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModelResetButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelResetButton, int fieldId) {
        // Only fieldId 0 counts: a change event naming one specific property of the reset button
        // sets no bit and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.grocery.filtering.FilterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelApplyButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelApplyButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelResetButton = null;
        com.pelranex.viewmodel.grocery.filtering.FilterViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelApplyButton = null;

        // Example: the reset button reports fieldId 0, so dirtyFlags is 0x1. Since 0x1 & 0xb is
        // nonzero, reset is rebound. Since 0x1 & 0xe is 0, seeResults keeps its last binding.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null view model both button models stay null, their slots are
                    // registered with null and null reaches bindButtonViewModel.
                    if (viewModel != null) {
                        // read viewModel.getResetButton()
                        viewModelResetButton = viewModel.getResetButton();
                    }
                    updateRegistration(0, viewModelResetButton);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApplyButton()
                        viewModelApplyButton = viewModel.getApplyButton();
                    }
                    updateRegistration(2, viewModelApplyButton);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.reset, viewModelResetButton);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.seeResults, viewModelApplyButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resetButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.applyButton
        flag 3 (0x8L): null
    flag mapping end*/
}
