/*
 * Binds a flyer cell, a constraint layout with region and validity-period text views plus an
 * included flyer image layout, to a FlyerCellViewModel. Replacing the view model or a change in
 * its two label view models sets bits in mDirtyFlags. executeBindings clears them, re-reads the
 * changed labels, passes them to the label adapter and gives the whole view model to the included
 * image binding. Invalidation, pending checks, the lifecycle owner and each binding pass are all
 * forwarded to that included binding.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelranex.R;

public class ItemFlyerCellBindingImpl extends ItemFlyerCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots in all: the include named include_flyer_image sits inside slot 0, the root,
        // and mapBindings stores its binding at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_flyer_image"},
            new int[] {3},
            new int[] {R.layout.include_flyer_image});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.pelranex.databinding.IncludeFlyerImageBinding mboundView01;

    public ItemFlyerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFlyerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots (two labels and the view model), separate from the
        // four view slots given to mapBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelranex.databinding.IncludeFlyerImageBinding) bindings[3];
        // Registers the included image binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.tvFlyerCellRegion.setTag(null);
        this.tvFlyerCellValidityPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind here also refreshes the image
        // layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, since executeBindings below
        // flushes it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel variable id
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel ViewModel) {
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
        // Forwards the owner so the image layout observes with the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration ids: 0 display name label, 1 validity label, 2 the
        // view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayName((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelValidityPeriod((com.dralanor.scratch.viewmodel.components.label.LabelViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelDisplayName, int fieldId) {
        // Only field id 0 marks the display name dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidityPeriod(com.dralanor.scratch.viewmodel.components.label.LabelViewModel ViewModelValidityPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags in one locked step keeps changes reported during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel viewModel = mViewModel;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelValidityPeriod = null;
        com.dralanor.scratch.viewmodel.components.label.LabelViewModel viewModelDisplayName = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // If only the validity label fired, flags are 0x2: 0x2 & 0xd is 0 so displayName is
            // not re-read and the region view keeps its text, while 0x2 & 0xe is 2 so the validity
            // view is rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                // A null view model leaves the label null, which removes the listener from the
                // former label and clears the text view through the adapter.
                updateRegistration(0, viewModelDisplayName);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.validityPeriod
                    viewModelValidityPeriod = viewModel.getValidityPeriod();
                }
                updateRegistration(1, viewModelValidityPeriod);
            }
        }
        // 0xc is view model bit 0x4 plus full bit 0x8, so the image binding gets the view model
        // only when it was replaced or everything was invalidated, not when a label changed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFlyerCellRegion, viewModelDisplayName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.dralanor.scratch.viewmodel.android.BindingAdapters.bindLabelViewModel(this.tvFlyerCellValidityPeriod, viewModelValidityPeriod);
        }
        // Runs the included binding's pending work in this same pass, after its view model was set
        // above.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayName
        flag 1 (0x2L): viewModel.validityPeriod
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
