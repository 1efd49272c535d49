package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;

/**
 * A transform run on behalf of a parent that is held weakly. Once the parent is gone the source is
 * returned unchanged.
 */
public abstract class TransformActionImpl<ParentType, T> implements TransformAction<T> {
    private final SCRATCHWeakReference<ParentType> weakParent;

    public TransformActionImpl(ParentType parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Nonnull
    @Override
    public T transform(@Nonnull T source) {
        ParentType parent = weakParent.get();
        if (parent == null) {
            return source;
        }
        return transform(parent, source);
    }

    protected abstract T transform(@Nonnull ParentType parent, @Nonnull T source);
}
