/*
 * Injects a ShoppingListDetailAdapter by fetching the ShoppingListController and
 * AnalyticsController from the scope with an empty qualifier. It then runs the scope's
 * AbstractShoppingListItemAdapter injector on the same object.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

public final class ShoppingListDetailAdapter_ItchInjector extends ItchInjector<ShoppingListDetailAdapter> {
    public ShoppingListDetailAdapter_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailAdapter object) {
        object.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        object.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        // The base-class injector is looked up through the scope at call time, so it must be
        // registered there.
        scope.getInjector(AbstractShoppingListItemAdapter.class).inject(object);
    }
}
