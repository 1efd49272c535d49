/*
 * Binds a FilterViewModel to the filter sheet layout that has a bottom card, a single filter list
 * and a see-results button. Three events each set one bit in mDirtyFlags: a change of the view
 * model, its filtersViewModel, or its applyButton. executeBindings takes and clears the bits,
 * re-reads the sub-models whose masks are hit and refreshes their listener slots. It then pushes
 * the filter items into filterList and the apply button model into seeResults. The see-results
 * label comes from a localized string and is set only on a full invalidation, never on a view
 * model change.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelranex.R;

public class BottomSheetFilterBindingImpl extends BottomSheetFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed array slots after the bound
        // ones: bottomBox at 3 and loadingIndicator at 4. This is why five entries are requested
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomBox, 3);
        sViewsWithIds.put(R.id.loadingIndicator, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fills the base class in its parameter order: index 1 is filterList, 2 is seeResults and
        // 0 is the root. Each view absent from this layout is passed as null.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[3]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[4]
            , null
            , null
            , null
            , null
            , (android.widget.Button) bindings[2]
            , null
            , null
            );
        // Tags are cleared only on the views with binding expressions and on the root; bottomBox
        // and loadingIndicator were located through sViewsWithIds.
        this.filterList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeResults.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x8 and schedules the first pass, which
        // therefore runs every step below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xb and 0xe and is also the only bit that sets the see-results
                // label, so a full invalidation redoes every binding step.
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
            // Bit 1 hits 0xb and 0xe but not the 0x8-only label step, so swapping the model
            // re-reads both sub-models and leaves the button text as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the FiltersViewModel, slot 1 the FilterViewModel and slot 2 the apply
        // ButtonViewModel, matching the updateRegistration calls in this class.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiltersViewModel((com.pelranex.viewmodel.grocery.filtering.FiltersViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.grocery.filtering.FilterViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelApplyButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModelFiltersViewModel(com.pelranex.viewmodel.grocery.filtering.FiltersViewModel ViewModelFiltersViewModel, int fieldId) {
        // Only fieldId 0 marks the filters model dirty; any other property id is ignored and
        // returns false.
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxConstraintLayoutStringSeeResults = null;
        com.pelranex.viewmodel.grocery.filtering.FilterViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.grocery.filtering.FiltersViewModel viewModelFiltersViewModel = null;
        java.util.List<com.dralanor.scratch.viewmodel.ViewModel> viewModelFiltersViewModelItems = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelApplyButton = null;

        // Example: after setViewModel, dirtyFlags is 0x2. Both 0x2 & 0xb and 0x2 & 0xe are
        // nonzero, so filtersViewModel, its items and applyButton are all re-read. Because 0x2 &
        // 0x8 is 0, the label is not set again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFiltersViewModel()
                        viewModelFiltersViewModel = viewModel.getFiltersViewModel();
                    }
                    updateRegistration(0, viewModelFiltersViewModel);


                // items is read on each such pass but not observed itself. The list is re-read
                // only when the FiltersViewModel or the outer model reports fieldId 0. A null
                // FiltersViewModel hands a null list to the adapter.
                if (viewModelFiltersViewModel != null) {
                    // read viewModel.filtersViewModel.items
                    viewModelFiltersViewModelItems = viewModelFiltersViewModel.getItems();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApplyButton()
                        viewModelApplyButton = viewModel.getApplyButton();
                    }
                    updateRegistration(2, viewModelApplyButton);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Computed only under bit 3. On other passes the string stays null and the setText
            // step below is skipped, rather than clearing the text.
            androidxConstraintLayoutStringSeeResults = com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.SEE_RESULTS);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.filterList, viewModelFiltersViewModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeResults, androidxConstraintLayoutStringSeeResults);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs after setText in the same pass, so on a full invalidation the button adapter is
            // applied to seeResults after the localized label.
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.seeResults, viewModelApplyButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filtersViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.applyButton
        flag 3 (0x8L): null
    flag mapping end*/
}
