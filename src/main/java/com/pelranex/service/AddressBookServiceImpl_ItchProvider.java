/*
 * Creates a new AddressBookServiceImpl on each get, taking the HTTP factory, application state,
 * application context and analytics service from the scope by type without qualifiers, in the
 * constructor's parameter order. Being in the same package lets it call that package-private
 * constructor.
 */
package com.pelranex.service;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.pelranex.api.overture.AddressBookHttpFactory;
import com.pelranex.context.iga.ApplicationContext;

public final class AddressBookServiceImpl_ItchProvider extends ItchNewInstanceProvider<AddressBookServiceImpl> {
  @Override
  public AddressBookServiceImpl get() {
    return new AddressBookServiceImpl(
        scope.get(ItchType.of(AddressBookHttpFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
    );
  }
}
