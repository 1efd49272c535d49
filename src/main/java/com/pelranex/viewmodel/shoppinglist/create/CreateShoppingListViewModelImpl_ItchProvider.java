/*
 * Creates a new CreateShoppingListViewModelImpl on each get call, resolving its four dependencies
 * from the provider's scope by type with empty qualifiers.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;

public final class CreateShoppingListViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CreateShoppingListViewModelImpl> {
  @Override
  public CreateShoppingListViewModelImpl get() {
    // Arguments are resolved in constructor parameter order: shopping list controller, analytics
    // controller, string source, then view models factory.
    return new CreateShoppingListViewModelImpl(scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()));
  }
}
