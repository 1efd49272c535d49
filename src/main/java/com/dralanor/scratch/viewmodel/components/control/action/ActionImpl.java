package com.dralanor.scratch.viewmodel.components.control.action;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;

/**
 * An action bound weakly to its parent, so that holding the action does not keep the parent
 * alive. perform() does nothing once the parent is gone.
 */
public abstract class ActionImpl<P> implements Action {
    private final WeakReference<P> parent;

    public ActionImpl(P parent) {
        this.parent = new WeakReference<>(parent);
    }

    @Override
    public final void perform() {
        P p = parent.get();
        if (p != null) {
            perform(p);
        }
    }

    protected abstract void perform(@Nonnull P parent);
}
