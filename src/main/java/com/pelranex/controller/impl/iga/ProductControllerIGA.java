/*
 * Turns product requests into observables of view-data results for the UI, one per call. Each
 * public fetch method follows the same pattern: it builds an HTTP operation from
 * productHttpOperationFactory, subscribes a callback to its didFinishEvent, starts the operation
 * and returns the observable at once. Successful product lists go through a second asynchronous
 * step: shoppingListController.getProductsCount merges shopping-list counts before the result is
 * emitted. Failures become CallbackResultViewDataImpl errors carrying a localized message, and
 * analytics events are sent along the way. Detail lookups need two calls in sequence: the product
 * itself, then its price for a chosen date.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.SearchSuggestionsViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.impl.BrandViewDataImpl;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductsViewDataImpl;
import com.pelranex.controller.viewdata.impl.SearchSuggestionsViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.FeaturedProductResponse;
import com.pelranex.model.Product;
import com.pelranex.model.ProductByUPCResponse;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.model.ProductPriceV2;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchResponse;
import com.pelranex.model.RecommendedProductsResponse;
import com.pelranex.model.RelatedProductsResponse;
import com.pelranex.model.SearchSuggestionResponse;
import com.pelranex.model.SortField;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingType;
import com.pelranex.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Keeps no mutable state of its own; every field is an injected collaborator, and each request
 * gets its own observable, so concurrent calls do not share results.
 */
public class ProductControllerIGA implements ProductController {

    /**
     * Log tag handed to HttpHelper.printErrors on every failure path, so logged HTTP errors are
     * attributed to this class.
     */
    private static final String TAG = ProductControllerIGA.class.getName();
    private ProductHttpOperationFactory productHttpOperationFactory;
    private LocalizedStringSource localizedStringSource;
    private DateFormatter dateFormatter;
    private AccountController accountController;
    private ValidityPeriodService validityPeriodService;
    private final AnalyticsService analyticsService;
    private QueryBuilder queryBuilder;
    private ShoppingListController shoppingListController;
    /**
     * Used only by getProductByProductId, to resolve the price date when the caller's validity
     * data has no usable start date.
     */
    private final SCRATCHDateProvider dateProvider;

    /**
     * Stores the collaborators as given, with no null checks; a missing dependency only fails
     * later, when the method that uses it runs.
     */
    public ProductControllerIGA(ProductHttpOperationFactory productHttpOperationFactory, LocalizedStringSource localizedStringSource, DateFormatter dateFormatter,
                                AccountController accountController, ValidityPeriodService validityPeriodService, QueryBuilder queryBuilder,
                                AnalyticsService analyticsService, ShoppingListController shoppingListController, SCRATCHDateProvider dateProvider) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.localizedStringSource = localizedStringSource;
        this.dateFormatter = dateFormatter;
        this.accountController = accountController;
        this.validityPeriodService = validityPeriodService;
        this.analyticsService = analyticsService;
        this.queryBuilder = queryBuilder;
        this.shoppingListController = shoppingListController;
        this.dateProvider = dateProvider;
    }

    /**
     * Searches or browses products with the caller's query and emits a single ProductsViewData or
     * a PRODUCT_FETCH_ERROR message. The request is built synchronously, but the result arrives
     * through two nested callbacks: the HTTP result first, then the shopping-list counts.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getProducts(final ProductQueryViewData productQueryViewData) {
        final ProductSearchRequest request = queryBuilder.buildProductRequest(productQueryViewData);
        SCRATCHHttpOperation<ProductSearchResponse> availableProducts = productHttpOperationFactory.getAvailableProducts(request);
        final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable = new SCRATCHObservableImpl<>(true);

        // The filter-change event is sent before the request starts, so it is recorded even if the
        // search later fails. A query with no category is tracked as Search and one with a
        // category as Browse.
        if (productQueryViewData.hasFilters()) {
            ShoppingType type = productQueryViewData.getCategoryViewData() == null ? ShoppingType.Search : ShoppingType.Browse;
            analyticsService.trackFilterChange(type, productQueryViewData.getBrandName());
        }

        availableProducts.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<ProductSearchResponse>>() {
            @Override
            public void onEvent(
                    SCRATCHObservable.Token token, SCRATCHOperationResult<ProductSearchResponse> productSearchResponse) {
                if (productSearchResponse != null && productSearchResponse.isSuccess()) {
                    // Passes the query's current brands so that BrandViewDataImpl.buildBrands can
                    // combine them with the response facets.
                    buildProductsFromProductSearchResponse(productSearchResponse.getSuccessValue(), productQueryViewData.getCurrentBrands())
                            .first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ProductsViewData>>() {
                        @Override
                        public void onEvent(SCRATCHObservable.Token token,
                                            CallbackResultViewData<ProductsViewData> callbackResultViewData) {
                            // Any failure from the count-merging step is replaced by the generic
                            // fetch error here, so callers never see the shopping-list error
                            // itself.
                            if (callbackResultViewData.isSuccess()) {
                                ProductsViewData productsViewData = callbackResultViewData.getResult();
                                observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(productsViewData));

                                // Example: a search for a term with no filters sends both a
                                // product-search event (with the total count) and SearchResults
                                // impressions. The same search with filters sends only the
                                // impressions, because the filter change was already tracked. A
                                // query with no search term counts as CategoryBrowsing.
                                if (productQueryViewData.getSearchTerm() != null) {
                                    if (!productQueryViewData.hasFilters()) {
                                        analyticsService.trackProductSearch(productQueryViewData.getSearchTerm(), productsViewData.getTotalProductCount());
                                    }
                                    analyticsService.trackProductImpressionsBySectionType(productsViewData.getProducts(), SectionType.SearchResults);
                                } else {
                                    analyticsService.trackProductImpressionsBySectionType(productsViewData.getProducts(), SectionType.CategoryBrowsing);
                                }
                            } else {
                                observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                            }
                        }

                    });
                } else {
                    // Reached both when the result object is null and when it reports failure; the
                    // errors are logged before the generic message is emitted.
                    HttpHelper.printErrors(TAG, productSearchResponse);
                    observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                }
            }
        });
        // The operation is started only after the callback is subscribed.
        availableProducts.start();
        return observable;
    }

    /**
     * Fills the given observable rather than creating its own, so getFeaturedProducts can fall
     * back to weekly specials on an observable it has already returned to its caller.
     */
    private SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getWeeklySpecials(
            final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable) {
        SCRATCHHttpOperation<FeaturedProductResponse> featuredProductResponse = productHttpOperationFactory.getFeaturedProducts();
        featuredProductResponse
                .didFinishEvent()
                .subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<FeaturedProductResponse>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<FeaturedProductResponse> result) {
                        // A success whose value is null is treated like a failure and gets the
                        // fetch error.
                        if (result != null && result.isSuccess() && result.getSuccessValue() != null) {
                            // Featured products carry no brand selection, so null is passed as the
                            // current brands and the brands come from the response facets alone.
                            buildProductsFromProductSearchResponse(result.getSuccessValue().products(), null)
                                    .first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ProductsViewData>>() {
                                @Override
                                public void onEvent(SCRATCHObservable.Token token,
                                                    CallbackResultViewData<ProductsViewData> callbackResultViewData) {
                                    if (callbackResultViewData.isSuccess()) {
                                        observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(callbackResultViewData.getResult()));
                                    } else {
                                        observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                                    }

                                }
                            });
                        } else {
                            HttpHelper.printErrors(TAG, result);
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                        }
                    }
                });
        featuredProductResponse.start();
        // A loading result is emitted after start() on the same observable; the final result or
        // error follows it from the callbacks above.
        observable.notifyEvent(new CallbackResultViewDataImpl.Builder<ProductsViewData>().setIsLoading(true).build());
        return observable;
    }

    /**
     * Signed-in users get personalized recommendations for the validity period start date (or
     * now). Signed-out users go straight to the weekly specials.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getFeaturedProducts() {
        if (accountController.isLoggedIn()) {
            SCRATCHHttpOperation<RecommendedProductsResponse> recommendedProductResponse = productHttpOperationFactory.getProductsRecommendedForMe(validityPeriodService.getFormattedValidityPeriodStartDateOrNow());
            final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable = new SCRATCHObservableImpl<>(true);
            recommendedProductResponse
                    .didFinishEvent()
                    .subscribe((token, result) -> {
                        if (result != null && result.isSuccess() && result.getSuccessValue() != null) {
                            // A successful response with a null or empty product list is not an
                            // error: it falls through to the weekly specials, which emit on the
                            // observable already handed out.
                            if (result.getSuccessValue().products() != null && result.getSuccessValue().products().size() != 0) {
                                // Recommendations have no facets or paging, so the list builder
                                // gives zero counts and a start index of zero.
                                buildProductsFromProductList(result.getSuccessValue().products())
                                        .first().subscribe(((token1, callbackResultViewData) -> {
                                    if (callbackResultViewData.isSuccess()) {
                                        ProductsViewData productsViewData = callbackResultViewData.getResult();
                                        observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(productsViewData));

                                        analyticsService.trackProductImpressionsBySectionType(productsViewData.getProducts(), SectionType.Homepage);
                                    } else {
                                        observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                                    }

                                }));
                            } else {
                                // No recommendations: fall back to the weekly specials on the same observable
                                getWeeklySpecials(observable);
                            }
                        } else {
                            // A failed recommendations request emits the fetch error and does not
                            // fall back to the weekly specials.
                            HttpHelper.printErrors(TAG, result);
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                        }
                    });
            recommendedProductResponse.start();
            // Emitted after start(), as in the weekly-specials path; when the fallback runs, that
            // path emits its own loading result on the same observable.
            observable.notifyEvent(new CallbackResultViewDataImpl.Builder<ProductsViewData>().setIsLoading(true).build());

            return observable;
        } else {
            // A fresh observable is created for signed-out users, so this branch behaves exactly
            // like getWeeklySpecials().
            return getWeeklySpecials(new SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>>(true));
        }
    }

    /**
     * Public entry point that always starts from a new observable, so separate calls never share
     * events.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getWeeklySpecials() {
        return getWeeklySpecials(new SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>>(true));
    }

    /**
     * Loads products related to a product id, priced for the start date of the given validity
     * data. It emits a ProductsViewData without facets or paging, or the fetch error.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getRelatedProductsForProductByProductId(final String productId, final PriceValidityViewData priceViewData) {
        // Precondition: priceViewData must be a PriceValidityViewDataImpl; any other
        // implementation makes this cast throw ClassCastException before any request is made.
        PriceValidityViewDataImpl priceValidityViewData = (PriceValidityViewDataImpl) priceViewData;
        Date date = priceValidityViewData.getRawStartDate();
        // The raw start date is formatted by dateFormatter and sent with the product id.
        SCRATCHHttpOperation<RelatedProductsResponse> relatedProductResponse = productHttpOperationFactory.getRelatedProducts(productId, dateFormatter.formatDate(date));
        final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable = new SCRATCHObservableImpl<>(true);
        relatedProductResponse
                .didFinishEvent()
                .subscribe((token, result) -> {
                    if (result != null && result.isSuccess() && result.getSuccessValue() != null) {
                        final RelatedProductsResponse relatedProductsResponse = result.getSuccessValue();
                        if (relatedProductsResponse != null) {
                            List<ProductViewData> productViewDatas = new ArrayList<>();
                            // Each related product is priced from its own allPrices through
                            // ProductPriceV2, the same way search results are.
                            for (Product product : relatedProductsResponse.products()) {
                                productViewDatas.add(new ProductViewDataImpl(product, new ProductPriceV2(product.allPrices())));
                            }
                            // Impressions are tracked before the shopping-list counts are fetched,
                            // so they are recorded even if that later step fails.
                            analyticsService.trackProductImpressionsBySectionType(productViewDatas, SectionType.ProductDetailsRelatedProducts);
                            // Related products have no facets, so an empty list is used and the
                            // brands are built from nothing.
                            final List facets = new ArrayList<>();
                            // The total is just the list size; for example, 6 related products
                            // give a total count of 6 and a start index of 0, so they form a
                            // single page.
                            final int totalCount = relatedProductsResponse.products().size();
                            shoppingListController.getProductsCount(productViewDatas)
                                    .first().subscribe((token1, callbackResultViewData) -> {
                                        if (callbackResultViewData.isSuccess()) {
                                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(
                                                    new ProductsViewDataImpl(callbackResultViewData.getResult(), BrandViewDataImpl.buildBrands(null, facets), totalCount, 0)));
                                        } else {
                                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                                        }
                                    });
                        }
                    } else {
                        HttpHelper.printErrors(TAG, result);
                        observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                    }
                });
        relatedProductResponse.start();
        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getRelatedProductsForProduct(final ProductViewData productViewData, final PriceValidityViewData priceViewData) {
        // Delegates using only the product's id; the rest of productViewData is not used.
        return getRelatedProductsForProductByProductId(productViewData.getProductId(), priceViewData);
    }

    /**
     * Looks up a product by UPC and, on success, makes a second request for its price. The
     * observable emits the priced detail, a not-found error, or the generic fetch error.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByUPC(String upcCode) {
        final SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable = new SCRATCHObservableImpl<>(true);

        final SCRATCHHttpOperation<ProductByUPCResponse> productByUPCResponse = productHttpOperationFactory.getProductByUPC(upcCode);
        productByUPCResponse
                .didFinishEvent()
                .subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<ProductByUPCResponse>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<ProductByUPCResponse> result) {
                        if (result != null && result.isSuccess()) {
                            ProductByUPCResponse productByUPC = result.getSuccessValue();
                            if (productByUPC != null) {
                                // The price is requested for the validity period start date (or
                                // now) from validityPeriodService; caller-supplied dates do not
                                // apply here.
                                addPriceToProduct(productByUPC.product(), observable, validityPeriodService.getValidityPeriodStartDateOrNow());
                            } else {
                                observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                            }
                        } else if (result != null && !SCRATCHCollectionUtils.isNullOrEmpty(result.getErrors()) && result.getErrors().get(0).getCode() == 404) {
                            notifyProductNotFound(observable);
                        } else {
                            HttpHelper.printErrors(TAG, result);
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                        }
                    }
                });
        productByUPCResponse.start();

        return observable;
    }

    /**
     * Fetches a product's details and then its price for the caller's validity start date, using
     * the same 404 handling as getProductByUPC.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByProductId(String productId, final PriceValidityViewData priceViewData) {
        final SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable = new SCRATCHObservableImpl<>(true);

        final SCRATCHHttpOperation<ProductDetail> productResponse = productHttpOperationFactory.getProduct(productId);
        productResponse.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<ProductDetail>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<ProductDetail> productResponse) {
                if (productResponse != null && productResponse.isSuccess()) {
                    // Same precondition as for related products: the validity data must be a
                    // PriceValidityViewDataImpl, or this cast throws inside the callback.
                    PriceValidityViewDataImpl priceValidityViewData = (PriceValidityViewDataImpl) priceViewData;
                    Date date = priceValidityViewData.getRawStartDate();
                    // DateUtil.getDateOrNow receives the raw start date and the date provider; the
                    // result is the date the price is requested for.
                    addPriceToProduct(productResponse.getSuccessValue(), observable, DateUtil.getDateOrNow(date, dateProvider));
                } else  if (productResponse != null && !SCRATCHCollectionUtils.isNullOrEmpty(productResponse.getErrors()) && productResponse.getErrors().get(0).getCode() == 404) {
                    notifyProductNotFound(observable);
                } else {
                    HttpHelper.printErrors(TAG, productResponse);
                    observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                }
            }
        });
        productResponse.start();

        return observable;
    }

    /**
     * Second step of the detail lookups: requests the price of the single product for the given
     * date and emits a ProductDetailViewDataImpl on the caller's observable. It needs a non-null
     * productDetail, because its id is read at once.
     */
    private void addPriceToProduct(final ProductDetail productDetail, final SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable, Date date) {
        // The price request is built from a one-element id list, so at most one price is expected
        // back.
        SCRATCHHttpOperation<List<ProductPriceResponse>> productPriceResponse = productHttpOperationFactory.getProductPrice(queryBuilder.buildProductPriceRequest(Arrays.asList(productDetail.id()), date));
        productPriceResponse.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<List<ProductPriceResponse>>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<ProductPriceResponse>> productPriceResponseResult) {
                if (productPriceResponseResult != null && productPriceResponseResult.isSuccess()) {
                    List<ProductPriceResponse> productPriceResponse = productPriceResponseResult.getSuccessValue();
                    ProductPriceResponse productPrice = null;
                    // Only the first price entry is used. An empty or null list leaves
                    // productPrice null, and the product is still emitted, wrapped in a
                    // ProductPriceV1 built from null, rather than failing.
                    if (productPriceResponse != null && !productPriceResponse.isEmpty()) {
                        productPrice = productPriceResponse.get(0);
                    }
                    ProductDetailViewDataImpl productViewData = new ProductDetailViewDataImpl(productDetail, new ProductPriceV1(productPrice));
                    observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(productViewData));
                } else {
                    HttpHelper.printErrors(TAG, productPriceResponseResult);
                    observable.notifyEvent(new CallbackResultViewDataImpl<ProductViewData>(localizedStringSource.get(LocalizedString.PRODUCT_FETCH_ERROR)));
                }
            }
        });
        productPriceResponse.start();
    }


    /**
     * Emits the localized product-not-found message; the second constructor argument, 1, is passed
     * through to CallbackResultViewDataImpl.
     */
    private void notifyProductNotFound(SCRATCHObservableImpl<CallbackResultViewData<ProductViewData>> observable) {
        observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_PRODUCT_NOT_FOUND), 1));
    }

    /**
     * Fetches search suggestions for a term. Unlike the other fetches, its observable is the
     * operation's own finish event mapped to view data, not a separately created observable.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<SearchSuggestionsViewData>> getSearchSuggestions(String term) {
        SCRATCHHttpOperation<SearchSuggestionResponse> searchSuggestionResponse = productHttpOperationFactory.getSearchSuggestions(term);
        // The mapping runs once per finish event and returns the view data instead of notifying,
        // so no extra observable is needed.
        SCRATCHObservable<CallbackResultViewData<SearchSuggestionsViewData>> observable = searchSuggestionResponse.didFinishEvent()
                .map(new SCRATCHFunction<SCRATCHOperationResult<SearchSuggestionResponse>, CallbackResultViewData<SearchSuggestionsViewData>>() {
                    @Override
                    public CallbackResultViewData<SearchSuggestionsViewData> apply(SCRATCHOperationResult<SearchSuggestionResponse> searchSuggestionResponse) {
                        if (searchSuggestionResponse != null && searchSuggestionResponse.isSuccess()) {
                            SearchSuggestionResponse response = searchSuggestionResponse.getSuccessValue();
                            if (response != null) {
                                return new CallbackResultViewDataImpl<SearchSuggestionsViewData>(new SearchSuggestionsViewDataImpl(response));
                            }
                        }

                        // Reached on failure and also on a success with a null value, so the
                        // errors are logged in both cases before the suggestion-specific error is
                        // returned.
                        HttpHelper.printErrors(TAG, searchSuggestionResponse);
                        return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_SEARCH_SUGGESTIONS));
                    }
                });
        // Started after the mapped observable is built, so the result passes through the mapping.
        searchSuggestionResponse.start();
        return observable;
    }

    @Override
    public ProductQueryViewData createProductQueryViewData() {
        // Creates an empty query with no category, used for searches.
        return new ProductQueryViewDataImpl();
    }

    @Override
    public ProductQueryViewData createProductQueryViewData(CategoryQueryViewData categoryQueryViewData) {
        // Seeds a query from a category, for browsing.
        return new ProductQueryViewDataImpl(categoryQueryViewData);
    }

    @Override
    public PriceValidityViewData getPriceValidityViewData() {
        // Delegates to validityPeriodService; this controller adds nothing to that result.
        return validityPeriodService.createPriceValidityViewData();
    }

    /**
     * Loads the personalized flyer through the same product-search endpoint as getProducts, with a
     * request built by buildPersonalizedFlyerRequest. Its failure messages are flyer-specific
     * instead of the generic fetch error.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getPersonalizedFlyer(final ProductQueryViewData productQueryViewData) {
        ProductSearchRequest request = queryBuilder.buildPersonalizedFlyerRequest(productQueryViewData);
        SCRATCHHttpOperation<ProductSearchResponse> productSearchResponse = productHttpOperationFactory.getAvailableProducts(request);
        // The observable is created with a loading result as its initial value, unlike the others
        // here, which notify loading after start() or not at all.
        final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable = new SCRATCHObservableImpl<>(true, CallbackResultViewDataImpl.<ProductsViewData>createLoading());

        productSearchResponse.didFinishEvent().subscribe((token, result) -> {
            if (result != null && result.isSuccess() && result.getSuccessValue() != null) {
                // Null current brands: flyer brands come only from the response facets.
                buildProductsFromProductSearchResponse(result.getSuccessValue(), null).first().subscribe((token1, callbackResultViewData) -> {
                    if (callbackResultViewData.isSuccess()) {
                        ProductsViewData productsViewData = callbackResultViewData.getResult();
                        observable.notifyEvent(new CallbackResultViewDataImpl<>(productsViewData));

                        analyticsService.trackProductImpressionsBySectionType(productsViewData.getProducts(), SectionType.PersonalizedFlyer);
                    } else {
                        // Any failure from the count-merging step is replaced by the flyer error
                        // message.
                        observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_PERSONALIZED_FLYER)));
                    }

                });
            } else {
                HttpHelper.printErrors(TAG, result);
                observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_PERSONALIZED_FLYER)));
            }
        });
        productSearchResponse.start();
        return observable;
    }

    /**
     * Builds a query already sorted by relevance; the rest of the query keeps
     * ProductQueryViewDataImpl's defaults.
     */
    @Override
    public ProductQueryViewData createFlyerProductQueryViewData() {
        ProductQueryViewDataImpl flyerProductQueryViewData = new ProductQueryViewDataImpl();
        flyerProductQueryViewData.setSort(SortField.Relevance);
        return flyerProductQueryViewData;
    }

    /**
     * Converts a search response into ProductsViewData after merging shopping-list counts for
     * every product. It returns its own observable, which emits either the assembled result or the
     * count step's own error unchanged; callers decide whether to replace that error.
     */
    private SCRATCHObservable<CallbackResultViewData<ProductsViewData>> buildProductsFromProductSearchResponse(
            ProductSearchResponse productSearchResponse,
            final List<BrandViewData> currentBrandsViewData) {
        final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable = new SCRATCHObservableImpl<>(true);
        List<ProductViewData> productViewDatas = new ArrayList<>();
        // Products are taken from documents(); each is priced from its allPrices through
        // ProductPriceV2.
        for (Product product : productSearchResponse.documents()) {
            productViewDatas.add(new ProductViewDataImpl(product, new ProductPriceV2(product.allPrices())));
        }
        // Facets, total count and start index are read now, before the asynchronous count call,
        // and kept in final locals so the callback can use them.
        final List facets = productSearchResponse.facets();
        final int totalCount = productSearchResponse.totalCount();
        final int startIndex = productSearchResponse.startIndex();

        // The final list comes from the count step's result, not from productViewDatas directly,
        // so the emitted products are whatever getProductsCount returns for that list.
        shoppingListController.getProductsCount(productViewDatas)
                .first()
                .subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<List<ShoppingListProductCountViewData>>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<List<ShoppingListProductCountViewData>> callbackResultViewData) {
                        if (callbackResultViewData.isSuccess()) {
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(
                                    new ProductsViewDataImpl(callbackResultViewData.getResult(), BrandViewDataImpl.buildBrands(currentBrandsViewData, facets), totalCount, startIndex)));
                        } else {
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(callbackResultViewData.getError()));
                        }
                    }

                });

        return observable;
    }

    /**
     * Same conversion as for search responses, but for a bare product list, such as
     * recommendations.
     */
    private SCRATCHObservable<CallbackResultViewData<ProductsViewData>> buildProductsFromProductList(final List<Product> products) {
        final SCRATCHObservableImpl<CallbackResultViewData<ProductsViewData>> observable = new SCRATCHObservableImpl<>(true);
        List<ProductViewData> productViewDatas = new ArrayList<>();
        for (Product product : products) {
            productViewDatas.add(new ProductViewDataImpl(product, new ProductPriceV2(product.allPrices())));
        }

        shoppingListController.getProductsCount(productViewDatas)
                .first()
                .subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<List<ShoppingListProductCountViewData>>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<List<ShoppingListProductCountViewData>> callbackResultViewData) {
                        if (callbackResultViewData.isSuccess()) {
                            // A bare list has no facets or paging, so brands are built from an
                            // empty facet list and both the total count and the start index are 0.
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(
                                    new ProductsViewDataImpl(callbackResultViewData.getResult(), BrandViewDataImpl.buildBrands(null, new ArrayList<>()), 0, 0)));
                        } else {
                            // The count step's error is forwarded unchanged; getFeaturedProducts
                            // replaces it with the generic fetch error.
                            observable.notifyEvent(new CallbackResultViewDataImpl<ProductsViewData>(callbackResultViewData.getError()));
                        }
                    }

                });

        return observable;
    }
}
