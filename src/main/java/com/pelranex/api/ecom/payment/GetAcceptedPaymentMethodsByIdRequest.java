package com.pelranex.api.ecom.payment;

import java.util.List;

/**
 * Body of the request for the accepted payment methods of the given ids.
 */
public interface GetAcceptedPaymentMethodsByIdRequest {
    List<String> ids();
}
