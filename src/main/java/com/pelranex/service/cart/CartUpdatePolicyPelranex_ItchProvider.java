/*
 * Supplies a new CartUpdatePolicyPelranex on every get() call; it needs no dependencies.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class CartUpdatePolicyPelranex_ItchProvider extends ItchNewInstanceProvider<CartUpdatePolicyPelranex> {
    @Override
    public CartUpdatePolicyPelranex get() {
        return new CartUpdatePolicyPelranex();
    }
}
