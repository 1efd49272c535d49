/*
 * Binds the recipe list screen to a RecipeListViewModel through androidx data binding. The only
 * bound value is the view model's loading flag, which goes to an included subtle loading
 * indicator. setViewModel and change notifications set bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears them, reads isLoading when either is set, then flushes the include. The
 * RecyclerView only gets a slot and is never bound here.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class FragmentRecipeListBindingImpl extends FragmentRecipeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root ConstraintLayout hosting the include, 1 is the
        // include's binding, and 2 is the RecyclerView found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_subtle_loading_indicator"},
            new int[] {1},
            new int[] {R.layout.layout_subtle_loading_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_recipe_list, 2);
    }
    // views
    @NonNull
    private final com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding mboundView01;

    public FragmentRecipeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the view model itself.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView01 = (com.pelranex.databinding.LayoutSubtleLoadingIndicatorBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        // The root is a superclass field filled from slot 0. Its tag is cleared and the root tag
        // set before invalidateAll schedules the first bind.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings covers.
                mDirtyFlags = 0x2L;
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; anything else returns false.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.list.RecipeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.list.RecipeListViewModel ViewModel) {
        // Moves slot 0's observer to the new view model, so its notifications reach
        // onChangeViewModel.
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
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.list.RecipeListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.list.RecipeListViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets the bit; other property ids return false.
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
        com.pelranex.viewmodel.recipe.list.RecipeListViewModel viewModel = mViewModel;

        // With a null view model, isLoading stays null and is passed to the include as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView01.setIsLoading(viewModelIsLoading);
        }
        // Flushes the include's own pending bindings before returning.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
