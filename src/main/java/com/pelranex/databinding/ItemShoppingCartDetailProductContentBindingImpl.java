/*
 * Concrete binding for the cart product content layout: it finds the 18 id-bearing views through
 * an id-to-slot table and hands them to the base constructor in field order. It declares no
 * variables and registers no listeners, so executeBindings only clears its single dirty bit and
 * never writes to a view. All content must be set by callers through the exposed fields.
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
 * Maps the item_shopping_cart_detail_product_content layout and holds its variables.
 */
public class ItemShoppingCartDetailProductContentBindingImpl extends ItemShoppingCartDetailProductContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Table from view id to array slot; mapBindings puts the view with each id into that slot.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id item_image lands in slot 1 and becomes itemImage below.
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.item_brand_name, 3);
        sViewsWithIds.put(R.id.item_format, 4);
        sViewsWithIds.put(R.id.item_count, 5);
        sViewsWithIds.put(R.id.quantity_container, 6);
        sViewsWithIds.put(R.id.quantity_button, 7);
        sViewsWithIds.put(R.id.quantity_button_background, 8);
        sViewsWithIds.put(R.id.increase, 9);
        sViewsWithIds.put(R.id.decrease, 10);
        sViewsWithIds.put(R.id.quantity, 11);
        sViewsWithIds.put(R.id.item_unit_price, 12);
        sViewsWithIds.put(R.id.item_unit_price_striked, 13);
        sViewsWithIds.put(R.id.item_subtotal, 14);
        sViewsWithIds.put(R.id.item_subtotal_striked, 15);
        sViewsWithIds.put(R.id.substitution_option, 16);
        sViewsWithIds.put(R.id.comment, 17);
        sViewsWithIds.put(R.id.item_shopping_list_row_line, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShoppingCartDetailProductContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 for the root LinearLayout plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartDetailProductContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slots are out of order; for
        // example comment is slot 17 and decrease is slot 10.
        super(bindingComponent, root, 0
            , (com.pelranex.checkout.CommentEditText) bindings[17]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.pelranex.shared.views.StrikedTextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.pelranex.shared.views.StrikedTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[16]
            );
        // The root is a LinearLayout and is held only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so a later bind on this view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit that only tracks whether a pass is pending.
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
        // No variables exist in this layout, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only takes and clears the flags; no view is changed here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
