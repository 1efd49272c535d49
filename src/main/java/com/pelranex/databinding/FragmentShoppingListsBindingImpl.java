/*
 * Connects fragment_shopping_lists to a ShoppingListViewModel through a bitmask of dirty flags.
 * The constructor maps the root and three views with ids into a four-slot array and passes them
 * up. It then calls invalidateAll, which sets bits 0 and 1 and requests a rebind. setViewModel
 * raises bit 0 and onFieldChange raises bit 1, each under the object's lock. executeBindings takes
 * and clears the mask in one locked step. No view reads the model during a pass.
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
 * Maps the fragment_shopping_lists layout and holds its variables.
 */
public class FragmentShoppingListsBindingImpl extends FragmentShoppingListsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the banner, the list and the indicator take slots 1 to 3, and 4
        // is passed as the array size.
        sViewsWithIds.put(R.id.connectivity_banner, 1);
        sViewsWithIds.put(R.id.rv_shopping_lists_list, 2);
        sViewsWithIds.put(R.id.loading_indicator, 3);
    }

    public FragmentShoppingListsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the view model at slot 0. The casts must match
        // the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.pelranex.shared.views.ConnectivityBanner) bindings[1]
            , (com.pelranex.shared.views.DelayedProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // root here is the ConstraintLayout field, which is slot 0 itself. Its tag is cleared
        // before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets the new-model bit and the model-changed bit, so the first pass runs as a
            // full refresh.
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
        // Only id 2 is accepted. It is also the id that setViewModel reports through
        // notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel ViewModel) {
        // Observing at slot 0 happens only for an Observable model. Any other model, or null,
        // drops the previous observer.
        updateRegistration(0, ViewModel instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) ViewModel : null);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field. A change there raises bit 1 and returns true to ask for a
     * rebind, while other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed variable or of an object read from it rebinds every view.
        if (localFieldId >= 0 && localFieldId < 1) {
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
            // Copying and zeroing under the lock keeps any bit raised during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel viewModel = mViewModel;
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
