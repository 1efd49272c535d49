/*
 * Carries an already available Cart as the data of a VoidOperation.
 */
package com.pelranex.service.operation;

import com.pelranex.model.Cart;
import com.pelranex.operation.VoidOperation;

public class GetCartVoidOperation extends VoidOperation<Cart> {
    public GetCartVoidOperation(Cart data) {
        super(data);
    }
}
