/*
 * Creates a new ValidityPeriodServiceImpl on each get call, resolving all eight constructor
 * dependencies from the injection scope with empty qualifiers. The constructor subscribes to
 * application state and timezone changes and runs an initial validation. Each instance built here
 * therefore starts listening and notifying at once.
 */
package com.pelranex.service.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;

public final class ValidityPeriodServiceImpl_ItchProvider extends ItchNewInstanceProvider<ValidityPeriodServiceImpl> {

    @Override
    public ValidityPeriodServiceImpl get() {
        // The constructor is package-private, so this provider has to stay in the same package.
        // Arguments are passed in the constructor's parameter order.
        return new ValidityPeriodServiceImpl(scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()));
    }

}
