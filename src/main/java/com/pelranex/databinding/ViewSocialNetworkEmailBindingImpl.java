/*
 * Binds the social network email layout and forwards the binding lifecycle to its three included
 * bindings. Invalidation, pending-binding checks, lifecycle owner changes and each binding pass
 * all reach the header, the email content and the footer, in that order. The layout itself has no
 * variables or observed fields. This binding's own dirty flag therefore only records that a pass
 * is due, and executeBindings does its work through the children.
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
 * Maps the view_social_network_email layout and holds its variables.
 */
public class ViewSocialNetworkEmailBindingImpl extends ViewSocialNetworkEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. setIncludes records that the root in slot 0 contains the header,
        // content and footer layouts, placed in slots 1, 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"activity_social_network_header", "activity_social_network_email_content", "activity_social_network_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.activity_social_network_header, R.layout.activity_social_network_email_content, R.layout.activity_social_network_footer});
        sViewsWithIds = new SparseIntArray();
        // The guideline is found by id and lands in slot 4, the last slot.
        sViewsWithIds.put(R.id.middle_guideline, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSocialNetworkEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSocialNetworkEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fields, footer, header, guideline, so the slots are read as 2, 3,
        // 1, 4 rather than in sequence.
        super(bindingComponent, root, 0
            , (com.pelranex.databinding.ActivitySocialNetworkEmailContentBinding) bindings[2]
            , (com.pelranex.databinding.ActivitySocialNetworkFooterBinding) bindings[3]
            , (com.pelranex.databinding.ActivitySocialNetworkHeaderBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll also invalidates the three children, so a new binding starts with all of
        // them due for a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated before requestRebind, so their flags are already set when the
        // scheduled pass runs.
        this.header.invalidateAll();
        this.fields.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any child still waits for a pass. A later child is
        // checked only when the earlier ones have nothing pending.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.fields.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist here, so every id is rejected. Variables of the included layouts are
        // set through the header, fields and footer bindings.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each child, so the included bindings follow the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.fields.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observed change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this pass: header first,
        // then content, then footer.
        executeBindingsOn(header);
        executeBindingsOn(fields);
        executeBindingsOn(footer);
    }

    /**
     * Replaced by 0x1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
