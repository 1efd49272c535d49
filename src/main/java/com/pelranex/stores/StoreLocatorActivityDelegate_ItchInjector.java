/*
 * Fills the store controller, store locator presenter and analytics controller of
 * StoreLocatorActivityDelegate from the Itch scope, each resolved by type with empty qualifiers.
 * It assigns straight to the delegate's fields, so those fields must be visible within this
 * package.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.StoreController;
import com.pelranex.presenter.storelocator.StoreLocatorPresenter;

public final class StoreLocatorActivityDelegate_ItchInjector extends ItchInjector<StoreLocatorActivityDelegate> {
  public StoreLocatorActivityDelegate_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(StoreLocatorActivityDelegate instance) {
    instance.storeController = scope.get(ItchType.of(StoreController.class), ItchQualifierValues.empty());
    instance.storeLocatorPresenter = scope.get(ItchType.of(StoreLocatorPresenter.class), ItchQualifierValues.empty());
    instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
  }
}
