/*
 * Transaction progress for an offer card: flags for showing circles and text, the transactions
 * text, a maximum circle count, and circles built for a caller-supplied number of transactions.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public interface MyOfferTransactionViewData {

    boolean shouldDisplayCustomerTransactionCircles();

    boolean shouldDisplayTransactionText();

    @ObjectiveCName("customerTransactionCircleViewDataListWithNumberOfTransactions:")
    List<MyOfferCustomerTransactionCircleViewData> getCustomerTransactionCircleViewDataList(int numberOfTransactions);

    @ObjectiveCName("transactionsText")
    String getTransactionsText();

    @ObjectiveCName("maximumNumberOfCircles")
    int getMaximumNumberOfCircles();
}
