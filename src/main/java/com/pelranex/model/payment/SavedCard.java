/*
 * A saved payment card as the app reads it: identifiers, holder, token, masked number, brand,
 * expiry in two forms, and whether it is the default card.
 */
package com.pelranex.model.payment;

import java.io.Serializable;

public abstract class SavedCard implements Serializable {
    public abstract String id();
    public abstract SavedCard.CardExpiry cardExpiry();
    public abstract String holderName();
    public abstract String paymentToken();
    public abstract String cardMask();
    public abstract CreditCardType cardType();
    public abstract String expiryDate();
    public abstract Boolean isDefault();

    public interface CardExpiry extends Serializable {
        String year();
        String month();
    }
}
