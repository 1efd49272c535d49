/*
 * Builds ready-to-run HTTP operations for three recipe requests: the featured recipes, the weekly
 * menu from a given start value, and one recipe by id. Each public method follows the same path:
 * it reads an error handling strategy from the scope, builds an ItchRequestParameter holding the
 * path, headers and query values, and passes it to a SCRATCHHttpOperation builder together with
 * queues, a request factory, a header provider, a response mapper and an optional error mapping
 * strategy, all fetched from the same scope. When a strategy is bound, that build is deferred into
 * an OperationFactory, and the caller receives a SCRATCHOperationErrorHandling that calls the
 * factory itself.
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
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.model.pelranex.RecipePelranexMapper;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranexMapper;

public final class RecipeHttpOperationFactoryPelranex_ItchImplementation
  implements RecipeHttpOperationFactoryPelranex
{
  /**
   * Source of every collaborator used here: property resolver, queues, request factory, header
   * provider, mappers and both strategies. Nothing taken from it is kept in a field, so each call
   * sees the scope's bindings as they are at that moment.
   */
  private final ItchScope itchScope;
  /**
   * Kept as given and passed through the property resolver each time an operation is built, not
   * once at construction.
   */
  private String baseUrl;
  
  /**
   * Neither argument is checked; a null scope surfaces only as a NullPointerException when the
   * first operation is requested.
   */
  public RecipeHttpOperationFactoryPelranex_ItchImplementation(ItchScope itchScope, String baseUrl)
  {
    this.itchScope = itchScope;
    this.baseUrl = baseUrl;
  }
  
  @Override
  public SCRATCHOperation<RecipeSummaryResponsePelranex> getRecipesOfTheWeek()
  {
    // The same empty qualifier set goes to every qualified scope lookup in this call; it is final
    // so the anonymous factory below can capture it.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // Read on every call, so whether this call's result is wrapped or returned bare depends on the
    // scope at call time, not at construction.
    SCRATCHErrorHandlingStrategy strategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    SCRATCHOperation operation;
    // With an error handling strategy, each attempt builds a fresh HTTP operation
    if (strategy != null) {
      // No request is built here; the object returned to the caller is the error handling wrapper,
      // and it obtains HTTP operations only by calling createNewOperation.
      operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<RecipeSummaryResponsePelranex>()
      {
        @Override
        public SCRATCHOperation<RecipeSummaryResponsePelranex> createNewOperation()
        {
          // Path "/recipe/v1/featured/" with two headers and the cultureName and format query
          // parameters; every value, including the plain literals, is passed through the scope's
          // property resolver before use.
          ItchRequestParameter parameter = ItchRequestParameter.get("/recipe/v1/featured/").header("Content-Type", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}")).param("cultureName", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("json")).build(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope);
          // Because the base URL, queues, request factory, header provider and error mapping
          // strategy are all looked up inside createNewOperation, each operation it builds picks
          // up whatever the scope holds at that moment. The response goes through the summary
          // response mapper, and the cache policy defers to the protocol's caching rules.
          return SCRATCHHttpOperation.builder().baseUrl(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.baseUrl)).networkQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.getMapper_com_pelranex_model_pelranex_RecipeSummaryResponsePelranexMapper()).optionalErrorMappingStrategy(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }
      }, strategy);
    } else {
      // Without a strategy the identical request is built at once, a single time, in this call.
      ItchRequestParameter parameter = ItchRequestParameter.get("/recipe/v1/featured/").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", this.itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}")).param("cultureName", this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", this.itchScope.getPropertyResolver().resolve("json")).build(this.itchScope);
      // This bare HTTP operation is returned as is, and the strategy lookup is not repeated for
      // it.
      operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(getMapper_com_pelranex_model_pelranex_RecipeSummaryResponsePelranexMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
    }
    return operation;
  }
  
  @Override
  public SCRATCHOperation<RecipeSummaryResponsePelranex> getWeeklyMenu(final String from)
  {
    // Differs from getRecipesOfTheWeek only in the path "/recipe/v1/weekly/" and the extra from
    // parameter. The from argument is final so the anonymous factory can read it; the same value
    // is reused by every operation that factory builds.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    // A strategy bound in the scope here makes the method return the wrapper, and a missing one
    // returns the plain operation.
    SCRATCHErrorHandlingStrategy strategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    SCRATCHOperation operation;
    // With an error handling strategy, each attempt builds a fresh HTTP operation
    if (strategy != null) {
      operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<RecipeSummaryResponsePelranex>()
      {
        @Override
        public SCRATCHOperation<RecipeSummaryResponsePelranex> createNewOperation()
        {
          // The from value is added last, after format, and unlike the other parameters it is not
          // passed through the property resolver.
          ItchRequestParameter parameter = ItchRequestParameter.get("/recipe/v1/weekly/").header("Content-Type", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}")).param("cultureName", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("json")).param("from", from).build(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope);
          return SCRATCHHttpOperation.builder().baseUrl(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.baseUrl)).networkQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.getMapper_com_pelranex_model_pelranex_RecipeSummaryResponsePelranexMapper()).optionalErrorMappingStrategy(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }
      }, strategy);
    } else {
      // Same request as in the factory branch, including the caller's from value, built once and
      // immediately.
      ItchRequestParameter parameter = ItchRequestParameter.get("/recipe/v1/weekly/").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", this.itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}")).param("cultureName", this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", this.itchScope.getPropertyResolver().resolve("json")).param("from", from).build(this.itchScope);
      // Maps the response with the same summary mapper used by getRecipesOfTheWeek.
      operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(getMapper_com_pelranex_model_pelranex_RecipeSummaryResponsePelranexMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
    }
    return operation;
  }
  
  /**
   * The only method here whose response is mapped to RecipePelranex rather than to a summary
   * response.
   */
  @Override
  public SCRATCHOperation<RecipePelranex> getRecipeDetail(final String recipeId)
  {
    // recipeId is captured by the anonymous factory below, which is why the parameter is declared
    // final.
    final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
    SCRATCHErrorHandlingStrategy strategy = this.itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
    SCRATCHOperation operation;
    // With an error handling strategy, each attempt builds a fresh HTTP operation
    if (strategy != null) {
      operation = new SCRATCHOperationErrorHandling<>(new SCRATCHOperationErrorHandling.OperationFactory<RecipePelranex>()
      {
        @Override
        public SCRATCHOperation<RecipePelranex> createNewOperation()
        {
          // Path "/recipe/v1/getRecipeById/"; the caller's recipeId goes in as the id query
          // parameter without passing through the resolver.
          ItchRequestParameter parameter = ItchRequestParameter.get("/recipe/v1/getRecipeById/").header("Content-Type", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}")).param("cultureName", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve("json")).param("id", recipeId).build(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope);
          // Uses RecipePelranexMapper, so the result type differs from the two summary methods
          // while the queues, request factory, header provider, error mapping and cache policy
          // stay the same.
          return SCRATCHHttpOperation.builder().baseUrl(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.getPropertyResolver().resolve(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.baseUrl)).networkQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.getMapper_com_pelranex_model_pelranex_RecipePelranexMapper()).optionalErrorMappingStrategy(RecipeHttpOperationFactoryPelranex_ItchImplementation.this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
        }
      }, strategy);
    } else {
      // Built immediately with the same headers and parameters, including id, when no strategy is
      // bound.
      ItchRequestParameter parameter = ItchRequestParameter.get("/recipe/v1/getRecipeById/").header("Content-Type", this.itchScope.getPropertyResolver().resolve("application/json")).header("Ocp-Apim-Subscription-Key", this.itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}")).param("cultureName", this.itchScope.getPropertyResolver().resolve("{cultureName}")).param("format", this.itchScope.getPropertyResolver().resolve("json")).param("id", recipeId).build(this.itchScope);
      operation = SCRATCHHttpOperation.builder().baseUrl(this.itchScope.getPropertyResolver().resolve(this.baseUrl)).networkQueue(this.itchScope.get(SCRATCHNetworkQueue.class, qualifierValues)).operationQueue(this.itchScope.get(SCRATCHOperationQueue.class, qualifierValues)).dispatchQueue(this.itchScope.get(SCRATCHDispatchQueue.class, qualifierValues)).httpRequestFactory(this.itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues)).httpHeaderProvider(this.itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues)).httpRequestParameter(parameter).httpResponseMapper(getMapper_com_pelranex_model_pelranex_RecipePelranexMapper()).optionalErrorMappingStrategy(this.itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues)).httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY).build();
    }
    return operation;
  }
  
  /**
   * Looks the mapper up with the single-argument get, without the qualifier set used elsewhere.
   * When the scope returns null, a new mapper is created on each call and not stored, so this
   * never returns null.
   */
  private RecipeSummaryResponsePelranexMapper getMapper_com_pelranex_model_pelranex_RecipeSummaryResponsePelranexMapper()
  {
    RecipeSummaryResponsePelranexMapper mapper = this.itchScope.get(RecipeSummaryResponsePelranexMapper.class);
    return mapper == null ? new RecipeSummaryResponsePelranexMapper() : mapper;
  }
  
  /**
   * Same fallback as the summary mapper: the scope's instance if it has one, otherwise a fresh
   * RecipePelranexMapper on each call.
   */
  private RecipePelranexMapper getMapper_com_pelranex_model_pelranex_RecipePelranexMapper()
  {
    RecipePelranexMapper mapper = this.itchScope.get(RecipePelranexMapper.class);
    return mapper == null ? new RecipePelranexMapper() : mapper;
  }
}
