/*
 * Builds ready-to-run HTTP operations for a product catalogue service, covering product detail,
 * categories, search, prices, promotions, barcode lookup, suggestions, weekly specials and
 * recommendations. Each public method describes one request (verb, path template, headers, and
 * either query parameters or a JSON body) and runs its constant values through the scope's
 * property resolver. It then assembles a SCRATCHHttpOperation from queues, a request factory, a
 * header provider and error strategies, all fetched from the one ItchScope. The response mapper
 * comes from a private getter that prefers a scope-provided instance and otherwise creates one.
 * The scope and base URL given to the constructor are the only state, and every method reads them.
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
import com.pelranex.model.CompleteCategory;
import com.pelranex.model.FeaturedProductResponse;
import com.pelranex.model.ProductByUPCResponse;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchResponse;
import com.pelranex.model.PromotionSummary;
import com.pelranex.model.RecommendedProductsResponse;
import com.pelranex.model.RelatedProductsResponse;
import com.pelranex.model.RootCategoriesResponse;
import com.pelranex.model.SearchSuggestionResponse;

import java.util.List;

/**
 * The class is final and keeps no per-call state. Every method builds its request from scratch, so
 * the methods can be called in any order and any number of times.
 */
public final class ProductHttpOperationFactory_ItchImplementation implements ProductHttpOperationFactory {

	/**
	 * Every dependency comes from this scope: the property resolver, the queues, the request
	 * factory, the header provider, the error strategies and the mappers. It is read on every
	 * method call, so bindings are looked up when a request is built, not when this object is
	 * constructed.
	 */
	private final ItchScope itchScope;
	/**
	 * Base URL text that is passed through the property resolver each time an operation is built.
	 * It is assigned only in the constructor.
	 */
	private String baseUrl;

	/**
	 * Stores both values without any checks. A null scope is only noticed when a method first
	 * calls itchScope, and it then fails with a NullPointerException.
	 */
	public ProductHttpOperationFactory_ItchImplementation(final ItchScope itchScope, final String baseUrl) {
		this.itchScope = itchScope;
		this.baseUrl = baseUrl;

	}

	/**
	 * GET for one product's detail. Only productId is bound explicitly. The template's
	 * {storeScope} gets no value from this method, so it depends on what build(itchScope) supplies
	 * from the scope. The query adds format, cultureName and IncludePriceLists, each taken from
	 * the resolver's output. For example, productId "A1" fills the last path segment, and the
	 * reply is read by the ProductDetail mapper.
	 */
	@Override
	public SCRATCHHttpOperation<ProductDetail> getProduct(final String productId) {
		// One qualifier set is reused for every scope lookup in this method. To pick a different
		// binding for one dependency, pass other qualifier values to that single call.
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// Literal values such as "application/json" and "true" still go through the property
		// resolver, so what is sent is the resolver's output for that text; the same holds for the
		// braced "{cultureName}". Caller arguments, here productId, bypass the resolver.
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/products/{storeScope}/{productId}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.pathVariable("productId", productId, ItchPathVariable.Encoding.QUERY)
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("IncludePriceLists", itchScope.getPropertyResolver().resolve("true"))
				.build(itchScope);

		// Every method in this class assembles the operation the same way. baseUrl is resolved
		// here on each call rather than once in the constructor. USE_PROTOCOL_CACHE_POLICY is the
		// cache policy for all requests built by this class.
		final SCRATCHHttpOperation<ProductDetail> result = SCRATCHHttpOperation.<ProductDetail>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_ProductDetailMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		// The error handling strategy is looked up separately and applied after build. When the
		// scope yields null, the setter is skipped and the operation keeps whatever strategy it
		// had after build.
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		// Nothing in this method starts the operation. Each call returns a newly built one for the
		// caller to run.
		return result;
	}

	/**
	 * GET for the top-level categories. The template uses {saleScope} rather than the {storeScope}
	 * used by getProduct. No caller input is involved, so the request can differ between calls
	 * only through what the scope resolves.
	 */
	@Override
	public SCRATCHHttpOperation<RootCategoriesResponse> getRootCategories() {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// Only the header and query values are set here. {saleScope} has no pathVariable binding,
		// so the scope passed to build is the only source of its value.
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/category/rootcategories/{saleScope}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.build(itchScope);

		final SCRATCHHttpOperation<RootCategoriesResponse> result = SCRATCHHttpOperation.<RootCategoriesResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_RootCategoriesResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET for the full category list. Because the result type is List<CompleteCategory>, the
	 * mapper is the ListMapper nested in CompleteCategoryMapper rather than a single-item mapper.
	 * It sends the same cultureName and format pair as getRootCategories, to a different path.
	 */
	@Override
	public SCRATCHHttpOperation<List<CompleteCategory>> getCompleteCategories() {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		ItchRequestParameter requestParameter = ItchRequestParameter.get("/categories/{saleScope}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.build(itchScope);

		// The type argument here must match the list mapper's output. Changing one without the
		// other breaks compilation.
		final SCRATCHHttpOperation<List<CompleteCategory>> result = SCRATCHHttpOperation.<List<CompleteCategory>>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_CompleteCategoryMapper_ListMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * POST search. The ProductSearchRequest is serialized into the body by
	 * ProductSearchRequestMapper.mapBody, with content type "application/json" and the two flags
	 * as shown. The reply is a single ProductSearchResponse.
	 */
	@Override
	public SCRATCHHttpOperation<ProductSearchResponse> getAvailableProducts(final ProductSearchRequest payload) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// Here format=json is written into the path template as a query string instead of being
		// added with param. The path needs two scope placeholders, {saleScope} and {cultureName}.
		// The body is mapped while this method runs, before the operation exists, so an exception
		// from mapping the payload is thrown from this call itself.
		ItchRequestParameter requestParameter = ItchRequestParameter.post("/custom/search/{saleScope}/{cultureName}/products?format=json")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.body(getMapper_com_pelranex_model_ProductSearchRequestMapper().mapBody((payload), "application/json", false, true))
				.build(itchScope);

		final SCRATCHHttpOperation<ProductSearchResponse> result = SCRATCHHttpOperation.<ProductSearchResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_ProductSearchResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * POST for prices of the products named in a ProductPriceRequest. The answer is a list of
	 * ProductPriceResponse, read by the list mapper, so one request can return several entries.
	 */
	@Override
	public SCRATCHHttpOperation<List<ProductPriceResponse>> getProductPrice(final ProductPriceRequest payload) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// This path uses {storeScope}, and like getAvailableProducts it carries format=json in the
		// template. The request mapper is fetched from the scope again on every call.
		ItchRequestParameter requestParameter = ItchRequestParameter.post("/products/{storeScope}/productPriceEntries?format=json")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.body(getMapper_com_pelranex_model_ProductPriceRequestMapper().mapBody((payload), "application/json", false, true))
				.build(itchScope);

		final SCRATCHHttpOperation<List<ProductPriceResponse>> result = SCRATCHHttpOperation.<List<ProductPriceResponse>>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_ProductPriceResponseMapper_ListMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET for the promotions that apply to one product. startDate and endDate are sent exactly as
	 * given, with no resolver processing or formatting here, so callers must pass them already in
	 * the form the service expects.
	 */
	@Override
	public SCRATCHHttpOperation<List<PromotionSummary>> getPromotions(final String productId, final String startDate,
			final String endDate) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// The path holds {cultureName}, {saleScope} and {productId}. Only productId is bound here,
		// with the same QUERY encoding option that getProduct uses.
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/promotions/applicablePromotions/{cultureName}/{saleScope}/{productId}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.pathVariable("productId", productId, ItchPathVariable.Encoding.QUERY)
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.param("startDate", startDate)
				.param("endDate", endDate)
				.build(itchScope);

		final SCRATCHHttpOperation<List<PromotionSummary>> result = SCRATCHHttpOperation.<List<PromotionSummary>>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_PromotionSummaryMapper_ListMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET for a product by its UPC code. The code fills the {upcCode} path segment. The store
	 * scope is also sent, as the InventoryLocationId query parameter, by resolving the text
	 * "{storeScope}".
	 */
	@Override
	public SCRATCHHttpOperation<ProductByUPCResponse> getProductByUPC(final String upcCode) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// The path carries {saleScope} while the store value travels as a query parameter, so this
		// one request depends on both scope values.
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/product/{saleScope}/ByUpc/{upcCode}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.pathVariable("upcCode", upcCode, ItchPathVariable.Encoding.QUERY)
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("InventoryLocationId", itchScope.getPropertyResolver().resolve("{storeScope}"))
				.build(itchScope);

		final SCRATCHHttpOperation<ProductByUPCResponse> result = SCRATCHHttpOperation.<ProductByUPCResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_ProductByUPCResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET for search suggestions. searchTerm is passed unchanged as a query parameter. The fixed 2
	 * in the path is part of the endpoint address and does not come from any input.
	 */
	@Override
	public SCRATCHHttpOperation<SearchSuggestionResponse> getSearchSuggestions(final String searchTerm) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/search/{saleScope}/{cultureName}/2/suggest")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.param("searchTerm", searchTerm)
				.build(itchScope);

		final SCRATCHHttpOperation<SearchSuggestionResponse> result = SCRATCHHttpOperation.<SearchSuggestionResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_SearchSuggestionResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET for featured products. The path needs both {saleScope} and {storeScope} and takes no
	 * caller input, so results can vary only with the scope.
	 */
	@Override
	public SCRATCHHttpOperation<FeaturedProductResponse> getFeaturedProducts() {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/products/{saleScope}/{storeScope}/weekspecials")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.build(itchScope);

		final SCRATCHHttpOperation<FeaturedProductResponse> result = SCRATCHHttpOperation.<FeaturedProductResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_FeaturedProductResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET for products related to one product. Unlike getProduct, productId goes in as a query
	 * parameter rather than a path variable, and it is sent together with AvailabilityDate;
	 * neither goes through the resolver.
	 */
	@Override
	public SCRATCHHttpOperation<RelatedProductsResponse> getRelatedProducts(final String productId,
			final String availabilityDate) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		// The result count is the constant "8" under the singular name numberOfResult, resolved
		// like the other constants. getProductsRecommendedForMe uses the plural numberOfResults,
		// so edit each name only together with its endpoint.
		ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/recommendations/fbtrecommendations/{storeScope}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.param("numberOfResult", itchScope.getPropertyResolver().resolve("8"))
				.param("productId", productId)
				.param("AvailabilityDate", availabilityDate)
				.build(itchScope);

		final SCRATCHHttpOperation<RelatedProductsResponse> result = SCRATCHHttpOperation.<RelatedProductsResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_RelatedProductsResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * GET to the forme recommendations path under the store scope. No product id is sent, only
	 * AvailabilityDate as given and a resolved result count of "10".
	 */
	@Override
	public SCRATCHHttpOperation<RecommendedProductsResponse> getProductsRecommendedForMe(
			final String availabilityDate) {
		final ItchQualifierValues qualifierValues = ItchQualifierValues.empty();

		ItchRequestParameter requestParameter = ItchRequestParameter.get("/custom/recommendations/forme/{storeScope}")
				.header("Content-Type", itchScope.getPropertyResolver().resolve("application/json"))
				.param("cultureName", itchScope.getPropertyResolver().resolve("{cultureName}"))
				.param("format", itchScope.getPropertyResolver().resolve("json"))
				.param("numberOfResults", itchScope.getPropertyResolver().resolve("10"))
				.param("AvailabilityDate", availabilityDate)
				.build(itchScope);

		final SCRATCHHttpOperation<RecommendedProductsResponse> result = SCRATCHHttpOperation.<RecommendedProductsResponse>builder()
				.baseUrl(itchScope.getPropertyResolver().resolve(baseUrl))
				.networkQueue(itchScope.get(SCRATCHNetworkQueue.class, qualifierValues))
				.operationQueue(itchScope.get(SCRATCHOperationQueue.class, qualifierValues))
				.dispatchQueue(itchScope.get(SCRATCHDispatchQueue.class, qualifierValues))
				.httpRequestFactory(itchScope.get(SCRATCHHttpRequestFactory.class, qualifierValues))
				.httpHeaderProvider(itchScope.get(SCRATCHHttpHeaderProvider.class, qualifierValues))
				.httpRequestParameter(requestParameter)
				.httpResponseMapper(getMapper_com_pelranex_model_RecommendedProductsResponseMapper())
				.optionalErrorMappingStrategy(itchScope.get(SCRATCHHttpErrorMappingStrategy.class, qualifierValues))
				.httpCachePolicy(SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY)
				.build();
		final SCRATCHErrorHandlingStrategy errorHandlingStrategy = itchScope.get(SCRATCHErrorHandlingStrategy.class, qualifierValues);
		if (errorHandlingStrategy != null) {
			result.setErrorHandlingStrategy(errorHandlingStrategy);
		}
		return result;
	}

	/**
	 * Every mapper getter follows one pattern: it asks the scope for an instance by class, with no
	 * qualifiers, and creates a new one when the scope returns null. Nothing is cached, so without
	 * a scope binding each built operation gets its own fresh mapper. Registering a mapper in the
	 * scope replaces the default for the method that uses it.
	 */
	private  com.pelranex.model.CompleteCategoryMapper.ListMapper getMapper_com_pelranex_model_CompleteCategoryMapper_ListMapper() {
		com.pelranex.model.CompleteCategoryMapper.ListMapper mapper = itchScope.get(com.pelranex.model.CompleteCategoryMapper.ListMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.CompleteCategoryMapper.ListMapper();
	}
	
	/**
	 * Used by getProductsRecommendedForMe to read the response, with the same lookup-then-create
	 * rule.
	 */
	private  com.pelranex.model.RecommendedProductsResponseMapper getMapper_com_pelranex_model_RecommendedProductsResponseMapper() {
		com.pelranex.model.RecommendedProductsResponseMapper mapper = itchScope.get(com.pelranex.model.RecommendedProductsResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.RecommendedProductsResponseMapper();
	}
	
	/**
	 * This is the only request-side mapper besides the price one; getAvailableProducts uses it to
	 * turn the payload into a body before the request is built.
	 */
	private  com.pelranex.model.ProductSearchRequestMapper getMapper_com_pelranex_model_ProductSearchRequestMapper() {
		com.pelranex.model.ProductSearchRequestMapper mapper = itchScope.get(com.pelranex.model.ProductSearchRequestMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.ProductSearchRequestMapper();
	}
	
	/**
	 * List variant used by getProductPrice, so the operation's result is a List rather than a
	 * single response.
	 */
	private  com.pelranex.model.ProductPriceResponseMapper.ListMapper getMapper_com_pelranex_model_ProductPriceResponseMapper_ListMapper() {
		com.pelranex.model.ProductPriceResponseMapper.ListMapper mapper = itchScope.get(com.pelranex.model.ProductPriceResponseMapper.ListMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.ProductPriceResponseMapper.ListMapper();
	}
	
	/**
	 * Used by getRelatedProducts; a scope binding overrides the new instance created here.
	 */
	private  com.pelranex.model.RelatedProductsResponseMapper getMapper_com_pelranex_model_RelatedProductsResponseMapper() {
		com.pelranex.model.RelatedProductsResponseMapper mapper = itchScope.get(com.pelranex.model.RelatedProductsResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.RelatedProductsResponseMapper();
	}
	
	/**
	 * Used by getRootCategories to read its single RootCategoriesResponse.
	 */
	private  com.pelranex.model.RootCategoriesResponseMapper getMapper_com_pelranex_model_RootCategoriesResponseMapper() {
		com.pelranex.model.RootCategoriesResponseMapper mapper = itchScope.get(com.pelranex.model.RootCategoriesResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.RootCategoriesResponseMapper();
	}
	
	/**
	 * List variant used by getPromotions, matching its List<PromotionSummary> result.
	 */
	private  com.pelranex.model.PromotionSummaryMapper.ListMapper getMapper_com_pelranex_model_PromotionSummaryMapper_ListMapper() {
		com.pelranex.model.PromotionSummaryMapper.ListMapper mapper = itchScope.get(com.pelranex.model.PromotionSummaryMapper.ListMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.PromotionSummaryMapper.ListMapper();
	}
	
	/**
	 * Used by getSearchSuggestions; null from the scope falls back to a new instance.
	 */
	private  com.pelranex.model.SearchSuggestionResponseMapper getMapper_com_pelranex_model_SearchSuggestionResponseMapper() {
		com.pelranex.model.SearchSuggestionResponseMapper mapper = itchScope.get(com.pelranex.model.SearchSuggestionResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.SearchSuggestionResponseMapper();
	}
	
	/**
	 * Request-side mapper for getProductPrice's body. Like the search request mapper, it is called
	 * while the method runs, not when the operation executes.
	 */
	private  com.pelranex.model.ProductPriceRequestMapper getMapper_com_pelranex_model_ProductPriceRequestMapper() {
		com.pelranex.model.ProductPriceRequestMapper mapper = itchScope.get(com.pelranex.model.ProductPriceRequestMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.ProductPriceRequestMapper();
	}
	
	/**
	 * Used by getProductByUPC for its single ProductByUPCResponse.
	 */
	private  com.pelranex.model.ProductByUPCResponseMapper getMapper_com_pelranex_model_ProductByUPCResponseMapper() {
		com.pelranex.model.ProductByUPCResponseMapper mapper = itchScope.get(com.pelranex.model.ProductByUPCResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.ProductByUPCResponseMapper();
	}
	
	/**
	 * Used by getProduct; a scope binding, when present, takes precedence over the default.
	 */
	private  com.pelranex.model.ProductDetailMapper getMapper_com_pelranex_model_ProductDetailMapper() {
		com.pelranex.model.ProductDetailMapper mapper = itchScope.get(com.pelranex.model.ProductDetailMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.ProductDetailMapper();
	}
	
	/**
	 * Response mapper for getAvailableProducts. It is separate from the request mapper that builds
	 * that method's body.
	 */
	private  com.pelranex.model.ProductSearchResponseMapper getMapper_com_pelranex_model_ProductSearchResponseMapper() {
		com.pelranex.model.ProductSearchResponseMapper mapper = itchScope.get(com.pelranex.model.ProductSearchResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.ProductSearchResponseMapper();
	}
	
	/**
	 * Used by getFeaturedProducts, with the same lookup-then-create rule as the other getters.
	 */
	private  com.pelranex.model.FeaturedProductResponseMapper getMapper_com_pelranex_model_FeaturedProductResponseMapper() {
		com.pelranex.model.FeaturedProductResponseMapper mapper = itchScope.get(com.pelranex.model.FeaturedProductResponseMapper.class);
		return mapper != null ? mapper : new com.pelranex.model.FeaturedProductResponseMapper();
	}
}
