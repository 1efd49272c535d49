/*
 * A product controller with no fields or service dependencies. Most of its query methods throw
 * UnsupportedOperationException with the current banner appended to the message. Featured products
 * and the personalized flyer return an already-completed empty product result. Search suggestions
 * return an empty term list whatever the query. The no-argument query factory returns a fresh
 * ProductQueryViewDataImpl, while the category-based and flyer query factories throw.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.pelranex.Banner;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.SearchSuggestionsViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductQueryViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductsViewDataImpl;
import com.pelranex.controller.viewdata.impl.SearchSuggestionsViewDataImpl;
import com.pelranex.model.SearchSuggestionResponseImpl;

import java.util.Collections;
import java.util.List;

public class ProductControllerPelranex implements ProductController {
    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getProducts(ProductQueryViewData query) {
        // Calling this always throws; only the methods that return empty results, the search
        // suggestions and the no-argument query factory can be used safely.
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getFeaturedProducts() {
        return getEmptyProductsResults();
    }

    /**
     * Builds a new single-value observable on each call, holding a success result with two empty
     * lists and both numeric arguments set to 0. The featured-products and personalized-flyer
     * methods share this result.
     */
    private SCRATCHSingleValueObservable<CallbackResultViewData<ProductsViewData>> getEmptyProductsResults() {
        List<ShoppingListProductCountViewData> emptyList = Collections.emptyList();
        // The first list is declared with its element type because the constructor's first
        // parameter needs it; the second list is inferred inline.
        ProductsViewData productsViewData = new ProductsViewDataImpl(emptyList, Collections.emptyList(), 0, 0);

        return SCRATCHSingleValueObservable.from(new CallbackResultViewDataImpl<>(productsViewData));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getWeeklySpecials() {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getRelatedProductsForProduct(ProductViewData productViewData, PriceValidityViewData priceValidityViewData) {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByUPC(String upc) {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByProductId(String productId, PriceValidityViewData priceValidityViewData) {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getRelatedProductsForProductByProductId(String productId, PriceValidityViewData priceValidityViewData) {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<SearchSuggestionsViewData>> getSearchSuggestions(String query) {
        // A new observable is created per call, so separate suggestion requests never share state.
        SCRATCHObservableImpl<CallbackResultViewData<SearchSuggestionsViewData>> observable = new SCRATCHObservableImpl<>(true);

        SearchSuggestionResponseImpl suggestions = new SearchSuggestionResponseImpl();
        // The terms are set explicitly to an empty list, giving callers a non-null list to
        // iterate.
        suggestions.setTerms(Collections.emptyList());

        SearchSuggestionsViewData viewData = new SearchSuggestionsViewDataImpl(suggestions);
        // The result event is sent before the observable is returned, so it goes out before any
        // caller has subscribed.
        observable.notifyEvent(new CallbackResultViewDataImpl<>(viewData));

        return observable;

    }

    @Override
    public ProductQueryViewData createProductQueryViewData() {
        // Only this no-argument overload works; the category-based overload throws.
        return new ProductQueryViewDataImpl();
    }

    @Override
    public ProductQueryViewData createProductQueryViewData(CategoryQueryViewData categoryQueryViewData) {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }

    @Override
    public PriceValidityViewData getPriceValidityViewData() {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());

    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getPersonalizedFlyer(ProductQueryViewData productQueryViewData) {
        // The query argument is ignored; the result is always the same empty product list as the
        // featured products.
        return getEmptyProductsResults();
    }

    @Override
    public ProductQueryViewData createFlyerProductQueryViewData() {
        throw new UnsupportedOperationException("Unsupported operation for banner" + Banner.getCurrent());
    }
}
