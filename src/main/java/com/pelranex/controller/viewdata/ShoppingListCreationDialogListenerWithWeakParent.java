package com.pelranex.controller.viewdata;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.controller.ShoppingListCreationDialogListener;

import javax.annotation.Nonnull;

/**
 * A shopping list creation listener that holds its parent weakly, so an open dialog doesn't keep
 * the parent alive: the events are passed on with the parent, and dropped once it is gone.
 */
public abstract class ShoppingListCreationDialogListenerWithWeakParent<T> implements ShoppingListCreationDialogListener {

    private final SCRATCHWeakReference<T> parent;

    public ShoppingListCreationDialogListenerWithWeakParent(T parent) {
        this.parent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public final void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingListViewData) {
        final T strongParent = parent.get();
        if (strongParent != null) {
            onShoppingListCreated(shoppingListViewData, strongParent);
        }
    }

    @Override
    public final void onDialogCanceled() {
        final T strongParent = parent.get();
        if (strongParent != null) {
            onDialogCanceled(strongParent);
        }
    }

    public abstract void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingListViewData, T parent);

    public abstract void onDialogCanceled(T parent);
}
