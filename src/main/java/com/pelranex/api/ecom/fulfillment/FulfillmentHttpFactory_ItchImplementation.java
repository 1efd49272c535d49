/*
 * Creates and starts asynchronous HTTP operations for two fulfillment endpoints. The first is a
 * POST that sends a customer's cart request and maps the reply to a list of FulfillmentMethod. The
 * second is a GET that maps the reply to a list of method-type strings. Each collaborator (queues,
 * request factory, header provider, error mapping, error handling strategy, and the body and
 * response mappers) is fetched from the injected ItchScope at call time rather than held in
 * fields. If the scope has a SCRATCHErrorHandlingStrategy, each public method builds its operation
 * lazily inside a SCRATCHOperationErrorHandling factory; otherwise it builds the operation
 * directly, and in both cases starts it before returning it.
 */
package com.pelranex.api.ecom.fulfillment;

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
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodMapper;

import java.util.List;

/**
 * Both fields are set in the constructor and only read afterwards, so one instance can serve any
 * number of requests without carrying per-request state.
 */
public final class FulfillmentHttpFactory_ItchImplementation implements FulfillmentHttpFactory {
    private final ItchScope itchScope;
    /**
     * Kept as an unresolved template and passed through the scope's property resolver each time an
     * operation is built, so the URL reflects the resolver's values at that moment rather than at
     * construction.
     */
    private String baseUrl;

    public FulfillmentHttpFactory_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Binds customerId and cartName into the path and serializes body as JSON; the caller gets
     * back an operation that is already running and yields the mapped list.
     */
    public SCRATCHOperation<List<FulfillmentMethod>> getFulfillmentMethods(final String customerId, final String cartName, final GetFulfillmentMethodsRequest body) {
        // Empty qualifiers mean every scope lookup in this method takes the unqualified binding
        // for its type.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // A null result selects the direct branch below; a non-null strategy selects the wrapped
        // branch.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        final SCRATCHOperation<List<FulfillmentMethod>> operation;

        if (errorHandlingStrategy != null) {
            // The wrapper receives a factory instead of a built operation, so it can call
            // createNewOperation whenever it needs a fresh instance; the request, including the
            // mapped body, is rebuilt on every such call.
            operation = new SCRATCHOperationErrorHandling<List<FulfillmentMethod>>(new SCRATCHOperationErrorHandling.OperationFactory<List<FulfillmentMethod>>() {
                @Override
                public SCRATCHOperation<List<FulfillmentMethod>> createNewOperation() {
                    final ItchRequestParameter requestParameter = ItchRequestParameter.post("/fulfillmentMethods/{storeScope}/{customerId}/{cartName}?format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
                            .pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY)
                            .body(getGetFulfillmentMethodsRequestMapper().mapBody(body, "application/json", false, true))

                            .build(itchScope);

                    // The base URL and every queue and HTTP collaborator are looked up again for
                    // each operation the factory creates, so they match the scope's bindings at
                    // creation time.
                    return SCRATCHHttpOperation.<List<FulfillmentMethod>>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getFulfillmentMethodMapperListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Same request as in the factory above, built once because no error handling strategy
            // wraps it; any change to the path, headers or body must be made in both branches.
            final ItchRequestParameter requestParameter = ItchRequestParameter.post("/fulfillmentMethods/{storeScope}/{customerId}/{cartName}?format=json")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable("customerId", customerId, ItchPathVariable.Encoding.QUERY)
                            .pathVariable("cartName", cartName, ItchPathVariable.Encoding.QUERY)
                            .body(getGetFulfillmentMethodsRequestMapper().mapBody(body, "application/json", false, true))

                    .build(itchScope);

            operation = SCRATCHHttpOperation.<List<FulfillmentMethod>>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getFulfillmentMethodMapperListMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }

        // Started here rather than by the caller, so both branches hand back an operation already
        // in flight; in the strategy branch it is the wrapper that is started.
        operation.start();
        return operation;
    }

    /**
     * Requests the method types for the store scope and maps the reply to plain strings; with no
     * arguments, every call builds the same request apart from what the property resolver returns.
     */
    public SCRATCHOperation<List<String>> getAvailableFulfillmentMethods() {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        final SCRATCHOperation<List<String>> operation;

        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<List<String>>(new SCRATCHOperationErrorHandling.OperationFactory<List<String>>() {
                @Override
                public SCRATCHOperation<List<String>> createNewOperation() {
                    // Each query parameter value goes through the property resolver, so the values
                    // sent are whatever the resolver returns for these strings when the operation
                    // is built.
                    final ItchRequestParameter requestParameter = ItchRequestParameter.get("/fulfillmentMethodTypes/{storeScope}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))

                            .build(itchScope);

                    return SCRATCHHttpOperation.<List<String>>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(requestParameter)
                            .httpResponseMapper(getFulfillmentMethodTypeMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        } else {
            // Duplicate of the factory branch's request; keep the two in step.
            final ItchRequestParameter requestParameter = ItchRequestParameter.get("/fulfillmentMethodTypes/{storeScope}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))

                    .build(itchScope);

            operation = SCRATCHHttpOperation.<List<String>>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(requestParameter)
                    .httpResponseMapper(getFulfillmentMethodTypeMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }

        // Started before returning, as in getFulfillmentMethods.
        operation.start();
        return operation;
    }

    /**
     * Prefers a mapper bound in the scope and falls back to a new default instance when none is
     * bound; the lookup runs on every request build, and the fallback instance is not kept.
     */
    private GetFulfillmentMethodsRequestMapper getGetFulfillmentMethodsRequestMapper() {
        final GetFulfillmentMethodsRequestMapper requestMapper = itchScope.get(GetFulfillmentMethodsRequestMapper.class);
        return requestMapper == null ? new GetFulfillmentMethodsRequestMapper() : requestMapper;
    }

    /**
     * Same lookup-then-fallback rule, used for the POST response.
     */
    private FulfillmentMethodMapper.ListMapper getFulfillmentMethodMapperListMapper() {
        final FulfillmentMethodMapper.ListMapper listMapper = itchScope.get(FulfillmentMethodMapper.ListMapper.class);
        return listMapper == null ? new FulfillmentMethodMapper.ListMapper() : listMapper;
    }

    /**
     * Same lookup-then-fallback rule, used for the method-types response.
     */
    private FulfillmentMethodTypeMapper getFulfillmentMethodTypeMapper() {
        final FulfillmentMethodTypeMapper modelMapper = itchScope.get(FulfillmentMethodTypeMapper.class);
        return modelMapper == null ? new FulfillmentMethodTypeMapper() : modelMapper;
    }
}
