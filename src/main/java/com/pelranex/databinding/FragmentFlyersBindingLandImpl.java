/*
 * Connects the land variant of fragment_flyers to a PersonalizedFlyerViewModel. Unlike the other
 * variant, it owns two included child bindings, a flyer cell and an empty cell, held inside a card
 * container. Its own dirty state works the same way: setters and field changes raise bits in
 * mDirtyFlags under a lock, and executeBindings clears them. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also reach both includes, so one call covers the whole
 * tree.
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
 * Maps the fragment_flyers (land) layout and holds its variables.
 */
public class FragmentFlyersBindingLandImpl extends FragmentFlyersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root is 0, the card container 1, the two includes 2 and 3, and the
        // three views with ids 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside slot 1, the card. The two arrays line up by index, so
        // item_flyer_container goes to slot 2 with its layout id, and item_empty_flyer_cell goes
        // to slot 3 with its layout id.
        sIncludes.setIncludes(1,
            new String[] {"item_flyer_container", "item_empty_flyer_cell"},
            new int[] {2, 3},
            new int[] {R.layout.item_flyer_container, R.layout.item_empty_flyer_cell});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connectivity_banner, 4);
        sViewsWithIds.put(R.id.rv_flyer_grid, 5);
        sViewsWithIds.put(R.id.loading_indicator, 6);
    }

    public FragmentFlyersBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFlyersBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is filled here. Slots 2 and 3 hold child binding objects, not views, which is
        // why they are cast to binding types.
        super(bindingComponent, root, 1
            , (com.pelranex.shared.views.ConnectivityBanner) bindings[4]
            , (com.pelranex.databinding.ItemEmptyFlyerCellBinding) bindings[3]
            , (com.pelranex.databinding.ItemFlyerContainerBinding) bindings[2]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.root.setTag(null);
        // The card is a mapped view like the root, so its tag is cleared as well.
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3L;
        }
        // Both includes are marked fully dirty too. Resetting the parent then also refreshes the
        // views its children own.
        this.incFlyerCell.invalidateAll();
        this.incEmptyFlyerCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If either child has pending work, the whole binding counts as pending, even when this
        // object's own mask is zero.
        if (this.incFlyerCell.hasPendingBindings()) {
            return true;
        }
        if (this.incEmptyFlyerCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel ViewModel) {
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to both includes, so each one can observe lifecycle-aware data
        // in its own layout.
        super.setLifecycleOwner(lifecycleOwner);
        this.incFlyerCell.setLifecycleOwner(lifecycleOwner);
        this.incEmptyFlyerCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 1) {
            // Same rule as in the other variant: a change at slot 0 raises bit 1 and asks for a
            // rebind. Any other slot is ignored.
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
            // Zeroing under the lock keeps any bit raised during the pass for the next pass.
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel viewModel = mViewModel;
        // Each include then runs its own pending bindings inside this pass, so parent and children
        // update together.
        executeBindingsOn(incFlyerCell);
        executeBindingsOn(incEmptyFlyerCell);
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
