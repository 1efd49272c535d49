/*
 * Fills PelranexApplication's injectable fields from an ItchScope. inject looks up a
 * LocalizedStringSource and a NotificationsController by type, with no qualifier, and assigns each
 * one straight to the instance's field.
 */
package com.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.NotificationsController;

public final class PelranexApplication_ItchInjector extends ItchInjector<PelranexApplication> {
  public PelranexApplication_ItchInjector(ItchScope scope) {
    // This is the scope consulted later by inject, not at construction time.
    super(scope);
  }

  @Override
  public void inject(PelranexApplication instance) {
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    instance.notificationsController = scope.get(ItchType.of(NotificationsController.class), ItchQualifierValues.empty());
  }
}
