/*
 * Fetches basic diagnostic info by building a GET operation, starting it, and giving the caller a
 * promise. The error handling strategy is looked up before anything is built. When it exists, the
 * request is wrapped in SCRATCHOperationErrorHandling, which receives a factory that builds a new
 * request and operation each time it is asked. When it is absent, a single operation is built
 * directly. Both branches build the same request, so any change to the path, headers, mapper or
 * cache policy must be made in both.
 */
package com.pelranex.api.overture;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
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
import com.pelranex.model.DiagnosticInfo;
import com.pelranex.model.DiagnosticInfoMapper;

public final class DiagnosticHttpOperationFactory_ItchImplementation implements DiagnosticHttpOperationFactory {
    /**
     * All queues, request factories, header providers and strategies come from this scope when an
     * operation is built.
     */
    private final ItchScope itchScope;
    /**
     * Resolved through the property resolver each time an operation is built, including each
     * operation the wrapper's factory creates.
     */
    private String baseUrl;
    
    /**
     * @param scope   Itch scope
     * @param baseUrl Base URL for the API.
     */
    public DiagnosticHttpOperationFactory_ItchImplementation(final ItchScope scope,
                                                             final String baseUrl) {
        this.itchScope = scope;
        this.baseUrl = baseUrl;
    }
    
    @Override
    public SCRATCHPromise<DiagnosticInfo> getBasicDiagnostic() {
        // Shared by every scope lookup in both branches, including those inside the factory.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Looked up first because its presence decides whether the request is wrapped, not just
        // configured.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                qualifierValues);
        final SCRATCHOperation<DiagnosticInfo> operation;
        if (errorHandlingStrategy != null) {
            // The wrapper gets a factory rather than a built operation, so every operation it asks
            // for comes with its own request parameter and scope lookups.
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<DiagnosticInfo>() {
                @Override
                public SCRATCHOperation<DiagnosticInfo> createNewOperation() {
                    // Built inside createNewOperation, so no request parameter is reused between
                    // created operations.
                    final ItchRequestParameter requestParameter = ItchRequestParameter.get("/diagnostic/basic?format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .build(itchScope);
                    return SCRATCHHttpOperation.<DiagnosticInfo>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,
                                    qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class,
                                    qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                                    qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                                    qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,
                                    qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getMapper_com_pelranex_model_DiagnosticInfoMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                                    qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // With no strategy, one operation is built here directly. Its settings mirror the
            // factory in the other branch and must stay in step with it.
            final ItchRequestParameter requestParameter = ItchRequestParameter.get("/diagnostic/basic?format=json")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .build(itchScope);
            operation = SCRATCHHttpOperation.<DiagnosticInfo>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,
                            qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class,
                            qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,
                            qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,
                            qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,
                            qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getMapper_com_pelranex_model_DiagnosticInfoMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,
                            qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Hands whichever operation was chosen to the helper that starts it and returns its
        // promise, so the caller never handles the operation itself.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }
    
    /**
     * A mapper registered in the scope takes precedence. Otherwise a new default mapper is made on
     * every call.
     */
    private DiagnosticInfoMapper getMapper_com_pelranex_model_DiagnosticInfoMapper() {
        final DiagnosticInfoMapper dependency = itchScope.get(DiagnosticInfoMapper.class);
        if (dependency != null) {
            return dependency;
        }
        return new DiagnosticInfoMapper();
    }
}
