/*
 * Builds the HTTP operation that fetches featured carousels for one store, resolving collaborators
 * and properties from the injected scope. Each call builds exactly one operation. When the scope
 * supplies an error-handling strategy, it is attached to that operation through a setter before
 * the operation is returned, instead of wrapping it. The response mapper comes from the scope or
 * is created fresh.
 */
package com.pelranex.api.safeway;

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
import com.pelranex.model.pelranex.FeaturedContentResponse;
import com.pelranex.model.pelranex.FeaturedContentResponseMapper;

/**
 * Generated implementation of {@link FeaturedContentHttpOperationFactorySafeway}
 */
public final class FeaturedContentHttpOperationFactorySafeway_ItchImplementation implements FeaturedContentHttpOperationFactorySafeway {

  /**
   * Scope queried on every call for queues, request and header factories, the optional strategies
   * and the mapper.
   */
  private final ItchScope itchScope;

  /**
   * Base URL template, run through the property resolver on each call rather than stored resolved.
   */
  private String baseUrl;

  public FeaturedContentHttpOperationFactorySafeway_ItchImplementation(ItchScope itchScope, String baseUrl) {
    this.itchScope = itchScope;

    this.baseUrl = baseUrl;
  }

  /**
   * Returns the concrete SCRATCHHttpOperation that the Safeway interface requires; that type is
   * what lets the strategy be set after building.
   */
  @Override
  public SCRATCHHttpOperation<FeaturedContentResponse> getFeaturedContentForStoreId(String storeId) {
    // This path has no /v1 segment, unlike the Pelranex factory. The subscription key and culture
    // are resolved from scope properties on every call, so a property change affects only later
    // calls. storeId is sent unchanged.
    ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/carousel/getCarouselsByStoreId/")
        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
        .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{featuredContentSubscriptionKey}"))
        .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
        .param("storeId", storeId)
        .build(itchScope);

    ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

    // Built before the strategy lookup, so the operation exists whether or not a strategy is
    // bound; the request parameter is passed in already built.
    SCRATCHHttpOperation<FeaturedContentResponse> $result = SCRATCHHttpOperation.<FeaturedContentResponse>builder()
        .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
        .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
        .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
        .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
        .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
        .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
        .httpRequestParameter(httpRequestParameter)
        .httpResponseMapper(getMapper_com_pelranex_model_pelranex_FeaturedContentResponseMapper())
        .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
        .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
        .build();

    // A null strategy leaves the operation as built. Otherwise the strategy is attached before the
    // operation is returned, so callers never receive it unset when one is bound.
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      $result.setErrorHandlingStrategy(errorHandlingStrategy);
    }

    return $result;
  }

  /**
   * Uses the scope-bound mapper if present, else creates a new instance per call.
   */
  private FeaturedContentResponseMapper getMapper_com_pelranex_model_pelranex_FeaturedContentResponseMapper() {
    FeaturedContentResponseMapper mapper = itchScope.get(FeaturedContentResponseMapper.class);
    return (mapper == null ? new FeaturedContentResponseMapper() : mapper);
  }
}
