/*
 * Describes the payment step of checkout: starting payment, the gateway configuration for a
 * billing address, the payment types and methods on offer, whether the method section shows, and
 * the current method. Starting payment and the two selections return promises. The lists, the
 * visibility and the current method are observables.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.model.PaymentMethod;
import java.util.List;

public interface CheckoutPaymentService {
    SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment();

    /**
     * Needs a billing address id, unlike CheckoutService's getPaymentGatewayConfiguration, which
     * takes none.
     */
    SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration(String billingAddressId);

    SCRATCHObservable<List<PaymentMethod>> getPaymentTypes();

    SCRATCHObservable<List<PaymentMethod>> getPaymentMethods();

    SCRATCHObservable<Boolean> getPaymentMethodSectionVisibility();

    SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod();

    SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod paymentMethod);

    SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod paymentMethod);
}
