/*
 * Shows a recipe quick-info item by pushing the view model's icon and quantity into the ImageView
 * and TextView. Three dirty bits drive rebinding: 0x1 when the theme is set, 0x2 when the view
 * model is set and 0x4 when an observed object reports a change. executeBindings consumes them
 * under the lock and, if any is set, rebinds both views. Observation slot 0 holds the view model,
 * 1 its icon and 2 its quantity.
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
 * Maps the recipe_preparation_detail layout, binds preparationIcon, preparationValue from its
 * variables.
 */
public class RecipePreparationDetailBindingImpl extends RecipePreparationDetailBinding {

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

    public RecipePreparationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: index 0 the root LinearLayout, 1 the icon, 2 the value text, matched
        // by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecipePreparationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preparationIcon.setTag(null);
        this.preparationValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 covers all three bits, so the next pass rebinds everything.
            mDirtyFlags = 0x7L;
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
        // Id 3 goes to setTheme and id 2 to setViewModel, matching the ids each setter passes to
        // notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.pelranex.recipe.QuickInfoTheme Theme) {
        // Unlike setViewModel, no observer is registered for the theme, so only a new call to
        // setTheme marks it dirty.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel ViewModel) {
        // Replaces the observer in slot 0 before the field changes; a null or non-Observable model
        // clears that slot.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 3) {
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
            // Snapshotting and clearing under the lock means bits set by a change during binding
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.recipe.QuickInfoTheme theme = mTheme;
        com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel viewModel = mViewModel;
        // Any of the three bits, including a theme change alone, rebinds both views from the
        // current view model; a null model sends null to both adapters.
        if (dirtyFlags != 0) {
            com.dralanor.scratch.viewmodel.components.image.ImageViewModel viewModelIcon = viewModel != null ? viewModel.getIcon() : null;
            // Slots 1 and 2 are refreshed on every pass so observation follows the icon and
            // quantity objects returned now.
            updateRegistration(1, viewModelIcon instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelIcon : null);
            com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelQuantity = viewModel != null ? viewModel.getQuantity() : null;
            updateRegistration(2, viewModelQuantity instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) viewModelQuantity : null);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindImageViewModel(this.preparationIcon, viewModelIcon);
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.preparationValue, viewModelQuantity);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
