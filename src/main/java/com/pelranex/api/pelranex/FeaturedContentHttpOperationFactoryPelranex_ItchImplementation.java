/*
 * Builds the operation that fetches featured carousels for one store, taking every collaborator
 * from the injected scope. An optional error-handling strategy read from the scope decides the
 * shape of the result. With a strategy, SCRATCHOperationErrorHandling receives a factory that
 * builds each HTTP operation on demand. Without one, a single HTTP operation is built directly.
 * Both branches send the same GET on the versioned carousel path, with headers and culture
 * resolved from scope properties and the store id as a parameter.
 */
package com.pelranex.api.pelranex;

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
import com.pelranex.model.pelranex.FeaturedContentResponse;
import com.pelranex.model.pelranex.FeaturedContentResponseMapper;

/**
 * Generated implementation of {@link FeaturedContentHttpOperationFactoryPelranex}
 */
public final class FeaturedContentHttpOperationFactoryPelranex_ItchImplementation implements FeaturedContentHttpOperationFactoryPelranex {

  /**
   * Scope consulted on every lookup for collaborators and properties, rather than once at
   * construction.
   */
  private final ItchScope itchScope;

  /**
   * Base URL template; the constructor stores it unresolved, and it goes through the scope's
   * property resolver each time an operation is built.
   */
  private String baseUrl;

  public FeaturedContentHttpOperationFactoryPelranex_ItchImplementation(ItchScope itchScope,
      String baseUrl) {
    this.itchScope = itchScope;

    this.baseUrl = baseUrl;
  }

  @Override
  public SCRATCHOperation<FeaturedContentResponse> getFeaturedContentForStoreId(
      final String storeNumber) {
    // All scope lookups in this method share these empty qualifier values.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

    SCRATCHOperation<FeaturedContentResponse> $result;

    // A null strategy selects the direct branch; the strategy is fetched once per call, before any
    // request is built.
    SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (errorHandlingStrategy != null) {
      // Each createNewOperation call builds a fresh request and operation, so properties and
      // collaborators are re-read from the scope every time the wrapper asks. storeNumber is final
      // so the anonymous class can capture it.
      $result = new SCRATCHOperationErrorHandling<FeaturedContentResponse>(new SCRATCHOperationErrorHandling.OperationFactory<FeaturedContentResponse>() {
        @Override
        public SCRATCHOperation<FeaturedContentResponse> createNewOperation() {
          // Identical to the request in the direct branch; a change to the path, headers or
          // parameters must be made in both places to keep the branches sending the same request.
          ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/carousel/v1/getCarouselsByStoreId/")
              .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
              .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{featuredContentSubscriptionKey}"))
              .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
              .param("storeId", storeNumber)
              .build(itchScope);

          // Same builder chain as the direct branch, including the protocol cache policy and the
          // response mapper fallback.
          return SCRATCHHttpOperation.<FeaturedContentResponse>builder()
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
        }
      }, errorHandlingStrategy);
    } else {
      ItchRequestParameter httpRequestParameter = ItchRequestParameter.get("/carousel/v1/getCarouselsByStoreId/")
          .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
          .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{featuredContentSubscriptionKey}"))
          .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
          .param("storeId", storeNumber)
          .build(itchScope);

      // Without a strategy the caller receives the bare HTTP operation, built once, with the same
      // collaborators as the wrapped branch.
      $result = SCRATCHHttpOperation.<FeaturedContentResponse>builder()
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
    }

    return $result;
  }

  /**
   * Prefers a mapper bound in the scope, looked up without qualifiers. When the scope returns
   * null, a new FeaturedContentResponseMapper is created, so each such call yields a distinct
   * instance.
   */
  private FeaturedContentResponseMapper getMapper_com_pelranex_model_pelranex_FeaturedContentResponseMapper(
      ) {
    FeaturedContentResponseMapper mapper = itchScope.get(FeaturedContentResponseMapper.class);
    return (mapper == null ? new FeaturedContentResponseMapper() : mapper);
  }
}
