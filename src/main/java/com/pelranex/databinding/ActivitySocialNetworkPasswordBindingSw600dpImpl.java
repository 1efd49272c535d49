/*
 * Wires the sw600dp variant of activity_social_network_password, which Android resolves on screens
 * whose smallest width is at least 600dp. Here the root FrameLayout contains a second FrameLayout
 * that hosts the include, and login_skip has its own id. As a result, container, loginSkip and
 * socialPasswordContent all receive views. Child handling matches the default variant: refreshes,
 * pending checks, the lifecycle owner and each binding pass are forwarded to container after this
 * binding's own flag is handled.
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
 * Maps the activity_social_network_password (sw600dp) layout and holds its variables.
 */
public class ActivitySocialNetworkPasswordBindingSw600dpImpl extends ActivitySocialNetworkPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included binding, 2 login_skip, and 3 the inner
        // FrameLayout. setIncludes(3, ...) names slot 3 as the include's parent, so the include is
        // found inside that FrameLayout rather than directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(3,
            new String[] {"view_social_network_password"},
            new int[] {1},
            new int[] {R.layout.view_social_network_password});
        sViewsWithIds = new SparseIntArray();
        // login_skip is mapped through its id into slot 2, which the constructor casts to TextView
        // for loginSkip.
        sViewsWithIds.put(R.id.login_skip, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySocialNetworkPasswordBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 matches the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySocialNetworkPasswordBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In this variant slot 3 supplies socialPasswordContent and slot 2 supplies loginSkip,
        // which the default variant passes as null.
        super(bindingComponent, root, 0
            , (com.pelranex.databinding.ViewSocialNetworkPasswordBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner FrameLayout's tag is cleared after mapping, the same as the root's, since it
        // is reached through a tag rather than an id.
        this.socialPasswordContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Forwards the refresh to the included binding so both layers rebind on the next pass.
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
        // Reports pending work while either this binding's flag or the included binding's state is
        // still outstanding.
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
        // Keeps the included binding under the same lifecycle owner as this one.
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
        // The included binding's pending work runs inside this pass.
        executeBindingsOn(container);
    }

    /**
     * Every bit set initially, so the binding reads as pending until the constructor's
     * invalidateAll sets 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
