/*
 * Binds a CardView that wraps the included item_flyer_cell layout, and forwards this card's
 * FlyerCellViewModel to that nested binding. The constructor maps the card into slot 0 and the
 * included binding into slot 1, registers the included binding as contained, and invalidates
 * everything. Model assignment and whole-object change notifications set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears both bits atomically, passes the model down when
 * either bit is set, and then always runs the nested binding's pending work.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public class ItemCardFlyerBindingImpl extends ItemCardFlyerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views are mapped. The include inside view index 0 produces the binding stored at
        // bindings slot 1, which the private constructor casts to ItemFlyerCellBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_flyer_cell"},
            new int[] {1},
            new int[] {R.layout.item_flyer_cell});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView01;
    @NonNull
    private final com.pelranex.databinding.ItemFlyerCellBinding mboundView0;

    public ItemCardFlyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCardFlyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, slot 0, follows the view model that setViewModel assigns.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.pelranex.databinding.ItemFlyerCellBinding) bindings[1];
        // Makes the nested binding a child of this one, so its rebinds are driven through
        // executeBindingsOn below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The first executeBindings pass therefore always delivers the model to the nested cell,
        // even when the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 without effect, because the 0x3 mask in
                // executeBindings treats both bits the same way.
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
        // The included binding's pending changes count here as well, because this binding is the
        // one that executes them.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel ViewModel) {
        // Stops observing the old model and observes the new one in slot 0. With null, the slot
        // just becomes empty.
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
                return onChangeViewModel((com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other id returns false, so the base class
        // does not schedule a rebind for it.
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
            // Taking and zeroing the flags inside the lock lets concurrent changes accumulate for
            // the next pass instead of being erased by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        // Runs on every pass, even with no local bits set, so that changes inside the nested
        // binding still reach its views.
        executeBindingsOn(mboundView0);
    }
    /**
     * This all-ones initial value is overwritten with 0x2 by the invalidateAll call at the end of
     * the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null (invalidate all)
    flag mapping end*/
}
