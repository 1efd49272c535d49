/*
 * Sends checkout, shopping-cart, flyer and payment failures to the crash reporting service as
 * non-fatal entries. Each report method logs two entries in the same order. The first is the
 * original operation error. The second is an exception of a failure-specific type built from that
 * error's message, so the kind of failure appears as a type in the reports.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.MissingPaymentProviderException;
import com.pelranex.controller.impl.InvalidFlyerPublicationDateException;
import com.pelranex.presenter.shoppinglists.CheckoutReviewDownloadFailedException;
import com.pelranex.presenter.shoppinglists.ShoppingCartUnknownAdditionalFeeException;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ecom.checkout.CompleteCheckoutFailedException;

@FieldsAndParametersAreNonnullByDefault
public class ErrorReportingServiceImpl implements ErrorReportingService {
    /**
     * The only collaborator. Every report method forwards both of its entries here.
     */
    private final CrashReportingService crashReportingService;

    /**
     * Package-private, so only code in com.pelranex.service.impl can construct this.
     */
    ErrorReportingServiceImpl(final CrashReportingService crashReportingService) {
        this.crashReportingService = crashReportingService;
    }

    /**
     * The original error is logged first, then ShoppingCartUnknownAdditionalFeeException carrying
     * the same message text.
     */
    @Override
    public void reportShoppingCartFooterUnknownAdditionalFee(final SCRATCHOperationError scratchOperationError) {
        crashReportingService.logNonFatal(scratchOperationError);
        crashReportingService.logNonFatal(new ShoppingCartUnknownAdditionalFeeException(scratchOperationError.getMessage()));
    }

    /**
     * Same two-entry pattern, with CheckoutReviewDownloadFailedException as the typed entry.
     */
    @Override
    public void reportCheckoutReviewDownloadFailed(final SCRATCHOperationError scratchOperationError) {
        crashReportingService.logNonFatal(scratchOperationError);
        crashReportingService.logNonFatal(new CheckoutReviewDownloadFailedException(scratchOperationError.getMessage()));
    }

    /**
     * Same pattern, with CompleteCheckoutFailedException as the typed entry.
     */
    @Override
    public void reportCompleteCheckoutFailed(final SCRATCHOperationError scratchOperationError) {
        crashReportingService.logNonFatal(scratchOperationError);
        crashReportingService.logNonFatal(new CompleteCheckoutFailedException(scratchOperationError.getMessage()));
    }

    /**
     * Same pattern, with InvalidFlyerPublicationDateException as the typed entry.
     */
    @Override
    public void reportInvalidFlyerPublicationDate(final SCRATCHOperationError scratchOperationError) {
        crashReportingService.logNonFatal(scratchOperationError);
        crashReportingService.logNonFatal(new InvalidFlyerPublicationDateException(scratchOperationError.getMessage()));
    }

    /**
     * Same pattern, with MissingPaymentProviderException as the typed entry.
     */
    @Override
    public void reportMissingPaymentProvider(final SCRATCHOperationError scratchOperationError) {
        crashReportingService.logNonFatal(scratchOperationError);
        crashReportingService.logNonFatal(new MissingPaymentProviderException(scratchOperationError.getMessage()));
    }
}
