/*
 * Fills the two package-private controller fields of BaseStoreDetailsViewController from the Itch
 * scope, each looked up by type with empty qualifiers. It must run before the controller calls
 * load or handles a phone tap.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.StoreController;

public final class BaseStoreDetailsViewController_ItchInjector extends ItchInjector<BaseStoreDetailsViewController> {
  public BaseStoreDetailsViewController_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseStoreDetailsViewController instance) {
    instance.storeController = scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty());
    instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
  }
}
