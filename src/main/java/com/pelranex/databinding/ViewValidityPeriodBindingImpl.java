/*
 * Binds the validity-period layout: a LinearLayout root holding six views with ids and no bound
 * variables. The constructor maps the views into a seven-slot array using the indexes in
 * sViewsWithIds, hands them to the superclass and asks for a first rebind. The bit that
 * invalidateAll sets in mDirtyFlags only marks a pending rebind. executeBindings just clears it,
 * because the layout has no expressions to evaluate.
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
 * Maps the view_validity_period layout and holds its variables.
 */
public class ViewValidityPeriodBindingImpl extends ViewValidityPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are their slots in the array that mapBindings fills; slot 0
        // is kept for the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.validity_period_close, 1);
        sViewsWithIds.put(R.id.current_promotional_period_checkbox, 2);
        sViewsWithIds.put(R.id.upcoming_promotional_period_checkbox, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.note_label, 5);
        sViewsWithIds.put(R.id.save_promotional_period_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewValidityPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above. Every index must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewValidityPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and each cast follows its slot, e.g. bindings[2] is
        // current_promotional_period_checkbox and bindings[1] is validity_period_close.
        super(bindingComponent, root, 0
            , (com.pelranex.shared.views.FontAppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.pelranex.shared.views.FontAppCompatCheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // The layout declares no variables, so every id is refused with false.
        variableSet = false;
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
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
