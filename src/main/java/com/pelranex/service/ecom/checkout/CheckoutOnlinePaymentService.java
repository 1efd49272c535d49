package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.payment.SavedCard;

import java.util.List;

/**
 * The credit cards the customer saved for online payment.
 */
public interface CheckoutOnlinePaymentService {
    SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards();
}
