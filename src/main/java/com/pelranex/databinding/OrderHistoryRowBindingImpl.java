/*
 * Concrete binding for order_history_row that finds the root LinearLayout and six text views by id
 * and binds no data. Unlike the other footer and list bindings, it keeps no private root field:
 * slot 0 goes straight to the public orderHistoryRowRoot. invalidateAll sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings clears it under the instance lock without changing any
 * view.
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
 * Maps the order_history_row layout and holds its variables.
 */
public class OrderHistoryRowBindingImpl extends OrderHistoryRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids fill slots 1 to 6 in this order, and the constructor below reads them by
        // these indexes.
        sViewsWithIds.put(R.id.order_history_row_date, 1);
        sViewsWithIds.put(R.id.order_history_store_name, 2);
        sViewsWithIds.put(R.id.order_history_row_location_label, 3);
        sViewsWithIds.put(R.id.order_history_row_location, 4);
        sViewsWithIds.put(R.id.order_history_row_item_count, 5);
        sViewsWithIds.put(R.id.order_history_row_price, 6);
    }

    public OrderHistoryRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at slot 0 plus the six mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderHistoryRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rearranged to the base parameter order: date from slot 1, item count from 5, location
        // from 4, location label from 3, price from 6, the root from 0 and store name from 2.
        // Editing the id map means editing these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's marker tag through the public field, since slot 0 is the root.
        this.orderHistoryRowRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so every variable id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to bind; clearing the flags only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
