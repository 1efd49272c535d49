/*
 * Concrete binding for the cart product card: it maps the root card and the included content
 * binding into a two-slot array. It has no variables and watches no objects, so its passes only
 * clear its single dirty bit and run the content binding; its invalidate, pending-check and
 * lifecycle calls are passed on to content as well.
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
 * Maps the item_shopping_cart_detail_product_card layout and holds its variables.
 */
public class ItemShoppingCartDetailProductCardBindingImpl extends ItemShoppingCartDetailProductCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root card and slot 1 the included content binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits directly in the root, slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"item_shopping_cart_detail_product_content"},
            new int[] {1},
            new int[] {R.layout.item_shopping_cart_detail_product_content});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemShoppingCartDetailProductCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartDetailProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots, because nothing in this layout observes data.
        super(bindingComponent, root, 0
            , (com.pelranex.databinding.ItemShoppingCartDetailProductContentBinding) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so binding the same view again returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, because there is no variable to track separately.
            mDirtyFlags = 0x1L;
        }
        // Content keeps its own dirty state, so it has to be invalidated on its own.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in each pass is running the content binding's pending bindings.
        executeBindingsOn(content);
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
