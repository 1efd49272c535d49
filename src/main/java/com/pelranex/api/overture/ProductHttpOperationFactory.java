/*
 * Declares the product operations: category listings, lookup by UPC or id, search, pricing,
 * recommendations, suggestions, related products, promotions and featured products. Each method
 * returns an SCRATCHHttpOperation typed with the model it yields, some of them lists.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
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
 * 
 * Product operation factory interface
 * 
 * This interface provides methods to retrieve product resources
 * 
 * 
 */
public interface ProductHttpOperationFactory {
	
	/**
	 * Returns list of root categories
	 */
	public SCRATCHHttpOperation<RootCategoriesResponse> getRootCategories();
	
	/**
	 * Provides all category data for the entire category hierarchy in a single call.
	 */
	public SCRATCHHttpOperation<List<CompleteCategory>> getCompleteCategories();
	
    public SCRATCHHttpOperation<ProductByUPCResponse> getProductByUPC(String productId);
    
    /**
     * Yields a ProductDetail for the given id.
     */
    public SCRATCHHttpOperation<ProductDetail> getProduct(String productId);
    
    /**
     * Search takes a whole request object rather than loose arguments.
     */
    public SCRATCHHttpOperation<ProductSearchResponse> getAvailableProducts(ProductSearchRequest productSearchRequest);
    
    /**
     * A single pricing request yields a list of price responses.
     */
    public SCRATCHHttpOperation<List<ProductPriceResponse>> getProductPrice(ProductPriceRequest productPriceRequest);
    
    /**
     * Recommendations are keyed by customer id alone.
     */
    public SCRATCHHttpOperation<RecommendedProductsResponse> getProductsRecommendedForMe(String customerId);
    
    public SCRATCHHttpOperation<SearchSuggestionResponse> getSearchSuggestions(String query);
    
    /**
     * Related products need both a UPC and a store number.
     */
    public SCRATCHHttpOperation<RelatedProductsResponse> getRelatedProducts(String upc, String storeNumber);
    
    /**
     * Promotions are scoped by store, customer and culture name, and come back as a list of
     * summaries.
     */
    public SCRATCHHttpOperation<List<PromotionSummary>> getPromotions(String storeNumber, String customerId, String cultureName);
    
    /**
     * Takes no arguments, like the category methods.
     */
    public SCRATCHHttpOperation<FeaturedProductResponse> getFeaturedProducts();
}
