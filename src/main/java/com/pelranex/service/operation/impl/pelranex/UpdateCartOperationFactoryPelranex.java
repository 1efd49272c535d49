package com.pelranex.service.operation.impl.pelranex;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;
import com.pelranex.operation.VoidOperation;
import com.pelranex.service.operation.UpdateCartOperationFactory;

/**
 * Pelranex variant of the update step: it issues no cart request of its own.
 */
public class UpdateCartOperationFactoryPelranex implements UpdateCartOperationFactory {

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartOperation(Cart cart) {
        // The given cart is returned unchanged through VoidOperation.
        return new VoidOperation<>(cart);
    }

}
