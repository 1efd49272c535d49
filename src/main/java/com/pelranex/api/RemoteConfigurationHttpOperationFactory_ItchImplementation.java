/*
 * Builds the HTTP operation that fetches the kill-switch configuration. Its queues, request
 * factory, header provider, error mapping and response mapper come from the scope with no
 * qualifiers. fetchKillSwitchConfiguration wraps newKillSwitchOperation in
 * SCRATCHOperationErrorHandling when the scope has an error handling strategy, and otherwise
 * returns one operation built right away. Each built operation resolves baseUrl through the
 * scope's property resolver and maps the response through the mapper from
 * getMapper_com_pelranex_model_RemoteConfigurationResponseMapper.
 */
package com.pelranex.api;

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
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.RemoteConfigurationResponse;
import com.pelranex.model.RemoteConfigurationResponseMapper;

/**
 * Reads the file {baseKillSwitchConfigFileName} under the base URL. The file is fetched again on
 * every start, never from the HTTP cache, since it is what switches maintenance mode on and off.
 */
@SuppressWarnings({"unused", "UnusedDeclaration"})
public final class RemoteConfigurationHttpOperationFactory_ItchImplementation implements RemoteConfigurationHttpOperationFactory {
    // The scope supplies every collaborator, the property resolver and the strategy on each call
    // rather than at construction.
    private final ItchScope itchScope;
    // Resolved through the property resolver on every build.
    private String baseUrl;

    public RemoteConfigurationHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<RemoteConfigurationResponse> fetchKillSwitchConfiguration() {
        // Every lookup for this request uses these empty qualifiers, so only providers matching an
        // unqualified request are used.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        final SCRATCHErrorHandlingStrategy strategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        // Without a strategy there is a single attempt, and the scope objects are read once, now.
        if (strategy != null) {
            // Each attempt builds a new operation, so it reads the properties current at that time.
            return new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<RemoteConfigurationResponse>() {
                @Override
                public SCRATCHOperation<RemoteConfigurationResponse> createNewOperation() {
                    return newKillSwitchOperation(qualifierValues);
                }
            }, strategy);
        }
        return newKillSwitchOperation(qualifierValues);
    }

    private SCRATCHOperation<RemoteConfigurationResponse> newKillSwitchOperation(ItchQualifierValues qualifierValues) {
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/{baseKillSwitchConfigFileName}").build(itchScope);
        // Collaborators are fetched from the scope on every build rather than held, so each
        // attempt uses what the scope provides at that moment.
        return SCRATCHHttpOperation.<RemoteConfigurationResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter)
                .httpResponseMapper(getMapper_com_pelranex_model_RemoteConfigurationResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA)
                .build();
    }

    // A mapper registered in the scope takes precedence; otherwise a new default one.
    private RemoteConfigurationResponseMapper getMapper_com_pelranex_model_RemoteConfigurationResponseMapper() {
        // This lookup uses the one-argument get without qualifier values, and it runs again on
        // every build.
        RemoteConfigurationResponseMapper mapper = itchScope.get(RemoteConfigurationResponseMapper.class);
        return mapper == null ? new RemoteConfigurationResponseMapper() : mapper;
    }
}
