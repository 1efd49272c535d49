/*
 * Binds the default variant of the checkout footer layout, which has no variables and no
 * expressions. In the constructor, mapBindings finds all thirteen views: the root in slot 0 and
 * the twelve ids listed in sViewsWithIds in slots 1 to 12. The constructor then passes them to the
 * base class in its field order. The dirty-flag cycle still runs, but executeBindings only clears
 * the flags, since no view depends on data.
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
 * Maps the view_shopping_list_detail_checkout_button layout and holds its variables.
 */
public class ViewShoppingListDetailCheckoutButtonBindingImpl extends ViewShoppingListDetailCheckoutButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills with that view, and the constructor
        // reads the same numbers. For example, top_shadow in slot 1 becomes topShadow, the last
        // constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_shadow, 1);
        sViewsWithIds.put(R.id.top_background, 2);
        sViewsWithIds.put(R.id.footer_expand, 3);
        sViewsWithIds.put(R.id.sticky_header, 4);
        sViewsWithIds.put(R.id.sticky_items, 5);
        sViewsWithIds.put(R.id.footer_expandable_layout, 6);
        sViewsWithIds.put(R.id.footer_items, 7);
        sViewsWithIds.put(R.id.footer_air_mile_expandable_layout, 8);
        sViewsWithIds.put(R.id.cart_air_miles_label, 9);
        sViewsWithIds.put(R.id.estimated_total, 10);
        sViewsWithIds.put(R.id.shopping_list_detail_checkout_button, 11);
        sViewsWithIds.put(R.id.shopping_list_detail_checkout_button_loading, 12);
    }

    /**
     * Thirteen slots: slot 0 for the root plus the twelve ids above.
     */
    public ViewShoppingListDetailCheckoutButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListDetailCheckoutButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The casts follow the slot table, so a
        // changed slot number has to be changed in both places.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        // rootView is slot 0, the root itself. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because the only state to track is whether a pass is
            // pending.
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
     * The layout has no variables, so every id is rejected and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * With no local fields nothing is observed, so no change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: hasPendingBindings turns false and no view is
            // touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten by the constructor's invalidateAll, which sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
