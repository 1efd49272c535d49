/*
 * Binds the no-airmiles layout, which has no variables of its own and nests the button_no_airmiles
 * layout as a child binding. Each state change is passed on: invalidateAll and setLifecycleOwner
 * reach the child, and hasPendingBindings also asks the child. Every binding pass ends by running
 * the child's pending bindings. mapBindings fills five slots, with the child binding in slot 1 and
 * the id-mapped views after it.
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
 * Maps the view_no_airmiles layout and holds its variables.
 */
public class ViewNoAirmilesBindingImpl extends ViewNoAirmilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 contains one include: the button_no_airmiles layout, whose binding is
        // stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"button_no_airmiles"},
            new int[] {1},
            new int[] {R.layout.button_no_airmiles});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 follow the include, which is why IncludedLayouts and mapBindings both use a
        // count of 5.
        sViewsWithIds.put(R.id.airmiles_number, 2);
        sViewsWithIds.put(R.id.airmiles_validity, 3);
        sViewsWithIds.put(R.id.airmiles_save_home, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewNoAirmilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNoAirmilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.pelranex.databinding.ButtonNoAirmilesBinding) bindings[1]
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
        // Without this call, a full refresh of this binding would leave the child with its old
        // flags.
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
        // Pending work in the child counts as pending here, so a caller checking this binding also
        // sees the button's state.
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
        // Runs the child's bindings within the same pass, after this binding's flags are cleared.
        executeBindingsOn(included);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
