/*
 * Implements the catalog-root binding. Besides exposing four views, it passes the view model's
 * isLoading value into an included subtle-loading-indicator binding. Setting the view model, or a
 * whole-object change, sets bit 0x1. invalidateAll sets 0x2 and also invalidates the included
 * binding. executeBindings gives isLoading to the included binding and then runs that binding's
 * pending work. Lifecycle owner and pending-binding checks are also passed on to the included
 * binding.
 */
package com.pelranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class FragmentCatalogBindingImpl extends FragmentCatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the bindings-array length. setIncludes(0, ...) declares the include inside the view
        // at index 0, with its binding stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator"},
            new int[] {1},
            new int[] {R.layout.layout_subtle_loading_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.rv_root_categories, 3);
        sViewsWithIds.put(R.id.connectivity_banner, 4);
        sViewsWithIds.put(R.id.loading_indicator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView0;

    public FragmentCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observation slot, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (com.pelranex.shared.views.ConnectivityBanner) bindings[4]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pelranex.search.SearchBarView) bindings[2]
            );
        this.mboundView0 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[1];
        // Makes the included binding a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh re-apply the included layout's views
        // too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel ViewModel) {
        // Slot 0 observes the view model, and onChangeViewModel turns its whole-object changes
        // into bit 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.Boolean viewModelIsLoading = null;
        com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel = mViewModel;

        // 0x3 covers the view-model bit and the full-refresh bit. Example: after
        // setViewModel(null), dirtyFlags is 0x1, viewModelIsLoading stays null, and null is passed
        // to setIsLoading.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModel != null) {
                        // read androidxDatabindingViewDataBindingSafeUnboxViewModel.isLoading()
                        viewModelIsLoading = androidxDatabindingViewDataBindingSafeUnboxViewModel.isLoading();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setIsLoading(viewModelIsLoading);
        }
        // Runs after setIsLoading, so the included binding applies the new value in this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
