/*
 * Formats a number as a currency string for the locale of the language service's current language.
 */
package com.pelranex.service.impl;

import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.LanguageService;
import com.pelranex.util.LocaleUtil;

import java.text.NumberFormat;

import javax.annotation.Nonnull;

public class CurrencyFormatterImpl implements CurrencyFormatter {
    private LanguageService languageService;

    /**
     * CurrencyFormatterImpl Constructor
     *
     * @param languageService the language service
     */
    public CurrencyFormatterImpl(@Nonnull final LanguageService languageService) {
        this.languageService = languageService;
    }

    @Override
    public String formatCurrency(final double currencyAmount) {
        // The locale is resolved and a NumberFormat is built on every call, so a language change
        // applies to the next format, e.g. 3.5 may be written with a different symbol and decimal
        // separator.
        return NumberFormat.getCurrencyInstance(
                LocaleUtil.getLocale(languageService.getLanguage())
        ).format(currencyAmount);
    }
}
