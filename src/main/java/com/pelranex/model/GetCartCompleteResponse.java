package com.pelranex.model;

import java.io.Serializable;

/**
 * Answer of the complete shopping-list request: the list itself, as a cart.
 */
public interface GetCartCompleteResponse extends Serializable {
    Cart shoppingList();
}
