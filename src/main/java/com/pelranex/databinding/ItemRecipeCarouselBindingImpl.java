/*
 * Binds a RecipeOfTheWeekViewModel to a carousel item made of an image, a title text and a title
 * container, under a ConstraintLayout root. setViewModel and whole-object change notifications set
 * bits in mDirtyFlags. executeBindings takes those bits and reads only the title and image that
 * the bits require. It moves the observers for local fields 2 and 3 onto those objects, then calls
 * the label and image binding adapters. The comment at the end of the class gives the flag bit for
 * each source.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemRecipeCarouselBindingImpl extends ItemRecipeCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title container carries no binding expression, so it is found by id and lands at
        // index 3 of the bindings array; the image and title are at indexes 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_carousel_recipe_title_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ItemRecipeCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecipeCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: view model, included content, title and image. Null is
        // passed for the included content because sIncludes is null for this layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
        );
        this.ivRecipeItemImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCarouselRecipeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside both the 0x25 and 0x29 masks, so a full invalidate re-reads and
            // rebinds both the title and the image.
            mDirtyFlags = 0x20L;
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
        // Variable ids 2 and 4 go to the view model and quick-info theme setters; other ids return
        // false.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) variable);
        }
        else if (4 == variableId) {
            setQuickInfoTheme((com.pelranex.recipe.QuickInfoTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setQuickInfoTheme(@Nullable com.pelranex.recipe.QuickInfoTheme QuickInfoTheme) {
        // Stores the theme only; executeBindings here never reads it.
        this.mQuickInfoTheme = QuickInfoTheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by local slot: 0 view model, 1 included content, 2 title, 3
        // image. Each handler sets its own bit, and only for a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel) object, fieldId);
            case 1 :
                return onChangeRecipeOfTheWeekContentTablet((com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelImage((com.pelranex.viewmodel.components.imageURI.ImageURIViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel ViewModel, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeOfTheWeekContentTablet(com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBinding RecipeOfTheWeekContentTablet, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel ViewModelImage, int fieldId) {
        if (fieldId == com.pelranex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set bits for the next one.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;
        com.pelranex.viewmodel.components.imageURI.ImageURIViewModel viewModelImage = null;

        // 0x2d covers the view model, title, image and invalidate bits; a change to the included
        // content alone (0x2) skips all reads.
        if ((dirtyFlags & 0x2dL) != 0) {
            // Example: a title-only change leaves 0x4. 0x4 & 0x25 is nonzero but 0x4 & 0x29 is
            // zero, so only the title is re-read, its observer moved and its adapter called.
            if ((dirtyFlags & 0x25L) != 0) {
                    viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Slot 2 now observes the current title, or nothing when the view model is null,
                // so a later title change sets 0x4.
                updateRegistration(2, viewModelTitle);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    viewModelImage = null;
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateRegistration(3, viewModelImage);
            }


        }
        // Uses the same mask as the image read, so the adapter only ever receives a freshly read
        // value, never the local's null default.
        if ((dirtyFlags & 0x29L) != 0) {
            com.pelranex.binding.ImageURLBindingAdapterObject.bindImageViewModel(this.ivRecipeItemImage, viewModelImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvCarouselRecipeTitle, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): recipeOfTheWeekContentTablet
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): quickInfoTheme
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
