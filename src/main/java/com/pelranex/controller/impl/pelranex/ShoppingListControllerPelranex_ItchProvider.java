/*
 * Builds a ShoppingListControllerPelranex for the Itch injector. It looks up each of the
 * controller's nine dependencies in the provider's scope by type, with no qualifier values, and
 * passes them to the constructor.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Final, and typed on the concrete controller, so get returns ShoppingListControllerPelranex
 * itself rather than its base class.
 */
public final class ShoppingListControllerPelranex_ItchProvider extends ItchNewInstanceProvider<ShoppingListControllerPelranex> {
  /**
   * Each call to get runs the constructor again, so every request yields a new controller
   * instance. Its dependencies are whatever the inherited scope returns for each type at that
   * moment.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ShoppingListControllerPelranex get() {
    // The arguments are positional and must follow the constructor's parameter order, so any
    // added, removed or reordered constructor parameter needs the same change here. A scope entry
    // of the wrong type fails with ClassCastException at this point.
    return new ShoppingListControllerPelranex(
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.config.ConfigurationService.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.DateFormatter.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.ValidityPeriodService.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.ShoppingListService.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.shoppingcart.ShoppingCartService.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.AnalyticsService.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.context.TimezoneProvider.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty())
    );
  }
}
