/*
 * Binds a CatalogSubcategoryViewModel to a nine-slot view tree that has two lists, in slots 5 and
 * 6. Only the header view takes a value from the model, and the other views are located and handed
 * to the base class. setViewModel and onFieldChange set bits in mDirtyFlags. executeBindings then
 * takes and clears those bits under the instance lock and pushes the header again whenever any bit
 * is set. There are no included layouts, so no child binding shares the invalidation, lifecycle or
 * pending state.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentCatalogSubcategoryBindingLandImpl extends FragmentCatalogSubcategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, every view but slots 0 and 1 is found through the id map below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.rv_sub_categories_left, 5);
        sViewsWithIds.put(R.id.rv_sub_categories_right, 6);
        sViewsWithIds.put(R.id.connectivity_banner, 7);
        sViewsWithIds.put(R.id.loading_indicator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCatalogSubcategoryBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a nine-element array indexed by the slot numbers in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogSubcategoryBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No slot holds the single-list view, so it is passed as null and must be handled as null
        // by code using this binding. The two lists come from slots 5 and 6, and the local field
        // count is 2, for the header (field 0) and the view model (field 1).
        super(bindingComponent, root, 2
            , (com.pelranex.shared.views.ConnectivityBanner) bindings[7]
            , (com.pelranex.catalog.CatalogSubcategoryIconView) bindings[1]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , null /* rvSubCategories */
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.pelranex.search.SearchBarView) bindings[2]
            );
        // Clears the binding tags on the header and root once mapBindings has found them.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, which lies in the 0x7 mask, so the first pass binds the header, as null
        // when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count here, because it has no child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel ViewModel) {
        // Moves slot 1's observation to the new view model and off the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Sets 0x2 and requests a rebind, which rereads the header on the next pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under; unknown slots return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeader((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeader(com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel ViewModelHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty (0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel ViewModel, int fieldId) {
        // A fieldId 0 change on the view model sets 0x2, so the next pass reads a possibly new
        // header from it.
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
            // Copying and clearing under the lock keeps flags raised during the bind for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel viewModelHeader = null;

        // Every flag in use (0x1 header, 0x2 view model, 0x4 invalidate) falls in 0x7, so any
        // dirty bit rereads the header. No loading state is read in this binding.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
                // Re-registers slot 0 on the header just read, null included, so later header
                // changes reach onChangeViewModelHeader.
                updateRegistration(0, viewModelHeader);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.header.setViewModel(viewModelHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
