/*
 * Reports specific failure points in checkout review download, checkout completion, flyer
 * publication dates, cart footer fees and payment provider lookup, each given a non-null SCRATCH
 * operation error.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ErrorReportingService {
    void reportCheckoutReviewDownloadFailed(SCRATCHOperationError error);
    void reportCompleteCheckoutFailed(SCRATCHOperationError error);
    void reportInvalidFlyerPublicationDate(SCRATCHOperationError error);
    void reportShoppingCartFooterUnknownAdditionalFee(SCRATCHOperationError error);
    void reportMissingPaymentProvider(SCRATCHOperationError error);
}
