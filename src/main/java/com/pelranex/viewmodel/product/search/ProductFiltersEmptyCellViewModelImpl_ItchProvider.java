/*
 * Creates a new ProductFiltersEmptyCellViewModelImpl on each get. Its localized string source is
 * looked up in the scope by type with an empty qualifier.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ProductFiltersEmptyCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductFiltersEmptyCellViewModelImpl> {
    @Override
    public ProductFiltersEmptyCellViewModelImpl get() {
        return new ProductFiltersEmptyCellViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
