/*
 * Supplies the reload policy variant driven by configuration, app state and authentication,
 * building a fresh instance on each get() call from three dependencies looked up in the scope by
 * type with empty qualifiers.
 */
package com.pelranex.service.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;

public final class CartReloadPolicyIGA_ItchProvider extends ItchNewInstanceProvider<CartReloadPolicyIGA> {
    @Override
    public CartReloadPolicyIGA get() {
        return new CartReloadPolicyIGA(scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
    }
}
