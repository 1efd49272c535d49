/*
 * Makes an operation that updates the given cart and yields a Cart.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;

public interface UpdateCartOperationFactory {
    SCRATCHOperation<Cart> makeUpdateCartOperation(Cart cart);
}
