/*
 * Builds ready-to-use HTTP GET operations for four recipe endpoints, taking every collaborator
 * from a dependency scope. Each public method first describes the request: the path, a
 * Content-Type header, and cultureName and format query parameters, all run through the scope's
 * property resolver. It then builds a SCRATCHHttpOperation whose queues, request factory, header
 * provider and error mapping come from the scope under empty qualifiers, and whose response mapper
 * comes from one of the private helpers. An error-handling strategy is attached after building,
 * and only when the scope returns one.
 */
package com.pelranex.api.overture;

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
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeOvertureMapper;
import com.pelranex.model.overture.RecipeSummaryResponseOverture;
import com.pelranex.model.overture.RecipeSummaryResponseOvertureMapper;

/**
 * Holds only the scope and the base URL, so each call looks up its collaborators again and
 * rebuilds the operation. A registration added to the scope later is therefore used by the next
 * call.
 */
public final class RecipeHttpOperationFactoryIGA_ItchImplementation implements RecipeHttpOperationFactoryIGA {
    /**
     * Source of every collaborator and of the property resolver. A null lookup result is treated
     * as absent for the error-handling strategy and the two mappers, and as nothing else.
     */
    private final ItchScope itchScope;
    /**
     * Stored unresolved and passed through the property resolver inside each method. The builder
     * gets whatever the resolver returns at call time, not a value fixed at construction.
     */
    private String baseUrl;

    /**
     * Stores both arguments as given, with no null check. A null scope only shows up when a
     * factory method first calls into it.
     */
    public RecipeHttpOperationFactoryIGA_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
        this.itchScope = itchScope;
        this.baseUrl = baseUrl;
    }

    /**
     * Targets the recipeslighthome path and maps the body to RecipeSummaryResponseOverture.
     */
    @Override
    public SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipesOfTheWeek() {
        // One empty qualifier set is reused for every scope lookup in this method, so all of them
        // ask for the unqualified registration of their type.
        final ItchQualifierValues recipeListOfTheWeekRequestQualifierValues = ItchQualifierValues.empty();
        // No pathVariable is bound for {saleScope} here, unlike {recipeId} in getRecipeDetail. The
        // header value and both query values also pass through the property resolver, not just the
        // base URL.
        final ItchRequestParameter recipeListOfTheWeekRequestParameter = ItchRequestParameter.get("/custom/recipe/{saleScope}/recipeslighthome")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        // The response mapper comes from getRecipeSummaryResponseOvertureMapper, so a mapper
        // registered in the scope wins over a new default one.
        final SCRATCHHttpOperation httpOperation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, recipeListOfTheWeekRequestQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, recipeListOfTheWeekRequestQualifierValues))
                .httpRequestParameter(recipeListOfTheWeekRequestParameter)
                .httpResponseMapper(getRecipeSummaryResponseOvertureMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, recipeListOfTheWeekRequestQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        // Looked up after build() because this strategy is applied through a setter, not through
        // the builder.
        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                recipeListOfTheWeekRequestQualifierValues);
        // A null here means the scope has no strategy, and the setter is skipped.
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return httpOperation;
    }

    /**
     * Built the same way as getRecipesOfTheWeek, but the path ends in recipeslightweeklymenu. The
     * local variable names are copied from that method and say nothing about this endpoint.
     */
    @Override
    public SCRATCHHttpOperation<RecipeSummaryResponseOverture> getWeeklyMenu() {
        final ItchQualifierValues recipeListOfTheWeekRequestQualifierValues = ItchQualifierValues.empty();
        final ItchRequestParameter recipeListOfTheWeekRequestParameter = ItchRequestParameter.get("/custom/recipe/{saleScope}/recipeslightweeklymenu")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        final SCRATCHHttpOperation httpOperation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, recipeListOfTheWeekRequestQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, recipeListOfTheWeekRequestQualifierValues))
                .httpRequestParameter(recipeListOfTheWeekRequestParameter)
                .httpResponseMapper(getRecipeSummaryResponseOvertureMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, recipeListOfTheWeekRequestQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                recipeListOfTheWeekRequestQualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return httpOperation;
    }

    /**
     * The only method that takes a caller value: recipeId fills {recipeId} in the path. The body
     * maps to a single RecipeOverture through getRecipeOvertureMapper instead of the summary
     * mapper.
     */
    @Override
    public SCRATCHHttpOperation<RecipeOverture> getRecipeDetail(final String recipeId) {
        final ItchQualifierValues recipeListOfTheWeekRequestQualifierValues = ItchQualifierValues.empty();
        // recipeId is bound with ItchPathVariable.Encoding.QUERY. No null or empty check is made
        // before binding it.
        final ItchRequestParameter recipeListOfTheWeekRequestParameter = ItchRequestParameter.get("/custom/recipe/{saleScope}/{recipeId}")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .pathVariable("recipeId", recipeId, ItchPathVariable.Encoding.QUERY)
                .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        // Apart from the mapper, this builder chain is the same in all four methods. A change to
        // the queues, header provider or cache policy has to be repeated in each one.
        final SCRATCHHttpOperation httpOperation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, recipeListOfTheWeekRequestQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, recipeListOfTheWeekRequestQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, recipeListOfTheWeekRequestQualifierValues))
                .httpRequestParameter(recipeListOfTheWeekRequestParameter)
                .httpResponseMapper(getRecipeOvertureMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, recipeListOfTheWeekRequestQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class,
                recipeListOfTheWeekRequestQualifierValues);
        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return httpOperation;
    }

    /**
     * The path ends in recipeslightweek, not recipeslighthome or recipeslightweeklymenu. The
     * result type is still the same summary response the list endpoints return.
     */
    @Override
    public SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipeOfTheWeek() {
        final ItchQualifierValues recipeOfTheWeekRequestQualifierValues = ItchQualifierValues.empty();
        final ItchRequestParameter recipeOfTheWeekRequestParameter = ItchRequestParameter.get("/custom/recipe/{saleScope}/recipeslightweek")
                .header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
                .param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
                .param("format", itchScope.getPropertyResolver().resolve("json"))
                .build(itchScope);

        final SCRATCHHttpOperation httpOperation = SCRATCHHttpOperation.builder()
                .baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
                .networkQueue(itchScope.get(SCRATCHNetworkQueue.class, recipeOfTheWeekRequestQualifierValues))
                .operationQueue(itchScope.get(SCRATCHOperationQueue.class, recipeOfTheWeekRequestQualifierValues))
                .dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, recipeOfTheWeekRequestQualifierValues))
                .httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, recipeOfTheWeekRequestQualifierValues))
                .httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, recipeOfTheWeekRequestQualifierValues))
                .httpRequestParameter(recipeOfTheWeekRequestParameter)
                .httpResponseMapper(getRecipeSummaryResponseOvertureMapper())
                .optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, recipeOfTheWeekRequestQualifierValues))
                .httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
                .build();

        final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, recipeOfTheWeekRequestQualifierValues);

        if (errorHandlingStrategy != null) {
            httpOperation.setErrorHandlingStrategy(errorHandlingStrategy);
        }

        return httpOperation;
    }

    /**
     * Prefers a mapper registered in the scope, looked up without qualifiers. When the lookup
     * returns null, a new default instance is created on each call and not cached.
     */
    private RecipeSummaryResponseOvertureMapper getRecipeSummaryResponseOvertureMapper() {
        final RecipeSummaryResponseOvertureMapper recipeSummaryResponseOvertureMapper = itchScope.get(RecipeSummaryResponseOvertureMapper.class);
        return recipeSummaryResponseOvertureMapper != null ? recipeSummaryResponseOvertureMapper : new RecipeSummaryResponseOvertureMapper();
    }

    /**
     * Same fallback rule as getRecipeSummaryResponseOvertureMapper, for the single-recipe mapper
     * that only getRecipeDetail uses.
     */
    private RecipeOvertureMapper getRecipeOvertureMapper() {
        final RecipeOvertureMapper recipeOvertureMapper = itchScope.get(RecipeOvertureMapper.class);
        return recipeOvertureMapper != null ? recipeOvertureMapper : new RecipeOvertureMapper();
    }
}
