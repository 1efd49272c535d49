/*
 * Binds the nutrition-facts section for this resource variant: a ConstraintLayout root with a
 * section title TextView and four included nutrition summary bindings. Setters and change
 * callbacks only OR bits into mDirtyFlags under the lock and ask for a rebind; executeBindings
 * takes and clears the bits and uses masks to choose which getters to call and which views to
 * touch. The title gets only a fixed localized header string, so no title object is read or
 * observed, and the only observable slots, 0 to 3, hold the included bindings. Lifecycle owner,
 * full refresh and pending-binding checks are forwarded to all four includes, and each include is
 * flushed at the end of a pass.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ViewRecipeNutitionalFactsBindingSw600dpImpl extends ViewRecipeNutitionalFactsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_nutrition_facts_summary", "item_nutrition_facts_summary", "item_nutrition_facts_summary", "item_nutrition_facts_summary"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_nutrition_facts_summary,
                R.layout.item_nutrition_facts_summary, R.layout.item_nutrition_facts_summary,
                R.layout.item_nutrition_facts_summary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRecipeNutitionalFactsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the section title and 2 to 5 the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecipeNutitionalFactsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local field slots that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[2]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[4]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[5]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first pass also applies the header text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x20 lies in both masks that executeBindings
                // tests.
                mDirtyFlags = 0x20L;
        }
        // Each include tracks its own dirty bits and must be invalidated separately.
        calories.invalidateAll();
        protein.invalidateAll();
        carbs.invalidateAll();
        fiber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; after that, any include with pending work
            // also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calories.hasPendingBindings()) {
            return true;
        }
        if (protein.hasPendingBindings()) {
            return true;
        }
        if (carbs.hasPendingBindings()) {
            return true;
        }
        if (fiber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel) variable);
        }
        else {
            // False reports that the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is marked; the item view models are read on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so every include works with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        calories.setLifecycleOwner(lifecycleOwner);
        protein.setLifecycleOwner(lifecycleOwner);
        carbs.setLifecycleOwner(lifecycleOwner);
        fiber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 all hold included bindings; any other slot returns false, so nothing is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeProtein((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 1 :
                return onChangeFiber((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 2 :
                return onChangeCarbs((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 3 :
                return onChangeCalories((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property changed
    private boolean onChangeProtein(com.pelranex.databinding.ItemNutritionFactsSummaryBinding ProteinBinding, int fieldId) {
        // Only field id 0 counts; any other field id returns false and sets no bit.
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
    private boolean onChangeFiber(com.pelranex.databinding.ItemNutritionFactsSummaryBinding FiberBinding, int fieldId) {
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
    private boolean onChangeCarbs(com.pelranex.databinding.ItemNutritionFactsSummaryBinding CarbsBinding, int fieldId) {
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
    private boolean onChangeCalories(com.pelranex.databinding.ItemNutritionFactsSummaryBinding CaloriesBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the bits in one locked step lets changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelProtein = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelFibers = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelCarbohydrates = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelCalories = null;

        // 0x30 means a new view model or a full refresh. Example: setViewModel gives 0x10, so the
        // four getters are read and pushed to the includes while the 0x20 header branch is
        // skipped; an include change alone, say 0x4, passes neither mask, so only the final
        // flushes run.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model every item local stays null and the includes are given
                // null.
                if(viewModel != null) {
                    // read viewModel.protein
                    viewModelProtein = viewModel.getProtein();
                    // read viewModel.fibers
                    viewModelFibers = viewModel.getFibers();
                    // read viewModel.carbohydrates
                    viewModelCarbohydrates = viewModel.getCarbohydrates();
                    // read viewModel.calories
                    viewModelCalories = viewModel.getCalories();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.calories.setViewModel(viewModelCalories);
            this.carbs.setViewModel(viewModelCarbohydrates);
            this.fiber.setViewModel(viewModelFibers);
            this.protein.setViewModel(viewModelProtein);
        }
        // Static localized header text, applied only on a full refresh such as the first pass
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_HEADER_TITLE));
        }
        // Flushes the includes now so they update in the same pass.
        executeBindingsOn(calories);
        executeBindingsOn(protein);
        executeBindingsOn(carbs);
        executeBindingsOn(fiber);
    }
}
