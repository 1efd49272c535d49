/*
 * One price-list entry: list id, price, sequence number and start date.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface ProductPriceEntry extends Serializable {
    String priceListId();
    double price();
    int sequenceNumber();
    String startDate();
}
