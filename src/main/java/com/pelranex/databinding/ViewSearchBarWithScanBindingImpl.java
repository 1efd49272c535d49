/*
 * Concrete binding for the search bar layout, whose only work is putting a localized placeholder
 * into the keyword TextView. The constructor maps the view tree into six slots and clears their
 * binding tags, then calls invalidateAll. invalidateAll sets dirty bit 0x1, and executeBindings
 * consumes that bit to set the text. There are no variables or observed fields, so only
 * invalidation leads to a rebind.
 */
package com.pelranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewSearchBarWithScanBindingImpl extends ViewSearchBarWithScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index cast in the private constructor. Slot 0 (the root
        // FrameLayout) and slot 1 (the keyword TextView) are absent because mapBindings finds them
        // by binding tag.
        sViewsWithIds.put(com.pelranex.R.id.cv_search_product, 2);
        sViewsWithIds.put(com.pelranex.R.id.search_magnifier, 3);
        sViewsWithIds.put(com.pelranex.R.id.scan_container, 4);
        sViewsWithIds.put(com.pelranex.R.id.shadow, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ViewSearchBarWithScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSearchBarWithScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used; setRootTag then marks the root with this binding.
        this.rootFrame.setTag(null);
        this.tvSearchByKeyword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this narrows it to the one bit
                // executeBindings checks.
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
            // Reading and clearing under the lock means a change arriving mid-binding sets fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The text comes from a constant, so it is rewritten only after an invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchByKeyword, com.dralanor.circumflex.android.LocalizedStringBindingAdapter.convertLocalizedString((com.pelranex.core.LocalizedString.SEARCH_FOR_PRODUCT_PLACEHOLDER)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
