/*
 * Binds a RecipeDetailsViewModel to the ingredient list, the add-items button and the select-all
 * checkbox. Setting the view model, or a change reported by an observed object, marks mDirtyFlags
 * and requests a rebind. executeBindings then reads the ingredient groups and the two control
 * models, registers observers on the two control models and passes each value to its binding
 * adapter. Observation slot 0 holds the view model, 1 the add-items button model and 2 the
 * select-all model.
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
 * Maps the recipe_ingredient_detail layout and holds its variables.
 */
public class RecipeIngredientDetailBindingImpl extends RecipeIngredientDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ingredient container is found by its id at index 1 rather than by a layout tag,
        // which is why the constructor does not clear its tag.
        sViewsWithIds.put(R.id.recipe_ingredient_container, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecipeIngredientDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped while the private constructor reserves three observation
        // slots: index 0 the root, 1 the container, 2 the checkbox and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecipeIngredientDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.pelranex.shared.views.FontAppCompatCheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeAddItemsToList.setTag(null);
        this.recipeSelectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a new view model and 0x2 a change in an observed object; 0x3 forces
            // both.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 2 is routed to setViewModel, the same id that method reports through
        // notifyPropertyChanged; other ids return false.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel ViewModel) {
        // Swaps the observer in slot 0 to the new model before storing it; a non-Observable or
        // null model leaves the slot empty.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 3) {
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
            // Taking and zeroing the flags under the lock lets a change that arrives mid-bind set
            // new bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        java.util.List viewModelIngredientGroups = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelAddItemsToListButton = null;
        com.pelranex.viewmodel.components.checkbox.CheckboxViewModel viewModelSelectAllButton = null;
        // Both defined bits fall inside 0x3, so any pending flag reaches this branch.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model all three values stay null, and each adapter below is still
            // called, with null.
            if (viewModel != null) {
                // read viewModel.ingredientGroups
                viewModelIngredientGroups = viewModel.getIngredientGroups();
                // read viewModel.addItemsToListButton
                viewModelAddItemsToListButton = viewModel.getAddItemsToListButton();
                // read viewModel.selectAllButton
                viewModelSelectAllButton = viewModel.getSelectAllButton();
            }
            // Slots 1 and 2 are refreshed on each pass so the observers follow the control models
            // the view model returns now.
            updateRegistration(1, viewModelAddItemsToListButton);
            updateRegistration(2, viewModelSelectAllButton);
            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.recipeIngredientContainer, viewModelIngredientGroups);
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.recipeAddItemsToList, viewModelAddItemsToListButton);
            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.recipeSelectAll, viewModelSelectAllButton);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
