/*
 * Builds HTTP operations for push-notification endpoints: two POSTs that register or unregister a
 * device token, and a PUT that sends notification settings. Each request body is serialized as
 * JSON by a mapper taken from the ItchScope, or created by default, at the moment the method is
 * called. Each path keeps the {saleScope} placeholder and a format=json query inside the path
 * string, as written, and is handed to ItchRequestParameter, which is built with the scope.
 * Queues, request factory, header provider and strategies come from the scope with empty
 * qualifiers on every call. No response mapper is set, and each operation is returned unstarted,
 * with the scope's error-handling strategy attached only when one exists.
 */
package com.pelranex.api.overture;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.ConfigureNotificationRequestBody;
import com.pelranex.model.ConfigureNotificationRequestBodyMapper;
import com.pelranex.model.TokenRequestBody;
import com.pelranex.model.TokenRequestBodyMapper;

public final class NotificationsHttpOperationFactoryOverture_ItchImplementation implements NotificationsHttpOperationFactoryOverture {
    /**
     * Queried again on every call for dependencies, mappers and the property resolver; nothing
     * obtained from it is stored.
     */
    private final ItchScope itchScope;

    /**
     * Kept unresolved and passed through the property resolver each time an operation is built;
     * never reassigned after construction.
     */
    private String baseUrl;

    /**
     * Stores both arguments without checks. A null scope only fails when a method first
     * dereferences it.
     */
    public NotificationsHttpOperationFactoryOverture_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Register a device to receive push notifications.
     */
    public SCRATCHHttpOperation<Void> registerToken(TokenRequestBody tokenRequestBody) {
        // Empty qualifiers are used for every typed scope lookup in this method.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Unlike the lookup factory, the format=json query is part of the path string rather than
        // added with param. The body is mapped now, while the operation is built, not later when
        // the request is sent.
        ItchRequestParameter httpRequestParameter_registerToken = ItchRequestParameter.post("/custom/notifications/{saleScope}/register?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .body(getMapper_com_pelranex_model_TokenRequestBodyMapper().mapBody(tokenRequestBody, "application/json", false, true))
                .build(itchScope);

        // The response mapper is explicitly null and the result type is Void, so no response body
        // is mapped here. The other settings match the lookup operations, including the protocol
        // cache policy.
        SCRATCHHttpOperation<Void> httpOperation_registerToken = SCRATCHHttpOperation.<Void>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_registerToken)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // The strategy is attached only if the scope returns one; otherwise the operation keeps
        // the builder's default.
        SCRATCHErrorHandlingStrategy httpOperation_registerTokenErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_registerTokenErrorHandlingStrategy != null) {
            httpOperation_registerToken.setErrorHandlingStrategy(httpOperation_registerTokenErrorHandlingStrategy);
        }
        return httpOperation_registerToken;
    }

    /**
     * Unregister a device to receive push notifications.
     */
    public SCRATCHHttpOperation<Void> unregisterToken(TokenRequestBody tokenRequestBody) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Identical to registerToken except for the unregister path segment; the same token mapper
        // serializes the same kind of body.
        ItchRequestParameter httpRequestParameter_unregisterToken = ItchRequestParameter.post("/custom/notifications/{saleScope}/unregister?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .body(getMapper_com_pelranex_model_TokenRequestBodyMapper().mapBody(tokenRequestBody, "application/json", false, true))
                .build(itchScope);

        // Same builder settings as registerToken, again with no response mapper.
        SCRATCHHttpOperation<Void> httpOperation_unregisterToken = SCRATCHHttpOperation.<Void>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_unregisterToken)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Strategy attached only when present; the operation is returned unstarted.
        SCRATCHErrorHandlingStrategy httpOperation_unregisterTokenErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_unregisterTokenErrorHandlingStrategy != null) {
            httpOperation_unregisterToken.setErrorHandlingStrategy(httpOperation_unregisterTokenErrorHandlingStrategy);
        }
        return httpOperation_unregisterToken;
    }

    /**
     * Configure notification settings.
     */
    public SCRATCHHttpOperation<Boolean> configureNotifications(ConfigureNotificationRequestBody configureNotificationRequestBody) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // A PUT rather than a POST. The path ends in a slash right before the query string, and
        // this is sent as written. The body comes from the settings mapper instead of the token
        // mapper.
        ItchRequestParameter httpRequestParameter_configureNotifications = ItchRequestParameter.put("/custom/notifications/{saleScope}/?format=json")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .body(getMapper_com_pelranex_model_ConfigureNotificationRequestBodyMapper().mapBody(configureNotificationRequestBody, "application/json", false, true))
                .build(itchScope);

        // Typed Boolean, but built with the same null response mapper as the two Void operations.
        SCRATCHHttpOperation<Boolean> httpOperation_configureNotifications = SCRATCHHttpOperation.<Boolean>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_configureNotifications)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Strategy attached only when present; the operation is returned unstarted.
        SCRATCHErrorHandlingStrategy httpOperation_configureNotificationsErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_configureNotificationsErrorHandlingStrategy != null) {
            httpOperation_configureNotifications.setErrorHandlingStrategy(httpOperation_configureNotificationsErrorHandlingStrategy);
        }
        return httpOperation_configureNotifications;
    }

    /**
     * Prefers the scope's ConfigureNotificationRequestBodyMapper, looked up by type alone. If the
     * scope returns null, a new default instance is created on each call.
     */
    private ConfigureNotificationRequestBodyMapper getMapper_com_pelranex_model_ConfigureNotificationRequestBodyMapper() {
        ConfigureNotificationRequestBodyMapper mapper = itchScope.get(ConfigureNotificationRequestBodyMapper.class);
        return mapper != null ? mapper : new ConfigureNotificationRequestBodyMapper();
    }

    /**
     * Same lookup-then-fallback rule for the token mapper, which both registerToken and
     * unregisterToken use.
     */
    private TokenRequestBodyMapper getMapper_com_pelranex_model_TokenRequestBodyMapper() {
        TokenRequestBodyMapper mapper = itchScope.get(TokenRequestBodyMapper.class);
        return mapper != null ? mapper : new TokenRequestBodyMapper();
    }
}
