/*
 * Keeps the bottom_sheet_sort views in step with a SortViewModel. setViewModel stores the model,
 * listens to it in observer slot 0 and schedules a rebind. executeBindings then reads the apply
 * button and sort options from the model and re-registers listeners on them in slots 1 and 2. It
 * pushes the button into applySortingButton and the radio buttons into the RecyclerView through
 * binding adapters. A change from any of the three observed objects sets a dirty bit and triggers
 * another full pass. mDirtyFlags, guarded by this object's lock, carries pending work between
 * these calls.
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
 * Maps the bottom_sheet_sort layout, binds applySortingButton, sortList from its variables.
 */
public class BottomSheetSortBindingImpl extends BottomSheetSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id. The button and list at slots 2 and 1 are found through
        // their layout tags, and the four slots together give the array size of 4.
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots 0 to 2 for the view model, its apply button and its sort
        // options.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views carried a layout tag used only for lookup, and it is cleared once mapping is
        // done.
        this.sortList.setTag(null);
        this.applySortingButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both the view-model bit and the field-change bit, so the first pass after
            // construction runs every binding.
            mDirtyFlags = 0x3L;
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
        // Only variable id 2 is accepted, and setViewModel reports the same id through
        // notifyPropertyChanged. Any other id returns false. A value that is not a SortViewModel
        // makes the cast throw ClassCastException.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.grocery.filtering.SortViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.grocery.filtering.SortViewModel ViewModel) {
        // Re-registering slot 0 drops the listener on any earlier model. A null model, or one that
        // is not an Observable, leaves the slot empty.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any field-change bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Returning true tells the base class that a rebind is needed.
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
        com.pelranex.viewmodel.grocery.filtering.SortViewModel viewModel = mViewModel;
        // Any set bit runs every binding. For example, a change in the apply button arrives as
        // slot 1, sets bit 0x2, and also refreshes the list. With a null view model both lookups
        // give null, slots 1 and 2 are emptied, and the adapters receive null.
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelApplyButton = viewModel != null ? viewModel.getApplyButton() : null;
            // Registering on every pass moves the listener whenever the model returns a different
            // button object.
            updateRegistration(1, viewModelApplyButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelApplyButton : null);
            com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel viewModelSortOptions = viewModel != null ? viewModel.getSortOptions() : null;
            updateRegistration(2, viewModelSortOptions instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelSortOptions : null);
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.applySortingButton, viewModelApplyButton);
            // The list receives the radio buttons, or null when there are no sort options.
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.sortList, viewModelSortOptions != null ? viewModelSortOptions.getRadioButtons() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
