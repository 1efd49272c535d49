/*
 * Supplies the IGA sort choices: relevance, best value, A to Z, Z to A. Each choice pairs a
 * localized label with the SortField it selects, and the list keeps that order.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.IGA;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.SortField;
import com.pelranex.viewmodel.grocery.filtering.ProductSortOption;
import com.pelranex.viewmodel.grocery.filtering.ProductSortOptionFactory;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductSortOptionFactoryIGA implements ProductSortOptionFactory {

    @Nonnull
    private final LocalizedStringSource localizedStringSource;

    public ProductSortOptionFactoryIGA(@Nonnull LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public List<ProductSortOption> getSortOptions() {
        // The labels are looked up again on every call. Arrays.asList gives a fixed-size list, so
        // callers cannot add or remove options from it.
        return Arrays.asList(
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_RELEVANCE), SortField.Relevance),
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_BEST_VALUE), SortField.BestValue),
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_A_Z), SortField.AtoZ),
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_Z_A), SortField.ZtoA)
        );
    }

}
