/*
 * Creates a new CatalogRootCategoryViewModelImpl on each call to get, resolving its five
 * dependencies from the injection scope by type.
 */
package com.pelranex.viewmodel.catalog.root;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.CategoryController;

public final class CatalogRootCategoryViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CatalogRootCategoryViewModelImpl> {
     @Override
     public CatalogRootCategoryViewModelImpl get() {
          // Each dependency is looked up with an empty qualifier and passed in the constructor's
          // parameter order: string source, connectivity service, category controller, view models
          // factory, analytics controller.
          return new CatalogRootCategoryViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CategoryController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()));
     }
}
