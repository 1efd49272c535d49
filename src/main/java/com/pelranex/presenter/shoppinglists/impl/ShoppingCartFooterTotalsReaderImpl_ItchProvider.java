/*
 * Constructs ShoppingCartFooterTotalsReaderImpl from three unqualified scope lookups: a currency
 * formatter, a localized string source and an error reporting service.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.ErrorReportingService;

/**
 * Builds a new ShoppingCartFooterTotalsReaderImpl on every get(), with its constructor arguments
 * resolved from the scope in their order, unqualified.
 */
public final class ShoppingCartFooterTotalsReaderImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingCartFooterTotalsReaderImpl> {
    @Override
    public ShoppingCartFooterTotalsReaderImpl get() {
        // Arguments are positional, so this order (formatter, strings, error reporting) must match
        // the constructor's parameters. None of them is qualified, so each is the default binding
        // of its type.
        return new ShoppingCartFooterTotalsReaderImpl(
                scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty())
        );
    }
}
