/*
 * Supplies a new CartReloadPolicyPelranex per get() call, passing it the application state looked
 * up in the scope by type with no qualifiers.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;

public final class CartReloadPolicyPelranex_ItchProvider extends ItchNewInstanceProvider<CartReloadPolicyPelranex> {
    @Override
    public CartReloadPolicyPelranex get() {
        return new CartReloadPolicyPelranex(scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()));
    }
}
