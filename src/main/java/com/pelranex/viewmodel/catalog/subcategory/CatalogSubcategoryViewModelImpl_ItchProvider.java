/*
 * Creates view models for the Itch scope: each get() call looks up the five constructor
 * dependencies by type with empty qualifiers, passes them in the constructor's order, and returns
 * a new CatalogSubcategoryViewModelImpl. The constructor has already applied the loading-flag
 * defaults, but build() must still be called with a query before the view model is attached.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.CategoryController;

public final class CatalogSubcategoryViewModelImpl_ItchProvider
    extends ItchNewInstanceProvider<CatalogSubcategoryViewModelImpl> {
  @Override
  public CatalogSubcategoryViewModelImpl get() {
    return new CatalogSubcategoryViewModelImpl(
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CategoryController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty())
        );
  }
}
