package com.pelranex.model.payment;

/**
 * Card brands. The key is the brand code the payment provider uses for a saved card.
 */
public enum CreditCardType {
    VISA("VI"),
    MASTER_CARD("MC"),
    AMEX("AM"),
    UNKNOWN("UNKNOWN");

    private final String key;

    CreditCardType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * The type whose key (or name) is the given code; UNKNOWN for null or any other code.
     */
    public static CreditCardType fromKey(String key) {
        for (CreditCardType type : values()) {
            if (type.key.equalsIgnoreCase(String.valueOf(key)) || type.name().equalsIgnoreCase(String.valueOf(key))) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
