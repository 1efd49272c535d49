/*
 * Builds asynchronous HTTP operations for three recipe endpoints: a list fetched with no
 * arguments, a list keyed by a from value, and a single recipe looked up by id. Each public method
 * builds its headers and query parameters, and resolves the base URL, through the scope's property
 * resolver. It pulls the queues, request factory, header provider and error mapping from the scope
 * and hands them all to the SCRATCHHttpOperation builder. When the scope supplies an
 * error-handling strategy, the operation is wrapped in SCRATCHOperationErrorHandling with a
 * factory that rebuilds it on demand; otherwise the bare operation is returned.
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
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.model.pelranex.RecipePelranexMapper;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranexMapper;

/**
 * Holds no state besides the scope and the base URL, so one instance can serve any number of
 * calls, each returning a newly built operation.
 */
public final class RecipeHttpOperationFactorySafeway_ItchImplementation implements RecipeHttpOperationFactorySafeway {
    /**
     * Supplies every collaborator and resolves each header, parameter and base URL value. It is
     * consulted on each call rather than at construction, so the values in effect when an
     * operation is built are the ones used.
     */
    private final ItchScope itchScope;
    /**
     * Stored unresolved and passed through the property resolver each time an operation is built.
     */
    private String baseUrl;

    /**
     * Does no validation; a null scope only fails later, with a NullPointerException at the first
     * lookup inside a factory method.
     */
    public RecipeHttpOperationFactorySafeway_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Requests /recipe/getMobileRecipes/ with two headers plus the cultureName and format
     * parameters, and maps the body with the summary response mapper.
     */
    @Override
    public SCRATCHOperation<RecipeSummaryResponsePelranex> getRecipesOfTheWeek() {
        // Empty qualifiers make every lookup below pick the unqualified binding, and the anonymous
        // factory captures this same instance.
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        // Looked up once per call; null means the scope has no strategy, which selects the
        // unwrapped branch.
        SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (optionalErrorHandlingStrategy != null) {
            // The wrapper receives a factory instead of a finished operation. Each
            // createNewOperation call rebuilds the request and repeats every scope lookup, so
            // operations built this way share no request or builder state.
            return new SCRATCHOperationErrorHandling<RecipeSummaryResponsePelranex>(new SCRATCHOperationErrorHandling.OperationFactory<RecipeSummaryResponsePelranex>() {
                @Override
                public SCRATCHOperation<RecipeSummaryResponsePelranex> createNewOperation() {
                    // Kept identical to the else branch. A change to the path, headers or
                    // parameters must be made in both places, or the wrapped and unwrapped calls
                    // will send different requests.
                    final ItchRequestParameter localRequestParameter = ItchRequestParameter.get("/recipe/getMobileRecipes/")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}"))
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .build(itchScope);
                    // The outer instance is named explicitly because a bare this here refers to
                    // the anonymous factory, which has no baseUrl field.
                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(RecipeHttpOperationFactorySafeway_ItchImplementation.this.baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(localRequestParameter)
                            .httpResponseMapper(getRecipeSummaryResponsePelranexMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }

            }, optionalErrorHandlingStrategy);
        } else {
            // Same request as the wrapped branch, built at once because there is no wrapper to
            // request another copy.
            final ItchRequestParameter localRequestParameter = ItchRequestParameter.get("/recipe/getMobileRecipes/")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}"))
                    .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .build(itchScope);

            // Returned unwrapped, so a failure reaches the caller through the operation itself and
            // the optional error mapping strategy, with no extra handling layer.
            return SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(this.baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(localRequestParameter)
                    .httpResponseMapper(getRecipeSummaryResponsePelranexMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

    /**
     * Same shape as getRecipesOfTheWeek, but against /recipe/weekly/ and with the caller's from
     * value added as an extra query parameter; it uses the same summary mapper.
     */
    @Override
    public SCRATCHOperation<RecipeSummaryResponsePelranex> getWeeklyMenu(final String from) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();
		
        SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,qualifierValues);
                
        if (optionalErrorHandlingStrategy != null) {
            return new SCRATCHOperationErrorHandling<RecipeSummaryResponsePelranex>(new SCRATCHOperationErrorHandling.OperationFactory<RecipeSummaryResponsePelranex>() {
                    @Override
                    public SCRATCHOperation<RecipeSummaryResponsePelranex> createNewOperation() {
		               	// Unlike the other values, from is added as given and is not passed
		               	// through the property resolver.
		               	final ItchRequestParameter localRequestParameter = ItchRequestParameter.get("/recipe/weekly/")
                                                        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                                                        .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}"))
                                                        .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                                                        .param("format", itchScope.getPropertyResolver().resolve("json"))
                                                        .param("from",from)
                                                        .build(itchScope);
		                
                        return SCRATCHHttpOperation.builder()
                           .baseUrl(itchScope.getPropertyResolver().resolve(RecipeHttpOperationFactorySafeway_ItchImplementation.this.baseUrl))
                           .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,qualifierValues))
                           .operationQueue(itchScope.get(SCRATCHOperationQueue.class,qualifierValues))
                           .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,qualifierValues))
                           .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,qualifierValues))
                           .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,qualifierValues))
                           .httpRequestParameter(localRequestParameter)
                           .httpResponseMapper(getRecipeSummaryResponsePelranexMapper())
                           .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,qualifierValues))
                           .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                           .build();
                    }
	
                    }, optionalErrorHandlingStrategy);
        } else {
	        		// Must match the wrapped branch above, including the from parameter.
	        		final ItchRequestParameter localRequestParameter = ItchRequestParameter.get("/recipe/weekly/")
                                                        .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                                                        .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}"))
                                                        .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                                                        .param("format", itchScope.getPropertyResolver().resolve("json"))
                                                        .param("from",from)
                                                        .build(itchScope);
	                
                return SCRATCHHttpOperation.builder()
                   .baseUrl(itchScope.getPropertyResolver().resolve(this.baseUrl))
                   .networkQueue(itchScope.get(SCRATCHNetworkQueue.class,qualifierValues))
                   .operationQueue(itchScope.get(SCRATCHOperationQueue.class,qualifierValues))
                   .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class,qualifierValues))
                   .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class,qualifierValues))
                   .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class,qualifierValues))
                   .httpRequestParameter(localRequestParameter)
                   .httpResponseMapper(getRecipeSummaryResponsePelranexMapper())
                   .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class,qualifierValues))
                   .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                   .build();
        }
    }
    
    /**
     * Fetches one recipe from /recipe/getRecipeById/; unlike the other two methods, its operation
     * yields a RecipePelranex.
     */
    @Override
    public SCRATCHOperation<RecipePelranex> getRecipeDetail(final String recipeId) {
        final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

        SCRATCHErrorHandlingStrategy optionalErrorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);

        if (optionalErrorHandlingStrategy != null) {
            // recipeId is captured by the anonymous factory, so every operation it rebuilds sends
            // the same id.
            return new SCRATCHOperationErrorHandling<RecipePelranex>(new SCRATCHOperationErrorHandling.OperationFactory<RecipePelranex>() {
                @Override
                public SCRATCHOperation<RecipePelranex> createNewOperation() {
                    // The recipeId is sent unchanged as the id parameter. The response is mapped
                    // to a single RecipePelranex instead of a summary response.
                    final ItchRequestParameter localRequestParameter = ItchRequestParameter.get("/recipe/getRecipeById/")
                            .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                            .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}"))
                            .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                            .param("format", itchScope.getPropertyResolver().resolve("json"))
                            .param("id", recipeId)
                            .build(itchScope);
                    // Apart from the request itself, this mapper is the only builder input that
                    // differs from the summary methods.
                    return SCRATCHHttpOperation.builder()
                            .baseUrl(itchScope.getPropertyResolver().resolve(RecipeHttpOperationFactorySafeway_ItchImplementation.this.baseUrl))
                            .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                            .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                            .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                            .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                            .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                            .httpRequestParameter(localRequestParameter)
                            .httpResponseMapper(getRecipePelranexMapper())
                            .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                            .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                            .build();
                }

            }, optionalErrorHandlingStrategy);
        } else {
            // Must stay identical to the wrapped branch's request.
            final ItchRequestParameter localRequestParameter = ItchRequestParameter.get("/recipe/getRecipeById/")
                    .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                    .header("Ocp-Apim-Subscription-Key", itchScope.getPropertyResolver().resolve("{recipeSubscriptionKey}"))
                    .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                    .param("format", itchScope.getPropertyResolver().resolve("json"))
                    .param("id", recipeId)
                    .build(itchScope);
            return SCRATCHHttpOperation.builder()
                    .baseUrl(itchScope.getPropertyResolver().resolve(this.baseUrl))
                    .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
                    .operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
                    .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
                    .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
                    .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
                    .httpRequestParameter(localRequestParameter)
                    .httpResponseMapper(getRecipePelranexMapper())
                    .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
                    .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                    .build();
        }
    }

    /**
     * Prefers a mapper bound in the scope, looked up without qualifiers. When none is bound, a new
     * instance is created on each call, so operations do not share one.
     */
    private RecipeSummaryResponsePelranexMapper getRecipeSummaryResponsePelranexMapper() {
        RecipeSummaryResponsePelranexMapper mapper = itchScope.get(RecipeSummaryResponsePelranexMapper.class);
        return mapper == null ? new RecipeSummaryResponsePelranexMapper() : mapper;
    }
    
    /**
     * Follows the same lookup-or-create rule as the summary mapper, for single-recipe responses.
     */
    private RecipePelranexMapper getRecipePelranexMapper() {
        RecipePelranexMapper mapper = itchScope.get(RecipePelranexMapper.class);
        return mapper == null ? new RecipePelranexMapper() : mapper;
    }

}
