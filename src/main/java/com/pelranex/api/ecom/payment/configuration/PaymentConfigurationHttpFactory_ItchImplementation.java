/*
 * Builds and starts the HTTP operation that fetches a store's payment configuration, drawing
 * queues, request factory, header provider, error mapping and response mapper from the injected
 * scope. getPaymentConfiguration first asks the scope for an error handling strategy. When one
 * exists, the request and operation are built inside a factory handed to
 * SCRATCHOperationErrorHandling; otherwise they are built once, directly. Both paths produce the
 * same request: the settings path with the store number filled in, a Content-Type header, and
 * CultureName and format parameters, each value passed through the scope's property resolver.
 */
package com.pelranex.api.ecom.payment.configuration;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

public final class PaymentConfigurationHttpFactory_ItchImplementation implements PaymentConfigurationHttpFactory {
    /**
     * Source of every dependency and of the property resolver used for the header, parameter and
     * base URL values.
     */
    private final ItchScope itchScope;
    /**
     * Kept unresolved; it goes through the property resolver each time an operation is built.
     */
    private String baseUrl;

    public PaymentConfigurationHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<PaymentConfiguration> getPaymentConfiguration(final String storeNumber) {
        // Empty qualifier values, so each lookup below asks the scope for its unqualified instance
        // of the type.
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();

        // A null result selects the plain branch below, which has no error handling wrapper.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues);
        SCRATCHOperation<PaymentConfiguration> operation;
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<PaymentConfiguration>() {
                @Override
                public SCRATCHOperation<PaymentConfiguration> createNewOperation() {
                    // The braced name {cultureName} is handed to the resolver rather than sent as
                    // written; the resolved text becomes the CultureName value.
                    ItchRequestParameter httpRequestParameter =
                        ItchRequestParameter.get("/custom/singleUseToken/{storeNumber}/settings")
                            .header(
                                "Content-Type",
                                itchScope.getPropertyResolver().resolve("application/json")
                            )
                            .pathVariable(
                                "storeNumber",
                                storeNumber,
                                ItchPathVariable.Encoding.QUERY
                            )
                            .param(
                                "CultureName",
                                itchScope.getPropertyResolver().resolve("{cultureName}")
                            )
                            .param(
                                "format",
                                itchScope.getPropertyResolver().resolve("json")
                            )
                            .build(itchScope);

                    return SCRATCHHttpOperation.<PaymentConfiguration> builder()
                        .baseUrl(
                            itchScope.getPropertyResolver().resolve(baseUrl)
                        )
                        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                        .httpRequestParameter(httpRequestParameter)
                        .httpResponseMapper(getPaymentConfigurationMapper())
                        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                        .build();
                }
            }, errorHandlingStrategy);
        } else {
            // The same request and operation as in the factory above, built once; a change to
            // either copy must also be made to the other to keep the two paths alike.
            ItchRequestParameter httpRequestParameter =
                ItchRequestParameter.get("/custom/singleUseToken/{storeNumber}/settings")
                    .header(
                        "Content-Type",
                        itchScope.getPropertyResolver().resolve("application/json")
                    )
                    .pathVariable(
                        "storeNumber",
                        storeNumber,
                        ItchPathVariable.Encoding.QUERY
                    )
                    .param(
                        "CultureName",
                        itchScope.getPropertyResolver().resolve("{cultureName}")
                    )
                    .param(
                        "format",
                        itchScope.getPropertyResolver().resolve("json")
                    )
                    .build(itchScope);

            operation = SCRATCHHttpOperation.<PaymentConfiguration> builder()
                .baseUrl(
                    itchScope.getPropertyResolver().resolve(baseUrl)
                )
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getPaymentConfigurationMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
        }

        // start() runs before the return on both paths, so the caller receives an operation that
        // has already been started.
        operation.start();
        return operation;
    }

    /**
     * Looked up without qualifier values; when the scope has no mapper, a new default
     * PaymentConfigurationMapper is created, so the result is never null.
     */
    private PaymentConfigurationMapper getPaymentConfigurationMapper() {
        final PaymentConfigurationMapper paymentConfigurationMapper = itchScope.get(PaymentConfigurationMapper.class);
        return paymentConfigurationMapper == null ? new PaymentConfigurationMapper() : paymentConfigurationMapper;
    }
}
