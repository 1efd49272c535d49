/*
 * Holds a list of product view data that can be replaced whole, read back, or appended to.
 */
package com.pelranex.shared.filter;

import com.pelranex.controller.viewdata.ProductViewData;

import java.util.List;

public interface ProductAdapter {

    void setProducts(List<ProductViewData> products);
    List<ProductViewData> getProducts();
    void addProducts(List<ProductViewData> productViewDatas);

}
