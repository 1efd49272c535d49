/*
 * Creates a new ShoppingCartServiceImpl on every get by taking its four collaborators from the
 * provider's scope, each looked up by type with no qualifier.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;

public final class ShoppingCartServiceImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingCartServiceImpl> {
  public ShoppingCartServiceImpl_ItchProvider() {
  }

  @Override
  public ShoppingCartServiceImpl get() {
    // Arguments are resolved in constructor order (reload strategy, configuration service,
    // operation factory, application context), so any change to the constructor signature must be
    // mirrored here.
    return new ShoppingCartServiceImpl(scope.get(ItchType.of(ShoppingCartReloadStrategy.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartOperationFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
  }
}
