/*
 * Builds and starts HTTP operations for a member's offers: listing all offers, reading member
 * information, and uploading offers to load. Each public method first asks the shared ItchScope
 * for an error-handling strategy. When one exists, the method hands SCRATCHOperationErrorHandling
 * a factory that builds the operation on demand; otherwise it builds one SCRATCHHttpOperation at
 * once. Both paths resolve the base URL and header values through the scope's property resolver
 * and take queues, request factory, header provider and error mapping from the scope. Mappers come
 * from the scope or are created fresh, and every operation is started before it is returned.
 */
package com.pelranex.api.pelranex;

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
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponseMapper;
import com.pelranex.model.pelranex.MyOfferResponse;
import com.pelranex.model.pelranex.MyOfferResponseMapper;
import com.pelranex.model.pelranex.MyOfferToLoad;
import com.pelranex.model.pelranex.MyOfferToLoadMapper;

import java.util.List;

public final class MyOffersHttpOperationFactoryPelranex_ItchImplementation implements MyOffersHttpOperationFactoryPelranex
{
    /**
     * Supplies every collaborator, property value and mapper. It is consulted on each call and
     * again inside factory callbacks, so lookups reflect the scope's state when an operation is
     * built, not when this object was constructed.
     */
    private final ItchScope itchScope;
    /**
     * Kept unresolved; it passes through the property resolver each time an operation is built, so
     * any placeholder in it is resolved per request.
     */
    private String baseUrl;

    /**
     * Stores scope and base URL without resolving or checking them; a null scope only fails once
     * an operation is requested.
     */
    public MyOffersHttpOperationFactoryPelranex_ItchImplementation(ItchScope _scope, String _baseUrl) {
        itchScope = _scope;
        baseUrl = _baseUrl;
    }

/**
 * Sends GET /members/{memberId}/offers/all with a days_range query parameter and maps the reply
 * with MyOfferResponseMapper.
 */
@Override
    public SCRATCHOperation<MyOfferResponse> getAllOffersForMemberId(final String memberId) {
    SCRATCHOperation<MyOfferResponse> newOperation;
    // All scope lookups in this method share these empty qualifiers, so each type is looked up
    // without any qualifier.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // Whether this lookup returns null is the only thing that picks the wrapped or the plain
    // operation; the request itself is the same in both branches.
    final SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (optionalErrorHandlingStrategy != null) {
        // The anonymous factory captures memberId and qualifierValues, and nothing is built until
        // the wrapper calls createNewOperation.
        final SCRATCHOperationErrorHandling.OperationFactory<MyOfferResponse> factory = new SCRATCHOperationErrorHandling.OperationFactory<MyOfferResponse>() {
            @Override
            public SCRATCHOperation<MyOfferResponse> createNewOperation() {
    // The subscription-key header value and the days_range value "30" pass through the property
    // resolver, and memberId is placed into the path template with QUERY encoding.
    ItchRequestParameter requestParameter = ItchRequestParameter.get("/members/{memberId}/offers/all")
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{myOffersSubscriptionKey}"))
                .header("Accept", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("memberId", memberId, ItchPathVariable.Encoding.QUERY)
                .param("days_range", itchScope.getPropertyResolver().resolve("30"))
                .build(itchScope);

    // The builder takes its queues, request factory, header provider and error mapping from the
    // scope at the moment the factory is invoked, and asks the transport to follow the protocol's
    // cache rules.
    return SCRATCHHttpOperation.<MyOfferResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getMyOfferResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
            }
        };

        // The wrapper receives the factory and the strategy, so the wrapper, not this method,
        // decides when the inner HTTP operation is created.
        newOperation = new SCRATCHOperationErrorHandling<>(factory, optionalErrorHandlingStrategy);
    } else {
    // With no strategy registered, the same request is built immediately instead of through a
    // factory.
    ItchRequestParameter requestParameter = ItchRequestParameter.get("/members/{memberId}/offers/all")
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{myOffersSubscriptionKey}"))
                .header("Accept", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("memberId", memberId, ItchPathVariable.Encoding.QUERY)
                .param("days_range", itchScope.getPropertyResolver().resolve("30"))
                .build(itchScope);

        newOperation = SCRATCHHttpOperation.<MyOfferResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getMyOfferResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
    }

        // The operation is started here, so callers receive one that is already running and should
        // not start it again.
        newOperation.start();
        return newOperation;
    }

/**
 * Sends GET /members/{memberId} without the days_range parameter and maps the reply with
 * MyOfferMemberInformationResponseMapper.
 */
@Override
    public SCRATCHOperation<MyOfferMemberInformationResponse> getOffersMemberInformation(final String memberId) {
    SCRATCHOperation<MyOfferMemberInformationResponse> newOperation;
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (optionalErrorHandlingStrategy != null) {
        final SCRATCHOperationErrorHandling.OperationFactory<MyOfferMemberInformationResponse> factory = new SCRATCHOperationErrorHandling.OperationFactory<MyOfferMemberInformationResponse>() {
            @Override
            public SCRATCHOperation<MyOfferMemberInformationResponse> createNewOperation() {
    ItchRequestParameter requestParameter = ItchRequestParameter.get("/members/{memberId}")
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{myOffersSubscriptionKey}"))
                .header("Accept", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("memberId", memberId, ItchPathVariable.Encoding.QUERY)
                .build(itchScope);

    return SCRATCHHttpOperation.<MyOfferMemberInformationResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getMyOfferMemberInformationResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
            }
        };

        newOperation = new SCRATCHOperationErrorHandling<>(factory, optionalErrorHandlingStrategy);
    } else {
    ItchRequestParameter requestParameter = ItchRequestParameter.get("/members/{memberId}")
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{myOffersSubscriptionKey}"))
                .header("Accept", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("memberId", memberId, ItchPathVariable.Encoding.QUERY)
                .build(itchScope);

        newOperation = SCRATCHHttpOperation.<MyOfferMemberInformationResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(getMyOfferMemberInformationResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
    }

        newOperation.start();
        return newOperation;
    }

/**
 * Sends PUT /members/{memberId}/offers with the given offers as a JSON body; the result type is
 * Void, so success carries no value.
 */
@Override
    public SCRATCHOperation<Void> loadOffers(final List<MyOfferToLoad> myOffersToLoad, final String memberId) {
    SCRATCHOperation<Void> newOperation;
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    final SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (optionalErrorHandlingStrategy != null) {
        final SCRATCHOperationErrorHandling.OperationFactory<Void> factory = new SCRATCHOperationErrorHandling.OperationFactory<Void>() {
            @Override
            public SCRATCHOperation<Void> createNewOperation() {
    // The list is serialized inside createNewOperation, so on the wrapped path each built
    // operation serializes myOffersToLoad again, and later changes to that list would show up in
    // it.
    ItchRequestParameter requestParameter = ItchRequestParameter.put("/members/{memberId}/offers")
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{myOffersSubscriptionKey}"))
                .header("Accept", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("memberId", memberId, ItchPathVariable.Encoding.QUERY)
                .body(getMyOfferToLoadListMapper().mapBody(myOffersToLoad, "application/json", false, true))
                .build(itchScope);

    // No response mapper is supplied because the operation yields Void.
    return SCRATCHHttpOperation.<Void>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
            }
        };

        newOperation = new SCRATCHOperationErrorHandling<>(factory, optionalErrorHandlingStrategy);
    } else {
    ItchRequestParameter requestParameter = ItchRequestParameter.put("/members/{memberId}/offers")
                .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{myOffersSubscriptionKey}"))
                .header("Accept", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("memberId", memberId, ItchPathVariable.Encoding.QUERY)
                .body(getMyOfferToLoadListMapper().mapBody(myOffersToLoad, "application/json", false, true))
                .build(itchScope);

        newOperation = SCRATCHHttpOperation.<Void>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(requestParameter)
                .httpResponseMapper(null)
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();
    }

        newOperation.start();
        return newOperation;
    }


    /**
     * Prefers a mapper registered in the scope. Without one, each call creates a new instance, so
     * every operation build gets its own mapper. This lookup passes no qualifier values.
     */
    private MyOfferMemberInformationResponseMapper getMyOfferMemberInformationResponseMapper() {
        MyOfferMemberInformationResponseMapper componentInstance = itchScope.get(MyOfferMemberInformationResponseMapper.class);
        if (componentInstance == null) {
            componentInstance = new MyOfferMemberInformationResponseMapper();
        }

        return componentInstance;
    }

    /**
     * Same lookup-or-create rule for the mapper used by getAllOffersForMemberId.
     */
    private MyOfferResponseMapper getMyOfferResponseMapper() {
        MyOfferResponseMapper componentInstance = itchScope.get(MyOfferResponseMapper.class);
        if (componentInstance == null) {
            componentInstance = new MyOfferResponseMapper();
        }

        return componentInstance;
    }

    /**
     * Same lookup-or-create rule for the list mapper that turns the offers to load into the PUT
     * body.
     */
    private MyOfferToLoadMapper.ListMapper getMyOfferToLoadListMapper() {
        MyOfferToLoadMapper.ListMapper componentInstance = itchScope.get(MyOfferToLoadMapper.ListMapper.class);
        if (componentInstance == null) {
            componentInstance = new MyOfferToLoadMapper.ListMapper();
        }

        return componentInstance;
    }

}
