package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;

/**
 * A cart operation run as one step of a chain: it is given the latest cart before it starts.
 */
public interface CartSerialOperation extends SCRATCHOperation<Cart> {
    void setCart(Cart cart);
}
