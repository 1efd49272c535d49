/*
 * Dependency-injection provider that builds a new ShoppingListViewModelImpl on every get call.
 * Each of the six collaborators is resolved from the scope by its type with an empty qualifier.
 */
package com.pelranex.viewmodel.shoppinglist.list;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FeatureSetController;
import com.pelranex.controller.ShoppingListController;

/**
 * The scope lookups must stay in the same order as the constructor's parameters, since they are
 * passed by position.
 */
public final class ShoppingListViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingListViewModelImpl> {
    @Override
    public ShoppingListViewModelImpl get() {
        return new ShoppingListViewModelImpl(
            scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(FeatureSetController.class), ItchQualifierValues.empty())
        );
    }
}
