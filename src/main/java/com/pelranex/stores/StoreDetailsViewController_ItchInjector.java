/*
 * Injects StoreDetailsViewController. It first sets the subclass's own storeController, then runs
 * the base class injector on the same instance to fill the inherited controller fields.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.StoreController;

public final class StoreDetailsViewController_ItchInjector extends ItchInjector<StoreDetailsViewController> {
  public StoreDetailsViewController_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(StoreDetailsViewController instance) {
    instance.storeController = scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty());
    // Without this call, the inherited controller fields stay null.
    scope.getInjector(BaseStoreDetailsViewController.class).inject(instance);
  }
}
