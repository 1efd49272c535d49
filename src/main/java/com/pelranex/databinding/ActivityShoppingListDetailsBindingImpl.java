/*
 * Concrete binding for the default-width activity_shopping_list_details layout. Besides the root
 * ConstraintLayout, it maps the toolbar, the header view and one included content binding. The
 * guidelines and side view are absent here and are passed to the base as null. Invalidation,
 * pending checks, the lifecycle owner and the binding pass are each forwarded to the included
 * binding, so the two stay in step.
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
 * Maps the activity_shopping_list_details layout and holds its variables.
 */
public class ActivityShoppingListDetailsBindingImpl extends ActivityShoppingListDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include occupies slot 1 and is declared as a child of slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_shopping_list_detail_content"},
            new int[] {1},
            new int[] {R.layout.include_shopping_list_detail_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopping_list_details_toolbar, 2);
        sViewsWithIds.put(R.id.shopping_list_header, 3);
    }

    public ActivityShoppingListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingListDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , (com.pelranex.databinding.IncludeShoppingListDetailContentBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.pelranex.shoppinglist.ShoppingListDetailHeaderView) bindings[3]
            , null
            , null
            );
        this.shoppingListDetailsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Also marks the included binding dirty, so its views refresh on the next pass.
        this.included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included binding is dirty, even if this binding's own
        // flags are zero.
        if (this.included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        this.included.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass, after the local flags are
        // cleared.
        executeBindingsOn(included);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
