/*
 * Formats a double amount as currency text; the annotation sets its Objective-C selector name.
 */
package com.pelranex.service;

import com.google.j2objc.annotations.ObjectiveCName;

public interface CurrencyFormatter {
    @ObjectiveCName("formatCurrency:")
    String formatCurrency(double currencyAmount);
}
