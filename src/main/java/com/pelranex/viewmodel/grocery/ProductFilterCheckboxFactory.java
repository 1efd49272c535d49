/*
 * Contract for turning a product query into the list of filter checkbox cells.
 */
package com.pelranex.viewmodel.grocery;

import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModelBase;

import java.util.List;

public interface ProductFilterCheckboxFactory {
    List<FilterCheckboxCellViewModelBase> buildFilterItems(ProductQueryViewData productQueryViewData);
}
