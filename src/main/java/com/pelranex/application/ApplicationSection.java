/*
 * Enumerates the top-level application sections that controllers map to tab indexes.
 */
package com.pelranex.application;

public enum ApplicationSection {
    HOME(),
    SHOPPING_LISTS(),
    MY_OFFERS(),
    SHOPPING_CART(),
    GROCERY(),
    FLYER();
}
