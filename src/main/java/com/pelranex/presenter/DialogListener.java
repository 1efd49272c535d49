package com.pelranex.presenter;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nullable;

/**
 * Base of the dialog callbacks: holds its parent weakly, so an open dialog never keeps the
 * presenter alive.
 */
public abstract class DialogListener<ParentType> {

    private final SCRATCHWeakReference<ParentType> weakParent;

    public DialogListener(ParentType parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Nullable
    protected ParentType strongParent() {
        return weakParent.get();
    }
}
