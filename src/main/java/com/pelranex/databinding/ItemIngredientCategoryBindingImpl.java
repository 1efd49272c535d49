/*
 * Keeps a category header label and a RecyclerView in step with a RecipeIngredientGroupViewModel.
 * The model is observed in slot 0 and its title label in slot 1. Their change callbacks set bits
 * in mDirtyFlags under this object's lock. executeBindings snapshots those bits, reads the title
 * and ingredient list from the model, and passes them to binding adapters. A model change or a
 * full refresh updates both views, but a title change alone rebinds only the label.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemIngredientCategoryBindingImpl extends ItemIngredientCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null: mapBindings finds the three views only through their binding tags, with no
        // includes.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemIngredientCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the title TextView at 1 and the RecyclerView at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIngredientCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for the model and 1 for its title.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recipeIngredientDetailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both view masks, 0x7 and 0x5, so it refreshes both the title and the
                // list.
                mDirtyFlags = 0x4L;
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel ViewModel) {
        // Moves the slot-0 observer from the old model to the new one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in both masks, so swapping the model reloads the title and the list.
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the variable id checked in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 and 1 return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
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
        com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel viewModel = mViewModel;
        java.util.List viewModelIngredients = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;

        // Any of the three bits rereads the title, so its observer is re-registered on every pass;
        // the list is read only under 0x5.
        if ((dirtyFlags & 0x7L) != 0) {

                    if ((dirtyFlags & 0x5L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ingredients
                            viewModelIngredients = viewModel.getIngredients();
                        }
                    }
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering null when there is no model or no title drops the previous title
                    // observer.
                    updateRegistration(1, viewModelTitle);
        }
        // The mask matches the title read, so the label gets the value just loaded, or null
        // without a model.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.mboundView1, viewModelTitle);
        }
        // 0x5 leaves out the title bit. For dirtyFlags 0x2, viewModelIngredients stays null, but
        // this call is skipped, so the list is not cleared by a title-only change.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapterPropertyCustom.bindAdapter(this.recipeIngredientDetailContainer, viewModelIngredients);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
