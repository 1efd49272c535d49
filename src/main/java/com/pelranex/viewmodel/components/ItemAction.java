package com.pelranex.viewmodel.components;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

/**
 * Work done when the user acts on an item (a tap, a choice); the item or the event source is
 * passed along.
 */
public interface ItemAction<ItemType> {
    @ObjectiveCName("performWithItem:")
    void perform(@Nullable ItemType item);
}
