/*
 * Describes a payment option as an abstract Serializable type whose values come from subclasses,
 * and maps its type string to a checkout label key.
 */
package com.pelranex.model;

import com.pelranex.core.LocalizedString;

import java.io.Serializable;

import javax.annotation.Nullable;

public abstract class PaymentMethod implements Serializable {
    public abstract boolean isDefault();
    public abstract LocalizableString displayName();
    public abstract boolean isEnabled();
    public abstract String id();
    public abstract String paymentProviderName();
    public abstract String type();
    @Nullable
    public LocalizedString displayNameKey() {
        // Matching is exact and case-sensitive. "Cash" maps to the cash key, "Debit" and
        // "OnSiteDebit" to debit, and "Credit" and "OnSiteCredit" to credit; anything else, such
        // as "cash", returns null. type() must be non-null, because equals is called on it.
        if (type().equals("Cash")) {
            return LocalizedString.CHECKOUT_PAYMENT_METHOD_CASH;
        } else if (type().equals("Debit") || type().equals("OnSiteDebit")) {
            return LocalizedString.CHECKOUT_PAYMENT_METHOD_DEBIT;
        } else if (type().equals("Credit") || type().equals("OnSiteCredit")) {
            return LocalizedString.CHECKOUT_PAYMENT_METHOD_CREDIT;
        } else {
            return null;
        }
    }
}
