/*
 * Tablet card for the recipe of the week, binding none of its own views. Its view model and
 * quick-info theme are handed to an included content binding, which fills the image, title, button
 * and quick-info views. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the mask under the lock and, if any bit was set, passes both
 * variables down, then always runs the included binding.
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
 * Maps the item_recipe_of_the_week (sw600dp) layout, binds recipeOfTheWeekContentTablet from
 * its variables.
 */
public class ItemRecipeOfTheWeekBindingSw600dpImpl extends ItemRecipeOfTheWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots. Slot 0, the card root, holds the include of
        // item_recipe_of_the_week_content_tablet, which fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"item_recipe_of_the_week_content_tablet"},
            new int[] {1},
            new int[] {R.layout.item_recipe_of_the_week_content_tablet});
        sViewsWithIds = null;
    }

    public ItemRecipeOfTheWeekBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecipeOfTheWeekBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, for the view model. The image, quick-info and title views of
        // the phone layout do not exist here and are passed as null.
        super(bindingComponent, root, 1
            , null
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) bindings[1]
            , null
            , null
            );
        this.recipeOfTheWeekCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same three bits as the phone layout: 0x1 theme, 0x2 view model and 0x4 field change.
            mDirtyFlags = 0x7L;
        }
        // The content binding is invalidated too, so it re-pushes all of its own views.
        this.recipeOfTheWeekContentTablet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.recipeOfTheWeekContentTablet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to the theme and id 2 to the view model, matching the ids
        // notifyPropertyChanged uses below. Any other id returns false.
        if (4 == variableId) {
            setQuickInfoTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        this.mQuickInfoTheme = QuickInfoTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel) {
        // Only the top-level view model is observed here, in slot 0. Its image, title and other
        // parts are watched inside the content binding.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the content binding's observers share this owner.
        this.recipeOfTheWeekContentTablet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0 exists, so any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 1) {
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
            // Copy and clear under the lock so that bits set by a setter during the pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // The whole view model is handed down, even when it is null. The content binding reads
            // its parts itself.
            this.recipeOfTheWeekContentTablet.setViewModel(viewModel);
            this.recipeOfTheWeekContentTablet.setQuickInfoTheme(quickInfoTheme);
        }
        // Always runs the content binding, so its own pending changes apply even when this mask
        // was clean.
        executeBindingsOn(recipeOfTheWeekContentTablet);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
