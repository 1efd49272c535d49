/*
 * Creates and starts an HTTP GET operation that fetches the weekly gifts for a store number and
 * customer id and maps the response into a list of Gift. Each collaborator, from the network,
 * operation and dispatch queues to the request factory, header provider, error mapping and error
 * handling strategies, is looked up in the injected ItchScope. The base URL, header and parameter
 * values pass through the scope's property resolver. Whether an error handling strategy is bound
 * decides if the operation is wrapped in an error handling operation or built directly, and either
 * way it is started before it is returned.
 */
package com.pelranex.api.ecom.weeklygift;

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
import com.pelranex.model.gift.Gift;
import com.pelranex.model.gift.GiftMapper;

import java.util.List;

public final class GiftHttpFactory_ItchImplementation implements GiftHttpFactory {

    /**
     * Supplies every collaborator lookup and the property resolver used for the base URL, header
     * and parameter values.
     */
    private final ItchScope itchScope;
    /**
     * Unresolved base URL, passed through the property resolver each time an operation is built.
     */
    private String baseUrl;

    public GiftHttpFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    @Override
    public SCRATCHOperation<List<Gift>> getWeeklyGifts(final String storeNumber, final String customerId, final String fulfillmentDate) {
        final SCRATCHOperation<List<Gift>> itchGeneratedOperation;
        // Empty qualifiers, so each scope lookup below fetches the unqualified binding of its
        // type.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = (itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues));
        // With a strategy bound, the HTTP operation is wrapped in SCRATCHOperationErrorHandling,
        // which receives a factory instead of a built operation; without one, the same request is
        // built once, directly.
        if(errorHandlingStrategy != null) {
            itchGeneratedOperation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<Gift>>() {
                @Override
                public SCRATCHOperation<List<Gift>> createNewOperation() {
                    // The request and the operation are rebuilt on every createNewOperation call,
                    // so placeholders and scope lookups are resolved again for each operation the
                    // wrapper creates.
                    final ItchRequestParameter itchGeneratedHttpRequest = ItchRequestParameter.get("/custom/giftOfTheWeek/{storeNumber}/{customerId}")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .pathVariable(("storeNumber"), storeNumber, ItchPathVariable.Encoding.QUERY)
                            .pathVariable(("customerId"), customerId, ItchPathVariable.Encoding.QUERY)
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                            .param("fulfillmentDate", itchScope.getPropertyResolver().resolve("{fulfillmentDate}"))
                            .param("ScopeId", itchScope.getPropertyResolver().resolve("{saleScope}"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .param("fulfillmentDate", fulfillmentDate)
                            .build(itchScope);
                    // The response body goes through the gift list mapper, the error mapping
                    // strategy is set through the optional setter, and caching follows the
                    // protocol cache policy.
                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve( baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(itchGeneratedHttpRequest)
                            .httpResponseMapper(getMapper_com_pelranex_model_gift_GiftMapper_ListMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            }, errorHandlingStrategy);
        }
        else {
            // Same request as inside the factory: storeNumber and customerId fill the path
            // placeholders using query encoding, the other parameters come from property
            // placeholders, and the caller's fulfillmentDate is added as well.
            final ItchRequestParameter itchGeneratedHttpRequest = ItchRequestParameter.get("/custom/giftOfTheWeek/{storeNumber}/{customerId}")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .pathVariable(("storeNumber"), storeNumber, ItchPathVariable.Encoding.QUERY)
                    .pathVariable(("customerId"), customerId, ItchPathVariable.Encoding.QUERY)
                    .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                    .param("fulfillmentDate", itchScope.getPropertyResolver().resolve("{fulfillmentDate}"))
                    .param("ScopeId", itchScope.getPropertyResolver().resolve("{saleScope}"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .param("fulfillmentDate", fulfillmentDate)
                    .build(itchScope);
            itchGeneratedOperation = SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve( baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(itchGeneratedHttpRequest)
                    .httpResponseMapper(getMapper_com_pelranex_model_gift_GiftMapper_ListMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Both branches start the operation here, so the caller receives one that is already
        // running rather than one it has to start.
        itchGeneratedOperation.start();
        return itchGeneratedOperation;
    }

    /**
     * Prefers a GiftMapper.ListMapper bound in the scope and falls back to a new one when the
     * lookup returns null, so every operation built here gets a non-null mapper.
     */
    private GiftMapper.ListMapper getMapper_com_pelranex_model_gift_GiftMapper_ListMapper() {
        GiftMapper.ListMapper mapper;
        mapper = itchScope.get(GiftMapper.ListMapper.class);

        if (mapper == null) {
            mapper = new GiftMapper.ListMapper();
        }

        return mapper;
    }

}
