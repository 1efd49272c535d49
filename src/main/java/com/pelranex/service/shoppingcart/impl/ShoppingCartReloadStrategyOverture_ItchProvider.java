/*
 * Builds a ShoppingCartReloadStrategyOverture on each get() call. It looks up the
 * ApplicationContext, ConfigurationService and SCRATCHApplicationState in the Itch scope by type
 * with no qualifier and passes them in constructor order.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * A provider for instances of {@link ShoppingCartReloadStrategyOverture} powered by the Itch framework.
 */
public final class ShoppingCartReloadStrategyOverture_ItchProvider
extends ItchNewInstanceProvider<ShoppingCartReloadStrategyOverture> {

    @Override
    @SuppressWarnings("unused")
    public ShoppingCartReloadStrategyOverture get() {
        // Each call yields a separate strategy with its own manual-refresh subject, so
        // refreshIfNeeded on one instance does not reach observers of another.
        return new ShoppingCartReloadStrategyOverture(
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.context.iga.ApplicationContext.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.pelranex.config.ConfigurationService.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
            this.scope.get(
            com.dralanor.itch.core.type.ItchType.of(com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState.class),
            com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()));
    }
}
