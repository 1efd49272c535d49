/*
 * Binds a CatalogSubcategoryViewModel to a nine-slot view tree. The model's header goes to the
 * header view, and its loading state goes to an included loading-indicator binding. The
 * constructor maps the views and then calls invalidateAll, so the first rebind reads every value.
 * Later changes arrive through setViewModel or onFieldChange, and each sets bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the instance lock and updates only the views
 * whose bits are set. The included binding is invalidated, given the same lifecycle owner, checked
 * for pending work and executed in the same pass as this binding.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentCatalogSubcategoryBindingImpl extends FragmentCatalogSubcategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are used, and the root in slot 0 holds one include, the loading
        // indicator layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator"},
            new int[] {2},
            new int[] {R.layout.layout_subtle_loading_indicator});
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 are not listed
        // here, and slot 2 is filled through the include above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.rv_sub_categories, 6);
        sViewsWithIds.put(R.id.connectivity_banner, 7);
        sViewsWithIds.put(R.id.loading_indicator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView01;

    public FragmentCatalogSubcategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a nine-element array indexed by the slot numbers
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogSubcategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 watches the header view model and field 1 the main
        // view model, matching the cases in onFieldChange. No slot holds the left or right lists,
        // so they are passed as null, and code reading them through this binding must handle null.
        super(bindingComponent, root, 2
            , (com.pelranex.shared.views.ConnectivityBanner) bindings[7]
            , (com.pelranex.catalog.CatalogSubcategoryIconView) bindings[1]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , null /* rvSubCategoriesLeft */
            , null /* rvSubCategoriesRight */
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.pelranex.search.SearchBarView) bindings[3]
            );
        // Clears the binding tags on the header and root once mapBindings has found them.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[2];
        // Registers the include as a child binding, so its rebinds run together with this
        // binding's.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets only flag 0x4, which lies inside both the 0x7 and 0x6 masks of executeBindings. The
        // first pass therefore binds the header and isLoading even before any view model is set,
        // in which case both are bound as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included binding counts as pending work for this one.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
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
        // Slot 1 starts observing the new view model and drops the previous one, so its later
        // changes come back through onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both the 0x7 and 0x6 masks, so a new view model refreshes both the
            // header and the loading flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so whatever it observes follows the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true asks for a
        // rebind, while false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeader((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeader(com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel ViewModelHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty; changes with any other field id return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel ViewModel, int fieldId) {
        // A fieldId 0 change on the view model sets 0x2, which reruns both the header read and the
        // isLoading read.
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
            // Copying and clearing under the lock keeps any flag set by another thread during the
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel viewModelHeader = null;
        java.lang.Boolean viewModelIsLoading = null;

        // Example: after only the header changes, dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero,
        // the header is reread, but 0x1 & 0x6 is zero, so isLoading is neither read nor pushed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
                // Re-registers slot 0 on the header just read, even when it is null, so the
                // binding watches whichever header the view model currently holds.
                updateRegistration(0, viewModelHeader);
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null to the header view when no view model is set.
            this.header.setViewModel(viewModelHeader);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setIsLoading(viewModelIsLoading);
        }
        // Runs the include's pending bindings in this same pass, after setIsLoading has handed it
        // the new value.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
