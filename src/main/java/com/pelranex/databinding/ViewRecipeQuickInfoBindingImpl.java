/*
 * Binds the recipe quick-info strip: a ConstraintLayout root with three RecipePreparationView
 * children for cooking time, preparation time and servings, plus two separator views. Two inputs
 * drive it: a theme, whose setter only marks a bit, and a container view model, observed in slot 4
 * while its five child objects are observed in slots 0 to 3 and 5. Setters and change callbacks OR
 * bits into mDirtyFlags under the lock. executeBindings takes and clears them and, mask by mask,
 * re-reads only the affected child, moves its observer and pushes it to the matching view. Theme
 * changes restyle the three children and recolor both separators without any view model reads.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRecipeQuickInfoBindingImpl extends ViewRecipeQuickInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRecipeQuickInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root and 1 to 5 are the three children and two separators cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewRecipeQuickInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local field slots, 0 to 5.
        super(bindingComponent, root, 6
            , (com.pelranex.recipe.RecipePreparationView) bindings[3]
            , (com.pelranex.recipe.RecipePreparationView) bindings[1]
            , (com.pelranex.recipe.RecipePreparationView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeCookingTime.setTag(null);
        this.recipePreparationTime.setTag(null);
        this.recipeServingQuantity.setTag(null);
        this.separaror1.setTag(null);
        this.separaror2.setTag(null);
        setRootTag(root);
        // A full refresh, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask in executeBindings, so this assignment alone
                // triggers a complete pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's bits decide the answer.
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
        // 3 is the id of the theme variable, 2 the one of the viewModel variable
        if (3 == variableId) {
            setTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) variable);
        }
        else {
            // Other ids return false to signal they are not variables of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        // The theme is not registered as an observable here, so changes inside it are applied only
        // when this setter runs again or on a full refresh.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModel) {
        // Registers the container in slot 4 before storing it, so its own property changes arrive
        // in onChangeViewModel and set 0x10; passing null drops the previous registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 cookTime, 1 second separator, 2 preparation time, 3 servings, 4 the container,
        // 5 first separator. A true return schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCookTime((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSecondSeparator((com.dralanor.scratch.viewmodel.components.ComponentViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelPreparationTime((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelServings((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelFirstSeparator((com.dralanor.scratch.viewmodel.components.ComponentViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property changed
    private boolean onChangeViewModelCookTime(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModelCookTime, int fieldId) {
        // Only field id 0 marks this binding dirty; any other field id returns false and is
        // ignored.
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
    private boolean onChangeViewModelSecondSeparator(com.dralanor.scratch.viewmodel.components.ComponentViewModel ViewModelSecondSeparator, int fieldId) {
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
    private boolean onChangeViewModelPreparationTime(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModelPreparationTime, int fieldId) {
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
    private boolean onChangeViewModelServings(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModelServings, int fieldId) {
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
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A container change re-reads all five children, since 0x10 is in each of the
                    // masks 0x91, 0x92, 0x94, 0x98 and 0xb0.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFirstSeparator(com.dralanor.scratch.viewmodel.components.ComponentViewModel ViewModelFirstSeparator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The bits are taken and cleared in one locked step, so changes that arrive mid-pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModelPreparationTime = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.ComponentViewModel viewModelSecondSeparator = null;
        // Stays 0 when the theme is null, so the separators still get a background, built from
        // color 0.
        int themeSeparatorColor = 0;
        com.pelranex.recipe.QuickInfoTheme theme = mTheme;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModelServings = null;
        com.dralanor.scratch.viewmodel.components.ComponentViewModel viewModelFirstSeparator = null;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModelCookTime = null;

        // 0xc0 means a theme change or a full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {


            if(theme != null) {
                    // read theme.separatorColor
                    themeSeparatorColor = theme.separatorColor();
            }
        }
        // 0xbf is every bit except the theme bit, so a theme-only pass (0x40) skips all view model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Each child mask is the full-refresh bit, the container bit 0x10 and that child's own
            // bit. Example: a cookTime change sets 0x1, which passes 0x91 but none of 0x92, 0x94,
            // 0x98 or 0xb0, so only the cooking time view is re-bound.
            if ((dirtyFlags & 0x91L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.cookTime
                        viewModelCookTime = viewModel.getCookTime();
                    }
                    // Moves slot 0's observer to the current child; a null child, as with a null
                    // container, unregisters it.
                    updateRegistration(0, viewModelCookTime);
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.secondSeparator
                        viewModelSecondSeparator = viewModel.getSecondSeparator();
                    }
                    updateRegistration(1, viewModelSecondSeparator);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.preparationTime
                        viewModelPreparationTime = viewModel.getPreparationTime();
                    }
                    updateRegistration(2, viewModelPreparationTime);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.servings
                        viewModelServings = viewModel.getServings();
                    }
                    updateRegistration(3, viewModelServings);
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.firstSeparator
                        viewModelFirstSeparator = viewModel.getFirstSeparator();
                    }
                    updateRegistration(5, viewModelFirstSeparator);
            }
        }
        // The theme goes to all three children, and the same color backs both separators.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.recipeCookingTime.setTheme(theme);
            this.recipePreparationTime.setTheme(theme);
            this.recipeServingQuantity.setTheme(theme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separaror1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeSeparatorColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separaror2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeSeparatorColor));
        }
        // Each child gets its view model only when its own mask matches, so unaffected children
        // keep their current binding.
        if ((dirtyFlags & 0x91L) != 0) {

            this.recipeCookingTime.setViewModel(viewModelCookTime);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.recipePreparationTime.setViewModel(viewModelPreparationTime);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.recipeServingQuantity.setViewModel(viewModelServings);
        }
        // The separators are bound through the button adapter with their own component view
        // models, after the theme background in the same pass.
        if ((dirtyFlags & 0xb0L) != 0) {

            com.pelranex.binding.ComponentBindingAdapters.bindButtonViewModel(this.separaror1, viewModelFirstSeparator);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.pelranex.binding.ComponentBindingAdapters.bindButtonViewModel(this.separaror2, viewModelSecondSeparator);
        }
    }
}
