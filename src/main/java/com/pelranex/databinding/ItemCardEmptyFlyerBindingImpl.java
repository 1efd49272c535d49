/*
 * Binds a CardView whose only content is the included item_empty_flyer_cell layout, and passes
 * this card's view model down to that nested binding. The constructor maps the tree into a
 * two-slot array, with slot 0 the card and slot 1 the included binding. It then registers the
 * nested binding as contained and marks everything dirty. setViewModel and whole-object changes
 * set bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears both bits under the
 * object lock, hands the model to the nested binding if either bit was set, and then always runs
 * the nested binding's pending work.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemCardEmptyFlyerBindingImpl extends ItemCardEmptyFlyerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 2 covers the card and the included layout. The include sits inside view index
        // 0, and its binding lands in bindings slot 1, which the private constructor casts to
        // ItemEmptyFlyerCellBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_empty_flyer_cell"},
            new int[] {1},
            new int[] {R.layout.item_empty_flyer_cell});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView01;
    @NonNull
    private final com.pelranex.databinding.ItemEmptyFlyerCellBinding mboundView0;

    public ItemCardEmptyFlyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCardEmptyFlyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observable slot, slot 0, which setViewModel points at the current view model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.pelranex.databinding.ItemEmptyFlyerCellBinding) bindings[1];
        // Marks the nested binding as owned by this one so that its rebinds are driven from here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pushes the current model into the nested
        // binding, even when that model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1. Nothing is lost, because
                // executeBindings tests 0x3 and treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, because executeBindings here is what
        // runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel ViewModel) {
        // Moves the slot-0 observer from the previous model to this one. A null model only removes
        // the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets the dirty bit. Returning false for any other id tells the base class
        // that this binding does not need to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        // Runs on every pass so the nested binding applies its own pending changes even when none
        // of this card's bits were set.
        executeBindingsOn(mboundView0);
    }
    /**
     * The all-ones starting value is replaced by 0x2 when the constructor ends by calling
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null (invalidate all)
    flag mapping end*/
}
