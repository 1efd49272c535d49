/*
 * Binds a GridSectionCellViewModel to a title TextView, a subtitle TextView and a see-more Button
 * in a ConstraintLayout. setViewModel or a change notified by one of the observed objects sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits,
 * re-reads only the parts they cover, re-registers listeners on those parts and applies them
 * through the binding adapters. Every read and write of mDirtyFlags is synchronized on this
 * instance.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemGridSectionBindingImpl extends ItemGridSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id. mapBindings fills 4 slots: 0 root, 1 title, 2
        // subtitle, 3 button.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGridSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGridSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 see-more button, 1 subtitle, 2 view model, 3 title.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on views that are now held in fields.
        this.btnRecipeOfTheWeekSeeRecipe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGridSectionSubtitle.setTag(null);
        this.tvGridSectionTitle.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit and is part of all three masks in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Variable id 2 is the view model. Any other id returns false.
        switch (variableId) {
        case 2 :
            setViewModel((com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }


    public void setViewModel(@Nullable com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel ViewModel) {
        // Slot 2 watches the view model itself, and bit 0x4 is in every mask, so a new model
        // refreshes title, subtitle and button together.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit mapping: 0 button 0x1, 1 subtitle 0x2, 2 view model 0x4, 3 title 0x8.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeeMoreButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeeMoreButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelSeeMoreButton, int fieldId) {
        // Only field id 0 sets a bit. Other field ids return false, and the handlers below follow
        // the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so bits set during the pass trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelSeeMoreButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelSubtitle = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelTitle = null;

        // 0x15 is catch-all 0x10, plus view model 0x4, plus button 0x1. Example: replacing the
        // view model sets 0x4, which is nonzero against 0x15, 0x16 and 0x1c, so all three parts
        // are re-read.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seeMoreButton
                    viewModelSeeMoreButton = viewModel.getSeeMoreButton();
                }
                // A null view model leaves the button null. Registering null empties slot 0, and
                // the adapter receives null.
                updateRegistration(0, viewModelSeeMoreButton);
        }
        // 0x16 is 0x10, plus 0x4, plus subtitle 0x2. A subtitle-only change (0x2) skips the button
        // and title blocks.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);
        }
        // 0x1c is 0x10, plus title 0x8, plus 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
        }
        // Views are written after all reads and registrations, using the same masks as the reads.
        if ((dirtyFlags & 0x15L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.btnRecipeOfTheWeekSeeRecipe, viewModelSeeMoreButton);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvGridSectionSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvGridSectionTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seeMoreButton
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): null
    flag mapping end*/
}
