/*
 * Declares the product lookups the UI uses, each returning an observable of a callback result:
 * search suggestions, a product by id or UPC code, related products, query-driven product lists,
 * weekly specials, featured products and a personalized flyer. Queries are first built through one
 * of the create methods and then passed to getProducts or getPersonalizedFlyer.
 * getPriceValidityViewData returns the type that the by-id and related-product lookups take as
 * their second argument.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.SearchSuggestionsViewData;

public interface ProductController {
    @ObjectiveCName("searchSuggestions:")
    SCRATCHObservable<CallbackResultViewData<SearchSuggestionsViewData>> getSearchSuggestions(String query);

    @ObjectiveCName("productWithProductId:priceValidityViewData:")
    SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByProductId(String productId, PriceValidityViewData priceValidityViewData);

    /**
     * Unlike the by-id lookup, takes no price validity argument.
     */
    @ObjectiveCName("productWithUPCCode:")
    SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByUPC(String upcCode);

    /**
     * The parameter named product is a product id string; the overload below takes the full
     * ProductViewData instead.
     */
    @ObjectiveCName("relatedProductsToProductByProductId:priceValidityViewData:")
    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getRelatedProductsForProductByProductId(String product, PriceValidityViewData priceValidityViewData);

    @ObjectiveCName("relatedProductsToProduct:priceValidityViewData:")
    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getRelatedProductsForProduct(ProductViewData productViewData, PriceValidityViewData priceValidityViewData);

    /**
     * Overload seeded with a category; the no-argument form below builds a query without one.
     */
    @ObjectiveCName("createProductQueryViewData:")
    ProductQueryViewData createProductQueryViewData(CategoryQueryViewData category);

    ProductQueryViewData createProductQueryViewData();

    /**
     * Builds a query of the same type, so it can be handed to getProducts or getPersonalizedFlyer.
     */
    ProductQueryViewData createFlyerProductQueryViewData();

    @ObjectiveCName("productsWithQueryViewData:")
    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getProducts(ProductQueryViewData productQueryViewData);

    @ObjectiveCName("weeklySpecials")
    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getWeeklySpecials();

    @ObjectiveCName("featuredProducts")
    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getFeaturedProducts();

    @ObjectiveCName("personalizedFlyer:")
    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getPersonalizedFlyer(ProductQueryViewData productQueryViewData);

    /**
     * Synchronous, unlike the lookups above, and of the type those lookups accept as their price
     * validity argument.
     */
    @ObjectiveCName("priceValidityViewData")
    PriceValidityViewData getPriceValidityViewData();
}
