package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

/**
 * The cards a customer saved for online payment. The operation comes back already started.
 */
public interface CheckoutOnlinePaymentHttpFactory {
    SCRATCHOperation<GetSavedCardsResponse> getSavedCards(String storeNumber, String customerId);
}
