/*
 * Builds the HTTP operations that fetch the publications for a store code and the products of one
 * publication, and starts each one before returning it. Every collaborator (queues, request
 * factory, header provider, error mapping, response mapper) comes from the shared ItchScope with
 * no qualifiers. The base URL, headers and parameters are resolved through the scope's property
 * resolver. When the scope holds a SCRATCHErrorHandlingStrategy, the operation is wrapped in
 * SCRATCHOperationErrorHandling, whose factory rebuilds the request and the operation each time it
 * is asked; otherwise one operation is built directly. The two methods differ only in path,
 * parameters and mapper.
 */
package com.pelranex.api;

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
import com.pelranex.model.FlippProduct;
import com.pelranex.model.FlippProductMapper;
import com.pelranex.model.FlippPublication;
import com.pelranex.model.FlippPublicationMapper;

import java.util.List;

/**
 * Both request methods share the scope and the unresolved base URL held below; the class keeps no
 * other state between calls.
 */
@SuppressWarnings({"unused", "UnusedDeclaration"})
final public class FlippHttpOperationFactory_ItchImplementation implements FlippHttpOperationFactory {
// Source of every dependency and of property resolution; it is queried on each request, and
// nothing it returns is cached here.
private final ItchScope itchScope;
        // Stored as given and passed through the property resolver each time an operation is
        // built, so placeholders in it resolve to the property values current at that build.
        private String baseUrl;

        public FlippHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
        }

// Returns an operation whose start() has already been called, so the caller only observes it;
// storeCode is sent unchanged as the store_code parameter.
@Override
public SCRATCHOperation<List<FlippPublication>> getPublications(final String storeCode) {
        final SCRATCHOperation<List<FlippPublication>> operation;
// Empty qualifiers make every scope lookup below ask for the unqualified binding of each type.
final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // A null strategy selects the unwrapped branch; a non-null one is handed to the wrapper
        // together with the factory.
        final SCRATCHErrorHandlingStrategy strategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (strategy != null) {
        operation = new SCRATCHOperationErrorHandling<List<FlippPublication>>(
        new SCRATCHOperationErrorHandling.OperationFactory<List<FlippPublication>>() {
        @Override
        public SCRATCHOperation<List<FlippPublication>> createNewOperation() {
                // The subscription key header, locale and access token are resolved from
                // properties when the factory runs, not when getPublications was called.
                ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("publications/{flippMerchantId}").header("Ocp-Apim-Subscription-Key",itchScope.getPropertyResolver().resolve("{flippSubscriptionKey}")).param("locale",itchScope.getPropertyResolver().resolve("{cultureName}")).param("access_token",itchScope.getPropertyResolver().resolve("{flippAccessToken}")).param("store_code",storeCode).build(itchScope);
                   // All collaborators are looked up on each build; the base URL is resolved here,
                   // and the response goes through the publication list mapper.
                   final SCRATCHOperation<List<FlippPublication>> newOperation = SCRATCHHttpOperation.<List<FlippPublication>>builder()
                   .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                   .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                   .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                   .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                   .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                   .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                   .httpRequestParameter(httpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_FlippPublicationMapper_ListMapper())
                   .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                   .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                   .build();
            return newOperation;
                                    }
                                    },
strategy);
        } else {
        // Same request as in the wrapped branch, built once, with its properties resolved during
        // this call.
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("publications/{flippMerchantId}").header("Ocp-Apim-Subscription-Key",itchScope.getPropertyResolver().resolve("{flippSubscriptionKey}")).param("locale",itchScope.getPropertyResolver().resolve("{cultureName}")).param("access_token",itchScope.getPropertyResolver().resolve("{flippAccessToken}")).param("store_code",storeCode).build(itchScope);
           operation = SCRATCHHttpOperation.<List<FlippPublication>>builder()
           .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
           .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
           .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
           .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
           .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
           .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
           .httpRequestParameter(httpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_FlippPublicationMapper_ListMapper())
           .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
           .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
           .build();
        }
        // Started before any caller can attach to it, so both branches hand back an operation that
        // is already started.
        operation.start();
        return operation;
        }

// Same flow as getPublications, but for a publication's products: publicationId fills the
// {publicationId} path segment with QUERY encoding, and the product list mapper turns the response
// into a list.
@Override
public SCRATCHOperation<List<FlippProduct>> getProducts(final int publicationId) {
        final SCRATCHOperation<List<FlippProduct>> operation;
final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        final SCRATCHErrorHandlingStrategy strategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (strategy != null) {
        operation = new SCRATCHOperationErrorHandling<List<FlippProduct>>(
        new SCRATCHOperationErrorHandling.OperationFactory<List<FlippProduct>>() {
        @Override
        public SCRATCHOperation<List<FlippProduct>> createNewOperation() {
                // The display_type value is a fixed string that still passes through the resolver;
                // unlike the publication request, this request sends no locale parameter.
                ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("publication/{publicationId}/products").header("Ocp-Apim-Subscription-Key",itchScope.getPropertyResolver().resolve("{flippSubscriptionKey}")).pathVariable("publicationId",publicationId, ItchPathVariable.Encoding.QUERY).param("access_token",itchScope.getPropertyResolver().resolve("{flippAccessToken}")).param("display_type",itchScope.getPropertyResolver().resolve("1,5")).build(itchScope);
                   final SCRATCHOperation<List<FlippProduct>> newOperation = SCRATCHHttpOperation.<List<FlippProduct>>builder()
                   .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                   .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                   .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                   .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                   .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                   .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                   .httpRequestParameter(httpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_FlippProductMapper_ListMapper())
                   .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                   .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                   .build();
            return newOperation;
                                    }
                                    },
strategy);
        } else {
        // Built once for the unwrapped branch and identical to the factory's request.
        ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("publication/{publicationId}/products").header("Ocp-Apim-Subscription-Key",itchScope.getPropertyResolver().resolve("{flippSubscriptionKey}")).pathVariable("publicationId",publicationId, ItchPathVariable.Encoding.QUERY).param("access_token",itchScope.getPropertyResolver().resolve("{flippAccessToken}")).param("display_type",itchScope.getPropertyResolver().resolve("1,5")).build(itchScope);
           operation = SCRATCHHttpOperation.<List<FlippProduct>>builder()
           .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
           .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
           .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
           .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
           .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
           .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
           .httpRequestParameter(httpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_FlippProductMapper_ListMapper())
           .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
           .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
           .build();
        }
        // Started before it is returned, as in getPublications.
        operation.start();
        return operation;
        }
// Uses a FlippPublicationMapper.ListMapper bound in the scope when there is one, otherwise a new
// default instance; the lookup runs again on every build, so nothing is cached.
private FlippPublicationMapper.ListMapper getMapper_com_pelranex_model_FlippPublicationMapper_ListMapper() {
        FlippPublicationMapper.ListMapper mapper = itchScope.get(FlippPublicationMapper.ListMapper.class);
        if (mapper == null) {
        return new FlippPublicationMapper.ListMapper();
        } else {
        return mapper;
        }
        }
// Same fallback for the product list mapper: a scope binding wins, otherwise a new
// FlippProductMapper.ListMapper is created.
private FlippProductMapper.ListMapper getMapper_com_pelranex_model_FlippProductMapper_ListMapper() {
        FlippProductMapper.ListMapper mapper = itchScope.get(FlippProductMapper.ListMapper.class);
        if (mapper == null) {
        return new FlippProductMapper.ListMapper();
        } else {
        return mapper;
        }
        }
        }
