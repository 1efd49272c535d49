/*
 * Binds the tablet recipe-of-the-week content layout from a view model and a quick-info theme. The
 * image, title, a see-recipe button and an included quick-info binding are each filled from a
 * matching part of the view model. Each setter stores its variable, sets a dirty bit and requests
 * a rebind, and the observed parts report through onFieldChange. executeBindings takes and clears
 * the mask under the lock and, if anything was dirty, re-reads every part and refreshes the five
 * observable registrations. It then pushes each value to its view and always runs the included
 * binding.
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
 * Maps the item_recipe_of_the_week_content_tablet layout, binds btnRecipeOfTheWeekSeeRecipe,
 * ivRecipeOfTheWeekImage, recipeOfTheWeekQuickInfo, tvRecipeOfTheWeekTitle from its variables.
 */
public class ItemRecipeOfTheWeekContentTabletBindingImpl extends ItemRecipeOfTheWeekContentTabletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. Slot 4, the info LinearLayout, holds the include of view_recipe_quick_info,
        // whose binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(4,
            new String[] {"view_recipe_quick_info"},
            new int[] {5},
            new int[] {R.layout.view_recipe_quick_info});
        // The overlay carries no binding tag, so it is looked up by its id and placed in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipe_of_the_week_overlay, 6);
    }
    /**
     * Root ConstraintLayout from slot 0. It is kept only to clear its tag, and no value is bound
     * to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecipeOfTheWeekContentTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecipeOfTheWeekContentTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 view model, 1 image, 2 title, 3 quick infos and 4 see-recipe
        // button. The view arguments come from slots 3, 1, 4, 6, 5 and 2, in the base
        // constructor's order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (com.pelranex.components.AspectRatioImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (com.pelranex.databinding.ViewRecipeQuickInfoBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views. The overlay is skipped because
        // it was found by id, not by tag.
        this.mboundView0.setTag(null);
        this.ivRecipeOfTheWeekImage.setTag(null);
        this.tvRecipeOfTheWeekTitle.setTag(null);
        this.btnRecipeOfTheWeekSeeRecipe.setTag(null);
        this.recipeOfTheWeekInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 sets the theme (0x1), view model (0x2) and field-change (0x4) bits.
            mDirtyFlags = 0x7L;
        }
        // Without this, the included quick-info views could keep values from an earlier view
        // model.
        this.recipeOfTheWeekQuickInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it too.
        if (this.recipeOfTheWeekQuickInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the ids the setters pass to notifyPropertyChanged. Unknown ids return false,
        // and the variable is dropped.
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
        // An Observable view model is watched in slot 0, and any other value registers null there.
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
        // Forwarded so that the included binding observes with the same owner.
        this.recipeOfTheWeekQuickInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 to 4 cover the view model and its four parts registered in executeBindings. Larger
     * or negative ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 5) {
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
            // The mask is read and zeroed in one locked step. A setter racing with this pass
            // re-marks the binding and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.recipe.QuickInfoTheme quickInfoTheme = mQuickInfoTheme;
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // A null view model makes every part null, and those nulls reach the adapters and the
            // include as they are.
            com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = viewModel != null ? viewModel.getImage() : null;
            // Registrations are refreshed on every pass, so when the view model returns a new
            // image object, slot 1 follows it.
            updateRegistration(1, viewModelImage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelImage : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(2, viewModelTitle instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelTitle : null);
            com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel viewModelQuickInfos = viewModel != null ? viewModel.getQuickInfos() : null;
            updateRegistration(3, viewModelQuickInfos instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelQuickInfos : null);
            com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelSeeRecipeButton = viewModel != null ? viewModel.getSeeRecipeButton() : null;
            // The button part is watched in slot 4, so any change it reports rebinds all views,
            // not just the button.
            updateRegistration(4, viewModelSeeRecipeButton instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelSeeRecipeButton : null);
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeOfTheWeekImage, viewModelImage);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvRecipeOfTheWeekTitle, viewModelTitle);
            this.recipeOfTheWeekQuickInfo.setViewModel(viewModelQuickInfos);
            // The theme is passed on even when the view model is null, and it reaches the include
            // regardless of which bit was dirty.
            this.recipeOfTheWeekQuickInfo.setTheme(quickInfoTheme);
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.btnRecipeOfTheWeekSeeRecipe, viewModelSeeRecipeButton);
        }
        // Runs even when nothing here was dirty, so changes pending only in the quick-info binding
        // are still applied.
        executeBindingsOn(recipeOfTheWeekQuickInfo);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 0x7.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
