/*
 * Builds HTTP operations for two store requests: stores near a coordinate within a radius, and one
 * store by id. Each method builds an ItchRequestParameter from the path, resolved headers and
 * query values, hands it to a SCRATCHHttpOperation builder along with queues, a request factory, a
 * header provider, a response mapper and an error mapping strategy from the scope, and returns
 * that operation. Unlike a wrapping approach, an error handling strategy found in the scope is set
 * directly on the built operation, so callers always receive the HTTP operation type the interface
 * declares.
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
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.NearestStoresResponse;
import com.pelranex.model.NearestStoresResponseMapper;
import com.pelranex.model.pelranex.StoreDetailPelranex;
import com.pelranex.model.pelranex.StoreDetailPelranexMapper;

public final class StoreHttpOperationFactoryPelranex_ItchImplementation
  implements StoreHttpOperationFactoryPelranex
{
  /**
   * Supplies the resolver, queues, request factory, header provider, mappers and strategies; each
   * is looked up again on every call.
   */
  private final ItchScope itchScope;
  /**
   * Resolved through the property resolver every time an operation is built.
   */
  private String baseUrl;
  
  public StoreHttpOperationFactoryPelranex_ItchImplementation(ItchScope itchScope, String baseUrl)
  {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }
  
  @Override
  public SCRATCHHttpOperation<NearestStoresResponse> getNearestStores(final double latitude, final double longitude, final int radius)
  {
    // Not final here because no anonymous class captures it.
    ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // A call such as getNearestStores(45.5, -73.6, 10) produces a request on "/store/nearest"
    // whose latitude, longitude and radius parameters carry 45.5, -73.6 and 10 as given, next to
    // banner and cultureName, which are resolved from the scope.
    ItchRequestParameter parameter = ItchRequestParameter.get("/store/nearest").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", this.itchScope.getPropertyResolver().resolve("{storeSubscriptionKey}")).param("banner", this.itchScope.getPropertyResolver().resolve("{storeLocatorBanner}")).param("cultureName", this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("latitude", latitude).param("longitude", longitude).param("radius", radius).build(this.itchScope);
    // The operation is fully built before any error handling strategy is considered.
    SCRATCHHttpOperation operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(getMapper_com_pelranex_model_NearestStoresResponseMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
    
    // Looked up after the build and attached to that same operation, so the returned object is
    // never replaced by a wrapper; with no strategy bound, none is set.
    SCRATCHErrorHandlingStrategy strategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (strategy != null) {
      operation.setErrorHandlingStrategy(strategy);
    }
    return operation;
  }
  
  @Override
  public SCRATCHHttpOperation<StoreDetailPelranex> getStore(String storeId)
  {
    ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // Unlike getNearestStores, this request sends no banner or format parameter; storeId goes in
    // as the id parameter without passing through the resolver.
    ItchRequestParameter parameter = ItchRequestParameter.get("/store/getStoreByID").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", this.itchScope.getPropertyResolver().resolve("{storeSubscriptionKey}")).param("cultureName", this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("id", storeId).build(this.itchScope);
    SCRATCHHttpOperation operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(getMapper_com_pelranex_model_pelranex_StoreDetailPelranexMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
    
    // Same rule as getNearestStores: a bound strategy is set on the operation, and an absent one
    // leaves it unset.
    SCRATCHErrorHandlingStrategy strategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    if (strategy != null) {
      operation.setErrorHandlingStrategy(strategy);
    }
    return operation;
  }
  
  /**
   * Returns the scope's mapper when present; otherwise a new one on each call, so the builder
   * never receives a null mapper.
   */
  private NearestStoresResponseMapper getMapper_com_pelranex_model_NearestStoresResponseMapper()
  {
    NearestStoresResponseMapper mapper = this.itchScope.get(NearestStoresResponseMapper.class);
    return mapper == null ? new NearestStoresResponseMapper() : mapper;
  }
  
  /**
   * Same fallback for the store detail mapper, which shapes the getStore result.
   */
  private StoreDetailPelranexMapper getMapper_com_pelranex_model_pelranex_StoreDetailPelranexMapper()
  {
    StoreDetailPelranexMapper mapper = this.itchScope.get(StoreDetailPelranexMapper.class);
    return mapper == null ? new StoreDetailPelranexMapper() : mapper;
  }
}
