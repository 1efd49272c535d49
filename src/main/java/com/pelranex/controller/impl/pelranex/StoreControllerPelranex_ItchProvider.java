/*
 * Builds a StoreControllerPelranex for the Itch injector from six dependencies, each looked up in
 * the provider's scope by type with no qualifier values.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class StoreControllerPelranex_ItchProvider extends ItchNewInstanceProvider<StoreControllerPelranex> {
  /**
   * Each call constructs a new controller. The favoriteStoreInList flag lives on the instance, so
   * separate instances never share it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public StoreControllerPelranex get() {
    // The six lookups are positional and follow the constructor's parameter order, so adding,
    // removing or reordering a constructor parameter needs the matching change here.
    return new StoreControllerPelranex(
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.api.pelranex.StoreHttpOperationFactoryPelranex.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.context.pelranex.UserService.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.bootstrap.DynamicItchPropertyResolver.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.controller.AnalyticsController.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty()),
      scope.get(com.dralanor.itch.core.type.ItchType.of(com.pelranex.service.AnalyticUserProperties.class), com.dralanor.itch.core.qualifier.ItchQualifierValues.empty())
    );
  }
}
