package com.pelranex.util.cart;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.pelranex.model.Cart;
import com.pelranex.util.CartUtil;

/**
 * Maps a cart to the quantity it holds of one product.
 */
public class CartProductCountMap implements SCRATCHFunction<Cart, Integer> {

    private final String productId;

    public CartProductCountMap(String productId) {
        this.productId = productId;
    }

    @Override
    public Integer apply(Cart cart) {
        return CartUtil.getCartProductCount(cart, productId);
    }
}
