/*
 * Supplies FilterViewModelImpl instances to the Itch scope. get() constructs a new one each call,
 * resolving every constructor dependency from the scope by type with no qualifier.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.service.catalog.filtering.BrandsCacheService;
import com.pelranex.viewmodel.grocery.ProductFilterCheckboxFactory;

public final class FilterViewModelImpl_ItchProvider extends ItchNewInstanceProvider<FilterViewModelImpl> {
  @Override
  public FilterViewModelImpl get() {
    // The arguments are resolved in constructor parameter order, so any change to the
    // constructor's signature must be matched here.
    return new FilterViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(BrandsCacheService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ProductFilterCheckboxFactory.class), ItchQualifierValues.empty()));
  }
}
