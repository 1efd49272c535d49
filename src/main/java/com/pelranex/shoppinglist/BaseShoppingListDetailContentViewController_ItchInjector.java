/*
 * Sets a BaseShoppingListDetailContentViewController's shoppingListController and
 * analyticsController by looking each type up, with empty qualifier values, in the ItchScope given
 * at construction. It assigns the package-visible fields directly, so inject does nothing beyond
 * those two lookups.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;

public final class BaseShoppingListDetailContentViewController_ItchInjector extends ItchInjector<BaseShoppingListDetailContentViewController> {

    public BaseShoppingListDetailContentViewController_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseShoppingListDetailContentViewController viewController) {
        viewController.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        viewController.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    }

}
