/*
 * Maps an optional cart to a count-and-name pair for the one product id fixed at construction.
 */
package com.pelranex.util.cart;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.pelranex.model.Cart;
import com.pelranex.util.CartUtil;

public class ListProductCountAndNameMap implements SCRATCHFunction<SCRATCHOptional<Cart>, ListProductCountAndName> {

    private final String productId;

    public ListProductCountAndNameMap(String productId) {
        this.productId = productId;
    }

    @Override
    public ListProductCountAndName apply(SCRATCHOptional<Cart> input) {
        // An absent optional becomes a null cart. That null is passed unchanged to both CartUtil
        // lookups, so how an empty cart is reported depends on them.
        Cart cart = input.isPresent() ? input.get() : null;

        return new ListProductCountAndName(CartUtil.getCartProductCount(cart, productId), CartUtil.getListName(cart));
    }

}
