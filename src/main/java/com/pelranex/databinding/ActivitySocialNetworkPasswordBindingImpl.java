/*
 * Wires the default variant of activity_social_network_password. There, a root FrameLayout holds
 * one include of view_social_network_password and no other views with ids. Construction maps the
 * tree into a two-slot array and hands the included binding to the base class as container. The
 * class then keeps container in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's single dirty flag and also forward to container.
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
 * Maps the activity_social_network_password layout and holds its variables.
 */
public class ActivitySocialNetworkPasswordBindingImpl extends ActivitySocialNetworkPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 2 matches the array length. setIncludes records that the
        // view in slot 0 holds the include tagged view_social_network_password, whose binding
        // fills slot 1 and is built from R.layout.view_social_network_password.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"view_social_network_password"},
            new int[] {1},
            new int[] {R.layout.view_social_network_password});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySocialNetworkPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers slot 0, the root FrameLayout, and slot 1, the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySocialNetworkPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes container. loginSkip and socialPasswordContent receive null here because
        // this variant's array has no slots for them.
        super(bindingComponent, root, 0
            , (com.pelranex.databinding.ViewSocialNetworkPasswordBinding) bindings[1]
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views as well as
        // this binding's.
        this.container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so anything waiting on this
        // binding also waits for the child.
        if (this.container.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner as this one, so both observe under
        // one lifecycle.
        this.container.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work within this pass. This binding has nothing of
        // its own to apply after clearing its flag.
        executeBindingsOn(container);
    }

    /**
     * All bits set at start marks the binding as pending until the constructor's invalidateAll
     * reduces the flags to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
