/*
 * Update policy whose observable is created once and returned as is; nothing in this class ever
 * pushes a further event into it.
 */
package com.pelranex.service.cart;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.pelranex.service.CartUpdatePolicy;

public class CartUpdatePolicyPelranex implements CartUpdatePolicy {

    private final SCRATCHObservableImpl<Boolean> favouriteStoreObservable;

    public CartUpdatePolicyPelranex() {
        this.favouriteStoreObservable = new SCRATCHObservableImpl<>(true);
    }

    @Override
    public SCRATCHObservable<Boolean> updateDefaultCart() {
        return favouriteStoreObservable;
    }
}
