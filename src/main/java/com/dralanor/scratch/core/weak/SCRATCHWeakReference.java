/*
 * Holds a weakly referenced object, or nothing when built with null; get returns null in that case
 * and also after the object has been collected.
 */
package com.dralanor.scratch.core.weak;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

/**
 * A weak reference that may be built with null.
 */
public class SCRATCHWeakReference<T> {
    @Nullable
    private final WeakReference<T> reference;

    public SCRATCHWeakReference(@Nullable T referent) {
        this.reference = referent == null ? null : new WeakReference<>(referent);
    }

    @Nullable
    public T get() {
        return reference == null ? null : reference.get();
    }
}
