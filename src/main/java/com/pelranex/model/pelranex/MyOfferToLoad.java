/*
 * Read-only accessors for an offer's id and its channel and banner numbers.
 */
package com.pelranex.model.pelranex;

public interface MyOfferToLoad {
    String id();
    int channel();
    int banner();
}
