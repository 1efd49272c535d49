/*
 * Binds a flyer container, a constraint layout with a description text view, a view-all button and
 * an included flyer cell, to a PersonalizedFlyerHeaderCell. The view model and three of its
 * children are observed; a change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * re-reads only the children whose bits or the view model's bit are set, binds the label and
 * button through adapters, hands the flyer content view model to the included cell binding, then
 * runs that binding in the same pass. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the included cell.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemFlyerContainerBindingImpl extends ItemFlyerContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots in all: the include named item_flyer_cell sits inside slot 0, the root, and
        // mapBindings stores its binding at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_flyer_cell"},
            new int[] {3},
            new int[] {R.layout.item_flyer_cell});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFlyerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFlyerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 description label, 1 the included cell binding, 2 the view model,
        // 3 flyer content view model, 4 more-flyers button, as onFieldChange dispatches them.
        super(bindingComponent, root, 5
            , (com.pelranex.databinding.ItemFlyerCellBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used leaves the views' tags free for other code.
        this.mboundView0.setTag(null);
        this.tvFlyerCellDescription.setTag(null);
        this.viewAllFlyers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so this single bit forces
                // every read, adapter call and handoff.
                mDirtyFlags = 0x20L;
        }
        // The included cell is invalidated as well, so a full rebind here also redraws it.
        clViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included cell counts as pending here, because executeBindings
        // flushes it.
        if (clViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel variable id
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell ViewModel) {
        // Moves the listener for slot 2 from the previous view model to this one, so its later
        // notifications reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included cell observes with the same lifecycle as this layout.
        clViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only field id 0 marks the label dirty; other field ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClViewpager(com.pelranex.databinding.ItemFlyerCellBinding ClViewpager, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes reported during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDescriptionLabel = null;
        com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel viewModelFlyerContentViewModel = null;
        com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel viewModelMoreFlyersButton = null;

        // 0x3d is every bit except 0x2, the included binding's own bit, so a change reported only
        // by the included cell reads nothing from the view model.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Each inner mask is its own bit plus view model bit 0x4 and full bit 0x20: 0x25
            // label, 0x2c flyer content, 0x34 button. A replaced view model gives flags 0x4, which
            // matches all three, so all three are re-read and re-registered.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionLabel
                    viewModelDescriptionLabel = viewModel.getDescriptionLabel();
                }
                updateRegistration(0, viewModelDescriptionLabel);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.flyerContentViewModel
                    viewModelFlyerContentViewModel = viewModel.getFlyerContentViewModel();
                }
                // Registering slot 3 means a change notification from the flyer content view model
                // itself sets 0x8 and re-runs the handoff below.
                updateRegistration(3, viewModelFlyerContentViewModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.moreFlyersButton
                    viewModelMoreFlyersButton = viewModel.getMoreFlyersButton();
                }
                updateRegistration(4, viewModelMoreFlyersButton);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Setting the view model on the included cell only marks it dirty and requests a
            // rebind; executeBindingsOn at the end applies it in this pass, so the order of these
            // two steps matters.
            this.clViewpager.setViewModel(viewModelFlyerContentViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null view model leaves these children null; the adapters then receive null for the
            // label and the button.
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFlyerCellDescription, viewModelDescriptionLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.pelranex.binding.ButtonBindingAdapters.bindButtonViewModel(this.viewAllFlyers, viewModelMoreFlyersButton);
        }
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
