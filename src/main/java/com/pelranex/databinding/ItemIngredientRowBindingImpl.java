/*
 * Keeps one ingredient row's checkbox in step with the checkbox model of a
 * RecipeIngredientViewModel. setViewModel and onFieldChange record changes as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * viewModel.getCheckbox(), re-registers it in observable slot 0 and passes it to the checkbox
 * binding adapter. Replacing the view model, or a whole-object change on it or on its checkbox
 * model, therefore redraws the checkbox.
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
 * Maps the item_ingredient_row layout and holds its variables.
 */
public class ItemIngredientRowBindingImpl extends ItemIngredientRowBinding {

    /**
     * Both tables stay null because this layout has no included layouts, and every mapped view is
     * found by its binding tag rather than by id.
     */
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

    public ItemIngredientRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a two-entry array: index 0 is the LinearLayout
        // root and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIngredientRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: the checkbox view model (0) and the view model (1).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tags that mapBindings used to find these views leaves the views' tag
        // free for other uses.
        this.mboundView0.setTag(null);
        this.ingredientName.setTag(null);
        setRootTag(root);
        // Marks the first bind as pending, so the row is drawn on the next rebind even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, but the 0x7 mask in executeBindings still catches it, so a full
            // invalidation re-reads the checkbox model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel ViewModel) {
        // Moves the slot 1 listener from the old view model to the new one, or drops it on null,
        // before storing it, so changes on the old object stop dirtying this row.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        // Example: slot 1 with fieldId 0 sets 1L << 1 = 0x2. A fieldId other than
                        // 0, meaning one named property changed, falls through and returns false.
                        mDirtyFlags |= 1L << localFieldId;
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
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing the flags inside the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.details.components.RecipeIngredientViewModel viewModel = mViewModel;
        com.pelranex.viewmodel.components.checkbox.CheckboxViewModel viewModelCheckbox = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.checkbox
                viewModelCheckbox = viewModel.getCheckbox();
            }
            // Registering on every pass moves the slot 0 listener to whichever checkbox model the
            // view model now returns, and clears it when that is null.
            updateRegistration(0, viewModelCheckbox);
            // Does nothing when the view model or its checkbox is null.
            com.pelranex.binding.CheckBoxBindingAdapters.bindAppCompatButtonViewModel(this.ingredientName, viewModelCheckbox);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkbox
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
