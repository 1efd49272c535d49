/*
 * Creates a new ProductCellViewModelImpl on each get() call, fetching each of its seven
 * constructor dependencies from the Itch scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.viewmodel.stylesheet.Stylesheet;

public final class ProductCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductCellViewModelImpl> {
  @Override
  public ProductCellViewModelImpl get() {
    // The arguments follow the constructor's parameter order, so adding or reordering a
    // constructor parameter requires the matching lookup here.
    return new ProductCellViewModelImpl(
      scope.<Stylesheet>get(ItchType.of((Stylesheet.class)), ItchQualifierValues.empty())
      , scope.<ShoppingListService>get(ItchType.of((ShoppingListService.class)), ItchQualifierValues.empty())
      , scope.<ShoppingCartService>get(ItchType.of((ShoppingCartService.class)), ItchQualifierValues.empty())
      , scope.<ShoppingListController>get(ItchType.of((ShoppingListController.class)), ItchQualifierValues.empty())
      , scope.<ApplicationContext>get(ItchType.of((ApplicationContext.class)), ItchQualifierValues.empty())
      , scope.<LocalizedStringSource>get(ItchType.of((LocalizedStringSource.class)), ItchQualifierValues.empty())
      , scope.<AnalyticsController>get(ItchType.of((AnalyticsController.class)), ItchQualifierValues.empty())
    );
  }
}
