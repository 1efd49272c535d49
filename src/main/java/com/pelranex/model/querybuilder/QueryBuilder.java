/*
 * Declares the builder that turns screen query data, product id lists and page indexes into
 * search, price and previous-order requests.
 */
package com.pelranex.model.querybuilder;

import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductSearchRequest;

import java.util.Date;
import java.util.List;

public interface QueryBuilder {

    /**
     * Page size shared by the paged queries; page index n starts at item n times this value.
     */
    int QUERY_PAGE_SIZE = 20;

    ProductSearchRequest buildProductRequest(ProductQueryViewData viewData);

    ProductPriceRequest buildProductPriceRequest(List<String> productIds, Date effectiveDate);

    ProductPriceRequest buildProductPriceRequest(List<String> productIds);

    GetPreviousOrdersRequest buildGetPreviousOrdersRequest(int pageIndex);

    ProductSearchRequest buildPersonalizedFlyerRequest(ProductQueryViewData viewData);
}
