package com.dralanor.scratch.viewmodel.components.control.action;

import java.lang.ref.WeakReference;

/**
 * An input action bound weakly to its parent; perform() does nothing once the parent is gone.
 */
public abstract class InputActionImpl<P, T> implements InputAction<T> {
    private final WeakReference<P> parent;

    public InputActionImpl(P parent) {
        this.parent = new WeakReference<>(parent);
    }

    @Override
    public final void perform(T input) {
        P p = parent.get();
        if (p != null) {
            perform(p, input);
        }
    }

    protected abstract void perform(P parent, T input);
}
