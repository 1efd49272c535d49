/*
 * Builds a product-cell view model from one product's information and the section it is shown in.
 */
package com.pelranex.viewmodel.product.cells;

import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.product.ProductInformation;

public interface ProductCellViewModelFactory {
    ProductCellViewModelImpl buildProductCell(ProductInformation data, SectionType sectionType);
}
