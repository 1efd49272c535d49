/*
 * Fills the injectable fields of a StoreSummaryViewDataImplOverture from an ItchScope. The
 * application context and subscription manager are looked up by type with empty qualifiers, and
 * then the superclass's injector is applied to the same instance.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;

public final class StoreSummaryViewDataImplOverture_ItchInjector extends ItchInjector<StoreSummaryViewDataImplOverture> {
  public StoreSummaryViewDataImplOverture_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(StoreSummaryViewDataImplOverture instance) {
    instance.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    // This replaces the manager created at field initialization, which already holds the
    // constructor's configuration subscription.
    instance.subscriptionManager = scope.get(ItchType.of(SCRATCHSubscriptionManager.class), ItchQualifierValues.empty());
    // The inherited fields are filled by the superclass's own injector, which is obtained from the
    // scope after this class's fields are set.
    scope.getInjector(StoreSummaryViewDataImpl.class).inject(instance);
  }
}
