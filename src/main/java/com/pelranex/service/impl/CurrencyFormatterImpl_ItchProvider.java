package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

/**
 * Builds a new CurrencyFormatterImpl on every get(), with its constructor arguments resolved from
 * the scope in their order, unqualified.
 */
public final class CurrencyFormatterImpl_ItchProvider extends ItchNewInstanceProvider<CurrencyFormatterImpl> {
    @Override
    public CurrencyFormatterImpl get() {
        return new CurrencyFormatterImpl(
                scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty())
        );
    }
}
