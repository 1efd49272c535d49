/*
 * Declares the read-only view of a purchase record: two text fields and three double amounts, each
 * getter given an Objective-C name, and the type is Serializable.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface EcommercePurchase extends Serializable {

    // region Properties

    @ObjectiveCName("transactionId")
    String getTransactionId();

    @ObjectiveCName("affiliation")
    String getAffiliation();

    @ObjectiveCName("revenue")
    double getRevenue();

    @ObjectiveCName("tax")
    double getTax();

    @ObjectiveCName("shipping")
    double getShipping();

    // endregion Properties
}
