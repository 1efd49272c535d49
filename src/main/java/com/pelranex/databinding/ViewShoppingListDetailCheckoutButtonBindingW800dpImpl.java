/*
 * Binds the w800dp variant of the checkout footer layout, which maps only five views. The root
 * LinearLayout goes in slot 0, and footer_items, cart_air_miles_label, the checkout button and its
 * loading bar go in slots 1 to 4. The base fields for the other nine views are set to null here.
 * On this variant, estimatedTotal, rootView, the expandable layouts, footerExpand, the sticky
 * containers and both plain views hold no view. With no variables or observed fields,
 * executeBindings only clears the flags.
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
 * Maps the view_shopping_list_detail_checkout_button (w800dp) layout and holds its variables.
 */
public class ViewShoppingListDetailCheckoutButtonBindingW800dpImpl extends ViewShoppingListDetailCheckoutButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the default variant. Here cart_air_miles_label is slot 2 rather
        // than 9, and the constructor reads bindings by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_items, 1);
        sViewsWithIds.put(R.id.cart_air_miles_label, 2);
        sViewsWithIds.put(R.id.shopping_list_detail_checkout_button, 3);
        sViewsWithIds.put(R.id.shopping_list_detail_checkout_button_loading, 4);
    }
    /**
     * Holds the root, since the base class's rootView field is null on this variant.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewShoppingListDetailCheckoutButtonBindingW800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailCheckoutButtonBindingW800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order. cartAirMilesLabel is slot 2,
        // footerItems slot 1, the button slot 3 and the progress bar slot 4, and every other
        // position receives null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[1]
            , null
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , null
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since no data drives any view.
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

    /**
     * No variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
