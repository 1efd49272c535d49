/*
 * Connects a RecipeDetailsViewModel to the header's title and type-of-dish text views. Setting the
 * view model, or a change reported by it or by either of its label view models, sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears the flags under the
 * lock, reads both label view models, moves listeners onto them and hands each one to the label
 * binding adapter. Listener slot 0 watches the view model, and slots 1 and 2 watch its two labels.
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
 * Maps the view_recipe_detail_header layout, binds recipeTitle, recipeTypeOfDish from its
 * variables.
 */
public class ViewRecipeDetailHeaderBindingImpl extends ViewRecipeDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills three slots: the root LinearLayout in slot 0 and the two text views in
     * slots 1 and 2. No id table or included layouts are involved, since both lookup tables are
     * null.
     */
    public ViewRecipeDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecipeDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields provide slots 0 to 2, which updateRegistration uses in setViewModel
        // and executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the mapped views. setRootTag then stores this binding on the root so
        // that bind can find it again.
        this.mboundView0.setTag(null);
        this.recipeTitle.setTag(null);
        this.recipeTypeOfDish.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both text views get bound even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both bits, 0x1 for a new view model and 0x2 for an observed change.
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
        // Only variable id 2 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the value was
        // not used.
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
        // Moves slot 0's listener to the new view model. If the value is null or not Observable,
        // the listener is dropped, so changes in the old view model stop triggering rebinds.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model, and super.requestRebind below schedules the pass
            // that applies it.
            mDirtyFlags |= 0x1L;
        }
        // Reports the changed bindable property to anyone observing this binding itself.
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
            // Reading and zeroing the flags in one locked step means a bit set while the views are
            // being updated starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel viewModel = mViewModel;
        // Any set bit, 0x1, 0x2 or both, leads to the same full rebind of both text views.
        if (dirtyFlags != 0) {
            // With no view model, both labels resolve to null and the adapter receives null for
            // each view.
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelRecipeTitle = viewModel != null ? viewModel.getRecipeTitle() : null;
            // Registering again on every pass keeps slots 1 and 2 on the label objects the view
            // model holds now, so a replaced label is noticed.
            updateRegistration(1, viewModelRecipeTitle instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelRecipeTitle : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTypeOfDish = viewModel != null ? viewModel.getTypeOfDish() : null;
            updateRegistration(2, viewModelTypeOfDish instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelTypeOfDish : null);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.recipeTitle, viewModelRecipeTitle);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.recipeTypeOfDish, viewModelTypeOfDish);
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
