package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

/**
 * Builds a new DateFormatterImpl on every get(), with its constructor arguments resolved from the
 * scope in their order, unqualified.
 */
public final class DateFormatterImpl_ItchProvider extends ItchNewInstanceProvider<DateFormatterImpl> {
    @Override
    public DateFormatterImpl get() {
        return new DateFormatterImpl(
                scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty())
        );
    }
}
