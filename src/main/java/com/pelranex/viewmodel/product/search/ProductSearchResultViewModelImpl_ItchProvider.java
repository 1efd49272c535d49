/*
 * Creates a ProductSearchResultViewModelImpl for the dependency container, resolving each of the
 * eight constructor arguments from the scope by type with an empty qualifier.
 */
package com.pelranex.viewmodel.product.search;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.service.catalog.filtering.BrandsCacheService;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;

public final class ProductSearchResultViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductSearchResultViewModelImpl> {
  @Override
  public ProductSearchResultViewModelImpl get() {
    // Arguments are fetched in the constructor's parameter order: analytics, strings, products,
    // view model factory, cell factory, connectivity, reload strategy and brands cache; a mismatch
    // in order or type would fail to compile.
    ProductSearchResultViewModelImpl targetInstance = new ProductSearchResultViewModelImpl(scope.<AnalyticsController>get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),  scope.<LocalizedStringSource>get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),  scope.<ProductController>get(ItchType.of(ProductController.class), ItchQualifierValues.empty()),  scope.<ViewModelsFactory>get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),  scope.<ProductCellViewModelFactory>get(ItchType.of(ProductCellViewModelFactory.class), ItchQualifierValues.empty()),  scope.<SCRATCHConnectivityService>get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),  scope.<ScreenReloadStrategy>get(ItchType.of(ScreenReloadStrategy.class), ItchQualifierValues.empty()),  scope.<BrandsCacheService>get(ItchType.of(BrandsCacheService.class), ItchQualifierValues.empty()));
    return targetInstance;
  }
}
