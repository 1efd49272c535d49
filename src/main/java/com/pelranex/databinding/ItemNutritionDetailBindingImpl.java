/*
 * Keeps a nutrition row's title, value and percentage TextViews in step with a
 * RecipeNutritionalFactsItemViewModel. The view model and the three label models it returns occupy
 * observable slots 0 to 3. setViewModel sets bit 0x1 and any observed change sets bit 0x2, each
 * followed by a rebind request. executeBindings then clears the flags, fetches all three labels,
 * moves each slot's listener to the current object and passes each label to bindLabelViewModel for
 * its view. The container and both separators are found by id only and left unbound.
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
 * Maps the item_nutrition_detail layout, binds itemPercentage, itemTitle, itemValue from its
 * variables.
 */
public class ItemNutritionDetailBindingImpl extends ItemNutritionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id get indices 4 to 6, after the root (0) and the tagged title (1),
        // value (2) and percentage (3).
        sViewsWithIds.put(R.id.item_details_container, 4);
        sViewsWithIds.put(R.id.bottom_title_seperator, 5);
        sViewsWithIds.put(R.id.bottom_seperator, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNutritionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNutritionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observable slots 0 to 3 for the view model, title, value and percentage.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views that were found by binding tag have their tags cleared; the id-only views
        // keep theirs.
        this.mboundView0.setTag(null);
        this.itemTitle.setTag(null);
        this.itemValue.setTag(null);
        this.itemPercentage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 raises both the variable bit and the change bit, so the first pass reads all
            // three labels.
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
        // Id 2 is the viewModel variable; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel ViewModel) {
        // A view model that is not Observable is registered as null, dropping any earlier listener
        // in slot 0.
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
        if (localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // All four slots share this bit; for example, a change on the percentage model in
                // slot 3 sets the same 0x2 as a change on the view model in slot 0.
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
            // Zeroing the flags inside the lock lets changes that arrive during this pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel viewModel = mViewModel;
        // Any set bit causes all three labels to be re-read and rebound.
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            // Slots 1 to 3 follow the getters in the order title, value, percentage, matching the
            // numbering that onFieldChange accepts.
            updateRegistration(1, viewModelTitle instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelTitle : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelValue = viewModel != null ? viewModel.getValue() : null;
            updateRegistration(2, viewModelValue instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelValue : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelPercentage = viewModel != null ? viewModel.getPercentage() : null;
            updateRegistration(3, viewModelPercentage instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelPercentage : null);
            // Each label goes to its own TextView; all three receive null when the view model is
            // null.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.itemTitle, viewModelTitle);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.itemValue, viewModelValue);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.itemPercentage, viewModelPercentage);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
