/*
 * Base for the More section's item actions: it holds weak references to the public and internal
 * navigation delegates that subclasses read when they are performed.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class MoreItemAction implements ItemAction {
    /**
     * Starts as a weak reference to null, so get() yields null until a setter runs; subclasses
     * check for null before navigating.
     */
    protected SCRATCHWeakReference<MoreNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);
    protected SCRATCHWeakReference<MoreInternalNavigationDelegate> internalNavigationDelegate = new SCRATCHWeakReference<>(null);

    public void setNavigationDelegate(@Nullable MoreNavigationDelegate navigationDelegate) {
        this.navigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }
    public void setInternalNavigationDelegate(@Nullable MoreInternalNavigationDelegate internalNavigationDelegate) {
        this.internalNavigationDelegate = new SCRATCHWeakReference<>(internalNavigationDelegate);
    }
}
