/*
 * Immutable pair of a display title and the SortField it selects. Both values are stored as given,
 * with no null checks.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.pelranex.model.SortField;

public class ProductSortOption {
    private final String title;
    private final SortField sortField;

    public ProductSortOption(String title, SortField productSortField) {
        this.title = title;
        this.sortField = productSortField;
    }

    public String getTitle() {
        return title;
    }

    public SortField getSortField() {
        return sortField;
    }
}
