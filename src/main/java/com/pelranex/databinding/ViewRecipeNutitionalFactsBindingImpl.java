/*
 * Binds a nutrition-facts section: a ConstraintLayout root holding a title TextView and four
 * included nutrition summary bindings, all fed from one summary view model. Setters and change
 * callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, then uses masks to decide which
 * getters to call and which views to update. The title label object is observed through local
 * field slot 2, so a change to it reaches onFieldChange and triggers a partial pass. Each include
 * gets its own item view model and is flushed at the end of every pass, and lifecycle owner, full
 * refresh and pending-binding checks are forwarded to all four includes.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ViewRecipeNutitionalFactsBindingImpl extends ViewRecipeNutitionalFactsBinding  {

    /**
     * Describes four included layouts inside the root (index 0) that map into binding slots 2
     * through 5; the constructor casts exactly those slots to the included binding type.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings maps only the tagged views and the included layouts.
     */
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

    public ViewRecipeNutitionalFactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array: 0 is the root, 1 the section
        // title and 2 to 5 the included bindings described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecipeNutitionalFactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local field slots, 0 to 4, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[2]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[4]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[5]
            , (com.pelranex.databinding.ItemNutritionFactsSummaryBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the markers mapBindings used to find these
        // views.
        this.mboundView0.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs every branch, including the
        // static header text that only the 0x40 bit applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x40 is part of every mask
                // that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own dirty state, so a full refresh has to reach each one as
        // well.
        calories.invalidateAll();
        protein.invalidateAll();
        carbs.invalidateAll();
        fiber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each include is asked; any one
            // pending is enough to return true.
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
            // Unknown ids are left unhandled and reported with false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel ViewModel) {
        // Only the 0x20 bit is set here; the title observer is moved on the next pass, not in this
        // setter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every include so any lifecycle-aware observation inside them follows the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        calories.setLifecycleOwner(lifecycleOwner);
        protein.setLifecycleOwner(lifecycleOwner);
        carbs.setLifecycleOwner(lifecycleOwner);
        fiber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slots 0, 1, 3 and 4 hold the
        // included bindings and slot 2 the title label. A true return tells the framework to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProtein((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 1 :
                return onChangeFiber((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeCarbs((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
            case 4 :
                return onChangeCalories((com.pelranex.databinding.ItemNutritionFactsSummaryBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property changed
    private boolean onChangeProtein(com.pelranex.databinding.ItemNutritionFactsSummaryBinding ProteinBinding, int fieldId) {
        // Any field id other than 0 is ignored and returns false, so no bit is set and no rebind
        // is requested for it.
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
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 falls inside mask 0x64 but not 0x60, so a title change re-reads only the
                    // title and rebinds the label, leaving the four item view models untouched.
                    mDirtyFlags |= 0x4L;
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
                    mDirtyFlags |= 0x8L;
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
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing the bits together under the lock means a change that arrives
            // while this pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelFibers = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelCalories = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelProtein = null;
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModelCarbohydrates = null;

        // 0x64 covers a title change, a new view model or a full refresh. Example: setViewModel
        // alone gives 0x20, which passes both this mask and 0x60, so all five getters are read; a
        // title change alone gives 0x4, which passes here but skips the inner block.
        if ((dirtyFlags & 0x64L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null view model the four locals stay null and the includes are handed
                    // null.
                    if(viewModel != null) {
                        // read viewModel.fibers
                        viewModelFibers = viewModel.getFibers();
                        // read viewModel.calories
                        viewModelCalories = viewModel.getCalories();
                        // read viewModel.protein
                        viewModelProtein = viewModel.getProtein();
                        // read viewModel.carbohydrates
                        viewModelCarbohydrates = viewModel.getCarbohydrates();
                    }
            }

                if(viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves the slot 2 observer to the current title object; passing null, when there
                // is no view model or no title, drops the old observer.
                updateRegistration(2, viewModelTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.calories.setViewModel(viewModelCalories);
            this.carbs.setViewModel(viewModelCarbohydrates);
            this.fiber.setViewModel(viewModelFibers);
            this.protein.setViewModel(viewModelProtein);
        }
        // The header text comes from a fixed localized string, so it is set only on a full
        // refresh, including the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitle, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString(com.pelranex.core.LocalizedString.NUTRITIONAL_INFO_HEADER_TITLE));
        }
        // Runs after the static text, so within one pass the title label binding is the last one
        // applied to the same TextView.
        if ((dirtyFlags & 0x64L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.sectionTitle, viewModelTitle);
        }
        // Flushes each include now, so their views are updated in this same pass rather than on a
        // later one.
        executeBindingsOn(calories);
        executeBindingsOn(protein);
        executeBindingsOn(carbs);
        executeBindingsOn(fiber);
    }
}
