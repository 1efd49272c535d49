/*
 * Builds the HTTP operation that reports a push notification as read. Each collaborator is looked
 * up from the stored ItchScope with empty qualifiers at call time: the queues, request factory,
 * header provider and error mapping. The base URL is passed through the scope's property resolver.
 * If the scope supplies an error-handling strategy, the operation is wrapped so a factory can
 * rebuild it. Otherwise one operation is built and returned directly.
 */
package com.pelranex.controller.notifications;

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
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

public final class PushNotificationHttpService_ItchImplementation implements PushNotificationHttpService {
    /**
     * Source of every dependency and of the property resolver; it is consulted on each call rather
     * than cached.
     */
    final private ItchScope itchScope;
    /**
     * Kept unresolved; it goes through the scope's property resolver each time an operation is
     * built, not at construction.
     */
    private String baseUrl;

    public PushNotificationHttpService_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * The URL fills the whole "{url}" template with encoding disabled, so its characters reach the
     * request path unescaped.
     */
    public SCRATCHOperation<SCRATCHNoContent> trackPushRead(final String url) {
        // The same empty qualifier set is used for every lookup below, including those inside the
        // factory.
        final ItchQualifierValues itchQualifierValues = ItchQualifierValues.empty();

        // A null result selects the plain, unwrapped path at the end of the method.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, itchQualifierValues );
        // When an error handling strategy is registered, the request is rebuilt by the factory on each attempt
        if (errorHandlingStrategy != null) {
            // The factory closes over url, itchScope and itchQualifierValues, so each rebuilt
            // operation repeats all scope lookups and the base URL resolution.
            return new SCRATCHOperationErrorHandling(
                new SCRATCHOperationErrorHandling.OperationFactory<SCRATCHNoContent>() {
                    @Override
                    public SCRATCHOperation<SCRATCHNoContent> createNewOperation() {
                        // The path parameter is built inside the factory, so each attempt gets its
                        // own instance instead of sharing one with an earlier attempt.
                        final ItchRequestParameter urlParameter = ItchRequestParameter.get("{url}").pathVariable("url", url, ItchPathVariable.Encoding.NONE).build(itchScope);
                        // This builder configuration must match the unwrapped branch below, so
                        // both paths issue the same request.
                        return SCRATCHHttpOperation.<SCRATCHNoContent>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
                            .httpRequestParameter(urlParameter)
                            .httpResponseMapper(null)
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                    }
                },
                errorHandlingStrategy
            );
        }

        // Without a strategy, a single operation is built once and is never rebuilt by a factory.
        final ItchRequestParameter urlParameter = ItchRequestParameter.get("{url}").pathVariable("url", url, ItchPathVariable.Encoding.NONE).build(itchScope);
        // Caching follows the protocol's own cache rules rather than forcing a reload.
        return SCRATCHHttpOperation.<SCRATCHNoContent>builder()
            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, itchQualifierValues))
            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, itchQualifierValues))
            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, itchQualifierValues))
            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, itchQualifierValues))
            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, itchQualifierValues))
            .httpRequestParameter(urlParameter)
            .httpResponseMapper(null)
            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, itchQualifierValues))
            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
            .build();
    }
}
