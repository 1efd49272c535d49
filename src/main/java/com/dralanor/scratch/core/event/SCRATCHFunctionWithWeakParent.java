/*
 * Lets a function use a parent without keeping it alive: apply looks the parent up through a weak
 * reference and calls the subclass's two-argument apply, or returns defaultValue once the parent
 * is gone.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A function holding its parent weakly. Once the parent is collected it returns defaultValue().
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHFunctionWithWeakParent<T, R, P> implements SCRATCHFunction<T, R> {
    private final SCRATCHWeakReference<P> weakParent;

    public SCRATCHFunctionWithWeakParent(P parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public final R apply(T input) {
        // Reading the reference once into a local keeps the parent reachable between the null
        // check and the call.
        P parent = weakParent.get();
        return parent == null ? defaultValue() : apply(input, parent);
    }

    /**
     * Called only while the parent is still reachable, so parent is never null.
     */
    protected abstract R apply(T input, @Nonnull P parent);

    protected abstract R defaultValue();
}
