/*
 * Builds one HTTP operation per lookup endpoint. Each is a GET against a path under the resolved
 * base URL, with a JSON Content-Type header and a format=json query parameter, and a mapper turns
 * its response into a LookUpResponse. Every collaborator the operation needs is fetched from the
 * injected ItchScope, with empty qualifiers, on each method call, so nothing is cached between
 * calls. Five methods return an unstarted SCRATCHHttpOperation and attach the scope's
 * error-handling strategy when one exists. lookUpAvailableSubstitutionOptions instead wraps a
 * factory of fresh operations in SCRATCHOperationErrorHandling when a strategy exists, and it
 * starts the result before returning it.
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
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationErrorHandling;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.LookUpResponse;
import com.pelranex.model.LookUpResponseMapper;

public final class LookUpHttpOperationFactory_ItchImplementation implements LookUpHttpOperationFactory {
    /**
     * Queried again on every factory call for the queues, request factory, header provider,
     * strategies, mapper and property resolver; nothing fetched from it is kept in a field.
     */
    private final ItchScope itchScope;

    /**
     * Kept unresolved and passed through the property resolver each time an operation is built. It
     * is not final, but no method here reassigns it.
     */
    private String baseUrl;

    /**
     * Stores both arguments as given with no null check. A null scope only fails, with a
     * NullPointerException, when a factory method first dereferences it.
     */
    public LookUpHttpOperationFactory_ItchImplementation(ItchScope itchScope, String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Get genders
     */
    public SCRATCHHttpOperation<LookUpResponse> lookUpGenders() {
        // An empty qualifier set is passed to every typed scope lookup below. The same instance is
        // reused for all lookups in this call.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // The path is relative to the base URL set on the operation builder. The header value and
        // the format parameter go through the property resolver, just as the base URL does. The
        // request is built against the scope before the operation exists.
        ItchRequestParameter httpRequestParameter_lookUpGenders = ItchRequestParameter.get("/customer/gender")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        // Each dependency is whatever the scope returns for its type, passed straight to the
        // builder. The error-mapping strategy goes through the optional setter. The cache policy
        // defers to the HTTP protocol's own caching rules.
        SCRATCHHttpOperation<LookUpResponse> httpOperation_lookUpGenders = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_lookUpGenders)
                .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // The strategy is attached after build and only when the scope supplies one; otherwise the
        // operation keeps the builder's default. The operation is returned unstarted, unlike in
        // lookUpAvailableSubstitutionOptions, so starting it is left to the caller.
        SCRATCHErrorHandlingStrategy lookUpGendersErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (lookUpGendersErrorHandlingStrategy != null) {
            httpOperation_lookUpGenders.setErrorHandlingStrategy(lookUpGendersErrorHandlingStrategy);
        }
        return httpOperation_lookUpGenders;
    }

    /**
     * Get account types
     */
    public SCRATCHHttpOperation<LookUpResponse> lookUpAccountTypes() {
        // Same construction as lookUpGenders; only the request path and the local names differ.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // The account-type path replaces the gender path; header, format parameter and base-URL
        // resolution are unchanged.
        ItchRequestParameter httpRequestParameter_lookUpAccountTypes = ItchRequestParameter.get("/customer/accounttype")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        SCRATCHHttpOperation<LookUpResponse> httpOperation_lookUpAccountTypes = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_lookUpAccountTypes)
                .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Same conditional attachment as in lookUpGenders: a null strategy from the scope leaves
        // the operation as built.
        SCRATCHErrorHandlingStrategy httpOperation_lookUpAccountTypesErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_lookUpAccountTypesErrorHandlingStrategy != null) {
            httpOperation_lookUpAccountTypes.setErrorHandlingStrategy(httpOperation_lookUpAccountTypesErrorHandlingStrategy);
        }
        return httpOperation_lookUpAccountTypes;
    }

    /**
     * Get number of persons at home
     */
    public SCRATCHHttpOperation<LookUpResponse> lookUpPersonsAtHome() {
        // Same construction again, for the persons-at-home path.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Note the mixed-case segment in this path, unlike the all-lowercase paths of the other
        // lookups; it is sent exactly as written.
        ItchRequestParameter httpRequestParameter_lookUpPersonsAtHome = ItchRequestParameter.get("/customer/personsAtHome")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        SCRATCHHttpOperation<LookUpResponse> httpOperation_lookUpPersonsAtHome = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_lookUpPersonsAtHome)
                .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Strategy attached only when present; the operation is returned unstarted.
        SCRATCHErrorHandlingStrategy httpOperation_lookUpPersonsAtHomeErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_lookUpPersonsAtHomeErrorHandlingStrategy != null) {
            httpOperation_lookUpPersonsAtHome.setErrorHandlingStrategy(httpOperation_lookUpPersonsAtHomeErrorHandlingStrategy);
        }
        return httpOperation_lookUpPersonsAtHome;
    }

    /**
     * Get countries
     */
    public SCRATCHHttpOperation<LookUpResponse> lookUpCountries() {
        // Same construction, for the country path.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        ItchRequestParameter httpRequestParameter_lookUpCountries = ItchRequestParameter.get("/customer/country")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        SCRATCHHttpOperation<LookUpResponse> httpOperation_lookUpCountries = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_lookUpCountries)
                .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Strategy attached only when present; the operation is returned unstarted.
        SCRATCHErrorHandlingStrategy httpOperation_lookUpCountriesErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_lookUpCountriesErrorHandlingStrategy != null) {
            httpOperation_lookUpCountries.setErrorHandlingStrategy(httpOperation_lookUpCountriesErrorHandlingStrategy);
        }
        return httpOperation_lookUpCountries;
    }

    /**
     * Get provinces
     */
    public SCRATCHHttpOperation<LookUpResponse> lookUpProvinces() {
        // Same construction, for the province path.
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        ItchRequestParameter httpRequestParameter_lookUpProvinces = ItchRequestParameter.get("/customer/province")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        SCRATCHHttpOperation<LookUpResponse> httpOperation_lookUpProvinces = SCRATCHHttpOperation.<LookUpResponse>builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                .httpRequestParameter(httpRequestParameter_lookUpProvinces)
                .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Strategy attached only when present; the operation is returned unstarted.
        SCRATCHErrorHandlingStrategy httpOperation_lookUpProvincesErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
        if (httpOperation_lookUpProvincesErrorHandlingStrategy != null) {
            httpOperation_lookUpProvinces.setErrorHandlingStrategy(httpOperation_lookUpProvincesErrorHandlingStrategy);
        }
        return httpOperation_lookUpProvinces;
    }

    /**
     * Get substitution preferences
     */
    public SCRATCHOperation<LookUpResponse> lookUpAvailableSubstitutionOptions() {
        ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // The strategy is looked up before anything is built because it decides the kind of
        // result. With a strategy, the result is a SCRATCHOperationErrorHandling wrapper fed by a
        // factory; without one, it is a single plain HTTP operation.
        SCRATCHErrorHandlingStrategy httpOperationErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        SCRATCHOperation<LookUpResponse> httpOperation_lookUpAvailableSubstitutionOptions;
        if (httpOperationErrorHandlingStrategy != null) {
            // Each createNewOperation call builds a brand-new request and operation from scratch,
            // re-resolving the base URL and re-fetching every dependency. The wrapper can
            // therefore obtain as many independent operations as it asks for. The anonymous class
            // captures qualifierValues and this instance's scope and base URL.
            SCRATCHOperationErrorHandling.OperationFactory<LookUpResponse> factory = new SCRATCHOperationErrorHandling.OperationFactory<LookUpResponse>() {
                @Override
                public SCRATCHOperation<LookUpResponse> createNewOperation() {
                    ItchRequestParameter httpRequestParameter_lookUpAvailableSubstitutionOptions = ItchRequestParameter.get("/customer/substitutionpreference")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .build(itchScope);

                    return SCRATCHHttpOperation.<LookUpResponse>builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(httpRequestParameter_lookUpAvailableSubstitutionOptions)
                            .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }
            };

            // Here the strategy is handed to the wrapper's constructor rather than set on an
            // operation with setErrorHandlingStrategy, as the other methods do. The operations the
            // factory produces carry no strategy of their own.
            httpOperation_lookUpAvailableSubstitutionOptions = new SCRATCHOperationErrorHandling<LookUpResponse>(
                    factory,
                    httpOperationErrorHandlingStrategy
            );
        } else {
            // With no strategy, the same request that the factory body builds is built once,
            // inline.
            ItchRequestParameter httpRequestParameter_lookUpAvailableSubstitutionOptions = ItchRequestParameter.get("/customer/substitutionpreference")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .build(itchScope);

            // Same builder settings as inside the factory, assigned to the SCRATCHOperation-typed
            // variable so both branches share the start-and-return code below.
            httpOperation_lookUpAvailableSubstitutionOptions = SCRATCHHttpOperation.<LookUpResponse>builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(httpRequestParameter_lookUpAvailableSubstitutionOptions)
                    .httpResponseMapper(getMapper_com_pelranex_model_LookUpResponseMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
        // Whichever branch ran, the operation is started here, so the caller receives an already
        // started operation. This differs from the five other factory methods.
        httpOperation_lookUpAvailableSubstitutionOptions.start();
        return httpOperation_lookUpAvailableSubstitutionOptions;
    }

    /**
     * Prefers a LookUpResponseMapper from the scope, looked up by type alone without qualifiers.
     * If the scope returns null, it creates a default instance. It runs once per built operation,
     * so each fallback is a separate mapper instance.
     */
    private LookUpResponseMapper getMapper_com_pelranex_model_LookUpResponseMapper() {
        LookUpResponseMapper mapper = itchScope.get(LookUpResponseMapper.class);
        return mapper != null ? mapper : new LookUpResponseMapper();
    }
}
