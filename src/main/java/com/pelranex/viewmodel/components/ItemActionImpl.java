/*
 * Adapts an item action to a parent held through a SCRATCHWeakReference, forwarding each perform
 * call with that parent only while get still returns it.
 */
package com.pelranex.viewmodel.components;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;

public abstract class ItemActionImpl<ItemType, ParentType> implements ItemAction<ItemType> {

    private final SCRATCHWeakReference<ParentType> weakParent;

    public ItemActionImpl(ParentType parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void perform(ItemType item) {
        ParentType parent = weakParent.get();
        // When get returns null the call does nothing, so subclasses never receive a null parent.
        if (parent != null) {
            perform(parent, item);
        }
    }

    protected abstract void perform(@Nonnull ParentType parent, ItemType item);
}
