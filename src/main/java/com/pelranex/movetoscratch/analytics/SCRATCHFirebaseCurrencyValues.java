/*
 * Holds a single string constant, the currency code CAD.
 */
package com.pelranex.movetoscratch.analytics;

public class SCRATCHFirebaseCurrencyValues {
    public static final String CAD = "CAD";
}
