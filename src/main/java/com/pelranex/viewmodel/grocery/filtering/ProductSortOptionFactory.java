/*
 * Supplies the list of sort options, each a title paired with its SortField.
 */
package com.pelranex.viewmodel.grocery.filtering;

import java.util.List;

public interface ProductSortOptionFactory {
    List<ProductSortOption> getSortOptions();
}
