/*
 * Builds HTTP operations for store, payment-method, key-personnel and offered-service requests
 * against one base URL, and gets every collaborator from an ItchScope. Each public method follows
 * the same path. It looks up an optional SCRATCHErrorHandlingStrategy, describes the request with
 * ItchRequestParameter, and then assembles a SCRATCHHttpOperation from queues, a request factory,
 * a header provider, a response mapper and an error-mapping strategy, all taken from the scope.
 * When a strategy is found, that assembly is deferred into a factory wrapped by
 * SCRATCHOperationErrorHandling; otherwise it runs at once. The private getMapper methods supply
 * the mappers and fall back to new instances when the scope has none.
 */
package com.pelranex.api.overture;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.http.ItchPathVariable;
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
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequest;
import com.pelranex.api.ecom.payment.GetAcceptedPaymentMethodsByIdRequestMapper;
import com.pelranex.model.AcceptedPaymentMethod;
import com.pelranex.model.AcceptedPaymentMethodMapper;
import com.pelranex.model.GetFavoriteStoreResponse;
import com.pelranex.model.GetFavoriteStoreResponseMapper;
import com.pelranex.model.KeyPersonnel;
import com.pelranex.model.KeyPersonnelMapper;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.NearestStoreForDeliveryMapper;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.NearestStoresResponseMapper;
import com.pelranex.model.OfferedServiceResponse;
import com.pelranex.model.OfferedServiceResponseMapper;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentMethodMapper;
import com.pelranex.model.SupportedPaymentProvidersResponse;
import com.pelranex.model.SupportedPaymentProvidersResponseMapper;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureMapper;

import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state: after the constructor the fields are only read, so each call builds
 * its own request description and operation and shares nothing with other calls except the scope
 * and the base URL.
 */
public final class StoreHttpOperationFactoryOverture_ItchImplementation implements StoreHttpOperationFactoryOverture {
    /**
     * Nothing fetched from the scope is cached in this class, so every lookup reflects whatever
     * the scope returns at the moment an operation is assembled.
     */
    private final ItchScope itchScope;

    /**
     * Assigned only in the constructor, and stored unresolved. Each operation build passes it
     * through the scope's property resolver again, so the resolved URL is taken at build time and
     * not at construction.
     */
    private String baseUrl;

    /**
     * Neither argument is checked. A null scope fails with a NullPointerException on the first
     * itchScope.get call in any factory method, not here.
     */
    public StoreHttpOperationFactoryOverture_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Sends a GET to /custom/stores/{saleScope}/nearest, with latitude, longitude, maximumItems
     * and radius as query parameters plus format. The operation is returned without being started
     * here, so the caller decides when it runs.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<NearestStoresResponse> getNearestStores(final double latitude, final double longitude, final int maximumItems, final int radius) {
        // The same empty qualifier set is used for every collaborator lookup below, including the
        // ones made later inside the factory, which captures this local.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The strategy's only role in this method is to decide between the two branches and to be
        // handed to the wrapper; a null result means the operation goes out unwrapped.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<NearestStoresResponse> operation;
        // In this branch nothing is looked up or built yet. The wrapper receives a factory, and
        // the request description, base URL resolution and collaborator lookups all happen
        // whenever createNewOperation runs.
        if (errorHandlingStrategy != null) {
            // An anonymous class captures the method parameters and qualifierValues, which is why
            // the parameters are declared final.
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<NearestStoresResponse>() {
                @Override
                public SCRATCHOperation<NearestStoresResponse> createNewOperation() {
                    // The four numeric arguments go to param as their double and int values
                    // without passing through the property resolver; only the Content-Type value
                    // and the format literal are resolved. For example, latitude 45.5 and radius
                    // 10 become the latitude and radius query entries. No pathVariable call here
                    // binds {saleScope}.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/stores/{saleScope}/nearest").header("Content-Type",
                            itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).param("latitude",
                            latitude).param("longitude", longitude).param("maximumItems", maximumItems).param("radius", radius).build(itchScope);

                    // Each call to the factory yields a separate operation. The response is read
                    // by NearestStoresResponseMapper, and caching follows
                    // USE_PROTOCOL_CACHE_POLICY.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_NearestStoresResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // This branch repeats the request description from the factory word for word. Any
            // change to the path or parameters has to be made in both places, or the result will
            // depend on whether a strategy was registered.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/stores/{saleScope}/nearest").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).param("latitude", latitude).param("longitude",
                    longitude).param("maximumItems", maximumItems).param("radius", radius).build(itchScope);

            // Built during this call, so the base URL resolution and the mapper choice happen now
            // rather than at a later createNewOperation call.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_NearestStoresResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Both branches produce the same declared type, so callers of this method cannot tell from
        // the signature whether error handling was applied.
        return operation;
    }

    /**
     * Sends a GET to /custom/stores/{saleScope}/default. It takes no arguments, so the request
     * depends only on what the scope and its property resolver supply.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<GetFavoriteStoreResponse> getFavoriteStore() {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The lookup is repeated per call rather than stored in a field, so a strategy registered
        // in the scope after construction still applies to later calls.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<GetFavoriteStoreResponse> operation;
        // SCRATCHOperationErrorHandling owns how and when the factory is invoked; this class only
        // provides a factory that builds a complete new operation each time.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<GetFavoriteStoreResponse>() {
                @Override
                public SCRATCHOperation<GetFavoriteStoreResponse> createNewOperation() {
                    // The cultureName value is the literal text "{cultureName}" passed through the
                    // property resolver, so the value sent is whatever the resolver returns for
                    // that text.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/stores/{saleScope}/default").header("Content-Type",
                            itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).param("cultureName",
                            itchScope.getPropertyResolver().resolve("{cultureName}")).build(itchScope);

                    // GetFavoriteStoreResponseMapper is chosen when the factory runs, so a mapper
                    // registered between this method call and the factory call is the one used.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_GetFavoriteStoreResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Must stay in step with the factory copy above. Both send format and cultureName and
            // no arguments from the caller.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/stores/{saleScope}/default").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).param("cultureName",
                    itchScope.getPropertyResolver().resolve("{cultureName}")).build(itchScope);

            // The mapper is fetched during this call; with no mapper registered in the scope, this
            // operation gets its own new GetFavoriteStoreResponseMapper.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_GetFavoriteStoreResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Returned without being started, like the other methods that return SCRATCHOperation.
        return operation;
    }

    /**
     * Sends a GET to /stores/{saleScope}/{storeId} and asks for schedules and addresses. The
     * storeId argument fills the {storeId} segment.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<StoreDetailOverture> getStore(final String storeId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The same unqualified strategy lookup as in the other methods; its presence alone decides
        // whether the operation below is deferred.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<StoreDetailOverture> operation;
        // With a strategy, storeId is captured by the anonymous factory and read only when
        // createNewOperation runs.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<StoreDetailOverture>() {
                @Override
                public SCRATCHOperation<StoreDetailOverture> createNewOperation() {
                    // Parameter names are sent with the casing written here: includeSchedules in
                    // lower camel case and IncludeAddresses capitalised, both with the resolved
                    // literal "true". For example, getStore("42") binds 42 to {storeId} with
                    // ItchPathVariable.Encoding.QUERY.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/stores/{saleScope}/{storeId}").header("Content-Type",
                            itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY).param("includeSchedules",
                            itchScope.getPropertyResolver().resolve("true")).param("IncludeAddresses", itchScope.getPropertyResolver().resolve("true")).param("format",
                            itchScope.getPropertyResolver().resolve("json")).build(itchScope);

                    // StoreDetailOvertureMapper is shared with getStoreByNumber, so both store
                    // lookups yield StoreDetailOverture values mapped the same way.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Copy of the factory's request. Keep the parameter names, casing and values identical
            // to the wrapped branch above.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/stores/{saleScope}/{storeId}").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY).param("includeSchedules",
                    itchScope.getPropertyResolver().resolve("true")).param("IncludeAddresses", itchScope.getPropertyResolver().resolve("true")).param("format",
                    itchScope.getPropertyResolver().resolve("json")).build(itchScope);

            // Assembled immediately, with every collaborator looked up under the empty qualifiers
            // during this call.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Handed back to the caller without being started.
        return operation;
    }

    /**
     * Sends a GET to /stores/{saleScope}/byNumber/{storeNumber}. Besides addresses and schedules
     * it also asks for operating status, and its result type and mapper match getStore.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<StoreDetailOverture> getStoreByNumber(final String storeNumber) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // A null strategy sends control to the else branch, where the operation is built at once.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<StoreDetailOverture> operation;
        // Deferred branch: storeNumber and qualifierValues are captured, and the request is
        // described only when the wrapper calls the factory.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<StoreDetailOverture>() {
                @Override
                public SCRATCHOperation<StoreDetailOverture> createNewOperation() {
                    // All three Include flags use capitalised names and the resolved literal
                    // "True", which differs from the names and values in getStore. Each method's
                    // request stands on its own; editing one does not change the other.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/stores/{saleScope}/byNumber/{storeNumber}").header("Content-Type",
                            itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY).param("format",
                            itchScope.getPropertyResolver().resolve("json")).param("IncludeAddresses", itchScope.getPropertyResolver().resolve("True")).param("IncludeSchedules",
                            itchScope.getPropertyResolver().resolve("True")).param("IncludeOperatingStatus", itchScope.getPropertyResolver().resolve("True")).build(itchScope);

                    // Uses the same StoreDetailOvertureMapper getter as getStore, so a mapper
                    // registered in the scope serves both methods.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Must mirror the factory version, including the capitalised flag names and values.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/stores/{saleScope}/byNumber/{storeNumber}").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY).param("format",
                    itchScope.getPropertyResolver().resolve("json")).param("IncludeAddresses", itchScope.getPropertyResolver().resolve("True")).param("IncludeSchedules",
                    itchScope.getPropertyResolver().resolve("True")).param("IncludeOperatingStatus", itchScope.getPropertyResolver().resolve("True")).build(itchScope);

            // Built during this call; only the branch choice separates this from the deferred
            // build.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Returned without being started.
        return operation;
    }

    /**
     * Sends a POST to a cart path built from storeId and userProfileId and asks for the
     * "Uponreception" payment methods. Unlike the lookups that return an operation, this method
     * starts the operation itself and returns a promise.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHPromise<List<PaymentMethod>> getUponReceptionPaymentMethodsForStore(final String storeId, final String userProfileId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The strategy is looked up before the branch, so wrapping is decided per call even though
        // the result is delivered as a promise.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<List<PaymentMethod>> operation;
        // In the wrapped case the promise helper is given the SCRATCHOperationErrorHandling
        // wrapper rather than a bare HTTP operation.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<PaymentMethod>>() {
                @Override
                public SCRATCHOperation<List<PaymentMethod>> createNewOperation() {
                    // format=json is part of the path string itself, not added with param. storeId
                    // binds {storeId}, and userProfileId binds the differently named {profileId}.
                    // No body call is made for this POST.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post(
                            "/carts/{storeId}/{profileId}/Default/Uponreception/paymentMethods?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve(
                            "application/json")).pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY).pathVariable("profileId", userProfileId,
                            ItchPathVariable.Encoding.QUERY).build(itchScope);

                    // PaymentMethodMapper.ListMapper turns the response into a List of
                    // PaymentMethod; getOnlinePaymentMethodsForStore uses the same mapper.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Unwrapped copy of the request above. The path literal, including its embedded query
            // string, must match the factory version.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post("/carts/{storeId}/{profileId}/Default/Uponreception/paymentMethods?format=json").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY).pathVariable("profileId", userProfileId,
                    ItchPathVariable.Encoding.QUERY).build(itchScope);

            // Assembled now, so any scope lookup that throws does so inside this method, before a
            // promise exists.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // The operation, wrapped or not, is handed straight to startOperationAndGetPromise. The
        // caller receives only the promise and has no reference to the operation itself.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Same shape as getUponReceptionPaymentMethodsForStore. Only the OnlineMobile path segment
     * differs; the mapper and the promise handling are the same.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHPromise<List<PaymentMethod>> getOnlinePaymentMethodsForStore(final String storeId, final String userProfileId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Looked up again for this call; nothing from the sibling payment method's call carries
        // over.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<List<PaymentMethod>> operation;
        // The deferred factory captures storeId and userProfileId, and they are read each time
        // createNewOperation runs.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<PaymentMethod>>() {
                @Override
                public SCRATCHOperation<List<PaymentMethod>> createNewOperation() {
                    // Both path variables use QUERY encoding; for example storeId "7" and
                    // userProfileId "abc" fill {storeId} and {profileId}. The format query text is
                    // fixed inside the path string.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post(
                            "/carts/{storeId}/{profileId}/Default/OnlineMobile/paymentMethods?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable(
                            "storeId", storeId, ItchPathVariable.Encoding.QUERY).pathVariable("profileId", userProfileId, ItchPathVariable.Encoding.QUERY).build(itchScope);

                    // Shares PaymentMethodMapper.ListMapper with the upon-reception call, so both
                    // return List of PaymentMethod built the same way.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Unwrapped copy; keep the OnlineMobile segment and the path variable names in step
            // with the factory above.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post("/carts/{storeId}/{profileId}/Default/OnlineMobile/paymentMethods?format=json").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeId", storeId, ItchPathVariable.Encoding.QUERY).pathVariable("profileId", userProfileId,
                    ItchPathVariable.Encoding.QUERY).build(itchScope);

            // Built immediately, with the same collaborators and cache policy as the wrapped
            // build.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Starting happens here, so callers of this method never start or enqueue the operation
        // themselves.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Sends a POST to /customProfiles/{saleScope}/AcceptedPaymentMethod/byIds with the ids request
     * serialized as a JSON body, and returns the promise of the started operation, holding a list
     * of AcceptedPaymentMethod.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHPromise<List<AcceptedPaymentMethod>> getAcceptedPaymentMethodsByIds(final GetAcceptedPaymentMethodsByIdRequest ids) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The strategy check decides whether the body is serialized now or when the factory runs.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<List<AcceptedPaymentMethod>> operation;
        // Wrapped branch: ids is captured by reference, and mapBody is called inside
        // createNewOperation, not here.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<AcceptedPaymentMethod>>() {
                @Override
                public SCRATCHOperation<List<AcceptedPaymentMethod>> createNewOperation() {
                    // format is sent twice, once in the path text and once as a param, and
                    // cultureName is the resolved "{cultureName}" literal. Because mapBody runs on
                    // each createNewOperation call, changes made to ids before a later call show
                    // up in that call's body.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post(
                            "/customProfiles/{saleScope}/AcceptedPaymentMethod/byIds?format=json").header("Content-Type", itchScope.getPropertyResolver().resolve("application/json")).param(
                            "cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", itchScope.getPropertyResolver().resolve("json")).body(
                            getMapper_com_pelranex_api_ecom_payment_GetAcceptedPaymentMethodsByIdRequestMapper().mapBody(ids, "application/json", false, true)).build(itchScope);

                    // Request and response use different mappers:
                    // GetAcceptedPaymentMethodsByIdRequestMapper writes the body, and
                    // AcceptedPaymentMethodMapper.ListMapper reads the reply.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_AcceptedPaymentMethodMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // In this branch ids is serialized during this method call. Later changes to ids do
            // not affect the body already handed to build.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.post("/customProfiles/{saleScope}/AcceptedPaymentMethod/byIds?format=json").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("format",
                    itchScope.getPropertyResolver().resolve("json")).body(getMapper_com_pelranex_api_ecom_payment_GetAcceptedPaymentMethodsByIdRequestMapper().mapBody(ids, "application/json", false,
                    true)).build(itchScope);

            // Assembled immediately with the AcceptedPaymentMethod list mapper and the protocol
            // cache policy.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_AcceptedPaymentMethodMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Started and turned into a promise here, like the two cart payment-method calls.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(operation);
    }

    /**
     * Sends a GET to /customprofiles/{saleScope}/keypersonnel/{keyPersonnelId}. The lower-case
     * customprofiles segment is sent exactly as written, unlike customProfiles in
     * getAcceptedPaymentMethodsByIds.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<KeyPersonnel> getKeyPersonnel(final String keyPersonnelId) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // This lookup alone decides whether keyPersonnelId is read now or inside the factory
        // later.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<KeyPersonnel> operation;
        // The factory captures keyPersonnelId; every operation it produces binds that same value.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<KeyPersonnel>() {
                @Override
                public SCRATCHOperation<KeyPersonnel> createNewOperation() {
                    // keyPersonnelId fills its segment with QUERY encoding, and format is the only
                    // query parameter. For example, id "k1" produces one path segment "k1" and
                    // format=json.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/customprofiles/{saleScope}/keypersonnel/{keyPersonnelId}").header(
                            "Content-Type", itchScope.getPropertyResolver().resolve("application/json")).pathVariable("keyPersonnelId", keyPersonnelId, ItchPathVariable.Encoding.QUERY).param("format",
                            itchScope.getPropertyResolver().resolve("json")).build(itchScope);

                    // KeyPersonnelMapper, from the scope or newly created, reads the response into
                    // one KeyPersonnel.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_KeyPersonnelMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Mirror of the factory request; the path casing and the single format parameter must
            // match.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/customprofiles/{saleScope}/keypersonnel/{keyPersonnelId}").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).pathVariable("keyPersonnelId", keyPersonnelId, ItchPathVariable.Encoding.QUERY).param("format",
                    itchScope.getPropertyResolver().resolve("json")).build(itchScope);

            // Built during this call, with every collaborator looked up under the empty
            // qualifiers.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_KeyPersonnelMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Returned without being started.
        return operation;
    }

    /**
     * Sends a GET to /custom/stores/{saleScope}/offeredservices/{cultureName}. Here cultureName
     * sits in the path template instead of being a query parameter, and no pathVariable call binds
     * either placeholder.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<OfferedServiceResponse> getOfferedServices() {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Even a method with no arguments repeats the lookup, so the presence of a strategy is
        // checked on every call.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<OfferedServiceResponse> operation;
        // Deferred branch: with no arguments to capture, the factory's operations differ only in
        // what the scope returns at each call.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<OfferedServiceResponse>() {
                @Override
                public SCRATCHOperation<OfferedServiceResponse> createNewOperation() {
                    // format is the only parameter added; the two placeholders stay in the path
                    // text handed to build(itchScope).
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/stores/{saleScope}/offeredservices/{cultureName}").header(
                            "Content-Type", itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).build(itchScope);

                    // OfferedServiceResponseMapper, from its getter, reads the response.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_OfferedServiceResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Unwrapped copy, with the same path template and a single format parameter.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/stores/{saleScope}/offeredservices/{cultureName}").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).build(itchScope);

            // Assembled immediately with the same cache policy as every other method here.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_OfferedServiceResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Returned to the caller, who starts it.
        return operation;
    }

    /**
     * Sends a GET to /custom/storeLocator/{saleScope} with a fixed set of filters, adds the
     * caller's parameters map on top, and maps the reply to a List of NearestStoreForDelivery.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<List<NearestStoreForDelivery>> getNearestStoresForDelivery(final Map<String, Object> parameters) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // Looked up per call like the others; the parameters map is not read until the request is
        // described.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<List<NearestStoreForDelivery>> operation;
        // In this branch the map is captured by reference and read only when createNewOperation
        // runs, so entries changed before that call take effect.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<List<NearestStoreForDelivery>>() {
                @Override
                public SCRATCHOperation<List<NearestStoreForDelivery>> createNewOperation() {
                    // The fixed query entries are format, Max (the resolved literal "10"),
                    // cultureName, IsDelivery, IsOnlineCommerceEnabled and SkipLocker, and
                    // params(parameters) is applied after them. For example, a map holding
                    // postalCode adds that entry beside the six fixed ones. Check caller keys
                    // against the fixed names before adding a fixed parameter.
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/storeLocator/{saleScope}").header("Content-Type",
                            itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).param("Max",
                            itchScope.getPropertyResolver().resolve("10")).param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("IsDelivery",
                            itchScope.getPropertyResolver().resolve("true")).param("IsOnlineCommerceEnabled", itchScope.getPropertyResolver().resolve("true")).param("SkipLocker",
                            itchScope.getPropertyResolver().resolve("true")).params(parameters).build(itchScope);

                    // NearestStoreForDeliveryMapper.ListMapper produces the list result.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_NearestStoreForDeliveryMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Mirror of the factory request; the fixed parameter names, values and order must stay
            // the same, with params(parameters) last.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/custom/storeLocator/{saleScope}").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).param("format", itchScope.getPropertyResolver().resolve("json")).param("Max",
                    itchScope.getPropertyResolver().resolve("10")).param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}")).param("IsDelivery",
                    itchScope.getPropertyResolver().resolve("true")).param("IsOnlineCommerceEnabled", itchScope.getPropertyResolver().resolve("true")).param("SkipLocker",
                    itchScope.getPropertyResolver().resolve("true")).params(parameters).build(itchScope);

            // Built immediately, so the map's contents at this moment are what the request
            // carries.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_NearestStoreForDeliveryMapper_ListMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Returned without being started.
        return operation;
    }

    /**
     * Sends a GET to /providers/{storeNumber}/payment, the only path in this class without a
     * {saleScope} segment. storeNumber fills the path, and cultureName and format are query
     * parameters.
     */
    @SuppressWarnings({"TryFinallyCanBeTryWithResources", "Convert2Lambda"})
    @Override
    public SCRATCHOperation<SupportedPaymentProvidersResponse> getSupportedPaymentProviders(final String storeNumber) {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
        // The strategy lookup uses the same empty qualifiers as the collaborator lookups.
        SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        final SCRATCHOperation<SupportedPaymentProvidersResponse> operation;
        // The factory captures storeNumber and reads it each time it builds a new operation.
        if (errorHandlingStrategy != null) {
            operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<SupportedPaymentProvidersResponse>() {
                @Override
                public SCRATCHOperation<SupportedPaymentProvidersResponse> createNewOperation() {
                    // For example, storeNumber "1001" fills {storeNumber} with QUERY encoding;
                    // cultureName is the resolved "{cultureName}" literal and format is the
                    // resolved "json".
                    com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/providers/{storeNumber}/payment").header("Content-Type",
                            itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY).param("cultureName",
                            itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", itchScope.getPropertyResolver().resolve("json")).build(itchScope);

                    // SupportedPaymentProvidersResponseMapper, from its getter, reads the reply
                    // into one response object.
                    return SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_SupportedPaymentProvidersResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
                }
            }, errorHandlingStrategy);
        } else {
            // Unwrapped copy; keep the path without {saleScope} and the two query parameters as in
            // the factory.
            com.dralanor.itch.http.ItchRequestParameter itchHttpRequestParameter = com.dralanor.itch.http.ItchRequestParameter.get("/providers/{storeNumber}/payment").header("Content-Type",
                    itchScope.getPropertyResolver().resolve("application/json")).pathVariable("storeNumber", storeNumber, ItchPathVariable.Encoding.QUERY).param("cultureName",
                    itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", itchScope.getPropertyResolver().resolve("json")).build(itchScope);

            // Assembled during this call with the protocol cache policy.
            operation = SCRATCHHttpOperation.builder().baseUrl(itchScope.getPropertyResolver().resolve(baseUrl)).networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(itchHttpRequestParameter).httpResponseMapper(getMapper_com_pelranex_model_SupportedPaymentProvidersResponseMapper()).optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }

        // Returned to the caller unstarted.
        return operation;
    }

    /**
     * Prefers a NearestStoresResponseMapper from the scope and falls back to a new instance only
     * when the scope returns null; getNearestStores is its only caller.
     */
    private NearestStoresResponseMapper getMapper_com_pelranex_model_NearestStoresResponseMapper() {
        // Uses the single-argument get without qualifier values, unlike the collaborator lookups
        // in the public methods, which pass the empty qualifier set.
        NearestStoresResponseMapper instance = itchScope.get(NearestStoresResponseMapper.class);

        // The fallback is not stored, so with nothing registered two getNearestStores operations
        // each get their own new mapper.
        if (instance == null) {
            return new NearestStoresResponseMapper();
        }

        return instance;
    }

    /**
     * Response mapper for getOfferedServices; same lookup-then-fallback order as the other
     * getters.
     */
    private OfferedServiceResponseMapper getMapper_com_pelranex_model_OfferedServiceResponseMapper() {
        OfferedServiceResponseMapper instance = itchScope.get(OfferedServiceResponseMapper.class);

        // A new mapper is created on each call when the scope has none, so nothing here is shared
        // between operations.
        if (instance == null) {
            return new OfferedServiceResponseMapper();
        }

        return instance;
    }

    /**
     * List mapper shared by both cart payment-method calls. A registered instance is reused across
     * them, while the fallback is new for each operation.
     */
    private PaymentMethodMapper.ListMapper getMapper_com_pelranex_model_PaymentMethodMapper_ListMapper() {
        PaymentMethodMapper.ListMapper instance = itchScope.get(PaymentMethodMapper.ListMapper.class);

        // With no registration, the upon-reception and online calls each build separate ListMapper
        // instances.
        if (instance == null) {
            return new PaymentMethodMapper.ListMapper();
        }

        return instance;
    }

    /**
     * Unlike the others, this mapper writes the request body (mapBody on the ids argument) and
     * does not read a response; getAcceptedPaymentMethodsByIds calls it while the request is being
     * described.
     */
    private GetAcceptedPaymentMethodsByIdRequestMapper getMapper_com_pelranex_api_ecom_payment_GetAcceptedPaymentMethodsByIdRequestMapper() {
        GetAcceptedPaymentMethodsByIdRequestMapper instance = itchScope.get(GetAcceptedPaymentMethodsByIdRequestMapper.class);

        // Fallback instance is used for one mapBody call and then dropped.
        if (instance == null) {
            return new GetAcceptedPaymentMethodsByIdRequestMapper();
        }

        return instance;
    }

    /**
     * Response mapper for getSupportedPaymentProviders, found in the scope or newly created.
     */
    private SupportedPaymentProvidersResponseMapper getMapper_com_pelranex_model_SupportedPaymentProvidersResponseMapper() {
        SupportedPaymentProvidersResponseMapper instance = itchScope.get(SupportedPaymentProvidersResponseMapper.class);

        // Null from the scope means nothing is registered for this type, and a fresh mapper is
        // returned instead.
        if (instance == null) {
            return new SupportedPaymentProvidersResponseMapper();
        }

        return instance;
    }

    /**
     * Reads the reply of getAcceptedPaymentMethodsByIds into a List of AcceptedPaymentMethod; the
     * same method also uses the request mapper above.
     */
    private AcceptedPaymentMethodMapper.ListMapper getMapper_com_pelranex_model_AcceptedPaymentMethodMapper_ListMapper() {
        AcceptedPaymentMethodMapper.ListMapper instance = itchScope.get(AcceptedPaymentMethodMapper.ListMapper.class);

        // The fallback is built only when the scope lookup gives null, and it is never cached.
        if (instance == null) {
            return new AcceptedPaymentMethodMapper.ListMapper();
        }

        return instance;
    }

    /**
     * List mapper for getNearestStoresForDelivery, resolved each time an operation is assembled.
     */
    private NearestStoreForDeliveryMapper.ListMapper getMapper_com_pelranex_model_NearestStoreForDeliveryMapper_ListMapper() {
        NearestStoreForDeliveryMapper.ListMapper instance = itchScope.get(NearestStoreForDeliveryMapper.ListMapper.class);

        // With nothing in the scope, each delivery lookup's operation carries its own new mapper.
        if (instance == null) {
            return new NearestStoreForDeliveryMapper.ListMapper();
        }

        return instance;
    }

    /**
     * Response mapper for getKeyPersonnel; a registered instance takes priority over the
     * new-instance fallback.
     */
    private KeyPersonnelMapper getMapper_com_pelranex_model_KeyPersonnelMapper() {
        KeyPersonnelMapper instance = itchScope.get(KeyPersonnelMapper.class);

        // Fallback path; the scope is not changed, so the next call looks it up again.
        if (instance == null) {
            return new KeyPersonnelMapper();
        }

        return instance;
    }

    /**
     * Response mapper for getFavoriteStore, looked up when the operation is assembled, which is
     * inside the factory in the wrapped branch.
     */
    private GetFavoriteStoreResponseMapper getMapper_com_pelranex_model_GetFavoriteStoreResponseMapper() {
        GetFavoriteStoreResponseMapper instance = itchScope.get(GetFavoriteStoreResponseMapper.class);

        // A scope without this mapper still yields a working default instance, created per call.
        if (instance == null) {
            return new GetFavoriteStoreResponseMapper();
        }

        return instance;
    }

    /**
     * Shared by getStore and getStoreByNumber. Registering one StoreDetailOvertureMapper in the
     * scope changes how both store lookups map their replies.
     */
    private StoreDetailOvertureMapper getMapper_com_pelranex_model_overture_StoreDetailOvertureMapper() {
        StoreDetailOvertureMapper instance = itchScope.get(StoreDetailOvertureMapper.class);

        // For example, with no mapper registered, a getStore and a getStoreByNumber call build two
        // operations, each holding its own new StoreDetailOvertureMapper.
        if (instance == null) {
            return new StoreDetailOvertureMapper();
        }

        return instance;
    }
}
