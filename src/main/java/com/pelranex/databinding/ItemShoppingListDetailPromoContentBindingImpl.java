/*
 * Concrete binding for the promo content layout, built from an array of root views rather than a
 * single root. mapBindings scans the roots and places the LinearLayout at slot 0 and the eight
 * id-bearing views at the indexes in the id table. The private constructor passes them to the base
 * class in its alphabetical order. The first root becomes the binding's root, and every root is
 * tagged with this binding. The layout has no variables, so the only state is the dirty word
 * guarded by the instance lock.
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
 * Maps the item_shopping_list_detail_promo_content layout and holds its variables.
 */
public class ItemShoppingListDetailPromoContentBindingImpl extends ItemShoppingListDetailPromoContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the index mapBindings stores it at. For example, promo_info maps to 8, and
        // bindings[8] is passed last as the ExpandableLayout.
        sViewsWithIds.put(R.id.promo_code, 1);
        sViewsWithIds.put(R.id.promo_apply, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.applied_promo_code, 4);
        sViewsWithIds.put(R.id.applied_promo_code_description, 5);
        sViewsWithIds.put(R.id.cancel_promo, 6);
        sViewsWithIds.put(R.id.info_button, 7);
        sViewsWithIds.put(R.id.promo_info, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShoppingListDetailPromoContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Nine slots: index 0 for the LinearLayout and indexes 1 to 8 for the views in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemShoppingListDetailPromoContentBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The base class takes a single root, so the first view of the root array is passed; the
        // others are reached only through the mapped bindings.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The array form of setRootTag tags every root view with this binding, not just the first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag bit this class uses, then asks for a rebind.
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        // Returns false for any variable id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared together under the lock; there are no expressions to
            // apply afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so pending work is reported until the first execution clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
