/*
 * Binds the carousel item for the sw600dp layout variant, whose FrameLayout root wraps an included
 * ItemRecipeOfTheWeekContentTabletBinding. It sets no views itself: in executeBindings it forwards
 * its view model and quick-info theme to the included binding, then runs that binding's pending
 * work in the same pass. Invalidation, pending-work checks and the lifecycle owner are passed down
 * to the included binding, so the two stay in step.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRecipeCarouselBindingSw600dpImpl extends ItemRecipeCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include at root view 0: the item_recipe_of_the_week_content_tablet layout, bound at
        // index 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_recipe_of_the_week_content_tablet"},
            new int[] {1},
            new int[] {com.pelranex.R.layout.item_recipe_of_the_week_content_tablet});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;
    public ItemRecipeCarouselBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecipeCarouselBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 for the view model and 1 for the included binding. The image, title
        // and container are null because the bindings array here holds only the root and the
        // include.
        super(bindingComponent, root, 2
            , null
            , (com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) bindings[1]
            , null
            , null
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both the 0xc and 0x9 masks, so a full invalidate pushes both the theme
            // and the view model into the included binding.
            mDirtyFlags = 0x8L;
        }
        // Also invalidates the included binding, so it rebinds everything and not just the values
        // this binding pushes into it.
        recipeOfTheWeekContentTablet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued on the included binding counts as pending here too.
        if (recipeOfTheWeekContentTablet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) variable);
        }
        else if (4 == variableId) {
            setQuickInfoTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        this.mQuickInfoTheme = QuickInfoTheme;
        synchronized(this) {
            // Sets 0x4 and requests a rebind, because executeBindings forwards the theme to the
            // included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware observation follows
        // this binding's owner.
        recipeOfTheWeekContentTablet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 1 :
                return onChangeRecipeOfTheWeekContentTablet((com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekContentTablet(com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding RecipeOfTheWeekContentTablet, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;

        // Example: after setQuickInfoTheme alone, the flags are 0x4. 0x4 & 0xc is nonzero and 0x4
        // & 0x9 is zero, so only the theme is forwarded.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recipeOfTheWeekContentTablet.setQuickInfoTheme(quickInfoTheme);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.recipeOfTheWeekContentTablet.setViewModel(viewModel);
        }
        // Runs whatever the flags are, including a 0x2 change from the included binding, so the
        // included binding's pending work runs within this pass.
        executeBindingsOn(recipeOfTheWeekContentTablet);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): recipeOfTheWeekContentTablet
        flag 2 (0x4L): quickInfoTheme
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
