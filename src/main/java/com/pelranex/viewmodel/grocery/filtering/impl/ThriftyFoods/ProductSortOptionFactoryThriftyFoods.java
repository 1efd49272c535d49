/*
 * Supplies the Thrifty Foods sort choices: relevance, A to Z, Z to A. It has no best-value option,
 * so the list holds three entries against the IGA four.
 */
package com.pelranex.viewmodel.grocery.filtering.impl.ThriftyFoods;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.SortField;
import com.pelranex.viewmodel.grocery.filtering.ProductSortOption;
import com.pelranex.viewmodel.grocery.filtering.ProductSortOptionFactory;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductSortOptionFactoryThriftyFoods implements ProductSortOptionFactory {

    @Nonnull
    private final LocalizedStringSource localizedStringSource;

    public ProductSortOptionFactoryThriftyFoods(@Nonnull LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public List<ProductSortOption> getSortOptions() {
        // The labels are resolved on every call. The returned list is fixed-size and keeps the
        // argument order.
        return Arrays.asList(
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_RELEVANCE), SortField.Relevance),
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_A_Z), SortField.AtoZ),
                new ProductSortOption(localizedStringSource.get(LocalizedString.FILTER_SORT_Z_A), SortField.ZtoA)
        );
    }
}
