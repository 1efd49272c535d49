/*
 * Binds a PersonalizedFlyerHeaderCell view model to a layout with a description TextView, a "view
 * all" Button and an included ItemFlyerCellBinding held as clViewpager. setViewModel and the
 * observed child objects set bits in mDirtyFlags. executeBindings later copies and clears those
 * bits, re-reads only the view model parts they cover, re-registers listeners on them and pushes
 * the values through the binding adapters. Dirty-flag access is guarded by synchronizing on this
 * instance. The included binding is invalidated, checked for pending work, flushed and given the
 * lifecycle owner together with this one.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ItemFlyerContainerBindingLandImpl extends ItemFlyerContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The root at index 0 contains one include, the
        // item_flyer_cell layout, and that include's binding object goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_flyer_cell"},
            new int[] {3},
            new int[] {com.pelranex.R.layout.item_flyer_cell});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlyerContainerBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array: 0 root, 1 description, 2 button, 3
        // included binding. The private constructor casts these slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFlyerContainerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, that are shared by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (com.pelranex.databinding.ItemFlyerCellBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared on views that are now held in fields. setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.tvFlyerCellDescription.setTag(null);
        this.viewAllFlyers.setTag(null);
        setRootTag(root);
        // Starts with the catch-all bit set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit and is part of every mask in executeBindings, so it
                // alone forces all three view model parts to be re-read. The included binding
                // keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        clViewpager.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has unflushed bits, or if the included cell
            // binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted, and it is the view model. Any other id returns
        // false so the caller knows the variable does not belong to this layout.
        switch (variableId) {
        case 2 :
            setViewModel((com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }


    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell ViewModel) {
        // Registers the new view model under local slot 2, replacing what was registered there, so
        // its changes reach onFieldChange. Bit 0x4 then makes all three parts re-read.
        // notifyPropertyChanged uses variable id 2, which is not the same numbering as the local
        // slot.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included cell observes with the same lifecycle owner.
        clViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to the dirty bit of the object it watches: 0 label 0x1, 1
        // included cell 0x2, 2 view model 0x4, 3 flyer content 0x8, 4 more-flyers button 0x10.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionLabel((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeClViewpager((com.pelranex.databinding.ItemFlyerCellBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell) object, fieldId);
            case 3 :
                return onChangeViewModelFlyerContentViewModel((com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelMoreFlyersButton((com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionLabel(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDescriptionLabel, int fieldId) {
        // Only field id 0 marks the object dirty. Any other field id returns false and requests
        // nothing, and the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClViewpager(com.pelranex.databinding.ItemFlyerCellBinding ClViewpager, int fieldId) {
        // Bit 0x2 appears in no mask in executeBindings. The included cell is flushed at the end
        // of every pass regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlyerContentViewModel(com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel ViewModelFlyerContentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreFlyersButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel ViewModelMoreFlyersButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. Changes that arrive while binding set fresh
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell viewModel = mViewModel;
        com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel viewModelFlyerContentViewModel = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelMoreFlyersButton = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDescriptionLabel = null;

        // 0x25 is catch-all 0x20, plus view model 0x4, plus label 0x1. Example: a label change
        // sets only 0x1. Then 0x1 & 0x25 is nonzero and the label is re-read, while 0x1 & 0x2c and
        // 0x1 & 0x34 are zero, so the other parts are skipped.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionLabel
                    viewModelDescriptionLabel = viewModel.getDescriptionLabel();
                }
                // With a null view model the label stays null, registering null empties slot 0,
                // and the adapter below receives null.
                updateRegistration(0, viewModelDescriptionLabel);
        }
        // 0x2c is 0x20, plus 0x4, plus flyer content 0x8.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.flyerContentViewModel
                    viewModelFlyerContentViewModel = viewModel.getFlyerContentViewModel();
                }
                updateRegistration(3, viewModelFlyerContentViewModel);
        }
        // 0x34 is 0x20, plus 0x4, plus the more-flyers button 0x10.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moreFlyersButton
                    viewModelMoreFlyersButton = viewModel.getMoreFlyersButton();
                }
                updateRegistration(4, viewModelMoreFlyersButton);
        }
        // Views are written only after all reads and registrations, using the same masks, so each
        // view is updated exactly when its value was recomputed.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.clViewpager.setViewModel(viewModelFlyerContentViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFlyerCellDescription, viewModelDescriptionLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.viewAllFlyers, viewModelMoreFlyersButton);
        }
        // Runs the included cell's own pending bindings on every pass, whatever bits were set
        // here.
        executeBindingsOn(clViewpager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionLabel
        flag 1 (0x2L): clViewpager
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.flyerContentViewModel
        flag 4 (0x10L): viewModel.moreFlyersButton
        flag 5 (0x20L): null
    flag mapping end*/
}
