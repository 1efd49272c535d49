/*
 * Binds a ProductSearchResultViewModel to a ten-slot view tree. Its sort and filter button models
 * go to two text buttons, and its loading state goes to an included loading-indicator binding.
 * Three observable slots are watched: the sort button (0), the view model (1) and the filter
 * button (2). Changes on them set bits 0x1, 0x2 and 0x4 in mDirtyFlags, and invalidateAll sets
 * 0x8. executeBindings takes and clears those bits under the lock, then uses masks to reread and
 * push only the values whose bits are set. The include is invalidated, given the lifecycle owner
 * and executed in the same pass.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentFilterSearchResultsBindingImpl extends FragmentFilterSearchResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are used, and the root in slot 0 holds one include, the loading
        // indicator layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator"},
            new int[] {3},
            new int[] {R.layout.layout_subtle_loading_indicator});
        // Slots 0 to 3 are absent from the id map; slot 3 comes from the include above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_and_filter, 4);
        sViewsWithIds.put(R.id.sort_btn_area, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.filter_btn_area, 7);
        sViewsWithIds.put(R.id.rv_products, 8);
        sViewsWithIds.put(R.id.loading_indicator, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView01;

    public FragmentFilterSearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFilterSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so slot 2 becomes filterBtn and slot 1
        // becomes sortBtn. The local field count is 3, one for each observed slot.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the binding tags on both buttons and on the root once they have been found.
        this.filterBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[3];
        // Registers the include as a child binding, so its rebinds run with this binding's.
        setContainedBinding(this.mboundView01);
        this.sortBtn.setTag(null);
        setRootTag(root);
        // Flag 0x8 falls in each of the masks 0xb, 0xa and 0xe, so the first pass reads and pushes
        // all three values, as nulls when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.product.search.ProductSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.product.search.ProductSearchResultViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three masks, so a new view model refreshes both buttons and the
            // loading flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, and the two button slots share a type but set
        // different bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.product.search.ProductSearchResultViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelFilterButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelSortButton, int fieldId) {
        // A fieldId 0 change on the sort button sets 0x1, which only the 0xb mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.product.search.ProductSearchResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelFilterButton, int fieldId) {
        // A fieldId 0 change on the filter button sets 0x4, which only the 0xe mask contains.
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
        synchronized(this) {
            // Copying and clearing under the lock keeps flags set during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.product.search.ProductSearchResultViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelSortButton = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelFilterButton = null;
        java.lang.Boolean viewModelIsLoading = null;

        // The masks are 0xb = 0x1|0x2|0x8 for the sort button, 0xa = 0x2|0x8 for isLoading, and
        // 0xe = 0x2|0x4|0x8 for the filter button. Example: with dirtyFlags 0x4, only 0xe matches,
        // so just the filter button is reread and rebound.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortButton
                        viewModelSortButton = viewModel.getSortButton();
                    }
                    // Re-registers slot 0 on the sort button just read, null included, so its
                    // later changes reach onChangeViewModelSortButton.
                    updateRegistration(0, viewModelSortButton);
            }
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterButton
                        viewModelFilterButton = viewModel.getFilterButton();
                    }
                    // Re-registers slot 2 on the filter button just read, null included.
                    updateRegistration(2, viewModelFilterButton);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies the filter button model to filterBtn, passing null when there is no view
            // model or no filter button.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.filterBtn, viewModelFilterButton);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Hands the loading flag, possibly null, to the included indicator binding.
            this.mboundView01.setIsLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindButtonViewModel(this.sortBtn, viewModelSortButton);
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): filterButton
        flag 3 (0x8L): null
    flag mapping end*/
}
