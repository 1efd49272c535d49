/*
 * Holds two string constants used as custom product action names; the class has only static
 * fields.
 */
package com.pelranex.service;

public class CustomProductAction {
    public static final String ACTION_CHECKOUT_COMPLETE = "checkout_complete";
    public static final String ACTION_CREDIT_CARD_ADDED_TO_PAYSAFE = "po_added_to_paysafe";
}
